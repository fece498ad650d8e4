// Stand-in (stubs/) for the Phenotype client's HermeticFileOverridesReader$CachingReader: only the
// members this app calls. Flag overrides come from a file only in hermetic test builds; on a
// device there is none, so the result is absent (and cached as such).
package com.google.android.libraries.phenotype.client;

import android.content.Context;

import com.google.common.base.Absent;
import com.google.common.base.Optional;

public final class HermeticFileOverridesReader$CachingReader {
    private static Optional cached;

    private HermeticFileOverridesReader$CachingReader() {
    }

    public static synchronized Optional readFromFileAndCacheIfEligible(Context context) {
        if (cached == null) {
            cached = Absent.INSTANCE;
        }
        return cached;
    }
}
