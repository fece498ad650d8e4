// Stand-in (stubs/) for protobuf-lite's MapFieldLite: an insertion-ordered map that can be frozen, rejecting nulls.
package com.google.protobuf;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    public static final MapFieldLite EMPTY_MAP_FIELD = new MapFieldLite();

    static {
        EMPTY_MAP_FIELD.makeImmutable();
    }

    private boolean isMutable = true;

    public MapFieldLite() {}

    private MapFieldLite(Map<K, V> source) {
        super(source);
    }

    public static <K, V> MapFieldLite<K, V> emptyMapField() {
        return EMPTY_MAP_FIELD;
    }

    public MapFieldLite<K, V> mutableCopy() {
        return new MapFieldLite<>(this);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public boolean isMutable() {
        return isMutable;
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        return super.put(key, value);
    }

    /**
     * Entries go in one at a time, so a null part-way leaves the earlier ones in the map, and an
     * empty source on a frozen map does not throw; the library checks mutability and every key and
     * value before adding any.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Map.Entry<? extends K, ? extends V> e : m.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return isMutable ? super.entrySet() : Collections.unmodifiableSet(super.entrySet());
    }

    @Override
    public Set<K> keySet() {
        return isMutable ? super.keySet() : Collections.unmodifiableSet(super.keySet());
    }

    @Override
    public Collection<V> values() {
        return isMutable ? super.values() : Collections.unmodifiableCollection(super.values());
    }
}
