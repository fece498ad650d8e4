/*
 * Receives the reply to an activity-controls update and completes completionSource with an
 * UpdateActivityControlsSettingsResponse. On success, the result's byte array is decoded with the
 * proto parser and handed, with the status, to the shared helper. A decoding error is set on
 * completionSource instead. A non-success status reaches the helper with a null response, and the
 * result object is left unread.
 */
package com.google.android.gms.facs.cache;

import android.os.RemoteException;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks$Stub;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class UpdateActivityControlsSettingsCallback extends IFacsCacheCallbacks$Stub {
    final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public UpdateActivityControlsSettingsCallback(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.completionSource = completionSource;
    }

    @Override // com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks
    public final void onUpdateActivityControlsSettingsComplete(Status status, UpdateActivityControlsSettingsResult updateActivityControlsSettingsResult) throws RemoteException {
        // The result bytes are touched only when the status reports success. On failure,
        // updateActivityControlsSettingsResult may be null without harm.
        if (status.isSuccess()) {
            try {
                byte[] responseBytes = updateActivityControlsSettingsResult.updateActivityControlsSettingsResponseBytes;
                GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, (UpdateActivityControlsSettingsResponse) GeneratedMessageLite.parseFrom(UpdateActivityControlsSettingsResponse.DEFAULT_INSTANCE, responseBytes), this.completionSource);
                // Each branch must settle completionSource exactly once; this return keeps the
                // status-only call below from running after a parsed result.
                return;
            } catch (InvalidProtocolBufferException e) {
                // Bytes that do not parse as UpdateActivityControlsSettingsResponse fail the task
                // with the InvalidProtocolBufferException rather than a null response.
                this.completionSource.setException(e);
                return;
            }
        }
        GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, null, this.completionSource);
    }
}
