// Stand-in (stubs/) for the Phenotype client's PhenotypeAccountStore$$ExternalSyntheticLambda4 (merged
// by the shrinker with a FACS cache step): only the members this app calls. Mode 0 makes sure the
// accounts name the captured configuration package; mode 1 caches the settings of the captured
// update response in the captured FACS cache and gives that response.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl;
import com.google.android.libraries.personalization.footprints.facs.internal.cache.FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse;
import com.google.common.base.Function;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;
import com.google.personalization.footprints.oneplatform.UpdateActivityControlsSettingsResponse;
import com.google.protobuf.GeneratedMessageLite$Builder;

public final class PhenotypeAccountStore$$ExternalSyntheticLambda4 implements Function {
    private final Object first;
    private final Object second;
    private final int mode;

    public PhenotypeAccountStore$$ExternalSyntheticLambda4(String configPackage, int mode) {
        this.first = configPackage;
        this.second = null;
        this.mode = mode;
    }

    public PhenotypeAccountStore$$ExternalSyntheticLambda4(FacsServiceCacheImpl cache, UpdateActivityControlsSettingsResponse response, int mode) {
        this.first = cache;
        this.second = response;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        if (mode == 1) {
            UpdateActivityControlsSettingsResponse response = (UpdateActivityControlsSettingsResponse) second;
            GetActivityControlsSettingsResponse settings = response.getActivityControlsSettingsResponse_ != null
                    ? response.getActivityControlsSettingsResponse_ : GetActivityControlsSettingsResponse.DEFAULT_INSTANCE;
            ((FacsServiceCacheImpl) first).cachedResponse = new FacsServiceCacheImpl$CachedGetActivityControlsSettingsResponse(settings);
            return response;
        }
        Accounts accounts = (Accounts) input;
        String configPackage = (String) first;
        if (accounts.accountLists_.containsKey(configPackage)) {
            return accounts;
        }
        GeneratedMessageLite$Builder builder = accounts.toBuilder();
        builder.putAccountLists$ar$ds(configPackage, AccountList.DEFAULT_INSTANCE);
        return builder.build();
    }
}
