/*
 * Wraps one job's future, so that descriptors of the same future compare equal and hash alike. The
 * future must be non-null, because equals, hashCode and toString all dereference it.
 */
package com.google.android.apps.work.clouddpc.arc.base.jobs;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds the future of a job; descriptors are equal when their futures are equal.
 */
final class JobDescriptor {
    public final ListenableFuture jobFuture;

    /** Not meant to be called; always throws. */
    public JobDescriptor() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof JobDescriptor) {
            JobDescriptor other = (JobDescriptor) obj;
            // Equality is decided only by the futures, so two descriptors wrapping the same future
            // are interchangeable as set or map keys.
            return jobFuture.equals(other.jobFuture);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived only from the future's hash, so descriptors that are equal by the rule above
        // always get the same hash code.
        return jobFuture.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return "JobDescriptor{jobFuture=" + jobFuture.toString() + "}";
    }

    public JobDescriptor(ListenableFuture jobFuture) {
        this.jobFuture = jobFuture;
    }
}
