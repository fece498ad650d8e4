// Stand-in (stubs/) for Play services' OnCanceledCompletionListener: only the members this app calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Calls its canceled listener on its executor, under its lock, when the task is canceled. */
public final class OnCanceledCompletionListener {
    public final Object lock = new Object();
    public final Executor executor;
    public Object OnCanceledCompletionListener$ar$onCanceled;

    public OnCanceledCompletionListener(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.OnCanceledCompletionListener$ar$onCanceled = listener;
    }

    final void onComplete(Task task) {
        if (!task.isCanceled()) {
            return;
        }
        executor.execute(() -> {
            synchronized (lock) {
                OnCanceledListener listener = (OnCanceledListener) OnCanceledCompletionListener$ar$onCanceled;
                if (listener != null) {
                    listener.onCanceled();
                }
            }
        });
    }
}
