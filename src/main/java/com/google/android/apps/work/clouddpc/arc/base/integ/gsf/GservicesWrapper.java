/*
 * Abstraction for reading a single long Gservices value. The shown implementation reads
 * android_id.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gsf;

public interface GservicesWrapper {
  long getLong$ar$ds();
}
