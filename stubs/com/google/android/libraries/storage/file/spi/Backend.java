// Stand-in (stubs/) for the file storage library's Backend: only the members this app calls.
package com.google.android.libraries.storage.file.spi;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of one URI scheme. */
public interface Backend {
    String name();

    InputStream openForRead(Uri uri) throws IOException;

    OutputStream openForWrite(Uri uri) throws IOException;

    boolean exists(Uri uri) throws IOException;

    void rename(Uri from, Uri to) throws IOException;

    void deleteFile(Uri uri) throws IOException;
}
