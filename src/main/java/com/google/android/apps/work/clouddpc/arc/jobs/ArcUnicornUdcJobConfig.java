/*
 * Builds the scheduling description for one of two jobs, chosen by the mode given at construction.
 * Mode 0 yields a recurring hourly job with a random flex. Any other mode yields a one-shot job
 * that carries the stored extras. The constructor used must match the mode, because newJobInfo
 * casts the single data field to Random for mode 0 and to Bundle otherwise.
 */
package com.google.android.apps.work.clouddpc.arc.jobs;

import android.os.Bundle;

import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobConfig;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfo;
import com.google.android.apps.work.clouddpc.arc.base.jobs.CloudDpcJobInfoBuilder;

import java.util.Random;

/**
 * Job configuration for ArcUnicornUdcJob, or for the ArcProvisioning job when the mode is not 0.
 */
public final class ArcUnicornUdcJobConfig implements CloudDpcJobConfig {
  // A Random when mode is 0, otherwise the job extras Bundle.
  private final Object data;
  private final int mode;

  public ArcUnicornUdcJobConfig(Bundle jobExtras, int i) {
    this.mode = i;
    // A null extras Bundle is replaced by an empty one, so this constructor never stores null.
    this.data = jobExtras == null ? new Bundle() : jobExtras;
  }

  public ArcUnicornUdcJobConfig(Random random, int i) {
    this.mode = i;
    this.data = random;
  }

  @Override
  public final CloudDpcJobInfo newJobInfo() {
    if (mode != 0) {
      CloudDpcJobInfoBuilder nonRecurringBuilder = CloudDpcJobInfo.newNonRecurringJobInfoBuilder("ArcProvisioning", 0L);
      nonRecurringBuilder.setExtras((Bundle) data);
      return nonRecurringBuilder.build();
    }
    long flexMillis = (long) Math.ceil(180000.0);
    // The flex is a random value in [0, 180000) milliseconds, so each scheduling spreads the run
    // over up to three minutes.
    long randomDelay = ((Random) data).nextInt((int) flexMillis);

    CloudDpcJobInfoBuilder builder = CloudDpcJobInfo.newBuilder("ArcUnicornUdcJob");
    builder.setRecurring(true);
    // 3600000 ms is one hour between runs.
    builder.setIntervalInSeconds(CloudDpcJobInfo.safeToSeconds(3600000L));
    builder.setFlexInSeconds(CloudDpcJobInfo.safeToSeconds(randomDelay));
    builder.setNetworkType(1);
    builder.setLifetime(0);
    builder.setDefaultRetryPolicy(1);
    builder.setRecurring(true);
    builder.setReplaceCurrent(true);
    return builder.build();
  }

  @Override
  public final boolean shouldSchedule() {
    return true;
  }

  @Override
  public final String describeLastShouldScheduleDecision() {
    if (mode != 0) {
      return "the job should always be scheduled";
    }
    return "This job should always be scheduled";
  }
}
