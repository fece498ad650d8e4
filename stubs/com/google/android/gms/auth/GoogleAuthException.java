// Stand-in (stubs/) for Play services' GoogleAuthException: only the members this app calls.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
