// Stand-in (stubs/) for protobuf-lite's schema machinery: decodes a message's newMessageInfo data and reads, writes, copies and compares its fields.
package com.google.protobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The info string holds: flags, field count, then (when there are fields) the counts of oneofs and
 * has-bit words, the lowest and highest field number, the number of entries and the counts of map,
 * repeated and check-initialized fields; then per field its number, its type (low byte; 0x100
 * required, 0x200 UTF-8 checked, 0x400 check initialized, 0x800 closed enum with a verifier, 0x1000
 * has-bit follows) and the has-bit or oneof index. The objects are the oneof value and case field
 * names, the has-bit word names, then per field its name (none for oneof members) followed by its
 * message class, map entry or enum verifier where it has one.
 */
final class MessageSchema {
    static final int DOUBLE = 0, FLOAT = 1, INT64 = 2, UINT64 = 3, INT32 = 4, FIXED64 = 5, FIXED32 = 6,
            BOOL = 7, STRING = 8, MESSAGE = 9, BYTES = 10, UINT32 = 11, ENUM = 12, SFIXED32 = 13,
            SFIXED64 = 14, SINT32 = 15, SINT64 = 16, GROUP = 17;
    private static final int SINGULAR = 0, LIST = 1, PACKED = 2, MAP = 3, ONEOF = 4;
    private static final int[] PACKED_TYPES = {DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL,
            UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64};
    private static final Map<Class<?>, MessageSchema> SCHEMAS = new ConcurrentHashMap<>();
    private static final UnknownFieldSchema UNKNOWN = new UnknownFieldSchema();

    private static final class FieldInfo {
        int number;
        int kind;
        int type;
        int hasBit = -1;
        int oneof = -1;
        boolean required;
        boolean utf8;
        boolean checkInitialized;
        Field field;
        Class<?> messageClass;
        Internal$EnumVerifier verifier;
        int keyType;
        int valueType;
    }

    private final FieldInfo[] fields;
    private final Field[] hasBitWords;
    private final Field[] oneofCases;
    private final Field[] copiedFields;
    private final String info;
    private int pos;

