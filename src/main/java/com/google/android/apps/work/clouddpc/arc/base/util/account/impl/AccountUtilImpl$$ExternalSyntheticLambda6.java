/*
 * Each caseIndex is a separate transformation step that future chains plug in; AccountUtilImpl
 * uses case 0 to turn a whitelisting result into success or failure. Every case casts its input to
 * the type it expects, so pairing an index with the wrong input type throws ClassCastException.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.account.impl;

import android.net.Uri;

import androidx.core.view.ViewCompat$Api30Impl;
import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.setup.producers.PolicyProducerModule;
import com.google.android.apps.work.clouddpc.arc.base.util.account.WhitelistWorkAccountHandlingFailure;
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException;
import com.google.android.apps.work.clouddpc.arc.jobs.ArcUnicornGraduationJob$$ExternalSyntheticLambda2;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin;
import com.google.android.libraries.phenotype.client.api.PhenotypeRuntimeException;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;

import j$.time.Duration;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Shared {@link AsyncFunction} whose behaviour is selected by the index given at construction.
 */
public final class AccountUtilImpl$$ExternalSyntheticLambda6 implements AsyncFunction {
  /**
   * Fixed at construction; 0 to 4 select a case and any other value takes the default branch.
   */
  private final int caseIndex;

  public AccountUtilImpl$$ExternalSyntheticLambda6(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public ListenableFuture apply(Object input) {
    switch (caseIndex) {
      case 0:
        {
          // False gives a failed future holding WhitelistWorkAccountHandlingFailure, which stops
          // the work-account chain; true gives an already completed null future so the chain
          // continues. A null input throws NullPointerException on unboxing.
          Boolean whitelisted = (Boolean) input;
          MainThreadSupport$AndroidHandlerMainThreadSupport accountUtilLogger = AccountUtilImpl.logger;
          return !whitelisted.booleanValue()
              ? GoogleSignatureVerifier.immediateFailedFuture(
                  new WhitelistWorkAccountHandlingFailure(
                      "Failed to whitelist for work account handling."))
              : ImmediateFuture.NULL;
        }
      case 1:
        {
          // Any incoming exception becomes the cause of a PolicyUpdateException with code 2,
          // returned as a failed future, so downstream code always sees PolicyUpdateException.
          Exception exception = (Exception) input;
          Duration initialDelay = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY;
          return GoogleSignatureVerifier.immediateFailedFuture(
              new PolicyUpdateException(2, "Device isn't unquarantined after timeout", exception));
        }
      case 2:
        {
          // The Boolean, null included, is passed through unchanged as an already completed
          // future.
          Boolean result = (Boolean) input;
          Boolean.TRUE.equals(result);
          return GoogleSignatureVerifier.immediateFuture(result);
        }
      case 3:
        {
          FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin responseWithOrigin =
              (FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin) input;
          GetActivityControlsSettingsResponse response = responseWithOrigin.response;
          // The result comes from EdgeEffectCompat$Api31Impl.transform over persistFacsResponse,
          // with the follow-up lambda given responseWithOrigin and run on DirectExecutor.INSTANCE.
          return EdgeEffectCompat$Api31Impl.transform(
              ViewCompat$Api30Impl.persistFacsResponse$ar$ds(),
              new ArcUnicornGraduationJob$$ExternalSyntheticLambda2(responseWithOrigin, 5),
              DirectExecutor.INSTANCE);
        }
      case 4:
        {
          ApiException exception = (ApiException) input;
          // Throws instead of returning a future: the status code and message are copied into a
          // PhenotypeRuntimeException, which escapes apply.
          throw new PhenotypeRuntimeException(
              exception.getStatusCode(), exception.getMessage(), exception);
        }
      default:
        {
          // The Uri is ignored and an already completed future is returned.
          Uri uri = (Uri) input;
          return GoogleSignatureVerifier.immediateFuture("");
        }
    }
  }
}
