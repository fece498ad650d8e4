// Stand-in (stubs/) for the clearcut log event (proto2) message ClientAnalytics$LogEvent: only the fields this app's callers use.
package com.google.wireless.android.play.playlog.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite$ExtendableBuilder;

public final class ClientAnalytics$LogEvent extends GeneratedMessageLite<ClientAnalytics$LogEvent, GeneratedMessageLite$ExtendableBuilder> implements MessageLiteOrBuilder {
    public static final ClientAnalytics$LogEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /** Has-bit 0x10000000 (index 28) as the callers set it; field number 33 is this stand-in's choice. */
    public Compliance$ComplianceData complianceData_;

    static {
        ClientAnalytics$LogEvent instance = new ClientAnalytics$LogEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ClientAnalytics$LogEvent.class, instance);
    }

    private ClientAnalytics$LogEvent() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0021\u0021\u0001\u0000\u0000\u0000\u0021\u1009\u001c", new Object[]{"bitField0_", "complianceData_"});
            case 3:
                return new ClientAnalytics$LogEvent();
            case 4:
                return new GeneratedMessageLite$ExtendableBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAnalytics$LogEvent.class) {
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
