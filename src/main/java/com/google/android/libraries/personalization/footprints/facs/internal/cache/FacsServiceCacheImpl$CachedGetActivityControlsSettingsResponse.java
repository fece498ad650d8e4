/*
 * Immutable holder that pairs a settings response with a timestamp, with equality and hashing
 * based on both fields.
 */
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;

public final class FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse {
    public final GetActivityControlsSettingsResponse response;
    private final long timestamp;

    public FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse) {
            FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse other = (FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse) obj;
            if (this.response.equals(other.response) && this.timestamp == other.timestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.response.hashCode();
        long time = this.timestamp;
        // Example: the constructor below sets timestamp to -1. Then -1 ^ (-1 >>> 32) is
        // 0xFFFFFFFF00000000, whose int cast is 0, so the hash depends on response alone.
        return ((hashCode ^ 1000003) * 1000003) ^ ((int) (time ^ (time >>> 32)));
    }

    @Override
    public final String toString() {
        return "CachedGetActivityControlsSettingsResponse{response=" + this.response.toString() + ", timestamp=" + this.timestamp + "}";
    }

    public FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse(GetActivityControlsSettingsResponse response) {
        if (response != null) {
            this.response = response;
            // Every instance built here gets -1, so two such holders are equal exactly when their
            // responses are equal.
            this.timestamp = -1L;
            return;
        }
        throw new NullPointerException("Null response");
    }
}
