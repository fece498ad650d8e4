// Stand-in (stubs/) for the footprints library's GmsCoreFacsService$$ExternalSyntheticLambda0: only
// the members this app calls. Copies a completed task's outcome into a settable future.
package com.google.android.libraries.personalization.footprints.facs.internal.sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;

public final class GmsCoreFacsService$$ExternalSyntheticLambda0 implements OnCompleteListener {
    private final SettableFuture future;

    public GmsCoreFacsService$$ExternalSyntheticLambda0(SettableFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            future.setException(task.getException());
        }
    }
}
