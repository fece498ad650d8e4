package com.google.android.apps.work.clouddpc.arc.command;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDevicePolicyManager;

/**
 * The device's key store behind DevicePolicyManager.installKeyPair, which Robolectric's shadow
 * leaves out: like the system, it keeps a copy of the key and the chain under the alias.
 */
@Implements(DevicePolicyManager.class)
public class ShadowKeyChainDevicePolicyManager extends ShadowDevicePolicyManager {
  /** One installed key pair: the PKCS#8 key, the chain and the install flags. */
  public record KeyPairEntry(byte[] key, List<Certificate> certs, int flags) {}

  private final Map<String, KeyPairEntry> keyPairs = new ConcurrentHashMap<>();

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
}
