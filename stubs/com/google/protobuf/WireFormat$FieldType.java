// Stand-in (stubs/) for protobuf-lite's WireFormat.FieldType: the field types of the wire format.
package com.google.protobuf;

public enum WireFormat$FieldType {
    DOUBLE(0), FLOAT(1), INT64(2), UINT64(3), INT32(4), FIXED64(5), FIXED32(6), BOOL(7), STRING(8),
    GROUP(17), MESSAGE(9), BYTES(10), UINT32(11), ENUM(12), SFIXED32(13), SFIXED64(14), SINT32(15),
    SINT64(16);

    /** The type's number in the message schema (newMessageInfo) encoding. */
    final int schemaType;

    WireFormat$FieldType(int schemaType) {
        this.schemaType = schemaType;
    }
}
