/*
 * Dagger factory that looks up the AccountManager system service. On each get it pulls a fresh
 * Context from the provider, so its result follows whatever Context that provider supplies.
 */
package com.google.android.apps.common.inject;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideAccountManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final AccountManager get() {
        AccountManager systemService = (AccountManager) contextProvider.get().getSystemService("account");
        // Throws NullPointerException at once if the service lookup gave null, rather than
        // returning null to the caller.
        systemService.getClass();
        return systemService;
    }
}
