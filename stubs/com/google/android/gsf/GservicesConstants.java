// Stand-in (stubs/) for the Google services framework's GservicesConstants: only the members this app calls.
package com.google.android.gsf;

import android.net.Uri;

public final class GservicesConstants {
    /** The content provider of the Gservices settings. */
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesConstants() {
    }
}