    MessageSchema(GeneratedMessageLite<?, ?> defaultInstance, String info, Object[] objects) {
        Class<?> type = defaultInstance.getClass();
        this.info = info;
        ArrayList<Field> copied = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("memoizedIsInitialized")) {
                f.setAccessible(true);
                copied.add(f);
            }
        }
        copiedFields = copied.toArray(new Field[0]);
        next(); // flags: syntax; the field kinds below carry everything this runtime needs
        int fieldCount = next();
        if (fieldCount == 0) {
            fields = new FieldInfo[0];
            hasBitWords = oneofCases = new Field[0];
            return;
        }
        int oneofCount = next();
        int hasBitCount = next();
        // These counts are skipped, whereas the library uses them to size its lookup tables; here
        // fields are found by binary search over the array sorted at the end of the constructor.
        next(); // lowest field number
        next(); // highest field number
        next(); // entries
        next(); // map fields
        next(); // repeated fields
        next(); // check-initialized fields
        int o = 0;
        Field[] oneofValues = new Field[oneofCount];
        oneofCases = new Field[oneofCount];
        for (int i = 0; i < oneofCount; i++) {
            oneofValues[i] = field(type, objects[o++]);
            oneofCases[i] = field(type, objects[o++]);
        }
        hasBitWords = new Field[hasBitCount];
        for (int i = 0; i < hasBitCount; i++) {
            hasBitWords[i] = field(type, objects[o++]);
        }
        fields = new FieldInfo[fieldCount];
        for (int i = 0; i < fieldCount; i++) {
            FieldInfo f = new FieldInfo();
            f.number = next();
            int typeChar = next();
            int kindType = typeChar & 0xff;
            f.required = (typeChar & 0x100) != 0;
            f.utf8 = (typeChar & 0x200) != 0;
            f.checkInitialized = (typeChar & 0x400) != 0;
            boolean hasVerifier = (typeChar & 0x800) != 0;
            if (kindType >= 51) {
                f.kind = ONEOF;
                f.type = kindType - 51;
                f.oneof = next();
                f.field = oneofValues[f.oneof];
                if (f.type == MESSAGE || f.type == GROUP) {
                    f.messageClass = (Class<?>) objects[o++];
                } else if (f.type == ENUM && hasVerifier) {
                    f.verifier = (Internal$EnumVerifier) objects[o++];
                }
            } else {
                if ((typeChar & 0x1000) != 0) {
                    f.hasBit = next();
                }
                f.field = field(type, objects[o++]);
                if (kindType <= GROUP) {
                    f.kind = SINGULAR;
                    f.type = kindType;
                    if (f.type == MESSAGE || f.type == GROUP) {
                        f.messageClass = f.field.getType();
                    }
                } else if (kindType <= 34) {
                    f.kind = LIST;
                    f.type = kindType - 18;
                } else if (kindType <= 48) {
                    f.kind = PACKED;
                    f.type = PACKED_TYPES[kindType - 35];
                } else if (kindType == 49) {
                    f.kind = LIST;
                    f.type = GROUP;
                } else if (kindType == 50) {
                    f.kind = MAP;
                    resolveMapTypes(f, objects[o++]);
                } else {
                    throw new IllegalArgumentException("Unknown field type " + kindType + " in " + type.getName());
                }
                if (f.kind == LIST && (f.type == MESSAGE || f.type == GROUP)) {
                    f.messageClass = (Class<?>) objects[o++];
                } else if ((f.type == ENUM || f.kind == MAP && f.valueType == ENUM) && hasVerifier) {
                    f.verifier = (Internal$EnumVerifier) objects[o++];
                }
            }
            fields[i] = f;
        }
        Arrays.sort(fields, Comparator.comparingInt(f -> f.number));
    }

    private int next() {
        int c = info.charAt(pos++);
        if (c < 0xD800) {
            return c;
        }
        int result = c & 0x1FFF;
        int shift = 13;
        while ((c = info.charAt(pos++)) >= 0xD800) {
            result |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        return result | (c << shift);
    }

    private static Field field(Class<?> type, Object name) {
        try {
            Field f = type.getDeclaredField((String) name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("Field " + name + " not found in " + type.getName(), e);
        }
    }

    /** Key and value types come from the map field's type arguments, refined by the entry's own WireFormat$FieldType values. */
    private static void resolveMapTypes(FieldInfo f, Object entry) {
        Type generic = f.field.getGenericType();
        Class<?> key = String.class;
        Class<?> value = String.class;
        if (generic instanceof ParameterizedType p && p.getActualTypeArguments().length == 2) {
            key = raw(p.getActualTypeArguments()[0]);
            value = raw(p.getActualTypeArguments()[1]);
        }
        f.keyType = typeOf(key);
        f.valueType = typeOf(value);
        if (f.valueType == MESSAGE) {
            f.messageClass = value;
        }
        if (entry == null) {
            return;
        }
        ArrayList<WireFormat$FieldType> types = new ArrayList<>();
        for (Field e : entry.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(e.getModifiers())) {
                continue;
            }
            try {
                e.setAccessible(true);
                Object v = e.get(entry);
                if (v instanceof WireFormat$FieldType t) {
                    types.add(t);
                } else if (v instanceof GeneratedMessageLite<?, ?> m) {
                    f.messageClass = m.getClass();
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // Not a readable field: the type arguments decide.
            }
        }
        if (types.size() >= 2) {
            f.keyType = types.get(0).schemaType;
            f.valueType = types.get(1).schemaType;
        }
    }

    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType p ? (Class<?>) p.getRawType() : type instanceof Class<?> c ? c : Object.class;
    }

    private static int typeOf(Class<?> c) {
        if (c == Integer.class) {
            return INT32;
        } else if (c == Long.class) {
            return INT64;
        } else if (c == Boolean.class) {
            return BOOL;
        } else if (c == Double.class) {
            return DOUBLE;
        } else if (c == Float.class) {
            return FLOAT;
        } else if (c == ByteString.class) {
            return BYTES;
        } else if (GeneratedMessageLite.class.isAssignableFrom(c)) {
            return MESSAGE;
        }
        return STRING;
    }

    static MessageSchema of(GeneratedMessageLite<?, ?> message) {
        MessageSchema schema = SCHEMAS.get(message.getClass());
        if (schema == null) {
            schema = (MessageSchema) message.dynamicMethod(GeneratedMessageLite$MethodToInvoke.BUILD_MESSAGE_INFO, null, null);
            MessageSchema raced = SCHEMAS.putIfAbsent(message.getClass(), schema);
            if (raced != null) {
                schema = raced;
            }
        }
        return schema;
    }

    // ---- field access

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object target, Object value) {
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean hasBit(Object message, int index) {
        return ((Integer) get(hasBitWords[index / 32], message) & (1 << (index % 32))) != 0;
    }

    private void setHasBit(Object message, int index) {
        Field word = hasBitWords[index / 32];
        set(word, message, (Integer) get(word, message) | (1 << (index % 32)));
    }

    private int oneofCase(Object message, int oneof) {
        return (Integer) get(oneofCases[oneof], message);
    }

    private boolean isPresent(Object message, FieldInfo f) {
        if (f.kind == ONEOF) {
            return oneofCase(message, f.oneof) == f.number;
        }
        Object value = get(f.field, message);
        // A set bit with a null value reads as absent here, whereas the library goes by the bit
        // alone.
        if (f.hasBit >= 0) {
            return hasBit(message, f.hasBit) && value != null;
        }
        return !isDefault(value);
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof Double d) {
            return Double.doubleToRawLongBits(d) == 0;
        } else if (value instanceof Float x) {
            return Float.floatToRawIntBits(x) == 0;
        } else if (value instanceof Number n) {
            return n.longValue() == 0;
        } else if (value instanceof Boolean b) {
            return !b;
        } else if (value instanceof String s) {
            return s.isEmpty();
        } else if (value instanceof ByteString b) {
            return b.isEmpty();
        }
        return false;
    }

    private Object presentValue(Object message, FieldInfo f) {
        return isPresent(message, f) ? get(f.field, message) : null;
    }

    // ---- writing

    private static int wireType(int type) {
        switch (type) {
            case DOUBLE, FIXED64, SFIXED64:
                return WireFormat.WIRETYPE_FIXED64;
            case FLOAT, FIXED32, SFIXED32:
                return WireFormat.WIRETYPE_FIXED32;
            case STRING, BYTES, MESSAGE:
                return WireFormat.WIRETYPE_LENGTH_DELIMITED;
            case GROUP:
                return WireFormat.WIRETYPE_START_GROUP;
            default:
                return WireFormat.WIRETYPE_VARINT;
        }
    }

    void writeTo(GeneratedMessageLite<?, ?> message, WireWriter out) {
        for (FieldInfo f : fields) {
            switch (f.kind) {
                case SINGULAR, ONEOF -> {
                    if (isPresent(message, f)) {
                        writeField(out, f.number, f.type, get(f.field, message));
                    }
                }
                case LIST -> {
                    List<?> list = (List<?>) get(f.field, message);
                    if (list != null) {
                        for (Object element : list) {
                            writeField(out, f.number, f.type, element);
                        }
                    }
                }
                case PACKED -> {
                    List<?> list = (List<?>) get(f.field, message);
                    if (list != null && !list.isEmpty()) {
                        WireWriter packed = new WireWriter();
                        for (Object element : list) {
                            writeValue(packed, f.type, element);
                        }
                        out.writeTag(f.number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                        out.writeLengthDelimited(packed.toByteArray());
                    }
                }
                default -> {
                    Map<?, ?> map = (Map<?, ?>) get(f.field, message);
                    if (map != null) {
                        for (Map.Entry<?, ?> e : map.entrySet()) {
                            WireWriter entry = new WireWriter();
                            writeField(entry, 1, f.keyType, e.getKey());
                            writeField(entry, 2, f.valueType, e.getValue());
                            out.writeTag(f.number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                            out.writeLengthDelimited(entry.toByteArray());
                        }
                    }
                }
            }
        }
        message.unknownFields.writeTo(out);
    }

    private static void writeField(WireWriter out, int number, int type, Object value) {
        if (type == GROUP) {
            out.writeTag(number, WireFormat.WIRETYPE_START_GROUP);
            GeneratedMessageLite<?, ?> group = (GeneratedMessageLite<?, ?>) value;
            of(group).writeTo(group, out);
            out.writeTag(number, WireFormat.WIRETYPE_END_GROUP);
            return;
        }
        out.writeTag(number, wireType(type));
        writeValue(out, type, value);
    }

    private static void writeValue(WireWriter out, int type, Object value) {
        switch (type) {
            case DOUBLE -> out.writeFixed64(Double.doubleToRawLongBits(((Number) value).doubleValue()));
            case FLOAT -> out.writeFixed32(Float.floatToRawIntBits(((Number) value).floatValue()));
            case INT64, UINT64 -> out.writeVarint(((Number) value).longValue());
            case INT32, ENUM -> out.writeVarint(((Number) value).intValue());
            case UINT32 -> out.writeVarint(((Number) value).intValue() & 0xFFFFFFFFL);
            case FIXED64, SFIXED64 -> out.writeFixed64(((Number) value).longValue());
            case FIXED32, SFIXED32 -> out.writeFixed32(((Number) value).intValue());
            case BOOL -> out.writeVarint((Boolean) value ? 1 : 0);
            case STRING -> out.writeLengthDelimited(((String) value).getBytes(StandardCharsets.UTF_8));
            case BYTES -> out.writeLengthDelimited(((ByteString) value).internalBytes());
            case MESSAGE -> out.writeLengthDelimited(((GeneratedMessageLite<?, ?>) value).toByteArray());
            case SINT32 -> {
                int n = ((Number) value).intValue();
                out.writeVarint(((n << 1) ^ (n >> 31)) & 0xFFFFFFFFL);
            }
            case SINT64 -> {
                long n = ((Number) value).longValue();
                out.writeVarint((n << 1) ^ (n >> 63));
            }
            default -> throw new IllegalStateException("Type " + type + " cannot be packed");
        }
    }

    // ---- reading

    private FieldInfo find(int number) {
        int lo = 0;
        int hi = fields.length - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int n = fields[mid].number;
            if (n == number) {
                return fields[mid];
            } else if (n < number) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return null;
    }

    /** Merges fields from the reader until its limit, or until endGroupTag when reading a group. */
    void mergeFrom(GeneratedMessageLite<?, ?> message, CodedInputStreamReader in, int depth, int endGroupTag)
            throws InvalidProtocolBufferException {
        while (true) {
            int number = in.getFieldNumber();
            if (number == Integer.MAX_VALUE) {
                // A group cut off by the end of the input fails here as truncated, whereas the
                // library reports a mismatched end-group tag.
                if (endGroupTag != 0) {
                    throw InvalidProtocolBufferException.truncated();
                }
                return;
            }
            if (WireFormat.getTagWireType(in.tag) == WireFormat.WIRETYPE_END_GROUP) {
                if (in.tag == endGroupTag) {
                    return;
                }
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            FieldInfo f = find(number);
            if (f == null || !mergeKnown(message, f, in, depth)) {
                try {
                    UNKNOWN.mergeOneFieldFrom$ar$class_merging(message.mutableUnknownFields(), in, depth);
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        }
    }

    /** Returns false when the wire type does not fit the field, which then goes to the unknown fields. */
    private boolean mergeKnown(GeneratedMessageLite<?, ?> message, FieldInfo f, CodedInputStreamReader in, int depth)
            throws InvalidProtocolBufferException {
        int wireType = WireFormat.getTagWireType(in.tag);
        switch (f.kind) {
            case SINGULAR, ONEOF -> {
                if (wireType != wireType(f.type)) {
                    return false;
                }
                Object existing = null;
                if (f.type == MESSAGE || f.type == GROUP) {
                    existing = f.kind == ONEOF ? presentValue(message, f) : get(f.field, message);
                }
                Object value = readValue(in, f.type, f.utf8, f.messageClass, existing, f.number, depth);
                if (!verified(message, f, value)) {
                    return true;
                }
                set(f.field, message, value);
                if (f.kind == ONEOF) {
                    set(oneofCases[f.oneof], message, f.number);
                } else if (f.hasBit >= 0) {
                    setHasBit(message, f.hasBit);
                }
                return true;
            }
            case LIST, PACKED -> {
                List<Object> list = mutableList(message, f);
                if (wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED && wireType(f.type) != wireType) {
                    int old = in.pushLimit(in.readRawVarint32());
                    while (!in.isAtEnd()) {
                        Object value = readValue(in, f.type, false, null, null, f.number, depth);
                        if (verified(message, f, value)) {
                            list.add(value);
                        }
                    }
                    in.popLimit(old);
                    return true;
                }
                if (wireType != wireType(f.type)) {
                    return false;
                }
                Object value = readValue(in, f.type, f.utf8, f.messageClass, null, f.number, depth);
                if (verified(message, f, value)) {
                    list.add(value);
                }
                return true;
            }
            default -> {
                if (wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    return false;
                }
                int old = in.pushLimit(in.readRawVarint32());
                // A key or value missing from the entry takes its type's zero, whereas the library
                // takes it from the map's default entry, whose enum default need not be 0.
                Object key = defaultValue(f.keyType, null);
                Object value = defaultValue(f.valueType, f.messageClass);
                int number;
                while ((number = in.getFieldNumber()) != Integer.MAX_VALUE) {
                    int wt = WireFormat.getTagWireType(in.tag);
                    if (number == 1 && wt == wireType(f.keyType)) {
                        key = readValue(in, f.keyType, f.utf8, null, null, 1, depth);
                    } else if (number == 2 && wt == wireType(f.valueType)) {
                        value = readValue(in, f.valueType, f.utf8, f.messageClass, null, 2, depth);
                    } else {
                        try {
                            if (!UNKNOWN.mergeOneFieldFrom$ar$class_merging(new UnknownFieldSetLite(), in, depth)) {
                                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e;
                        } catch (java.io.IOException e) {
                            throw new InvalidProtocolBufferException(e);
                        }
                    }
                }
                in.popLimit(old);
                // An entry whose closed-enum value is out of range is dropped, whereas the library
                // keeps that entry's bytes in the unknown fields.
                if (f.verifier != null && !f.verifier.isInRange((Integer) value)) {
                    return true;
                }
                @SuppressWarnings("unchecked")
                MapFieldLite<Object, Object> map = (MapFieldLite<Object, Object>) get(f.field, message);
                if (map == null || !map.isMutable()) {
                    map = map == null ? new MapFieldLite<>() : map.mutableCopy();
                    set(f.field, message, map);
                }
                map.put(key, value);
                return true;
            }
        }
    }

    /** A closed enum's number outside its verifier's range goes to the unknown fields, as the format says. */
    private static boolean verified(GeneratedMessageLite<?, ?> message, FieldInfo f, Object value) {
        if (f.verifier == null || f.verifier.isInRange((Integer) value)) {
            return true;
        }
        UNKNOWN.addVarint(message.mutableUnknownFields(), f.number, (Integer) value);
        return false;
    }

    private static Object defaultValue(int type, Class<?> messageClass) {
        switch (type) {
            case DOUBLE:
                return 0.0;
            case FLOAT:
                return 0.0f;
            case INT64, UINT64, FIXED64, SFIXED64, SINT64:
                return 0L;
            case BOOL:
                return false;
            case STRING:
                return "";
            case BYTES:
                return ByteString.EMPTY;
            case MESSAGE, GROUP:
                return GeneratedMessageLite.getDefaultInstance(messageClass.asSubclass(GeneratedMessageLite.class));
            default:
                return 0;
        }
    }

    private static List<Object> mutableList(Object message, FieldInfo f) {
        return mutableList(message, f.field);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> mutableList(Object message, Field field) {
        Object current = get(field, message);
        if (current instanceof Internal$ProtobufList<?> list && list.isModifiable()) {
            return (List<Object>) list;
        }
        List<Object> copy;
        if (current instanceof Internal$ProtobufList<?> list) {
            copy = (List<Object>) GeneratedMessageLite.mutableCopy(list);
        } else {
            Class<?> declared = field.getType();
            copy = declared.isAssignableFrom(IntArrayList.class) && !declared.isAssignableFrom(ProtobufArrayList.class)
                    ? (List<Object>) (List<?>) new IntArrayList(10)
                    : declared.isAssignableFrom(BooleanArrayList.class) && !declared.isAssignableFrom(ProtobufArrayList.class)
                    ? (List<Object>) (List<?>) new BooleanArrayList(10)
                    : new ProtobufArrayList<>(10);
            if (current instanceof List<?> plain) {
                copy.addAll(plain);
            }
        }
        set(field, message, copy);
        return copy;
    }

    /** Appends to the named repeated field of a mutable message, copying a frozen list first. */
    static void addToList(GeneratedMessageLite<?, ?> message, String name, Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mutableList(message, field(message.getClass(), name)).add(value);
    }

    /** Puts into the named map field of a mutable message, copying a frozen map first. */
    @SuppressWarnings("unchecked")
    static void putInMap(GeneratedMessageLite<?, ?> message, String name, Object key, Object value) {
        Field field = field(message.getClass(), name);
        MapFieldLite<Object, Object> map = (MapFieldLite<Object, Object>) get(field, message);
        if (map == null || !map.isMutable()) {
            map = map == null ? new MapFieldLite<>() : map.mutableCopy();
            set(field, message, map);
        }
        map.put(key, value);
    }

    private static Object readValue(CodedInputStreamReader in, int type, boolean utf8, Class<?> messageClass,
            Object existing, int number, int depth) throws InvalidProtocolBufferException {
        switch (type) {
            case DOUBLE:
                return Double.longBitsToDouble(in.readFixed64());
            case FLOAT:
                return Float.intBitsToFloat(in.readFixed32());
            case INT64, UINT64:
                return in.readRawVarint64();
            case INT32, UINT32, ENUM:
                return (int) in.readRawVarint64();
            case FIXED64, SFIXED64:
                return in.readFixed64();
            case FIXED32, SFIXED32:
                return in.readFixed32();
            case BOOL:
                return in.readRawVarint64() != 0;
            case STRING:
                return in.readString(utf8);
            case BYTES:
                return in.readBytes();
            case SINT32: {
                int n = (int) in.readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            case SINT64: {
                long n = in.readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            default: {
                if (depth + 1 >= CodedInputStreamReader.RECURSION_LIMIT) {
                    throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                GeneratedMessageLite<?, ?> target;
                if (existing instanceof GeneratedMessageLite<?, ?> e) {
                    target = e.isMutable() ? e : copyOf(e);
                } else {
                    target = GeneratedMessageLite.getDefaultInstance(messageClass.asSubclass(GeneratedMessageLite.class))
                            .newMutableInstance();
                }
                MessageSchema schema = of(target);
                if (type == GROUP) {
                    schema.mergeFrom(target, in, depth + 1, WireFormat.makeTag(number, WireFormat.WIRETYPE_END_GROUP));
                } else {
                    int old = in.pushLimit(in.readRawVarint32());
                    schema.mergeFrom(target, in, depth + 1, 0);
                    in.popLimit(old);
                }
                schema.makeImmutable(target);
                return target;
            }
        }
    }

    private static GeneratedMessageLite<?, ?> copyOf(GeneratedMessageLite<?, ?> message) {
        GeneratedMessageLite<?, ?> copy = message.newMutableInstance();
        of(copy).copy(message, copy);
        return copy;
    }

    // ---- copying, freezing, checking, comparing

    /** A shallow copy of every instance field but the memoized initialization check: frozen lists, maps and sub-messages are shared until written. */
    void copy(GeneratedMessageLite<?, ?> from, GeneratedMessageLite<?, ?> to) {
        for (Field f : copiedFields) {
            set(f, to, get(f, from));
        }
        to.unknownFields = from.unknownFields;
    }

    void makeImmutable(GeneratedMessageLite<?, ?> message) {
        if (!message.isMutable()) {
            return;
        }
        message.markImmutable();
        for (FieldInfo f : fields) {
            Object value = get(f.field, message);
            if (value instanceof Internal$ProtobufList<?> list) {
                list.makeImmutable();
                if (f.type == MESSAGE || f.type == GROUP) {
                    for (Object element : list) {
                        freeze(element);
                    }
                }
            } else if (value instanceof MapFieldLite<?, ?> map) {
                map.makeImmutable();
                for (Object element : map.values()) {
                    freeze(element);
                }
            } else if (f.type == MESSAGE || f.type == GROUP) {
                freeze(value);
            }
        }
    }

    private static void freeze(Object value) {
        if (value instanceof GeneratedMessageLite<?, ?> m && m.isMutable()) {
            of(m).makeImmutable(m);
        }
    }

    boolean isInitialized(GeneratedMessageLite<?, ?> message) {
        for (FieldInfo f : fields) {
            if (f.required && !isPresent(message, f)) {
                return false;
            }
            if (!f.checkInitialized && !f.required) {
                continue;
            }
            Object value = f.kind == SINGULAR || f.kind == ONEOF ? presentValue(message, f) : get(f.field, message);
            Iterable<?> values = value instanceof List<?> list ? list
                    : value instanceof Map<?, ?> map ? map.values() : value == null ? List.of() : List.of(value);
            for (Object element : values) {
                if (element instanceof GeneratedMessageLite<?, ?> m && !m.isInitialized()) {
                    return false;
                }
            }
        }
        return true;
    }

    private Object comparable(Object message, FieldInfo f) {
        if (f.kind == SINGULAR || f.kind == ONEOF) {
            return presentValue(message, f);
        }
        Object value = get(f.field, message);
        if (value instanceof List<?> list && list.isEmpty() || value instanceof Map<?, ?> map && map.isEmpty()) {
            return null;
        }
        return value;
    }

    boolean equals(GeneratedMessageLite<?, ?> a, GeneratedMessageLite<?, ?> b) {
        for (FieldInfo f : fields) {
            if (isPresent(a, f) != isPresent(b, f) && (f.kind == SINGULAR || f.kind == ONEOF)) {
                return false;
            }
            if (!Objects.equals(comparable(a, f), comparable(b, f))) {
                return false;
            }
        }
        return a.unknownFields.equals(b.unknownFields);
    }

    int hashCode(GeneratedMessageLite<?, ?> message) {
        int hash = message.getClass().hashCode();
        for (FieldInfo f : fields) {
            Object value = comparable(message, f);
            if (value != null) {
                hash = hash * 53 + f.number;
                hash = hash * 31 + value.hashCode();
            }
        }
        return hash * 29 + message.unknownFields.hashCode();
    }

    String toString(GeneratedMessageLite<?, ?> message) {
        StringBuilder text = new StringBuilder("# ").append(message.getClass().getName());
        for (FieldInfo f : fields) {
            Object value = comparable(message, f);
            if (value != null) {
                text.append('\n').append(f.field.getName()).append(": ").append(value);
            }
        }
        return text.toString();
    }
}
