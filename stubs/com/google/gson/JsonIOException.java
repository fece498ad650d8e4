// Stand-in (stubs/) for Gson's JsonIOException: only the members this app calls.
package com.google.gson;

public final class JsonIOException extends RuntimeException {
    public JsonIOException(String message) {
        super(message);
    }

    public JsonIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
