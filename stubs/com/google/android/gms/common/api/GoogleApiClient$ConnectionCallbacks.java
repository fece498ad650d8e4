// Stand-in (stubs/) for Play services' GoogleApiClient$ConnectionCallbacks: only the members this app calls.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface GoogleApiClient$ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
