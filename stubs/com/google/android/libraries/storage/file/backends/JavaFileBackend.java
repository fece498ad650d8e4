// Stand-in (stubs/) for the file storage library's JavaFileBackend: only the members this app calls.
package com.google.android.libraries.storage.file.backends;

import android.net.Uri;

import com.google.android.libraries.storage.file.common.FileStorageUnavailableException;
import com.google.android.libraries.storage.file.spi.Backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files named by "file:" URIs, through java.io. */
public class JavaFileBackend implements Backend {
    @Override
    public String name() {
        return "file";
    }

    /** The file of the URI's path. */
    protected File toFile(Uri uri) throws IOException {
        // The URI's scheme is not checked here, so any URI with a path maps to that file; the
        // library's Java file backend rejects URIs whose scheme is not "file".
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
            throw new IOException("No path in " + uri);
        }
        return new File(path);
    }

    @Override
    public final InputStream openForRead(Uri uri) throws IOException {
        return new FileInputStream(toFile(uri));
    }

    @Override
    public final OutputStream openForWrite(Uri uri) throws IOException {
        File file = toFile(uri);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new FileStorageUnavailableException("Cannot create " + parent);
        }
        return new FileOutputStream(file);
    }

    @Override
    public final boolean exists(Uri uri) throws IOException {
        return toFile(uri).exists();
    }

    @Override
    public final void rename(Uri from, Uri to) throws IOException {
        if (!toFile(from).renameTo(toFile(to))) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
    }

    @Override
    public final void deleteFile(Uri uri) throws IOException {
        File file = toFile(uri);
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + uri);
        }
    }
}
