// Stand-in (stubs/) for protobuf-lite's Parser: only the members this app calls.
package com.google.protobuf;

import java.io.InputStream;

public interface Parser<MessageType> {
    MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;

    MessageType parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException;

    MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;

    /** Reads one varint-length-prefixed message; returns null at a clean end of the stream. */
    MessageType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;
}
