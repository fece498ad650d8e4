/*
 * Supplies a ServiceComponent through its single provideServiceComponent method.
 */
package com.google.android.apps.work.clouddpc.arc.base.inject;

public interface ServiceComponentProvider {
    ServiceComponent provideServiceComponent();
}
