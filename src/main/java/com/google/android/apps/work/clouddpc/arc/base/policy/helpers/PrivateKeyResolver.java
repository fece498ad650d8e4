/*
 * Checks a package's signing certificates against SHA-256 fingerprints stored in the signing key
 * preferences. For each certificate it hashes the bytes and Base64-encodes the digest, then looks
 * for any overlap with the stored set for that package. A per-package "disabled_" flag skips the
 * check entirely.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.android.apps.work.clouddpc.arc.base.util.pm.PackageManagers;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.RegularImmutableSet;
import com.google.common.hash.Hashing$Sha256Holder;

import java.util.Collections;
import java.util.Random;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import com.google.common.collect.ImmutableSet$Builder;

public final class PrivateKeyResolver {

    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
            new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"PrivateKeyResolver"});

    public final Context context;
    public final Random secureRandom;

    public PrivateKeyResolver(Context context, Random secureRandom) {
        this.context = context;
        this.secureRandom = secureRandom;
    }

    /**
     * Returns whether a SHA-256 fingerprint of the package's signing certificates matches one of
     * the stored signing key fingerprints. Always true when the check is disabled for the package.
     */
    public static boolean doesDeviceSignatureMatchPlaySignature(Context context, String playPackageName) {
        // The flag key is "disabled_" plus the package name. When the flag is true, no package
        // lookup happens and control falls straight to the final return true.
        if (!PolicySharedPref.getSigningKeyFingerprintsPrefs(context)
                .getBoolean("disabled_".concat(String.valueOf(playPackageName)), false)) {
            // A null package name throws NullPointerException here, after the flag lookup has
            // already used the text "null" in its key.
            playPackageName.getClass();
            PackageManager packageManager = context.getPackageManager();
            packageManager.getClass();
            // Building into a set collapses identical fingerprints when several signatures hash
            // the same.
            ImmutableSet$Builder<String> fingerprints = new ImmutableSet$Builder<>();
            try {
                for (Signature signature
                        : packageManager.getPackageInfo(playPackageName, PackageManager.GET_SIGNATURES).signatures) {
                    // A 32-byte SHA-256 digest becomes 43 characters: it is URL-safe, has no '='
                    // padding and no line breaks. Stored fingerprints must be in this same form to
                    // match.
                    byte[] encoded = Base64.encode(
                            Hashing$Sha256Holder.SHA_256.hashBytes(signature.toByteArray()).asBytes(),
                            Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                    fingerprints.add(new String(encoded));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is only logged, which leaves the fingerprint set empty. The
                // disjoint check below then returns false.
                PackageManagers.logger.w("Unable to get package info of [" + playPackageName + "]", e);
            }
            // The stored set defaults to empty when absent. With no stored fingerprints, or no
            // shared fingerprint, the result is false. One common fingerprint is enough for true.
            if (Collections.disjoint(
                    fingerprints.build(),
                    PolicySharedPref.getSigningKeyFingerprintsPrefs(context)
                            .getStringSet("signingKey_".concat(String.valueOf(playPackageName)),
                                    RegularImmutableSet.EMPTY))) {
                return false;
            }
        }
        return true;
    }
}
