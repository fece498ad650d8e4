/*
 * Supplies a ContentProviderComponent through its single provideContentProviderComponent method.
 */
package com.google.android.apps.work.clouddpc.arc.base.inject;

public interface ContentProviderComponentProvider {
    ContentProviderComponent provideContentProviderComponent();
}
