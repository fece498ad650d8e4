package com.google.android.apps.work.clouddpc.arc;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * What Android's DevicePolicyManager keeps and Robolectric's shadow leaves out: the device's key
 * store behind installKeyPair/removeKeyPair, the key pairs granted to apps, the screen capture
 * setting, and giving up device ownership with clearDeviceOwnerApp.
 */
@Implements(DevicePolicyManager.class)
public class ShadowArcDevicePolicyManager extends ShadowDevicePolicyManager {
  /** One installed key pair: the PKCS#8 key, the chain and the install flags. */
  public record KeyPairEntry(byte[] key, List<Certificate> certs, int flags) {}

  private static final Map<String, KeyPairEntry> keyPairs = new ConcurrentHashMap<>();
  private static final Map<String, Set<String>> grants = new ConcurrentHashMap<>();
  private static volatile boolean screenCaptureDisabled;

  /** Like the system, keeps a copy of the key and the chain under the alias. */
  @Implementation
  protected boolean installKeyPair(ComponentName admin, PrivateKey privKey, Certificate[] certs,
      String alias, int flags) {
    if (admin == null || !admin.getPackageName().equals(getDeviceOwner())) {
      throw new SecurityException("Admin " + admin + " is not the device owner");
    }
    keyPairs.put(alias, new KeyPairEntry(privKey.getEncoded(), List.of(certs), flags));
    return true;
  }

  @Implementation
  protected boolean removeKeyPair(ComponentName admin, String alias) {
    return keyPairs.remove(alias) != null;
  }

  public Map<String, KeyPairEntry> getKeyPairs() {
    return Map.copyOf(keyPairs);
  }

  /** Like the system: a grant needs an installed package and a key pair under the alias. */
  @Implementation
  protected boolean grantKeyPairToApp(ComponentName admin, String alias, String packageName) {
    uid(packageName);
    if (!keyPairs.containsKey(alias)) {
      return false;
    }
    grants.computeIfAbsent(alias, a -> new HashSet<>()).add(packageName);
    return true;
  }

  @Implementation
  protected boolean revokeKeyPairFromApp(ComponentName admin, String alias, String packageName) {
    uid(packageName);
    if (!keyPairs.containsKey(alias)) {
      return false;
    }
    grants.getOrDefault(alias, new HashSet<>()).remove(packageName);
    return true;
  }

  @Implementation
  protected Map<Integer, Set<String>> getKeyPairGrants(String alias) {
    Map<Integer, Set<String>> byUid = new HashMap<>();
    grants.getOrDefault(alias, Set.of()).forEach(p -> byUid.computeIfAbsent(uid(p), u -> new HashSet<>()).add(p));
    return byUid;
  }

  private static int uid(String packageName) {
    try {
      return RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0).uid;
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalArgumentException("Package " + packageName + " is not installed", e);
    }
  }

  @Implementation
  protected void setScreenCaptureDisabled(ComponentName admin, boolean disabled) {
    screenCaptureDisabled = disabled;
  }

  @Implementation
  protected boolean getScreenCaptureDisabled(ComponentName admin) {
    return screenCaptureDisabled;
  }

  /** The system's part: the owner's admin is removed and the device has no owner any more. */
  @Implementation
  protected void clearDeviceOwnerApp(String packageName) {
    ComponentName owner = ReflectionHelpers.getStaticField(ShadowDevicePolicyManager.class, "deviceOwner");
    if (owner != null && owner.getPackageName().equals(packageName)) {
      removeActiveAdmin(owner);
      ReflectionHelpers.setStaticField(ShadowDevicePolicyManager.class, "deviceOwner", null);
    }
  }

  /** Robolectric calls the resetters of its own shadows only: the tests using this one call it first. */
  @Resetter
  public static void resetArcState() {
    keyPairs.clear();
    grants.clear();
    screenCaptureDisabled = false;
  }
}
