// Stand-in (stubs/) for protobuf-lite's Internal.IntList: only the members this app calls.
package com.google.protobuf;

public interface Internal$IntList extends Internal$ProtobufList<Integer> {
    int getInt(int index);

    void addInt(int value);

    @Override
    Internal$IntList mutableCopyWithCapacity(int capacity);
}
