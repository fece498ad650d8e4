// Stand-in (stubs/) for Play services' TaskImpl: only the members this app calls. A task that
// completes once, with a result, an exception or cancellation, and then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(Object value) {
        return complete(value, null, false);
    }

    public final void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return complete(null, e, false);
    }

    public final boolean trySetCanceled() {
        return complete(null, null, true);
    }

    private boolean complete(Object value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    /** Runs the listener once the task is complete (at once if it already is). */
    private Task whenComplete(final Executor executor, final Runnable body) {
        Runnable dispatch = () -> executor.execute(body);
        synchronized (lock) {
            if (!complete) {
                listeners.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    private static Executor direct() {
        return Runnable::run;
    }

    @Override
    public final Task addOnSuccessListener$ar$ds(OnSuccessListener listener) {
        return addOnSuccessListener$ar$ds(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task addOnSuccessListener$ar$ds(Executor executor, OnSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public final Task addOnFailureListener$ar$ds(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (!isSuccessful() && !isCanceled()) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public final Task addOnCanceledListener$ar$ds(Executor executor, OnCanceledListener listener) {
        final OnCanceledCompletionListener completion = new OnCanceledCompletionListener(executor, listener);
        return whenComplete(direct(), () -> completion.onComplete(this));
    }

    @Override
    public final Task addOnCompleteListener$ar$ds(Executor executor, OnCompleteListener listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    @Override
    public final Task continueWith(Executor executor, final Continuation continuation) {
        final TaskImpl next = new TaskImpl();
        whenComplete(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (RuntimeExecutionException e) {
                next.trySetException((Exception) e.getCause());
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    @Override
    public final Task continueWithTask(Executor executor, final Continuation continuation) {
        final TaskImpl next = new TaskImpl();
        whenComplete(executor, () -> {
            final Task inner;
            try {
                inner = (Task) continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.trySetException((Exception) e.getCause());
                return;
            } catch (Exception e) {
                next.trySetException(e);
                return;
            }
            if (inner == null) {
                next.trySetException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.addOnCompleteListener$ar$ds(direct(), t -> {
                if (t.isCanceled()) {
                    next.trySetCanceled();
                } else if (t.isSuccessful()) {
                    next.trySetResult(t.getResult());
                } else {
                    next.trySetException(t.getException());
                }
            });
        });
        return next;
    }
}
