/*
 * Both URIs share one content authority. One is queried with the api_version column to learn the
 * provider's API version. The other lists cached files under the v2 path through the file_uri
 * column.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.arc;

import android.net.Uri;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Constants for querying the ChromeOS APK cache content provider.
 */

public final class ArcApkCacheUtils {
  public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {
            "ArcApkCacheUtils"
          });
  public static final Uri CACHE_API_VERSION_URI = Uri.parse("content://org.chromium.arc.apk_cache/api_version");
  public static final Uri CACHE_API_FILE_V2_URI = Uri.parse("content://org.chromium.arc.apk_cache/v2/file");
  /**
   * Single-column projection to pass when querying CACHE_API_VERSION_URI.
   */
  public static final String[] CHROMEOS_PROJECTION_API_VERSION = new String[] { "api_version" };
  /**
   * Single-column projection to pass when querying CACHE_API_FILE_V2_URI.
   */
  public static final String[] CHROMEOS_PROJECTION_OPAQUE_FILES = new String[] { "file_uri" };
}
