// Stand-in (stubs/) for protobuf-lite's AbstractMessageLite: only the members this app calls.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType>
        implements MessageLite {

    @Override
    public ByteString toByteString() {
        return ByteString.wrap(toByteArray());
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    @Override
    public void writeDelimitedTo(OutputStream output) throws IOException {
        byte[] bytes = toByteArray();
        WireWriter prefix = new WireWriter();
        prefix.writeVarint(bytes.length);
        output.write(prefix.toByteArray());
        output.write(bytes);
        output.flush();
    }

    /** Adds all values to the list; a null value throws NullPointerException and leaves the list unchanged. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        ArrayList<T> checked = new ArrayList<>();
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + checked.size() + " is null.");
            }
            checked.add(value);
        }
        list.addAll(checked);
    }
}
