// Stand-in (stubs/) for Gson with its default settings: toJson and fromJson by reflection over fields; only the members this app calls.
package com.google.gson;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * As Gson's defaults do: an object's fields are its own and its superclasses' (subclass first),
 * leaving out static, transient and synthetic ones; null fields are left out; collections and
 * arrays are JSON arrays, maps JSON objects keyed by String.valueOf(key), enums their names; strings
 * are HTML-safe (<, >, &, = and ' as \\u escapes); NaN and infinities are refused.
 */
public final class Gson {
    public Gson() {}

    public String toJson(Object src) {
        StringBuilder out = new StringBuilder();
        write(out, src);
        return out.toString();
    }

    /** Reads the reader's next value as the token's type; null when the reader holds no value at all. */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(JsonReader reader, TypeToken<T> typeOfT) throws JsonIOException, JsonSyntaxException {
        boolean isEmpty = true;
        int oldStrictness = reader.getStrictness$ar$edu();
        if (oldStrictness == 2) {
            reader.setStrictness$ar$edu(1);
        }
        try {
            reader.peek$ar$edu();
            isEmpty = false;
            return (T) read(reader, typeOfT.getType());
        } catch (EOFException e) {
            if (isEmpty) {
                return null;
            }
            throw new JsonSyntaxException(e);
        } catch (IllegalStateException | NumberFormatException | IOException e) {
            throw new JsonSyntaxException(e);
        } finally {
            reader.setStrictness$ar$edu(oldStrictness);
        }
    }

    // ---- writing

    private void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String || value instanceof Character) {
            writeString(out, value.toString());
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number n) {
            if (n instanceof Double d && (d.isNaN() || d.isInfinite()) || n instanceof Float f && (f.isNaN() || f.isInfinite())) {
                throw new IllegalArgumentException(n + " is not a valid double value as per JSON specification.");
            }
            out.append(n);
        } else if (value instanceof Enum<?> e) {
            // Enum constants are written by name() alone, and read back only by name() at the enum
            // branch of read. This stub ignores @SerializedName on a constant, while Gson writes
            // and matches that annotation's value.
            writeString(out, e.name());
        } else if (value.getClass().isArray()) {
            out.append('[');
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(out, Array.get(value, i));
            }
            out.append(']');
        } else if (value instanceof Collection<?> c) {
            out.append('[');
            boolean first = true;
            for (Object element : c) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, element);
            }
            out.append(']');
        } else if (value instanceof Map<?, ?> map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeString(out, String.valueOf(e.getKey()));
                out.append(':');
                write(out, e.getValue());
            }
            out.append('}');
        } else if (value.getClass().isAnonymousClass() || value.getClass().isLocalClass()) {
            out.append("null");
        } else {
            // Any class without its own branch is reflected field by field here. That includes
            // UUID, URL, URI, Locale and StringBuilder, which Gson writes as strings through its
            // built-in adapters.
            out.append('{');
            boolean first = true;
            for (Field f : fields(value.getClass())) {
                Object fieldValue;
                try {
                    fieldValue = f.get(value);
                } catch (IllegalAccessException e) {
                    throw new JsonIOException(e);
                }
                if (fieldValue == null) {
                    continue;
                }
                if (!first) {
                    out.append(',');
                }
                first = false;
                // Field names come only from getName(), both here and in readObject. This stub
                // ignores @SerializedName and its alternate names, which Gson uses to name fields
                // when writing and to match them when reading.
                writeString(out, f.getName());
                out.append(':');
                write(out, fieldValue);
            }
            out.append('}');
        }
    }

    private static void writeString(StringBuilder out, String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"' -> out.append("\\\"");
                case '\\' -> out.append("\\\\");
                case '\t' -> out.append("\\t");
                case '\b' -> out.append("\\b");
                case '\n' -> out.append("\\n");
                case '\r' -> out.append("\\r");
                case '\f' -> out.append("\\f");
                case '<', '>', '&', '=', '\'', '\u2028', '\u2029' -> out.append(String.format("\\u%04x", (int) c));
                default -> {
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
            }
        }
        out.append('"');
    }

    /** The serialized fields of a class and its superclasses, subclass first. */
    private static List<Field> fields(Class<?> type) {
        ArrayList<Field> result = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                if (!names.add(f.getName())) {
                    throw new IllegalArgumentException(type + " declares multiple JSON fields named '" + f.getName() + "'");
                }
                try {
                    f.setAccessible(true);
                } catch (RuntimeException e) {
                    throw new JsonIOException("Failed making field '" + f + "' accessible", e);
                }
                result.add(f);
            }
        }
        return result;
    }

    // ---- reading

    private static Class<?> raw(Type type) {
        if (type instanceof Class<?> c) {
            return c;
        } else if (type instanceof ParameterizedType p) {
            return (Class<?>) p.getRawType();
        } else if (type instanceof GenericArrayType g) {
            return Array.newInstance(raw(g.getGenericComponentType()), 0).getClass();
        } else if (type instanceof WildcardType w) {
            return raw(w.getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType p && p.getActualTypeArguments().length > index) {
            return p.getActualTypeArguments()[index];
        }
        return Object.class;
    }

    private Object read(JsonReader in, Type type) throws IOException {
        Class<?> c = raw(type);
        if (in.peek$ar$edu() == JsonReader.NULL) {
            in.nextNull();
            return null;
        }
        if (c == String.class || c == CharSequence.class) {
            if (in.peek$ar$edu() == JsonReader.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            return in.nextString();
        } else if (c == int.class || c == Integer.class) {
            return in.nextInt();
        } else if (c == long.class || c == Long.class) {
            return in.nextLong();
        } else if (c == short.class || c == Short.class) {
            // Out-of-range input wraps silently here: 70000 read as a short gives 70000 - 65536 =
            // 4464. Gson throws JsonSyntaxException above 65535 or below Short.MIN_VALUE, and for
            // byte above 255 or below Byte.MIN_VALUE.
            return (short) in.nextInt();
        } else if (c == byte.class || c == Byte.class) {
            return (byte) in.nextInt();
        } else if (c == double.class || c == Double.class) {
            return in.nextDouble();
        } else if (c == float.class || c == Float.class) {
            return (float) in.nextDouble();
        } else if (c == boolean.class || c == Boolean.class) {
            return in.peek$ar$edu() == JsonReader.STRING ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean();
        } else if (c == char.class || c == Character.class) {
            String s = in.nextString();
            if (s.length() != 1) {
                throw new JsonSyntaxException("Expecting character, got: " + s);
            }
            return s.charAt(0);
        } else if (c.isEnum()) {
            String name = in.nextString();
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return constant;
                }
            }
            return null;
        } else if (c.isArray()) {
            Type component = type instanceof GenericArrayType g ? g.getGenericComponentType() : c.getComponentType();
            List<Object> elements = readArray(in, component);
            Object array = Array.newInstance(raw(component), elements.size());
            for (int i = 0; i < elements.size(); i++) {
                Array.set(array, i, elements.get(i));
            }
            return array;
        } else if (Collection.class.isAssignableFrom(c)) {
            Collection<Object> result = newCollection(c);
            result.addAll(readArray(in, typeArgument(type, 0)));
            return result;
        } else if (Map.class.isAssignableFrom(c)) {
            // Only the JSON-object form is read here, so a map written as an array of [key, value]
            // pairs fails in beginObject. Gson accepts that array form as well.
            Map<Object, Object> result = newMap(c);
            Class<?> keyType = raw(typeArgument(type, 0));
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                Object key = keyType == Object.class || keyType == String.class ? name
                        : read(new JsonReader(new java.io.StringReader("\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"")), keyType);
                if (result.put(key, read(in, typeArgument(type, 1))) != null) {
                    throw new JsonSyntaxException("duplicate key: " + key);
                }
            }
            in.endObject();
            return result;
        } else if (c == Object.class) {
            return readNatural(in);
        }
        return readObject(in, c);
    }

    private List<Object> readArray(JsonReader in, Type elementType) throws IOException {
        ArrayList<Object> result = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            result.add(read(in, elementType));
        }
        in.endArray();
        return result;
    }

    /** An untyped value: objects become maps, arrays lists, numbers doubles. */
    private Object readNatural(JsonReader in) throws IOException {
        switch (in.peek$ar$edu()) {
            case JsonReader.BEGIN_ARRAY:
                return readArray(in, Object.class);
            case JsonReader.BEGIN_OBJECT:
                return read(in, LinkedHashMap.class);
            case JsonReader.NUMBER:
                return in.nextDouble();
            case JsonReader.BOOLEAN:
                return in.nextBoolean();
            default:
                return in.nextString();
        }
    }

    @SuppressWarnings("unchecked")
    private static Collection<Object> newCollection(Class<?> c) {
        if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
            return (Collection<Object>) newInstance(c);
        }
        if (SortedSet.class.isAssignableFrom(c)) {
            return new TreeSet<>();
        } else if (Set.class.isAssignableFrom(c)) {
            return new LinkedHashSet<>();
        }
        // A Queue or Deque interface gets an ArrayList, and EnumSet gets a LinkedHashSet, in this
        // stub. Gson creates an ArrayDeque or an EnumSet for these.
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> newMap(Class<?> c) {
        if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
            return (Map<Object, Object>) newInstance(c);
        }
        // ConcurrentMap gets a LinkedHashMap and ConcurrentNavigableMap a TreeMap in this stub.
        // Gson creates a ConcurrentHashMap or a ConcurrentSkipListMap for these.
        return SortedMap.class.isAssignableFrom(c) ? new TreeMap<>() : new LinkedHashMap<>();
    }

    private static Object newInstance(Class<?> c) {
        try {
            // A class without a no-argument constructor makes this throw JsonIOException. Gson
            // instead falls back to allocating the object through Unsafe without running any
            // constructor.
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new JsonIOException("Unable to create instance of " + c + "; register an InstanceCreator or a TypeAdapter for it", e);
        }
    }

    private Object readObject(JsonReader in, Class<?> c) throws IOException {
        Object result = newInstance(c);
        Map<String, Field> byName = new LinkedHashMap<>();
        for (Field f : fields(c)) {
            byName.put(f.getName(), f);
        }
        in.beginObject();
        while (in.hasNext()) {
            Field f = byName.get(in.nextName());
            if (f == null) {
                in.skipValue();
                continue;
            }
            Object value = read(in, f.getGenericType());
            if (value != null || !f.getType().isPrimitive()) {
                try {
                    f.set(result, value);
                } catch (IllegalAccessException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        in.endObject();
        return result;
    }
}
