/*
 * Dagger factory that looks up the AccessibilityManager system service. Each get call asks the
 * provider for a Context and queries the service again; nothing is cached between calls.
 */
package com.google.android.apps.common.inject;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideAccessibilityManagerFactory implements Factory<AccessibilityManager> {
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideAccessibilityManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AccessibilityManager get() {
        AccessibilityManager systemService = (AccessibilityManager) contextProvider.get().getSystemService("accessibility");
        // Throws NullPointerException right here if the lookup returned null, so a caller never
        // receives a null manager.
        systemService.getClass();
        return systemService;
    }
}
