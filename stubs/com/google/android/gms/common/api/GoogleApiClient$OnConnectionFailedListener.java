// Stand-in (stubs/) for Play services' GoogleApiClient$OnConnectionFailedListener: only the members this app calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface GoogleApiClient$OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
