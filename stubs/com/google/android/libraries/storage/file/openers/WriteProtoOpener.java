// Stand-in (stubs/) for the file storage library's WriteProtoOpener: only the members this app calls.
package com.google.android.libraries.storage.file.openers;

import android.net.Uri;

import com.google.android.libraries.storage.file.spi.Backend;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.PendingPostQueue;

/** Opens a file for writing and writes one message to it (its serialized bytes, replacing it). */
public final class WriteProtoOpener {
    public final MessageLite proto;
    /** The behaviours applied while the file is open (not interpreted by this stand-in). */
    public PendingPostQueue[] behaviors;
    public PendingPostQueue[] behaviors$ar$class_merging$ar$class_merging;

    public WriteProtoOpener(MessageLite proto) {
        this.proto = proto;
    }

    /** Writes the message to the file through the backend of the URI's scheme. */
    public final Void open(Backend backend, Uri uri) throws IOException {
        try (OutputStream out = backend.openForWrite(uri)) {
            out.write(proto.toByteArray());
        }
        return null;
    }
}
