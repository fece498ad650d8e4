/*
 * Dagger factory for the UserManager system service. get fetches a Context from the provider and
 * passes it to the static provideUserManager, which holds the lookup logic and can also be called
 * directly with any Context.
 */
package com.google.android.apps.common.inject;

import android.content.Context;
import android.os.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceModule_ProvideUserManagerFactory implements Factory<UserManager> {
    private final Provider<Context> contextProvider;

    public SystemServiceModule_ProvideUserManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserManager provideUserManager(Context context) {
        UserManager systemService = (UserManager) context.getSystemService("user");
        // Throws NullPointerException when the user service lookup gives null, so both the static
        // path and get return non-null.
        systemService.getClass();
        return systemService;
    }

    @Override
    public final UserManager get() {
        return provideUserManager(contextProvider.get());
    }
}
