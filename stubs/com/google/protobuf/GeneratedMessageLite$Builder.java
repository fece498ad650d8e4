// Stand-in (stubs/) for protobuf-lite's GeneratedMessageLite.Builder: copy-on-write around one message instance; only the members this app calls.
package com.google.protobuf;

public class GeneratedMessageLite$Builder<MessageType extends GeneratedMessageLite, BuilderType extends GeneratedMessageLite$Builder>
        implements MessageLiteOrBuilder {
    private final MessageType defaultInstance;
    /** The message being built; frozen once built, after which the next write copies it first. */
    public MessageType instance;

    @SuppressWarnings("unchecked")
    public GeneratedMessageLite$Builder(MessageType defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.newMutableInstance();
    }

    /** Replaces the instance by a mutable copy of it. */
    @SuppressWarnings("unchecked")
    public final void copyOnWriteInternal() {
        MessageType copy = (MessageType) defaultInstance.newMutableInstance();
        MessageSchema.of(copy).copy(instance, copy);
        instance = copy;
    }

    protected final void copyOnWrite() {
        if (!instance.isMutable()) {
            copyOnWriteInternal();
        }
    }

    public final MessageType buildPartial() {
        if (instance.isMutable()) {
            instance.makeImmutable();
        }
        return instance;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        return instance.isInitialized();
    }

    // Builder methods of single message types that the shrinker merged into this class.

    /** Policy: appends to productPolicy_. */
    public final void addProductPolicy$ar$ds(GeneratedMessageLite value) {
        copyOnWrite();
        MessageSchema.addToList(instance, "productPolicy_", value);
    }

    /** AccountList: appends to values_. */
    public final void addValues$ar$ds(String value) {
        copyOnWrite();
        MessageSchema.addToList(instance, "values_", value);
    }

    /** Accounts: puts into accountLists_. */
    public final void putAccountLists$ar$ds(String key, GeneratedMessageLite value) {
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        copyOnWrite();
        MessageSchema.putInMap(instance, "accountLists_", key, value);
    }
}
