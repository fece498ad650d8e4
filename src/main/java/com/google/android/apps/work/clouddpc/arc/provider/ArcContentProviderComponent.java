/*
 * Declares the single injection hook that fills an ArcProvider's fields from the content-provider
 * component.
 */
package com.google.android.apps.work.clouddpc.arc.provider;

import com.google.android.apps.work.clouddpc.arc.base.inject.ContentProviderComponent;

public interface ArcContentProviderComponent extends ContentProviderComponent {
  void injectArcProvider(ArcProvider arcProvider);
}
