// Stand-in (stubs/) for the footprints library's DasuLogger$$ExternalSyntheticLambda0 (merged by
// the shrinker with the experiment-token event modifiers and a setup step): only the members this
// app calls. Mode 0 records a daily-active use of the account; mode 1 (a Supplier of (AccountUtil,
// Context)) removes the unmanaged Google accounts; modes 3 and 4 modify a log event, which carries
// no experiment tokens in this stand-in, so they leave it as it is.
package com.google.android.libraries.personalization.footprints.common.logging;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.work.clouddpc.arc.base.util.account.AccountUtil;
import com.google.common.base.Supplier;

public final class DasuLogger$$ExternalSyntheticLambda0 implements Runnable, Supplier {
    public final Object DasuLogger$$ExternalSyntheticLambda0$ar$f$0;
    public final Object DasuLogger$$ExternalSyntheticLambda0$ar$f$1;
    private final int mode;

    public DasuLogger$$ExternalSyntheticLambda0(Object first, Object second, int mode) {
        this.DasuLogger$$ExternalSyntheticLambda0$ar$f$0 = first;
        this.DasuLogger$$ExternalSyntheticLambda0$ar$f$1 = second;
        this.mode = mode;
    }

    /** Mode 1: the future of removing the unmanaged Google accounts. */
    @Override
    public final Object get() {
        if (mode != 1) {
            throw new UnsupportedOperationException("Mode " + mode + " supplies nothing");
        }
        return ((AccountUtil) DasuLogger$$ExternalSyntheticLambda0$ar$f$0).removeAllUnmanagedGoogleAccounts((Context) DasuLogger$$ExternalSyntheticLambda0$ar$f$1);
    }

    @Override
    public final void run() {
        if (mode == 0) {
            Log.i("DasuLogger", "Daily active use of " + DasuLogger$$ExternalSyntheticLambda0$ar$f$1);
        }
    }
}
