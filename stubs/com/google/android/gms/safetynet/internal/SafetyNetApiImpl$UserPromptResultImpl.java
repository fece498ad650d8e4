// Stand-in (stubs/) for Play services' SafetyNetApiImpl$UserPromptResultImpl: only the members this app calls.
package com.google.android.gms.safetynet.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** The answer about verify apps: the call's status and whether verify apps is on. */
public final class SafetyNetApiImpl$UserPromptResultImpl implements Result {
    private final Status status;
    private final boolean enabled;

    public SafetyNetApiImpl$UserPromptResultImpl(Status status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    public final boolean isVerifyAppsEnabled() {
        if (status == null || !status.isSuccess()) {
            return false;
        }
        return enabled;
    }
}
