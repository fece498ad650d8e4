// Stand-in (stubs/) for Gson's stream.MalformedJsonException: the reader met text that is not JSON.
package com.google.gson.stream;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
    public MalformedJsonException(String message) {
        super(message);
    }
}
