// Stand-in (stubs/) for the proto store library's SingleProcProtoDataStore: only the members this app calls.
package com.google.android.libraries.storage.protostore;

import android.net.Uri;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.libraries.storage.file.spi.Backend;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** One message kept in one file, read once and cached; updates are written through. */
public final class SingleProcProtoDataStore {
    public final Backend storage;
    public final ListenableFuture fileFuture;
    public final MessageLite defaultValue;
    public final Executor ioExecutor;
    public final Optional optionalIOExceptionHandler;
    public final Object lock = new Object();
    public ListenableFuture cachedData;

    public SingleProcProtoDataStore(Backend storage, Uri uri, MessageLite defaultValue, Executor ioExecutor, Optional optionalIOExceptionHandler) {
        this.storage = storage;
        this.fileFuture = GoogleSignatureVerifier.immediateFuture(uri);
        this.defaultValue = defaultValue;
        this.ioExecutor = ioExecutor;
        this.optionalIOExceptionHandler = optionalIOExceptionHandler;
    }

    /** The stored message, or the default one when the file does not exist. */
    public final MessageLite readDataSync(Uri uri) throws IOException {
        if (!storage.exists(uri)) {
            return defaultValue;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = storage.openForRead(uri)) {
            in.transferTo(bytes);
        }
        try {
            return GeneratedMessageLite.parseFrom((GeneratedMessageLite) defaultValue, bytes.toByteArray());
        } catch (InvalidProtocolBufferException e) {
            throw new IOException("Cannot parse " + uri, e);
        }
    }

    /** Writes the message to a temporary file, then renames it over the file. */
    public final void writeDataSync(Uri uri, Object message) throws IOException {
        Uri temporary = uri.buildUpon().path(uri.getPath() + ".tmp").build();
        try (OutputStream out = storage.openForWrite(temporary)) {
            out.write(((MessageLite) message).toByteArray());
        }
        storage.rename(temporary, uri);
    }

    /** The cached data, read from the file the first time. */
    public final ListenableFuture populateAndGetCachedData() {
        synchronized (lock) {
            if (cachedData == null) {
                try {
                    cachedData = GoogleSignatureVerifier.immediateFuture(readDataSync((Uri) GoogleSignatureVerifier.getDone(fileFuture)));
                } catch (Exception e) {
                    return GoogleSignatureVerifier.immediateFailedFuture(e);
                }
            }
            return cachedData;
        }
    }

    /**
     * Applies the transform (a Function, or an AsyncFunction) to the current data on the executor,
     * writes the result and caches it; the future gives the new data.
     */
    public final ListenableFuture updateData(final Object transform, Executor executor) {
        final SettableFuture result = new SettableFuture();
        executor.execute(() -> {
            try {
                synchronized (lock) {
                    Object current = GoogleSignatureVerifier.getDone(populateAndGetCachedData());
                    Object updated = transform instanceof AsyncFunction
                            ? ((AsyncFunction) transform).apply(current).get()
                            : ((Function) transform).apply(current);
                    if (!updated.equals(current)) {
                        writeDataSync((Uri) GoogleSignatureVerifier.getDone(fileFuture), updated);
                        cachedData = GoogleSignatureVerifier.immediateFuture(updated);
                    }
                    result.set(updated);
                }
            } catch (Throwable t) {
                result.setException(t);
            }
        });
        return result;
    }
}
