// Stand-in (stubs/) for protobuf-lite's Internal.ProtobufList: only the members this app calls.
package com.google.protobuf;

import java.util.List;
import java.util.RandomAccess;

public interface Internal$ProtobufList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isModifiable();

    Internal$ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
