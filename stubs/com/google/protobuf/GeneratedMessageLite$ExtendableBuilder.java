// Stand-in (stubs/) for protobuf-lite's GeneratedMessageLite.ExtendableBuilder: the builder of messages that declare extension ranges.
package com.google.protobuf;

public class GeneratedMessageLite$ExtendableBuilder<MessageType extends GeneratedMessageLite, BuilderType extends GeneratedMessageLite$ExtendableBuilder>
        extends GeneratedMessageLite$Builder<MessageType, BuilderType> {
    public GeneratedMessageLite$ExtendableBuilder(MessageType defaultInstance) {
        super(defaultInstance);
    }
}
