// Stand-in (stubs/) for Gson's reflect.TypeToken: the Java type a JSON value is read into; only the members this app calls.
package com.google.gson.reflect;

import java.lang.reflect.Type;

public class TypeToken<T> {
    private final Type type;

    public TypeToken(Type type) {
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.type = type;
    }

    public final Type getType() {
        return type;
    }
}
