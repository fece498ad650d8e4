/*
 * Receives the reply to a settings read and completes completionSource. It follows the same steps
 * as ForceSettingsCacheRefreshCallback and decodes into the same
 * GetActivityControlsSettingsResponse type. A successful status leads to the bytes being parsed
 * and passed on with that status. Unparseable bytes become an exception on completionSource. Any
 * other status passes a null response, so the result object is not read.
 */
package com.google.android.gms.facs.cache;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks$Stub;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class GetActivityControlsSettingsCallback extends IFacsCacheCallbacks$Stub {
    final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public GetActivityControlsSettingsCallback(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.completionSource = completionSource;
    }

    @Override // com.google.android.gms.facs.cache.internal.IFacsCacheCallbacks
    public final void onGetActivityControlsSettingsComplete(Status status, GetActivityControlsSettingsResult getActivityControlsSettingsResult) {
        // Only a success status leads to the payload being decoded. The result may be null on the
        // other branch.
        if (status.isSuccess()) {
            try {
                byte[] responseBytes = getActivityControlsSettingsResult.getActivityControlsSettingsResponseBytes;
                GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, (GetActivityControlsSettingsResponse) GeneratedMessageLite.parseFrom(GetActivityControlsSettingsResponse.DEFAULT_INSTANCE, responseBytes), this.completionSource);
                // Returning prevents the fallback call at the end from completing completionSource
                // a second time.
                return;
            } catch (InvalidProtocolBufferException e) {
                // A corrupt payload is reported as the parse exception, so callers can tell it
                // apart from a service-side failure Status.
                this.completionSource.setException(e);
                return;
            }
        }
        GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, null, this.completionSource);
    }
}
