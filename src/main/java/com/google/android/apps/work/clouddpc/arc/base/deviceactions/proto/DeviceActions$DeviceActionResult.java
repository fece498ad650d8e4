package com.google.android.apps.work.clouddpc.arc.base.deviceactions.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class DeviceActions$DeviceActionResult extends GeneratedMessageLite<DeviceActions$DeviceActionResult, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final DeviceActions$DeviceActionResult DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public long actionId_;
    public int bitField0_;
    public int flag_;
    public boolean isExecuted_;
    public String source_ = "";
    public Timestamp timestamp_;

    static {
        DeviceActions$DeviceActionResult instance = new DeviceActions$DeviceActionResult();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceActions$DeviceActionResult.class, instance);
    }

    private DeviceActions$DeviceActionResult() {
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch(methodToInvoke.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return GeneratedMessageLite.newMessageInfo(DeviceActions$DeviceActionResult.DEFAULT_INSTANCE, "\u0004\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0004\u0003\u0208\u0004\u0007\u0005\u1009\u0000", new Object[]{"bitField0_", "actionId_", "flag_", "source_", "isExecuted_", "timestamp_"});
            }
            case 3: {
                return new DeviceActions$DeviceActionResult();
            }
            case 4: {
                return new GeneratedMessageLite$Builder(DeviceActions$DeviceActionResult.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceActions$DeviceActionResult.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = DeviceActions$DeviceActionResult.PARSER;
                if(parser == null) {
                    Class messageClass = DeviceActions$DeviceActionResult.class;
                    synchronized(messageClass) {
                        Parser lockedParser = DeviceActions$DeviceActionResult.PARSER;
                        if(lockedParser == null) {
                            lockedParser = new GeneratedMessageLite$DefaultInstanceBasedParser(DeviceActions$DeviceActionResult.DEFAULT_INSTANCE);
                            DeviceActions$DeviceActionResult.PARSER = lockedParser;
                        }
                        return lockedParser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
