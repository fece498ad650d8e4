// Stand-in (stubs/) for the Play Store's document id (proto2) message Common$Docid: only the fields this app's callers use.
package com.google.wireless.android.finsky.proto2api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite$Builder;

public final class Common$Docid extends GeneratedMessageLite<Common$Docid, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final Common$Docid DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /** Field 1, has-bit 0x1: the package name. */
    public String backendDocid_ = "";
    /** Field 2, has-bit 0x2: the document type number. */
    public int type_;
    /** Field 3, has-bit 0x4: the backend number. */
    public int backend_;

    static {
        Common$Docid instance = new Common$Docid();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Common$Docid.class, instance);
    }

    private Common$Docid() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u100c\u0001\u0003\u100c\u0002", new Object[]{"bitField0_", "backendDocid_", "type_", "backend_"});
            case 3:
                return new Common$Docid();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Common$Docid.class) {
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
