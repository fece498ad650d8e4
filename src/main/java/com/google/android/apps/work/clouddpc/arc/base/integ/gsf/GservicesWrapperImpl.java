/*
 * Returns the device's android_id, preferring a value from a local JSON override file over the one
 * read through Gservices from the ContentResolver. The override file is parsed lazily, at most
 * once, into the shared OverrideGservices instance. Its loaded flag and overrides object persist
 * across calls. Any SecurityException raised along the way is logged and turned into a result of
 * 0.
 */
package com.google.android.apps.work.clouddpc.arc.base.integ.gsf;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.work.clouddpc.arc.base.util.override.OverrideLayer;
import com.google.android.gsf.Gservices;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;
import org.json.JSONException;
import org.json.JSONObject;

public final class GservicesWrapperImpl implements GservicesWrapper {
    /**
     * Taken from the Context at construction, so the Gservices lookup needs no Context later.
     */
    private final ContentResolver contentResolver;
    private final OverrideGservices overrideGservices;
    private static final MainThreadSupport$AndroidHandlerMainThreadSupport logger;

    static {
        String[] strArr = {"GserviceWrapper"};
        logger = new MainThreadSupport$AndroidHandlerMainThreadSupport(strArr);
    }

    public GservicesWrapperImpl(Context context, OverrideGservices overrideGservices) {
        this.contentResolver = context.getContentResolver();
        this.overrideGservices = overrideGservices;
    }

    @Override
    public final long getLong$ar$ds() {
        try {
            OverrideGservices overrideGservices = this.overrideGservices;
            Long androidId = null;
            boolean loaded = overrideGservices.loaded;
            if (!loaded) {
                // The flag is set before reading, so a missing or malformed file is not retried on
                // later calls.
                overrideGservices.loaded = true;
                JSONObject loadedOverrides;
                // Overrides are read once from "<name>_override.json" in the app's files directory.
                try (FileInputStream inputStream = overrideGservices.context.openFileInput(overrideGservices.name.concat("_override.json"));
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    OverrideLayer.logger.i("Loading overrides for: " + overrideGservices.name);
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) break;
                        // Lines are joined without separators. JSON needs no whitespace between
                        // tokens, so dropping the line breaks keeps well-formed input parseable.
                        sb.append(readLine);
                    }
                    loadedOverrides = new JSONObject(sb.toString());
                } catch (FileNotFoundException e) {
                    OverrideLayer.logger.i("No override for ".concat(overrideGservices.name));
                    loadedOverrides = null;
                } catch (IOException | JSONException e) {
                    OverrideLayer.logger.i("Failed to load overrides for ".concat(overrideGservices.name), e);
                    loadedOverrides = null;
                }
                // A failed load keeps whatever overrides value was already there.
                if (loadedOverrides != null) {
                    overrideGservices.overrides = loadedOverrides;
                }
            }
            try {
                JSONObject overrides = overrideGservices.overrides;
                // An android_id that cannot be converted to a long makes getLong throw
                // JSONException. That exception is logged, and the code falls through to
                // Gservices.
                if (overrides != null && overrides.has("android_id")) {
                    long value = overrideGservices.overrides.getLong("android_id");
                    OverrideGservices.logger.i("Override android_id with: " + value);
                    androidId = Long.valueOf(value);
                }
            } catch (JSONException e) {
                OverrideGservices.logger.e("Failed to override android_id", e);
            }
            if (androidId != null) {
                return androidId.longValue();
            }
            // Reached only when no override applies. A SecurityException here or earlier skips to
            // the default below.
            return Gservices.getLong$ar$ds$4a35df10_0(contentResolver);
        } catch (SecurityException e) {
        }
        logger.d("Can't get the value of the gservice key [android_id] due to SecurityException, use the default value instead.");
        // The fallback of 0 cannot be told apart from a stored android_id of 0.
        return 0;
    }
}
