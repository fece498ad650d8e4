// Stand-in (stubs/) for the dpcsupport library's ManagedConfigurationsSupport: only the members this app calls.
package com.google.android.apps.work.dpcsupport;

import android.content.ComponentName;
import android.content.Context;

/** The managed-configurations proxy support of an admin. */
public final class ManagedConfigurationsSupport {
    public final Context context;
    public final ComponentName admin;

    public ManagedConfigurationsSupport(Context context, ComponentName admin) {
        this.context = context;
        this.admin = admin;
    }
}
