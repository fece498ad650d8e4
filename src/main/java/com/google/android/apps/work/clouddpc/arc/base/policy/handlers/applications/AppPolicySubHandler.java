/*
 * Base for application sub-handlers, fixing their policy id as "applications".
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications;

public class AppPolicySubHandler {
    final String policyId = "applications";
}
