// Stand-in (stubs/) for protobuf-lite's output encoder: appends wire-format values to a growing buffer.
package com.google.protobuf;

import java.util.Arrays;

final class WireWriter {
    private byte[] buf = new byte[64];
    private int size;

    private void ensure(int extra) {
        if (size + extra > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, size + extra));
        }
    }

    void writeByte(int b) {
        ensure(1);
        buf[size++] = (byte) b;
    }

    void writeTag(int number, int wireType) {
        writeVarint(WireFormat.makeTag(number, wireType));
    }

    /** Unsigned varint of all 64 bits; an int passed here is sign-extended, as int32 fields require. */
    void writeVarint(long value) {
        ensure(10);
        while ((value & ~0x7FL) != 0) {
            buf[size++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf[size++] = (byte) value;
    }

    void writeFixed32(int value) {
        ensure(4);
        for (int i = 0; i < 4; i++) {
            buf[size++] = (byte) (value >>> (8 * i));
        }
    }

    void writeFixed64(long value) {
        ensure(8);
        for (int i = 0; i < 8; i++) {
            buf[size++] = (byte) (value >>> (8 * i));
        }
    }

    void writeRaw(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, buf, size, bytes.length);
        size += bytes.length;
    }

    void writeLengthDelimited(byte[] bytes) {
        writeVarint(bytes.length);
        writeRaw(bytes);
    }

    byte[] toByteArray() {
        return Arrays.copyOf(buf, size);
    }
}
