// Stand-in (stubs/) for the SnapshotProto$Snapshot protocol buffer message: only the members this app calls.
// The message holds a stored flag snapshot: its token and flags.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.libraries.phenotype.client.api.Flag;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.GeneratedMessageLite$DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.Internal$ProtobufList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SnapshotProto$Snapshot extends GeneratedMessageLite<SnapshotProto$Snapshot, GeneratedMessageLite$Builder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final SnapshotProto$Snapshot DEFAULT_INSTANCE;
    public int bitField0_;
    public String snapshotToken_ = "";
    public Internal$ProtobufList<Flag> flag_ = emptyProtobufList();

    static {
        SnapshotProto$Snapshot defaultInstance = new SnapshotProto$Snapshot();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SnapshotProto$Snapshot.class, defaultInstance);
    }

    private SnapshotProto$Snapshot() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u001b", new Object[]{"bitField0_", "snapshotToken_", "flag_", Flag.class});
            case 3:
                return new SnapshotProto$Snapshot();
            case 4:
                return new GeneratedMessageLite$Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SnapshotProto$Snapshot.class) {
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
