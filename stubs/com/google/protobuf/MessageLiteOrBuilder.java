// Stand-in (stubs/) for protobuf-lite's MessageLiteOrBuilder: only the members this app calls.
package com.google.protobuf;

public interface MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
