/*
 * Serves read-only configuration to other apps through three URI paths, and query answers each
 * with a new in-memory MatrixCursor. The paths give the force-installed package list, whether APK
 * caching is enabled, and a caching priority for one package. onCreate must run first, because it
 * hands this provider to the component, and the priority path reads accountUtil. Every write
 * method and getType throw UnsupportedOperationException, and query throws it too for any URI
 * outside the three paths.
 */
package com.google.android.apps.work.clouddpc.arc.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.core.view.ViewCompat$Api23Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.inject.ContentProviderComponent;
import com.google.android.apps.work.clouddpc.arc.base.inject.ContentProviderComponentProvider;
import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.common.collect.ImmutableSet;

import j$.util.Objects;

import java.util.Iterator;

/**
 * Content provider for CloudDPC configuration.
 * <p>
 * Clients can access this provider to obtain data about apps to install and
 * background transfer usage requirements for those apps.
 */
public final class ArcProvider extends ContentProvider {

    /**
     * Authority of this provider.
     */
    static final String AUTHORITY = "com.google.android.apps.work.clouddpc.arc.provider";

    /**
     * Returns a Cursor with the package names of all force-installed apps.
     */
    private static final String APP_LIST_PATH = "force_app_list";

    /**
     * Returns a Cursor with a 0 or a 1 in it indicating if the background
     * content transfer is enabled.
     */
    private static final String APK_CACHE_ENABLED_PATH = "apk_cache_enabled";

    /**
     * For a selection of the form "package_name=?" with the package name as the
     * first selection argument, returns a Cursor with a single row holding the
     * caching priority of that app: 200 for a force-installed app, 100 for an
     * app that may be made available and Integer.MIN_VALUE otherwise.
     */
    private static final String APP_CACHING_PRIORITY_PATH = "cache_priority";

    /**
     * query switches on these codes returned by uriMatcher, so each must stay distinct and differ
     * from UriMatcher.NO_MATCH, which falls to the default branch.
     */
    private static final int APP_LIST_CODE = 1;

    private static final int APK_CACHE_ENABLED_CODE = 2;

    private static final int APP_CACHING_PRIORITY_CODE = 3;

    /**
     * Maps the supported paths of this provider to their codes.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(AUTHORITY, APP_LIST_PATH, APP_LIST_CODE);
        uriMatcher.addURI(AUTHORITY, APK_CACHE_ENABLED_PATH, APK_CACHE_ENABLED_CODE);
        uriMatcher.addURI(AUTHORITY, APP_CACHING_PRIORITY_PATH, APP_CACHING_PRIORITY_CODE);
    }

    /**
     * Not assigned in this class, so it must be filled in before a caching-priority query
     * dereferences it; onCreate passes this provider to injectArcProvider.
     */
    public AccountUtil accountUtil;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete not supported");
    }

    @Override
    public final String getType(Uri uri) {
        throw new UnsupportedOperationException("getType not supported");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert not supported");
    }

    @Override
    public final boolean onCreate() {
        // The application must implement ContentProviderComponentProvider and return an
        // ArcContentProviderComponent. Both are checked with checkState before each cast.
        final Application app = (Application) getContext().getApplicationContext();
        EdgeEffectCompat$Api31Impl.checkState(app instanceof ContentProviderComponentProvider);
        final ContentProviderComponent component = ((ContentProviderComponentProvider) app)
                .provideContentProviderComponent();
        EdgeEffectCompat$Api31Impl.checkState(ArcContentProviderComponent.class.isInstance(component));
        ArcContentProviderComponent.class.cast(component)
                .injectArcProvider(this);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Every row added below holds one value, so the caller's projection should name exactly
        // one column; MatrixCursor rejects a row whose length differs from its column count.
        // A null projection, which asks for all columns, gets a single column.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"value"});
        switch (uriMatcher.match(uri)) {
            case APP_LIST_CODE:
                for (String packageName : getNonOptionalAppSet()) {
                    cursor.addRow(new String[] {packageName});
                }
                return cursor;
            case APK_CACHE_ENABLED_CODE:
                // Stored as a boolean in the policy preferences and reported as 1 or 0; a missing
                // value reads as false and so is reported as 0.
                cursor.addRow(new Integer[] {
                    PolicySharedPref.getSharedPreferences(getContext()).getBoolean(
                            "apkCacheEnabled", false) ? 1 : 0
                });
                return cursor;
            case APP_CACHING_PRIORITY_CODE:
                // Only a selection that begins with package_name=? and has at least one argument
                // is answered. Anything else returns null rather than an empty cursor, and only
                // selectionArgs[0] is read.
                if (selection != null && selection.startsWith("package_name=?")
                        && selectionArgs != null && selectionArgs.length > 0) {
                    String packageName = selectionArgs[0];
                    ImmutableSet<String> requiredApps = getNonOptionalAppSet();

                    int priority = Integer.MIN_VALUE;
                    ImmutableSet<String> appSet = ViewCompat$Api23Impl.getAvailableApps(getContext());
                    // Force-installed wins, so a package in both sets gets 200. Otherwise && binds
                    // before ||, so 100 is given when the package is available, or when the Play
                    // Store mode is WHITELIST and no unmanaged accounts exist. For example, an
                    // unlisted package under WHITELIST with one unmanaged account stays at
                    // Integer.MIN_VALUE.
                    if (requiredApps.contains(packageName)) {
                        priority = 200;
                    } else if (appSet.contains(packageName)
                            || Objects.equals(PolicySharedPref.getPlayStoreMode(getContext()), "WHITELIST")
                            && accountUtil.getUnmanagedAccounts(getContext()).isEmpty()) {
                        priority = 100;
                    }
                    cursor.addRow(new Integer[]{priority});
                    return cursor;
                } else {
                    return null;
                }
            default:
                throw new UnsupportedOperationException("Unknown URI: " + uri);
        }
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException("update not supported");
    }

    /**
     * Gets the set of packages that are required to be installed.
     */
    private ImmutableSet<String> getNonOptionalAppSet() {
        // Nothing is cached; each call asks ViewCompat$Api23Impl.getForceInstalledApps again.
        return ViewCompat$Api23Impl.getForceInstalledApps(getContext());
    }
}
