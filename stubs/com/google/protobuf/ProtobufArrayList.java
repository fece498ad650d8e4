// Stand-in (stubs/) for protobuf-lite's list implementation: an array list that can be frozen, rejecting nulls.
package com.google.protobuf;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps elements in a plain ArrayList behind a flag that, once cleared by makeImmutable, makes
 * each mutating method throw UnsupportedOperationException.
 */
class ProtobufArrayList<E> extends AbstractList<E> implements Internal$ProtobufList<E> {
    static final ProtobufArrayList<Object> EMPTY = frozen(new ProtobufArrayList<>(0));

    final ArrayList<E> elements;
    private boolean modifiable = true;

    ProtobufArrayList(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    static <L extends ProtobufArrayList<?>> L frozen(L list) {
        list.makeImmutable();
        return list;
    }

    @Override
    public final void makeImmutable() {
        modifiable = false;
    }

    @Override
    public final boolean isModifiable() {
        return modifiable;
    }

    final void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Internal$ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        // Any capacity is accepted here, even one below the current size; protobuf's own list
        // throws IllegalArgumentException in that case.
        return copyInto(new ProtobufArrayList<>(capacity));
    }

    final <L extends ProtobufArrayList<E>> L copyInto(L copy) {
        copy.elements.addAll(elements);
        return copy;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureModifiable();
        if (element == null) {
            throw new NullPointerException();
        }
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureModifiable();
        if (element == null) {
            throw new NullPointerException();
        }
        elements.add(index, element);
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureModifiable();
        for (E e : c) {
            if (e == null) {
                throw new NullPointerException();
            }
        }
        modCount++;
        return elements.addAll(c);
    }

    @Override
    public E remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        ensureModifiable();
        modCount++;
        elements.subList(fromIndex, toIndex).clear();
    }
}
