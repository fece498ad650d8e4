/*
 * Empty marker interface for application-visibility utilities; it declares no members.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility;

public interface ApplicationsVisibilityUtil {}
