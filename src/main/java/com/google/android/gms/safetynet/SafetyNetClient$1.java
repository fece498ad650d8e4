/*
 * Receives the service's callback for an enable-verify-apps request. It wraps the returned status
 * and enabled flag in a SafetyNetApiImpl$UserPromptResultImpl, stores that in a builder, and hands
 * the status, the builder and the completionSource given at construction to a static
 * GoogleSignatureVerifier helper.
 */
package com.google.android.gms.safetynet;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.internal.ISafetyNetCallbacks$Stub;
import com.google.android.gms.safetynet.internal.SafetyNetApiImpl$UserPromptResultImpl;
import com.google.common.collect.ImmutableMultimap$Builder;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public final class SafetyNetClient$1 extends ISafetyNetCallbacks$Stub {
    /**
     * Set once by the constructor; every completion this callback handles is routed to it.
     */
    final MainThreadSupport$AndroidHandlerMainThreadSupport completionSource;

    public SafetyNetClient$1(MainThreadSupport$AndroidHandlerMainThreadSupport completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onEnableVerifyAppsCompleted(Status status, boolean enabled) {
        SafetyNetApiImpl$UserPromptResultImpl impl = new SafetyNetApiImpl$UserPromptResultImpl(status, enabled);
        ImmutableMultimap$Builder builder = new ImmutableMultimap$Builder();
        // The result travels to the helper in this builder field, next to the status passed
        // separately.
        builder.ImmutableMultimap$Builder$ar$builderMap = impl;
        GoogleSignatureVerifier.setResultOrApiException$ar$class_merging$3b9aef9e_0$ar$class_merging$ar$class_merging$ar$class_merging(status, builder, this.completionSource);
    }
}
