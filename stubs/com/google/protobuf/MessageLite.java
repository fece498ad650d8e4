// Stand-in (stubs/) for protobuf-lite's MessageLite: only the members this app calls.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageLite extends MessageLiteOrBuilder {
    int getSerializedSize();

    byte[] toByteArray();

    ByteString toByteString();

    void writeTo(OutputStream output) throws IOException;

    void writeDelimitedTo(OutputStream output) throws IOException;

    Parser getParserForType();
}
