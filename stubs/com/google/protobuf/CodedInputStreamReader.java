// Stand-in (stubs/) for protobuf-lite's CodedInputStreamReader: reads wire-format values from a byte array, tag by tag.
package com.google.protobuf;

import java.nio.charset.StandardCharsets;

final class CodedInputStreamReader {
    static final int RECURSION_LIMIT = 100;

    private final byte[] buf;
    private int pos;
    private int limit;
    /** The last tag read by getFieldNumber, 0 at the end of the input. */
    int tag;

    CodedInputStreamReader(byte[] buf) {
        this.buf = buf;
        this.limit = buf.length;
    }

    /** Reads the next tag; returns its field number, or Integer.MAX_VALUE at the end of the input or of the current limit. */
    int getFieldNumber() throws InvalidProtocolBufferException {
        // Unlike the library's reader, which also answers Integer.MAX_VALUE on the end-group tag
        // it is waiting for, this stub reports that tag's field number and leaves the end-group
        // check to MessageSchema.mergeFrom.
        if (pos == limit) {
            tag = 0;
            return Integer.MAX_VALUE;
        }
        tag = readRawVarint32();
        if (WireFormat.getTagFieldNumber(tag) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        // Wire types 6 and 7 are refused here, as the tag is read, while the library's
        // CodedInputStream refuses them only when it comes to read or skip the field.
        if (WireFormat.getTagWireType(tag) > WireFormat.WIRETYPE_FIXED32) {
            throw new InvalidProtocolBufferException.InvalidWireTypeException();
        }
        return WireFormat.getTagFieldNumber(tag);
    }

    int pushLimit(int length) throws InvalidProtocolBufferException {
        if (length < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > limit - pos) {
            throw InvalidProtocolBufferException.truncated();
        }
        int old = limit;
        limit = pos + length;
        return old;
    }

    void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    boolean isAtEnd() {
        return pos == limit;
    }

    private byte readRawByte() throws InvalidProtocolBufferException {
        if (pos == limit) {
            throw InvalidProtocolBufferException.truncated();
        }
        return buf[pos++];
    }

    long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    int readRawVarint32() throws InvalidProtocolBufferException {
        return (int) readRawVarint64();
    }

    long readInt64() throws InvalidProtocolBufferException {
        return readRawVarint64();
    }

    int readFixed32() throws InvalidProtocolBufferException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    long readFixed64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    byte[] readByteArray() throws InvalidProtocolBufferException {
        int length = readRawVarint32();
        if (length < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > limit - pos) {
            throw InvalidProtocolBufferException.truncated();
        }
        byte[] result = new byte[length];
        System.arraycopy(buf, pos, result, 0, length);
        pos += length;
        return result;
    }

    ByteString readBytes() throws InvalidProtocolBufferException {
        return ByteString.wrap(readByteArray());
    }

    String readString(boolean checkUtf8) throws InvalidProtocolBufferException {
        byte[] bytes = readByteArray();
        if (checkUtf8 && !Utf8.isValid(bytes, 0, bytes.length)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
