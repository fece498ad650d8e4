/*
 * Dagger factory that supplies the "setupResult" SharedPreferences file, opened in private mode
 * (0). It gets the Context from its provider again on every get().
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSetupResultPreferencesFactory implements Factory {
   private final Provider contextProvider;

   public PreferencesModule_ProvideSetupResultPreferencesFactory(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static SharedPreferences provideSetupResultPreferences(Context context) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("setupResult", 0);
      // Fails right here with this message, so a null never reaches code that injects the
      // preferences.
      Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
      return sharedPreferences;
   }

   @Override
   public final SharedPreferences get() {
      // The provider is cast to ApplicationModule_ProvideContextFactory, so a provider of any
      // other type throws ClassCastException here.
      return provideSetupResultPreferences(((ApplicationModule_ProvideContextFactory) this.contextProvider).get());
   }
}
