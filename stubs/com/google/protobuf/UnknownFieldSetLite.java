// Stand-in (stubs/) for protobuf-lite's UnknownFieldSetLite: the fields a message kept without knowing them, written back as read.
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Objects;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private final ArrayList<Integer> tags = new ArrayList<>();
    /** Long for varint and fixed64, Integer for fixed32, ByteString for length-delimited, UnknownFieldSetLite for groups. */
    private final ArrayList<Object> values = new ArrayList<>();
    private boolean isMutable = true;

    UnknownFieldSetLite() {}

    void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    boolean isMutable() {
        return isMutable;
    }

    UnknownFieldSetLite mutableCopy() {
        UnknownFieldSetLite copy = new UnknownFieldSetLite();
        copy.tags.addAll(tags);
        copy.values.addAll(values);
        return copy;
    }

    boolean isEmpty() {
        return tags.isEmpty();
    }

    void writeTo(WireWriter out) {
        for (int i = 0; i < tags.size(); i++) {
            int tag = tags.get(i);
            Object value = values.get(i);
            out.writeVarint(tag);
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_VARINT -> out.writeVarint((Long) value);
                case WireFormat.WIRETYPE_FIXED64 -> out.writeFixed64((Long) value);
                case WireFormat.WIRETYPE_LENGTH_DELIMITED -> out.writeLengthDelimited(((ByteString) value).internalBytes());
                case WireFormat.WIRETYPE_START_GROUP -> {
                    ((UnknownFieldSetLite) value).writeTo(out);
                    out.writeVarint(WireFormat.makeTag(WireFormat.getTagFieldNumber(tag), WireFormat.WIRETYPE_END_GROUP));
                }
                case WireFormat.WIRETYPE_FIXED32 -> out.writeFixed32((Integer) value);
                // An end-group or undefined wire type in a stored tag throws IllegalStateException
                // in this stub, unlike protobuf-lite, whose writeTo throws a RuntimeException
                // wrapping an invalid-wire-type InvalidProtocolBufferException.
                default -> throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSetLite o && tags.equals(o.tags) && values.equals(o.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tags, values);
    }
}
