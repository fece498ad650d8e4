// Stand-in (stubs/) for Play services' GmsClientSupervisor$ConnectionStatusConfig: only the members this app calls.
package com.google.android.gms.common.internal;

/** Names the service to bind: by default the account data service. */
public final class GmsClientSupervisor$ConnectionStatusConfig {
    public final String descriptor;

    public GmsClientSupervisor$ConnectionStatusConfig() {
        this(PlayServicesHost.ACCOUNT_DATA_SERVICE);
    }

    public GmsClientSupervisor$ConnectionStatusConfig(String descriptor) {
        this.descriptor = descriptor;
    }
}
