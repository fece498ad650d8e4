package com.google.android.libraries.phenotype.client.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CommitProperties extends GeneratedMessageLite<CommitProperties, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {

    public static final CommitProperties DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    public int bitField0_;

    public SnapshotResult snapshotResult_;

    public String snapshotToken_ = "";

    public String configPackage_ = "";


    public static final class SnapshotResult extends GeneratedMessageLite<SnapshotResult, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {

        public static final SnapshotResult DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        public int bitField0_;
        public int error_;
        public int source_;

        static {
            SnapshotResult snapshotResult = new SnapshotResult();
            DEFAULT_INSTANCE = snapshotResult;
            GeneratedMessageLite.registerDefaultInstance(SnapshotResult.class, snapshotResult);
        }

        private SnapshotResult() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0001", new Object[]{"bitField0_", "source_", "error_"});
                case 3:
                    return new SnapshotResult();
                case 4:
                    return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SnapshotResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw null;
            }
        }
    }

    static {
        CommitProperties commitProperties = new CommitProperties();
        DEFAULT_INSTANCE = commitProperties;
        GeneratedMessageLite.registerDefaultInstance(CommitProperties.class, commitProperties);
    }

    private CommitProperties() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1009\u0001\u0003\u1008\u0002", new Object[]{"bitField0_", "snapshotToken_", "snapshotResult_", "configPackage_"});
            case 3:
                return new CommitProperties();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CommitProperties.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
