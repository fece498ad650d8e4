package com.google.android.apps.work.clouddpc.reporting.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$AppEvent;

public final class CloudDpcReport$AppEventEntry extends GeneratedMessageLite<CloudDpcReport$AppEventEntry, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final CloudDpcReport$AppEventEntry DEFAULT_INSTANCE = new CloudDpcReport$AppEventEntry();
    public CloudDps$AppEvent appEvent_;
    public int bitField0_;
    public String packageName_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CloudDpcReport$AppEventEntry.class, DEFAULT_INSTANCE);
    }

    private CloudDpcReport$AppEventEntry() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "bitField0_";
                objArr[1] = "packageName_";
                objArr[2] = "appEvent_";
                return newMessageInfo(DEFAULT_INSTANCE, "\u0004\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u1009\0", objArr);
            case 3:
                return new CloudDpcReport$AppEventEntry();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDpcReport$AppEventEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite$DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite$DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
