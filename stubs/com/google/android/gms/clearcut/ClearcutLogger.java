// Stand-in (stubs/) for Play services' ClearcutLogger: only the members this app calls.
package com.google.android.gms.clearcut;

/** A logger of one log source; a deidentified one sends no account-linked data. */
public class ClearcutLogger {
    public final String logSourceName;
    private final boolean deidentified;

    public ClearcutLogger(String logSourceName, boolean deidentified) {
        this.logSourceName = logSourceName;
        this.deidentified = deidentified;
    }

    public final boolean isDeidentified() {
        return deidentified;
    }
}
