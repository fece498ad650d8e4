/*
 * Receives the reply for a forced settings-cache refresh and completes completionSource. On a
 * successful status, the result's bytes are parsed as a GetActivityControlsSettingsResponse proto
 * and passed to the shared helper along with the status. A parse failure sets the exception
 * directly instead. On any other status, the helper gets a null response.
 */
package com.google.android.gms.facs.cache;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks$Stub;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class ForceSettingsCacheRefreshCallback extends IFacsCacheCallbacks$Stub {
    final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public ForceSettingsCacheRefreshCallback(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.completionSource = completionSource;
    }

    @Override // com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks
    public final void onForceSettingsCacheRefreshComplete(Status status, ForceSettingsCacheRefreshResult forceSettingsCacheRefreshResult) {
        // The failure branch never reads forceSettingsCacheRefreshResult, so a null result there
        // causes no error.
        if (status.isSuccess()) {
            try {
                byte[] responseBytes = forceSettingsCacheRefreshResult.getActivityControlsSettingsResponseBytes;
                GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, (GetActivityControlsSettingsResponse) GeneratedMessageLite.parseFrom(GetActivityControlsSettingsResponse.DEFAULT_INSTANCE, responseBytes), this.completionSource);
                // Returning here keeps the call after the if block from completing
                // completionSource a second time.
                return;
            } catch (InvalidProtocolBufferException e) {
                // A malformed payload fails the task with the parse exception itself rather than
                // with a Status-based error.
                this.completionSource.setException(e);
                return;
            }
        }
        GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, null, this.completionSource);
    }
}
