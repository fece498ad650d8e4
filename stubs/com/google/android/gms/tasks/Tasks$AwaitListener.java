// Stand-in (stubs/) for Play services' Tasks$AwaitListener: only the members this app calls.
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to completes in any way. */
public final class Tasks$AwaitListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public final void onCanceled() {
        latch.countDown();
    }
}
