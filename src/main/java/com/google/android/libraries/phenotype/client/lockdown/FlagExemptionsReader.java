/*
 * Builds the executors handed out by this class, each fresh on every call and each given the same
 * boolean. That boolean is fixed once, at construction, from either a BuildInfo or an Optional.
 */
package com.google.android.libraries.phenotype.client.lockdown;

import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.CloudDpcScheduledThreadPoolExecutor;
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.CloudDpcThreadPoolExecutor;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.phenotype.client.lockdown.buildinfo.BuildInfo;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FlagExemptionsReader {
   public final boolean doFlagLockdownRuntimeValidations;

   public FlagExemptionsReader(BuildInfo info) {
      // The result of isProductionBuild$ar$ds is discarded, so this constructor always sets the
      // field to false.
      info.isProductionBuild$ar$ds();
      this.doFlagLockdownRuntimeValidations = false;
   }

   public FlagExemptionsReader(Optional optional) {
      // An absent Optional gives false. A present value is cast to Boolean and unboxed, so a
      // non-Boolean value throws ClassCastException.
      this.doFlagLockdownRuntimeValidations = (Boolean) optional.or(Boolean.valueOf(false));
   }

   public final ListeningExecutorService newSingleThreadListeningExecutorService() {
      return GoogleSignatureVerifier.listeningDecorator(new CloudDpcThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), this.doFlagLockdownRuntimeValidations));
   }

   public final ScheduledExecutorService newSingleThreadScheduledExecutorService() {
      return new CloudDpcScheduledThreadPoolExecutor(this.doFlagLockdownRuntimeValidations);
   }
}
