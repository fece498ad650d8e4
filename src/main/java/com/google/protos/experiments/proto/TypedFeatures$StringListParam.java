package com.google.protos.experiments.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TypedFeatures$StringListParam extends GeneratedMessageLite<TypedFeatures$StringListParam, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    public static final TypedFeatures$StringListParam DEFAULT_INSTANCE = new TypedFeatures$StringListParam();
    public Internal$ProtobufList<String> element_ = GeneratedMessageLite.emptyProtobufList();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(TypedFeatures$StringListParam.class, DEFAULT_INSTANCE);
    }

    private TypedFeatures$StringListParam() {}

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: { /* GET_MEMOIZED_IS_INITIALIZED */
                return (byte) 1;
            }
            case 2: { /* BUILD_MESSAGE_INFO */
                Object[] objects = {"element_"};
                return GeneratedMessageLite.newMessageInfo(TypedFeatures$StringListParam.DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a", objects);
            }
            case 3: { /* NEW_MUTABLE_INSTANCE */
                return new TypedFeatures$StringListParam();
            }
            case 4: { /* NEW_BUILDER */
                return new GeneratedMessageLite$Builder(TypedFeatures$StringListParam.DEFAULT_INSTANCE);
            }
            case 5: { /* GET_DEFAULT_INSTANCE */
                return TypedFeatures$StringListParam.DEFAULT_INSTANCE;
            }
            case 6: { /* GET_PARSER */
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TypedFeatures$StringListParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser newParser = new GeneratedMessageLite$DefaultInstanceBasedParser(TypedFeatures$StringListParam.DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }
}
