// Stand-in (stubs/) for the dpcsupport library's AndroidForWorkAccountSupport$3: only the members this
// app calls. Runs the working-environment preparation on the preparation thread.
package com.google.android.apps.work.dpcsupport;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import com.google.android.libraries.phenotype.client.GservicesLoader;

public final class AndroidForWorkAccountSupport$3 implements Runnable {
    /** The account support: the context in its observer slot, the admin in its context slot. */
    private final GservicesLoader accountSupport;
    private final Handler backgroundHandler;
    private final AndroidForWorkAccountSupport$2 callback;
    private final WorkingEnvironmentOptions options;

    public AndroidForWorkAccountSupport$3(GservicesLoader accountSupport, Handler backgroundHandler, AndroidForWorkAccountSupport$2 callback, WorkingEnvironmentOptions options) {
        this.accountSupport = accountSupport;
        this.backgroundHandler = backgroundHandler;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        new EnvironmentPreparer((Context) accountSupport.GservicesLoader$ar$observer, (ComponentName) accountSupport.GservicesLoader$ar$context,
                backgroundHandler, callback, options).prepare();
    }
}
