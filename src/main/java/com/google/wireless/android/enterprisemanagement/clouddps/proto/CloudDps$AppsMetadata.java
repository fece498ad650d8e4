package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$AppsMetadata extends GeneratedMessageLite<CloudDps$AppsMetadata, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$AppsMetadata DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private MapFieldLite<String, Metadata> metadata_;

    public static final class Metadata extends GeneratedMessageLite<Metadata, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
        public static final Metadata DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private String appName_;
        private String iconUrl_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE = new Metadata());
        }

        {
            appName_ = "";
            iconUrl_ = "";
        }

        private Metadata() {
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 2:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
                case 3:
                    return new Metadata();
                case 4:
                    return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Metadata.class) {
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
        CloudDps$AppsMetadata instance = new CloudDps$AppsMetadata();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$AppsMetadata.class, instance);
    }

    {
        this.metadata_ = MapFieldLite.EMPTY_MAP_FIELD;
    }

    private CloudDps$AppsMetadata() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", new Object[]{"metadata_", CloudDps$AppsMetadata$MetadataDefaultEntryHolder.defaultEntry});
            case 3:
                return new CloudDps$AppsMetadata();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$AppsMetadata.class) {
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
