/*
 * Holds the fixed settings of a job to schedule and carries them across a Parcel: tag, extras,
 * recurrence, network type, lifetime, trigger window and retry backoff. Instances come from
 * CloudDpcJobInfoBuilder, usually seeded with defaults by newBuilder. MultiTypeParcelableCreator
 * kind 0 reads them back and must take the values writeToParcel writes in the same order.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.common.base.MoreObjects$ToStringHelper;

import j$.time.Duration;

import java.util.Locale;

/**
 * Parcelable description of a job to schedule.
 */
public final class CloudDpcJobInfo implements Parcelable {

  /**
   * Default interval and flex, so a job from newBuilder has a trigger window that starts and ends
   * at zero seconds.
   */
  private static final int NO_JOB_DELAY = 0;

  /**
   * Kind 0 makes the shared creator rebuild a CloudDpcJobInfo through CloudDpcJobInfoBuilder.
   */
  public static final Parcelable.Creator<CloudDpcJobInfo> CREATOR = new MultiTypeParcelableCreator(0);

  public final boolean replaceCurrent;
  public final boolean recurring;

  public final int networkType;
  public final int lifetime;
  public final int intervalInSeconds;
  private final int flexInSeconds;

  public final int retryPolicy;
  public final int initialBackoffInSeconds;
  private final int maximumBackoffInSeconds;

  public final Bundle extras;
  public final String tag;

  // Not usable; instances are created through the builder.
  public CloudDpcJobInfo() {
    throw null;
  }

  /**
   * Stores every argument as given. The null checks and the reserved-key checks on extras live in
   * CloudDpcJobInfoBuilder, not here.
   */
  public CloudDpcJobInfo(boolean replaceCurrent, boolean recurring, int networkType, int lifetime,
      int intervalInSeconds, int flexInSeconds, int retryPolicy, int initialBackoffInSeconds,
      int maximumBackoffInSeconds, Bundle extras, String tag) {
    this.replaceCurrent = replaceCurrent;
    this.recurring = recurring;
    this.networkType = networkType;
    this.lifetime = lifetime;
    this.intervalInSeconds = intervalInSeconds;
    this.flexInSeconds = flexInSeconds;
    this.retryPolicy = retryPolicy;
    this.initialBackoffInSeconds = initialBackoffInSeconds;
    this.maximumBackoffInSeconds = maximumBackoffInSeconds;
    this.extras = extras;
    this.tag = tag;
  }

  /**
   * Calls every setter, so build succeeds on the result with no further calls. The defaults are
   * empty extras, no replace, not recurring, network type 0, lifetime 1, zero interval and flex,
   * and retry policy 1 with 30 s and 3600 s backoff.
   */
  public static CloudDpcJobInfoBuilder newBuilder(String tag) {
    CloudDpcJobInfoBuilder builder = new CloudDpcJobInfoBuilder();
    builder.setTag(tag);
    builder.setExtras(Bundle.EMPTY);
    builder.setReplaceCurrent(false);
    builder.setRecurring(false);
    builder.setNetworkType(0);
    builder.setLifetime(1);
    builder.setIntervalInSeconds(NO_JOB_DELAY);
    builder.setFlexInSeconds(NO_JOB_DELAY);
    builder.setDefaultRetryPolicy(1);
    return builder;
  }

  public static CloudDpcJobInfoBuilder newNonRecurringJobInfoBuilder(String tag, long delayInMillis) {
    CloudDpcJobInfoBuilder builder = newBuilder(tag);
    builder.setRecurring(false);
    // The delay becomes the interval in whole seconds, so 90500 ms gives 90.
    builder.setIntervalInSeconds(safeToSeconds(delayInMillis));
    return builder;
  }

  public final int getJobId() {
    // Equal tags always give equal ids. Distinct tags can still collide, because the id is a
    // 32-bit String hash.
    return tag.hashCode();
  }

  public static int safeToSeconds(long delayInMillis) {
    // toSeconds drops the sub-second part. Anything above Integer.MAX_VALUE is clamped, so
    // Long.MAX_VALUE ms, about 9.2e15 s, yields 2147483647 rather than a wrapped cast.
    long delayInSeconds = Duration.ofMillis(delayInMillis).toSeconds();
    return delayInSeconds > Integer.MAX_VALUE
        ? Integer.MAX_VALUE
        : (int) delayInSeconds;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CloudDpcJobInfo) {
      CloudDpcJobInfo that = (CloudDpcJobInfo) o;
      // Compares all eleven fields. extras and tag are dereferenced here, so both must be
      // non-null, which the builder requires.
      return replaceCurrent == that.replaceCurrent
          && recurring == that.recurring
          && networkType == that.networkType
          && lifetime == that.lifetime
          && intervalInSeconds == that.intervalInSeconds
          && flexInSeconds == that.flexInSeconds
          && retryPolicy == that.retryPolicy
          && initialBackoffInSeconds == that.initialBackoffInSeconds
          && maximumBackoffInSeconds == that.maximumBackoffInSeconds
          && extras.equals(that.extras)
          && tag.equals(that.tag);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Goes through the fields in declaration order. Each step multiplies the running value by
    // 1000003, then XORs in the next field, with booleans mapped to 1231 or 1237. Overflow wraps
    // silently.
    int h = 1;
    h *= 1000003;
    h ^= replaceCurrent ? 1231 : 1237;
    h *= 1000003;
    h ^= recurring ? 1231 : 1237;
    h *= 1000003;
    h ^= networkType;
    h *= 1000003;
    h ^= lifetime;
    h *= 1000003;
    h ^= intervalInSeconds;
    h *= 1000003;
    h ^= flexInSeconds;
    h *= 1000003;
    h ^= retryPolicy;
    h *= 1000003;
    h ^= initialBackoffInSeconds;
    h *= 1000003;
    h ^= maximumBackoffInSeconds;
    h *= 1000003;
    h ^= extras.hashCode();
    h *= 1000003;
    h ^= tag.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    MoreObjects$ToStringHelper helper = EdgeEffectCompat$Api31Impl.toStringHelper(this);
    helper.addHolder$ar$ds("tag", tag);
    helper.addHolder$ar$ds("extras", extras);
    // Start is the interval and end is interval plus flex, so interval 60 and flex 30 print
    // "[{start=60s, end=90s}]".
    helper.addHolder$ar$ds("trigger", String.format(Locale.getDefault(), "[{start=%ds, end=%ds}]",
        intervalInSeconds, intervalInSeconds + flexInSeconds));
    return helper.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Writes the tag, then nine ints with each boolean as 1 or 0. Extras are not written.
    dest.writeString(tag);
    dest.writeInt(replaceCurrent ? 1 : 0);
    dest.writeInt(recurring ? 1 : 0);
    dest.writeInt(networkType);
    dest.writeInt(lifetime);
    dest.writeInt(intervalInSeconds);
    dest.writeInt(flexInSeconds);
    dest.writeInt(retryPolicy);
    dest.writeInt(initialBackoffInSeconds);
    dest.writeInt(maximumBackoffInSeconds);
  }
}
