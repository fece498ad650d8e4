// Stand-in (stubs/) for the Google services framework's Gservices: only the members this app calls.
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.Settings;

public final class Gservices {
    private Gservices() {
    }

    /**
     * The device's Gservices android_id: the value the Gservices provider holds, or else the
     * device's ANDROID_ID read as a hexadecimal number; 0 when neither is there.
     */
    public static long getLong$ar$ds$4a35df10_0(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(GservicesConstants.CONTENT_URI, null, null, new String[] {"android_id"}, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 1 && !cursor.isNull(1)) {
                return Long.parseLong(cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // No Gservices provider on this device.
        }
        String androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            try {
                return Long.parseUnsignedLong(androidId, 16);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
