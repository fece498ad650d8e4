// Stand-in (stubs/) for the file storage library's FileStorageUnavailableException: only the members this app calls.
package com.google.android.libraries.storage.file.common;

import java.io.IOException;

/** The storage that a file lives in cannot be used now. */
public class FileStorageUnavailableException extends IOException {
    public FileStorageUnavailableException(String message) {
        super(message);
    }
}
