// Stand-in (stubs/) for the clearcut log event's compliance data (proto2) message Compliance$ComplianceData: only the fields this app's callers use.
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite$ExtendableBuilder;
import com.google.identity.signedoutstate.v1.SignedOutState;

public final class Compliance$ComplianceData extends GeneratedMessageLite<Compliance$ComplianceData, GeneratedMessageLite$ExtendableBuilder> implements MessageLiteOrBuilder {
    public static final Compliance$ComplianceData DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /** Has-bit 0x4 (index 2) as the callers set it; field number 3 is this stand-in's choice. */
    public SignedOutState signedOutState_;

    static {
        Compliance$ComplianceData instance = new Compliance$ComplianceData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Compliance$ComplianceData.class, instance);
    }

    private Compliance$ComplianceData() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0000\u0003\u1009\u0002", new Object[]{"bitField0_", "signedOutState_"});
            case 3:
                return new Compliance$ComplianceData();
            case 4:
                return new GeneratedMessageLite$ExtendableBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Compliance$ComplianceData.class) {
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
