// Stand-in (stubs/) for Play services' Api$Client: only the members this app calls.
package com.google.android.gms.common.api;

/** The connection of one API client to its (in-process) service. */
public interface Api$Client {
    void connect();

    void disconnect(String reason);

    boolean isConnected();
}
