/*
 * Static helpers that read and write policy state in SharedPreferences files, plus helpers that
 * build and split key and value strings. No instance state is kept: every accessor reopens its
 * file by name. Writes use apply(), which changes the in-memory values at once and writes them to
 * disk in the background.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.content;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.common.base.Splitter;
import com.google.common.collect.RegularImmutableSet;

import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class PolicySharedPref {
   public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PolicySharedPref"});

   /**
    * Joins the two parts with a colon, so addPrefix(7, "abc") gives "7:abc". splitString gets back
    * exactly two parts only when value itself has no colon.
    */
   public static String addPrefix(int prefix, String value) {
      return prefix + ":" + value;
   }

   public static String combineKeyBaseAndSpecializer(String keyBase, String specializer) {
      return keyBase + "_" + specializer;
   }

   /**
    * Gives the stored set, or an empty immutable set when the key was never written.
    */
   public static Set getInstalledKeyPairAliases(Context context) {
      return getSharedPreferences(context).getStringSet("installedKeyPairs", RegularImmutableSet.EMPTY);
   }

   public static String getPlayStoreMode(Context context) {
      return getSharedPreferences(context).getString("playStoreMode", "PLAY_STORE_MODE_UNSPECIFIED");
   }

   /**
    * Shares the class lock with setPolicyHash, so reads and writes through these two methods never
    * interleave. Gives an empty string when no hash was stored.
    */
   public static synchronized String getPolicyHash(Context context) {
      return getSharedPreferences(context).getString("policy_hash", "");
   }

   public static SharedPreferences getSharedPreferences(Context context) {
      return ViewCompat$Api23Impl.getSharedPreferences(context, "policy_shared_pref_file_name");
   }

   public static SharedPreferences getSigningKeyFingerprintsPrefs(Context context) {
      return ViewCompat$Api23Impl.getSharedPreferences(context, "signing_key_fingerprints");
   }

   public static void setDisallowedAccessibilityServices(Context context, Set services) {
      getSharedPreferences(context).edit().putStringSet("disallowed_accessibility_services", services).apply();
   }

   public static synchronized void setPolicyHash(Context context, String policyHash) {
      getSharedPreferences(context).edit().putString("policy_hash", policyHash).apply();
   }

   /**
    * Empty segments are dropped: "7:abc" gives "7" and "abc", "a::b" gives "a" and "b", and an
    * empty string gives no elements.
    */
   public static Iterator splitString(String value) {
      return Splitter.on(":").omitEmptyStrings().split(value).iterator();
   }
}
