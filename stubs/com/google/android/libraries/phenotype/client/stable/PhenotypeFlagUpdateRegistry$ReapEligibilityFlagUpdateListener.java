// Stand-in (stubs/) for the Phenotype client's PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener:
// only the members this app calls. On a flag update it asks the process reaper to reap the process,
// which it does only when the process is killable.
package com.google.android.libraries.phenotype.client.stable;

import android.util.Log;

public final class PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener {
    public final PhenotypeFlagUpdateRegistry registry;
    public final PhenotypeProcessReaper processReaper;

    public PhenotypeFlagUpdateRegistry$ReapEligibilityFlagUpdateListener(PhenotypeFlagUpdateRegistry registry, PhenotypeProcessReaper processReaper) {
        this.registry = registry;
        this.processReaper = processReaper;
    }

    public final void onFlagsUpdated(String configPackage) {
        Log.i("PhenotypeFlagUpdate", "Flags updated for " + configPackage);
        processReaper.scheduleReap();
    }
}
