// Stand-in (stubs/) for the footprints library's FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin:
// only the members this app calls.
package com.google.android.libraries.personalization.footprints.facs.internal.cache;

import com.google.personalization.footprints.oneplatform.FacsCacheClientLibraryEvent$ValueOrigin;
import com.google.personalization.footprints.oneplatform.GetActivityControlsSettingsResponse;

/** A settings response and where it came from. */
public final class FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin {
    public final GetActivityControlsSettingsResponse response;
    public final FacsCacheClientLibraryEvent$ValueOrigin origin;

    public FacsServiceCache$GetActivityControlsSettingsResponseWithOrigin(GetActivityControlsSettingsResponse response, FacsCacheClientLibraryEvent$ValueOrigin origin) {
        this.response = response;
        this.origin = origin;
    }
}
