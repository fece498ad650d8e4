// Stand-in (stubs/) for Play services' Result: only the members this app calls.
package com.google.android.gms.common.api;

/** The result of a pending call: at least a status. */
public interface Result {
    Status getStatus();
}
