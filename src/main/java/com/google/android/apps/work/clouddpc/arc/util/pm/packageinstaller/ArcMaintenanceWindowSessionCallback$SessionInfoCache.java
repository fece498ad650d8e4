package com.google.android.apps.work.clouddpc.arc.util.pm.packageinstaller;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

/**
 * Process-wide concurrent map from session id to the info saved when that session was created.
 */
final class ArcMaintenanceWindowSessionCallback$SessionInfoCache {
    public static final Map cache = new ConcurrentHashMap();
}
