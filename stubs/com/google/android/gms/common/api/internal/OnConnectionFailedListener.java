// Stand-in (stubs/) for Play services' internal OnConnectionFailedListener: only the members this app calls.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
