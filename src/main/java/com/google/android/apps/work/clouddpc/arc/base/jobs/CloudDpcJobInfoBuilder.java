/*
 * Collects the settings for a CloudDpcJobInfo and checks them in build. Each of the nine primitive
 * setters marks its own bit in setBits, while tag and extras count as set once non-null. This lets
 * build name every property that was left unset. CloudDpcJobInfo.newBuilder and
 * MultiTypeParcelableCreator kind 0 both call every setter before build.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import android.os.Bundle;

/**
 * Builder for {@link CloudDpcJobInfo}.
 */
public final class CloudDpcJobInfoBuilder {
    private boolean replaceCurrent;
    private boolean recurring;
    private int networkType;
    private int lifetime;
    private int intervalInSeconds;
    private int flexInSeconds;
    private int retryPolicy;
    private int initialBackoffInSeconds;
    private int maximumBackoffInSeconds;
    private Bundle extras;
    private String tag;
    /**
     * One bit per primitive property, from 0x1 for replaceCurrent to 0x100 for
     * maximumBackoffInSeconds. With all nine set it equals 0x1FF.
     */
    private short setBits;

    public final void setReplaceCurrent(boolean replaceCurrent) {
        this.replaceCurrent = replaceCurrent;
        setBits |= 0x0000001;
    }

    public final void setRecurring(boolean recurring) {
        this.recurring = recurring;
        setBits |= 0x0000002;
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
        setBits |= 0x0000004;
    }

    public final void setLifetime(int lifetime) {
        this.lifetime = lifetime;
        setBits |= 0x0000008;
    }

    public final void setIntervalInSeconds(int intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
        setBits |= 0x0000010;
    }

    public final void setFlexInSeconds(int flexInSeconds) {
        this.flexInSeconds = flexInSeconds;
        setBits |= 0x0000020;
    }

    public final void setRetryPolicy(int retryPolicy) {
        this.retryPolicy = retryPolicy;
        setBits |= 0x0000040;
    }

    public final void setInitialBackoffInSeconds(int initialBackoffInSeconds) {
        this.initialBackoffInSeconds = initialBackoffInSeconds;
        setBits |= 0x0000080;
    }

    public final void setMaximumBackoffInSeconds(int maximumBackoffInSeconds) {
        this.maximumBackoffInSeconds = maximumBackoffInSeconds;
        setBits |= 0x0000100;
    }

    public final Bundle getExtras() {
        // Throws instead of returning null, so any caller that reads extras before setting them
        // fails at once with this message.
        Bundle extras = this.extras;
        if (extras == null) {
            throw new IllegalStateException("Property \"extras\" has not been set");
        }
        return extras;
    }

    public final void setExtras(Bundle extras) {
        // Rejects null at once, so a non-null extras field always means setExtras was called.
        if (extras == null) {
            throw new NullPointerException("Null extras");
        }
        this.extras = extras;
    }

    public final void setTag(String tag) {
        // As with extras, a non-null tag always means setTag was called.
        if (tag == null) {
            throw new NullPointerException("Null tag");
        }
        this.tag = tag;
    }

    /** Sets the given retry policy with a 30 second initial and a one hour maximum backoff. */
    public final void setDefaultRetryPolicy(int retryPolicy) {
        // Goes through the regular setters, so bits 0x40, 0x80 and 0x100 all get marked.
        setRetryPolicy(retryPolicy);
        setInitialBackoffInSeconds(30);
        setMaximumBackoffInSeconds(3600);
    }

    /**
     * The reserved-key checks run first and go through getExtras, so unset extras fail there with
     * IllegalStateException before the missing-properties report. A CloudDpcJobInfo is built only
     * when all nine bits are set and tag and extras are non-null.
     */
    public final CloudDpcJobInfo build() {
        // These keys are reserved and must not appear in the caller's extras.
        if (getExtras().containsKey("CloudDpcJobTagExtra")) {
            throw new IllegalArgumentException("Jobs can not use CloudDpcJobTagExtra as a tag");
        }
        if (getExtras().containsKey("CloudDpcJobInfoExtra")) {
            throw new IllegalArgumentException("Jobs can not use CloudDpcJobInfoExtra as a tag");
        }
        if (setBits == 0x01FF && extras != null && tag != null) {
            return new CloudDpcJobInfo(replaceCurrent, recurring, networkType, lifetime, intervalInSeconds,
                flexInSeconds, retryPolicy, initialBackoffInSeconds, maximumBackoffInSeconds, extras, tag);
        }
        // Names each unset property in declaration order. For example, a builder given only tag
        // and extras has setBits 0 and fails with "Missing required properties: replaceCurrent
        // recurring networkType lifetime intervalInSeconds flexInSeconds retryPolicy
        // initialBackoffInSeconds maximumBackoffInSeconds".
        StringBuilder sb = new StringBuilder();
        if ((setBits & 0x0000001) == 0) {
            sb.append(" replaceCurrent");
        }
        if ((setBits & 0x0000002) == 0) {
            sb.append(" recurring");
        }
        if ((setBits & 0x0000004) == 0) {
            sb.append(" networkType");
        }
        if ((setBits & 0x0000008) == 0) {
            sb.append(" lifetime");
        }
        if ((setBits & 0x0000010) == 0) {
            sb.append(" intervalInSeconds");
        }
        if ((setBits & 0x0000020) == 0) {
            sb.append(" flexInSeconds");
        }
        if ((setBits & 0x0000040) == 0) {
            sb.append(" retryPolicy");
        }
        if ((setBits & 0x0000080) == 0) {
            sb.append(" initialBackoffInSeconds");
        }
        if ((setBits & 0x0000100) == 0) {
            sb.append(" maximumBackoffInSeconds");
        }
        if (extras == null) {
            sb.append(" extras");
        }
        if (tag == null) {
            sb.append(" tag");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
