// Stand-in (stubs/) for protobuf-lite's int list implementation.
package com.google.protobuf;

/**
 * Keeps boxed Integers, unlike the library's primitive int array.
 */
final class IntArrayList extends ProtobufArrayList<Integer> implements Internal$IntList {
    static final IntArrayList EMPTY = frozen(new IntArrayList(0));

    IntArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public int getInt(int index) {
        return get(index);
    }

    @Override
    public void addInt(int value) {
        add(value);
    }

    @Override
    public Internal$IntList mutableCopyWithCapacity(int capacity) {
        return copyInto(new IntArrayList(capacity));
    }
}
