// Stand-in (stubs/) for protobuf-lite's Internal.BooleanList: only the members this app calls.
package com.google.protobuf;

public interface Internal$BooleanList extends Internal$ProtobufList<Boolean> {
    boolean getBoolean(int index);

    void addBoolean(boolean value);

    @Override
    Internal$BooleanList mutableCopyWithCapacity(int capacity);
}
