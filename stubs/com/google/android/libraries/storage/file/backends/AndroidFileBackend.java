// Stand-in (stubs/) for the file storage library's AndroidFileBackend: only the members this app calls.
package com.google.android.libraries.storage.file.backends;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

/**
 * Files named by "android:" URIs inside the app's storage: android://package/files/dir/name is
 * the file dir/name in the files directory ("cache" and "directboot-files" work the same way).
 */
public final class AndroidFileBackend extends JavaFileBackend {
    /** Holds the app context in its looper slot. */
    private final MainThreadSupport$AndroidHandlerMainThreadSupport contextHolder;

    public AndroidFileBackend(MainThreadSupport$AndroidHandlerMainThreadSupport contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final String name() {
        return "android";
    }

    @Override
    protected final File toFile(Uri uri) throws IOException {
        Context context = (Context) contextHolder.MainThreadSupport$AndroidHandlerMainThreadSupport$ar$looper;
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new IOException("No location in " + uri);
        }
        File base;
        switch (segments.get(0)) {
            case "files":
                base = context.getFilesDir();
                break;
            case "cache":
                base = context.getCacheDir();
                break;
            case "directboot-files":
                base = context.createDeviceProtectedStorageContext().getFilesDir();
                break;
            default:
                throw new IOException("Unknown location in " + uri);
        }
        File file = base;
        for (String segment : segments.subList(1, segments.size())) {
            file = new File(file, segment);
        }
        return file;
    }
}
