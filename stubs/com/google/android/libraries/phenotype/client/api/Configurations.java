// Stand-in (stubs/) for the Configurations protocol buffer message: only the members this app calls.
// The message holds a configuration snapshot: its tokens, flags and deleted flag names.
package com.google.android.libraries.phenotype.client.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Configurations extends GeneratedMessageLite<Configurations, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Configurations DEFAULT_INSTANCE;
    public int bitField0_;
    public String snapshotToken_ = "";
    public Internal$ProtobufList<Flag> flag_ = emptyProtobufList();
    public Internal$ProtobufList<String> deleteFlag_ = emptyProtobufList();
    public String serverToken_ = "";
    public boolean isDelta_;
    public ByteString experimentToken_ = ByteString.EMPTY;
    public long configurationVersion_;

    static {
        Configurations defaultInstance = new Configurations();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Configurations.class, defaultInstance);
    }

    private Configurations() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0000\u0001\u1008\u0000\u0002\u001b\u0003\u021a\u0004\u1008\u0002\u0005\u1007\u0003\u0006\u100a\u0001\u0007\u1002\u0004", new Object[]{"bitField0_", "snapshotToken_", "flag_", Flag.class, "deleteFlag_", "serverToken_", "isDelta_", "experimentToken_", "configurationVersion_"});
            case 3:
                return new Configurations();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Configurations.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
