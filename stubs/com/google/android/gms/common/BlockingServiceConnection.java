// Stand-in (stubs/) for Play services' BlockingServiceConnection: only the members this app calls.
package com.google.android.gms.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/** A service connection whose binder is taken once, waiting until it is connected. */
public final class BlockingServiceConnection implements ServiceConnection {
    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();
    private boolean used;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        binders.add(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder getService() throws InterruptedException {
        synchronized (this) {
            if (used) {
                throw new IllegalStateException("Cannot call get on this connection more than once");
            }
            used = true;
        }
        return binders.take();
    }
}
