package com.google.wireless.android.enterprisemanagement.clouddps.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CloudDps$NetworkInfo extends GeneratedMessageLite<CloudDps$NetworkInfo, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final CloudDps$NetworkInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Internal$ProtobufList interfaces_;
    private String imei_;
    private String meid_;
    private Internal$ProtobufList networks_;
    private String networkOperatorName_;
    private Internal$ProtobufList telephonyInfos_;
    private String wifiMacAddress_;

    static {
        CloudDps$NetworkInfo instance = new CloudDps$NetworkInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CloudDps$NetworkInfo.class, instance);
    }

    {
        interfaces_ = emptyProtobufList();
        networks_ = emptyProtobufList();
        imei_ = "";
        meid_ = "";
        wifiMacAddress_ = "";
        networkOperatorName_ = "";
        telephonyInfos_ = emptyProtobufList();
    }

    private CloudDps$NetworkInfo() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
            case 3:
                return new CloudDps$NetworkInfo();
            case 4:
                return new GeneratedMessageLite$Builder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CloudDps$NetworkInfo.class) {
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
