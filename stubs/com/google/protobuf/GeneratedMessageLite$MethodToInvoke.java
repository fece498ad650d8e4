// Stand-in (stubs/) for protobuf-lite's GeneratedMessageLite.MethodToInvoke: the operations a generated message's dynamicMethod answers, in its switch order.
package com.google.protobuf;

public enum GeneratedMessageLite$MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
