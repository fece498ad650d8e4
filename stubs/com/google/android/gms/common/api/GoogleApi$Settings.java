// Stand-in (stubs/) for Play services' GoogleApi$Settings: only the members this app calls.
package com.google.android.gms.common.api;

import android.os.Looper;

/** How a GoogleApi runs its calls: the looper that callbacks use. */
public final class GoogleApi$Settings {
    public static final GoogleApi$Settings DEFAULT_SETTINGS = new GoogleApi$Settings(null);
    public final Looper looper;

    public GoogleApi$Settings(Looper looper) {
        this.looper = looper;
    }
}
