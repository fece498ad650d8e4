// Stand-in (stubs/) for the Phenotype client's PhenotypeFlag: only the members this app calls.
package com.google.android.libraries.phenotype.client;

import android.content.Context;

public final class PhenotypeFlag {
    public static final int PhenotypeFlag$ar$NoOp = 0;

    private PhenotypeFlag() {
    }

    /**
     * The settings a flag factory was made with (the shrinker merged it with a database
     * configuration): context, name, callback and the two switches.
     */
    public static final class Factory {
        public final Context context;
        public final String name;
        public final Object callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public Factory(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }
    }
}
