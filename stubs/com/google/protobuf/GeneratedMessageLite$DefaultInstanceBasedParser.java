// Stand-in (stubs/) for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser: parses the wire format into new instances of one message type.
package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

public class GeneratedMessageLite$DefaultInstanceBasedParser<T extends GeneratedMessageLite> implements Parser<T> {
    private final T defaultInstance;

    public GeneratedMessageLite$DefaultInstanceBasedParser(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @SuppressWarnings("unchecked")
    private T parse(byte[] data) throws InvalidProtocolBufferException {
        return (T) GeneratedMessageLite.parseFrom((GeneratedMessageLite) defaultInstance, data);
    }

    @Override
    public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parse(data);
    }

    /**
     * The registry is ignored, so extensions stay in the unknown fields, where the library would
     * parse those the registry holds.
     */
    @Override
    public T parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(data);
    }

    @Override
    public T parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parse(data.internalBytes());
    }

    @Override
    public T parseFrom(InputStream input) throws InvalidProtocolBufferException {
        try {
            return parse(input.readAllBytes());
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    @Override
    public T parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        try {
            int first = input.read();
            if (first == -1) {
                return null;
            }
            long size = 0;
            int b = first;
            for (int shift = 0; ; shift += 7) {
                if (shift >= 64) {
                    throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                }
                size |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
                b = input.read();
                if (b == -1) {
                    throw InvalidProtocolBufferException.truncated();
                }
            }
            if (size < 0 || size > Integer.MAX_VALUE) {
                throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            byte[] data = input.readNBytes((int) size);
            if (data.length < size) {
                throw InvalidProtocolBufferException.truncated();
            }
            return parse(data);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }
}
