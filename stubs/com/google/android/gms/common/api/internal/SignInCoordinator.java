// Stand-in (stubs/) for Play services' SignInCoordinator: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/** Reports the sign-in outcome of a client connection to its callback. */
public final class SignInCoordinator {
    public final Callback mCallback$ar$class_merging;

    public SignInCoordinator(Callback callback) {
        this.mCallback$ar$class_merging = callback;
    }

    public interface Callback {
        void onSignInFailed(ConnectionResult result);
    }
}
