/*
 * Static package-manager helpers for this app and for other packages. The signature helper hashes
 * this app's single signing certificate with SHA-1 and hex-encodes it in lower case. It returns
 * the digest only if it is on a fixed allow-list, and returns null otherwise. The other helpers
 * look up a package's version code, report whether a package is installed, and test the system-app
 * flags; each falls back to a default value when the package is not found.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.pm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing$Sha1Holder;
import com.google.common.io.BaseEncoding;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ApkUtils {
    public static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;
    private static final List ALLOWABLE_SIGNATURES;

    public static String getCloudDpcSha1Signature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, without which the signatures array is not
            // filled in.
            Signature[] signatures = packageManager.getPackageInfo(context.getPackageName(), 64).signatures;
            // Only a package with exactly one signer is checked; a null array or two or more
            // signers fall through to the null return.
            if (signatures != null && signatures.length == 1) {
                HashFunction function = Hashing$Sha1Holder.SHA_1;
                byte[] asBytes = function.hashBytes(signatures[0].toByteArray()).asBytes();
                String signature = BaseEncoding.BASE16.encode(asBytes);
                // Lower-case the hex digest; the string is only copied once an upper-case character is found.
                int length = signature.length();
                // Scans until the first upper-case character, so a digest that is already lower
                // case keeps its original string.
                int index = 0;
                while (index < length) {
                    if (!EdgeEffectCompat$Api31Impl.isUpperCase(signature.charAt(index))) {
                        index++;
                        continue;
                    }
                    char[] chars = signature.toCharArray();
                    for (; index < length; index++) {
                        char c = chars[index];
                        if (EdgeEffectCompat$Api31Impl.isUpperCase(c)) {
                            // Flipping bit 0x20 turns an ASCII upper-case letter into lower case,
                            // e.g. 'F' (0x46) becomes 'f' (0x66); hex digits have no case and pass
                            // the check untouched.
                            chars[index] = (char) (c ^ 0x20);
                        }
                    }
                    signature = String.valueOf(chars);
                    break;
                }
                // A digest not in the allow-list is treated like a lookup failure: it is logged
                // below and the method returns null.
                if (ALLOWABLE_SIGNATURES.contains(signature)) {
                    return signature;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.e("getCloudDpcSha1Signature - failed to get package info for CloudDpc", e);
        } catch (AssertionError e) {
            logger.e("getCloudDpcSha1Signature - hash algorithm is not supported", e);
        }
        logger.e("getCloudDpcSha1Signature - did not find valid signature.");
        return null;
    }

    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            String packageNameText = String.valueOf(packageName);
            logger.w("Could not get version code for ".concat(packageNameText));
            // -1 marks a package that could not be found; callers must check for it before
            // comparing version codes.
            return -1;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // MATCH_UNINSTALLED_PACKAGES lets the lookup find packages that were removed but kept
            // their data; FLAG_INSTALLED then separates those from installed ones, so both cases
            // and a missing package all return false.
            if ((context.getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).applicationInfo.flags & ApplicationInfo.FLAG_INSTALLED) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }

    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        // 129 is FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128), so an updated system app also
        // counts as a system app.
        return (applicationInfo.flags & 129) != 0;
    }

    static {
        String[] tags = {"ApkUtils"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(tags);
        ALLOWABLE_SIGNATURES = Arrays.asList("", "", "", "");
    }
}
