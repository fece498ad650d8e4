// Stand-in (stubs/) for protobuf-lite's GeneratedMessageLite: only the members this app calls, driven by each message's newMessageInfo schema.
package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite$Builder>
        extends AbstractMessageLite<MessageType, BuilderType> {
    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    /** Fields read from the wire that the schema does not know; written back on serialization. */
    transient UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
    private transient boolean mutable = true;

    protected abstract Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1);

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        ((GeneratedMessageLite<?, ?>) defaultInstance).mutable = false;
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The registered default instance of a message class, initializing the class when needed. */
    static <T extends GeneratedMessageLite<?, ?>> T getDefaultInstance(Class<T> type) {
        GeneratedMessageLite<?, ?> result = DEFAULT_INSTANCES.get(type);
        if (result == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            result = DEFAULT_INSTANCES.get(type);
            // When class initialization registers nothing, this stub throws, whereas the library
            // allocates an instance, asks it for its default instance and registers that.
            if (result == null) {
                throw new IllegalStateException("No default instance registered for " + type.getName());
            }
        }
        return type.cast(result);
    }

    /** Returns the message's schema: info is the schema string and objects the field names, classes and verifiers it refers to. */
    protected static Object newMessageInfo(MessageLite defaultInstance, Object info, Object[] objects) {
        return new MessageSchema((GeneratedMessageLite<?, ?>) defaultInstance, (String) info, objects);
    }

    public final boolean isMutable() {
        return mutable;
    }

    /** Freezes this message, its lists, maps, sub-messages and unknown fields. */
    final void makeImmutable() {
        MessageSchema.of(this).makeImmutable(this);
    }

    final void markImmutable() {
        mutable = false;
        unknownFields.makeImmutable();
    }

    final UnknownFieldSetLite mutableUnknownFields() {
        if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFields = new UnknownFieldSetLite();
        } else if (!unknownFields.isMutable()) {
            unknownFields = unknownFields.mutableCopy();
        }
        return unknownFields;
    }

    @SuppressWarnings("unchecked")
    final MessageType newMutableInstance() {
        return (MessageType) dynamicMethod(GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER, null, null);
    }

    /** A new builder holding the prototype's fields. */
    public static <M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite$Builder> B createBuilder(M prototype) {
        return prototype.toBuilder();
    }

    public final BuilderType newBuilderForType() {
        return createBuilder();
    }

    /** A builder holding this message; the first write through the builder copies it. */
    @SuppressWarnings("unchecked")
    public final BuilderType toBuilder() {
        BuilderType builder = createBuilder();
        builder.instance = this;
        if (mutable) {
            builder.copyOnWriteInternal();
        }
        return builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dynamicMethod(GeneratedMessageLite$MethodToInvoke.GET_DEFAULT_INSTANCE, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Parser<MessageType> getParserForType() {
        return (Parser<MessageType>) dynamicMethod(GeneratedMessageLite$MethodToInvoke.GET_PARSER, null, null);
    }

    /** True when every required field is set, here and in the sub-messages the schema marks for checking; memoized once frozen. */
    @Override
    public final boolean isInitialized() {
        if (mutable) {
            return MessageSchema.of(this).isInitialized(this);
        }
        byte memoized = (Byte) dynamicMethod(GeneratedMessageLite$MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED, null, null);
        if (memoized == 1 || memoized == 0) {
            return memoized == 1;
        }
        boolean result = MessageSchema.of(this).isInitialized(this);
        dynamicMethod(GeneratedMessageLite$MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED, result ? this : null, null);
        return result;
    }

    /**
     * Serializes the whole message on every call, whereas the library computes the size without
     * writing and memoizes it.
     */
    @Override
    public int getSerializedSize() {
        return toByteArray().length;
    }

    @Override
    public byte[] toByteArray() {
        WireWriter out = new WireWriter();
        MessageSchema.of(this).writeTo(this, out);
        return out.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass()
                && MessageSchema.of(this).equals(this, (GeneratedMessageLite<?, ?>) other);
    }

    /**
     * The value is recomputed on every call and comes from the stub's own formula, so it differs
     * from the library's, which also memoizes it.
     */
    @Override
    public int hashCode() {
        return MessageSchema.of(this).hashCode(this);
    }

    /**
     * Prints the class name and then the Java field names, such as values_, whereas the library's
     * text starts from Object.toString and uses the proto field names.
     */
    @Override
    public String toString() {
        return MessageSchema.of(this).toString(this);
    }

    public static <E> Internal$ProtobufList<E> emptyProtobufList() {
        @SuppressWarnings("unchecked")
        Internal$ProtobufList<E> empty = (Internal$ProtobufList<E>) ProtobufArrayList.EMPTY;
        return empty;
    }

    public static Internal$IntList emptyIntList() {
        return IntArrayList.EMPTY;
    }

    public static Internal$BooleanList emptyBooleanList() {
        return BooleanArrayList.EMPTY;
    }

    public static <E> Internal$ProtobufList<E> mutableCopy(Internal$ProtobufList<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static Internal$IntList mutableCopy(Internal$IntList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static Internal$BooleanList mutableCopy(Internal$BooleanList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data)
            throws InvalidProtocolBufferException {
        T message = defaultInstance.newMutableInstance();
        MessageSchema.of(message).mergeFrom(message, new CodedInputStreamReader(data), 0, 0);
        message.makeImmutable();
        if (!message.isInitialized()) {
            throw new UninitializedMessageException(message).asInvalidProtocolBufferException();
        }
        return message;
    }

    /** Extensions are not parsed: the registry's lookups find none, so their fields are kept as unknown fields. */
    public static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data);
    }
}
