// Stand-in (stubs/) for the Phenotype client's PhenotypeContext$Builder: only the members this app calls.
package com.google.android.libraries.phenotype.client;

import android.content.Context;

import com.google.common.base.Supplier;

public final class PhenotypeContext$Builder {
    public Context context;
    public Supplier executorProvider;
    public Supplier clientProvider;
    public Supplier processReaper;
    public Supplier storageProvider;
    public Supplier optionalGmsCoreApplicationInfo;
}
