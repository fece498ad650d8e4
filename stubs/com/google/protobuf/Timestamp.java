// Stand-in (stubs/) for protobuf's well-known Timestamp message: seconds and nanos since the epoch, field numbers 1 and 2.
package com.google.protobuf;

public final class Timestamp extends GeneratedMessageLite<Timestamp, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final Timestamp DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public long seconds_;
    public int nanos_;

    static {
        Timestamp instance = new Timestamp();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Timestamp.class, instance);
    }

    private Timestamp() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0004", new Object[]{"seconds_", "nanos_"});
            case 3:
                return new Timestamp();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Timestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }
}
