/*
 * Defines the callback that receives a package broadcast action along with the name of the package
 * it affects.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.packages;

public interface PackageChangeHandler {
    void handle(String action, String packageName);
}
