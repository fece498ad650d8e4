/*
 * Carries the OAuth token and provisioning mode for initial setup as an immutable value.
 * fromPreferences reads both from the intent-parameters SharedPreferences,
 * storeInPersistableBundle$ar$ds copies them into bundle extras, and encodeRemovingPii gives a
 * loggable form without the token.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.view.ViewCompat$Api23Impl;

import com.google.android.apps.work.clouddpc.arc.base.util.content.IntentParametersPrefs;

/**
 * Initial setup parameters passed to CloudDPC.
 */
public final class SetupParameters {

  public final String OAuthToken;

  public final String provisioningMode;

  public SetupParameters() {
    throw null;
  }

  /**
   * Reads the token and mode from IntentParametersPrefs' preferences and passes them, token first,
   * to ViewCompat$Api23Impl.buildSetupParameters.
   */
  public static SetupParameters fromPreferences(Context context) {
    SharedPreferences prefs = IntentParametersPrefs.getSharedPreferences(context);
    return ViewCompat$Api23Impl.buildSetupParameters(
        IntentParametersPrefs.oAuthToken.get(prefs),
        IntentParametersPrefs.provisioningMode.get(prefs));
  }

  public final String encodeRemovingPii() {
    StringBuilder sb = new StringBuilder()
        .append("Mode: ")
        .append(provisioningMode)
        .append(" Encoded params: ");
    // Only the marker is appended, never the token; TextUtils.isEmpty treats null and "" alike.
    // Example: mode "x" with token "abc" gives "Mode: x Encoded params: O".
    if (!TextUtils.isEmpty(OAuthToken)) {
      sb.append("O");
    }
    return sb.toString();
  }

  public final void storeInPersistableBundle(PersistableBundle bundle) {
    // The mode key is always written, even when the mode is null; the token key is left out when
    // the token is null or empty.
    bundle.putString("com.google.android.apps.work.clouddpc.EXTRA_PROVISION_MODE",
        provisioningMode);
    if (!TextUtils.isEmpty(OAuthToken)) {
      bundle.putString("com.google.android.apps.work.clouddpc.EXTRA_AUTH_TOKEN", OAuthToken);
    }
  }

  public SetupParameters(String oAuthToken, String provisioningMode) {
    OAuthToken = oAuthToken;
    this.provisioningMode = provisioningMode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof SetupParameters) {
      SetupParameters that = (SetupParameters) obj;
      String token = OAuthToken;
      // Nulls compare equal here, so two instances with both fields null are equal.
      if (token == null ? that.OAuthToken == null : token.equals(that.OAuthToken)) {
        String mode = provisioningMode;
        if (mode == null ? that.provisioningMode == null : mode.equals(that.provisioningMode)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int additionalHashCode = OAuthToken == null ? 0 : OAuthToken.hashCode();
    String mode = provisioningMode;
    // Uses the same two fields as equals, with null counted as 0, so equal objects hash alike.
    return ((additionalHashCode ^ 1000003) * 1000003) ^ (mode != null ? mode.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String token = OAuthToken;
    String mode = provisioningMode;
    // Unlike encodeRemovingPii, this output includes the raw token. 27 is only an initial
    // capacity, and String.valueOf turns null into "null".
    return new StringBuilder(
        27 + String.valueOf(token).length() + String.valueOf(mode).length())
        .append("SetupParameters{OAuthToken=").append(token)
        .append(", provisioningMode=").append(mode)
        .append("}")
        .toString();
  }
}
