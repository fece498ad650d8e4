/*
 * Installs a key pair sent as a remote command. After checking that the app is device owner, it
 * decodes a base64 PKCS12 keystore and a base64 X.509 chain from the bundle, passes them to
 * DevicePolicyManager.installKeyPair, and records the alias in shared preferences. For a Wi-Fi
 * key, the raw base64 is also saved under a prefixed preference key. Every outcome becomes a
 * success or failure future built by the AbstractDeviceAction helpers, with exceptions mapped to
 * error codes, and the loaded private key is destroyed on every exit path.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions.impl;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.core.view.ViewCompat$Api20Impl;

import com.google.android.apps.work.clouddpc.arc.base.deviceactions.AbstractDeviceAction;
import com.google.android.apps.work.clouddpc.arc.base.integ.devicepolicymanager.DevicePolicyManagerHelper;
import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.android.apps.work.clouddpc.arc.base.util.content.PolicySharedPref;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$RemoteCommandResult$ErrorCode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Set;

import javax.security.auth.DestroyFailedException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/** A device action to install a key pair. */
public final class InstallKeyPairAction extends AbstractDeviceAction {

  private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger =
      new MainThreadSupport$AndroidHandlerMainThreadSupport(new String[] {"InstallKeyPairAction"});

  private final Context context;
  private final ComponentName componentName;
  private final DevicePolicyManager devicePolicyManager;
  private final DevicePolicyManagerHelper devicePolicyManagerHelper;

  public InstallKeyPairAction(
      Context context,
      ComponentName componentName,
      DevicePolicyManager devicePolicyManager,
      DevicePolicyManagerHelper devicePolicyManagerHelper,
      ViewCompat$Api20Impl impl) {
    this.context = context;
    this.componentName = componentName;
    this.devicePolicyManager = devicePolicyManager;
    this.devicePolicyManagerHelper = devicePolicyManagerHelper;
  }

  @Override
  public synchronized ListenableFuture execute(Bundle params) {
    logExecuting(params);
    if (!devicePolicyManagerHelper.isDeviceOwnerApp()) {
      return getFailureResult(params, CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE);
    }
    // Declared outside the try so the finally block can destroy whichever key was loaded, even
    // when a later step throws.
    PrivateKey privateKey = null;
    try {
      String alias = params.getString("alias");
      String base64PrivateKey = params.getString("key");
      String[] base64Certificates = params.getStringArray("certs");
      // All three are required, while is_wifi_key and is_user_selectable read as false when
      // absent, as Bundle.getBoolean defaults.
      if (alias == null || base64PrivateKey == null || base64Certificates == null) {
        return getFailureResult(params, CloudDps$RemoteCommandResult$ErrorCode.INVALID_VALUE);
      }

      // Stores base64 Wifi key to shared preferences.
      if (params.getBoolean("is_wifi_key")) {
        logger.d("Wifi key handling");
        // This is written before the keystore is parsed, so the entry stays even when a later step
        // fails; for alias "corp" the preference key is "wifi_key_prefixcorp".
        PolicySharedPref.getSharedPreferences(context)
            .edit()
            .putString("wifi_key_prefix".concat(alias), base64PrivateKey)
            .apply();
      }

      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      try (ByteArrayInputStream stream =
          new ByteArrayInputStream(BaseEncoding.base64().decode(base64PrivateKey))) {
        // The container is opened with an empty password and its key is read with a null one; a
        // malformed base64 string makes decode throw IllegalArgumentException, which is reported
        // as INVALID_VALUE.
        keyStore.load(stream, new char[0]);
      }
      privateKey = (PrivateKey) keyStore.getKey(alias, null);
      // Falls back to the only entry when the requested alias is not in the keystore.
      if (privateKey == null) {
        // Example: if alias "corp" is absent and the keystore holds only entry "1", the key of "1"
        // is installed under "corp"; with zero or two entries an IOException is thrown and
        // reported as UNKNOWN.
        if (keyStore.size() != 1) {
          throw new IOException("Unexpected keyStore size: " + keyStore.size());
        }
        String aliasKey = keyStore.aliases().nextElement();
        if (aliasKey == null) {
          throw new IOException("No alias found");
        }
        privateKey = (PrivateKey) keyStore.getKey(aliasKey, null);
      }
      // The chain keeps the order of the certs parameter, and each element is decoded separately,
      // so one malformed element fails the whole command.
      Certificate[] certs = new Certificate[base64Certificates.length];
      CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
      for (int i = 0; i < base64Certificates.length; ++i) {
        certs[i] =
            certFactory.generateCertificate(
                new ByteArrayInputStream(BaseEncoding.base64().decode(base64Certificates[i])));
      }

      logger.d("Trying to install key pair via DPM");
      boolean isUserSelectable = params.getBoolean("is_user_selectable");
      // Calls the framework API to install the key pair to the device keystore
      boolean result =
          devicePolicyManager.installKeyPair(
              componentName, privateKey, certs, alias, isUserSelectable ? 3 : 1);
      if (result) {
        logger.i("installKeyPair succeeded, alias: [" + alias + "]");
        Set<String> aliases =
            ApplicationsVisibilityChangedEvent.newHashSet(
                PolicySharedPref.getInstalledKeyPairAliases(context));
        // add returns false when the alias is already recorded, so reinstalling the same alias
        // skips the preference write.
        if (aliases.add(alias)) {
          PolicySharedPref.getSharedPreferences(context)
              .edit()
              .putStringSet("installedKeyPairs", aliases)
              .apply();
        }
        return getSuccessResult(params);
      } else {
        logger.w("installKeyPair failed, alias: [" + alias + "]");
        // A false return carries no exception, so a RuntimeException is created to give the
        // UNKNOWN failure a cause.
        return getFailureResult(
            new RuntimeException("DPM.installKeyPair returned false"),
            params,
            CloudDps$RemoteCommandResult$ErrorCode.UNKNOWN);
      }
    } catch (Exception e) {
      logger.w("Failed to install key pair", e);
      CloudDps$RemoteCommandResult$ErrorCode error = CloudDps$RemoteCommandResult$ErrorCode.UNKNOWN;
      // Mapping is by exception type; anything else, such as the IOException from the alias
      // fallback or a ClassCastException when the entry is not a private key, stays UNKNOWN.
      if (e instanceof SecurityException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.ADMIN_TYPE;
      } else if (e instanceof IllegalArgumentException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.INVALID_VALUE;
      } else if (e instanceof IllegalStateException) {
        error = CloudDps$RemoteCommandResult$ErrorCode.UNSUPPORTED;
      }
      return getFailureResult(e, params, error);
    } finally {
      if (privateKey != null) {
        try {
          // This also runs after the early returns, but there privateKey is still null; a
          // DestroyFailedException, which the default Destroyable.destroy throws, is only logged
          // and does not change the returned result.
          privateKey.destroy();
        } catch (DestroyFailedException e) {
          logger.w("Failed to destroy", e);
        }
      }
    }
  }

  @Override
  public int getFlag() {
    // Fixed value for this action type; PermissionAction returns 256.
    return 1024;
  }
}
