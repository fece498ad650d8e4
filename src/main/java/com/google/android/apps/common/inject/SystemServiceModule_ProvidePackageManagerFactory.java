/*
 * Dagger factory that supplies the PackageManager. Unlike the other service factories it calls
 * getPackageManager rather than getSystemService, and it does so on each get using the provider's
 * current Context.
 */
package com.google.android.apps.common.inject;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvidePackageManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final PackageManager get() {
        PackageManager packageManager = contextProvider.get().getPackageManager();
        // Throws NullPointerException if getPackageManager returned null, so the caller never sees
        // null.
        packageManager.getClass();
        return packageManager;
    }
}
