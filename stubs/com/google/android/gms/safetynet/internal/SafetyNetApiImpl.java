// Stand-in (stubs/) for Play services' SafetyNetApiImpl: only the members this app calls.
package com.google.android.gms.safetynet.internal;

public final class SafetyNetApiImpl {
    public static final int SafetyNetApiImpl$ar$NoOp = 0;

    private SafetyNetApiImpl() {
    }
}
