// Stand-in (stubs/) for protobuf-lite's boolean list implementation.
package com.google.protobuf;

final class BooleanArrayList extends ProtobufArrayList<Boolean> implements Internal$BooleanList {
    static final BooleanArrayList EMPTY = frozen(new BooleanArrayList(0));

    BooleanArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean getBoolean(int index) {
        return get(index);
    }

    @Override
    public void addBoolean(boolean value) {
        add(value);
    }

    @Override
    public Internal$BooleanList mutableCopyWithCapacity(int capacity) {
        return copyInto(new BooleanArrayList(capacity));
    }
}
