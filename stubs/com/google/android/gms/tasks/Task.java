// Stand-in (stubs/) for Play services' Task: only the members this app calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener$ar$ds(OnSuccessListener listener);

    public abstract Task addOnSuccessListener$ar$ds(Executor executor, OnSuccessListener listener);

    public abstract Task addOnFailureListener$ar$ds(Executor executor, OnFailureListener listener);

    /**
     * Abstract here, as are the three methods below it, so every subclass must implement them,
     * unlike Play services' Task, whose default bodies throw UnsupportedOperationException.
     */
    public abstract Task addOnCanceledListener$ar$ds(Executor executor, OnCanceledListener listener);

    public abstract Task addOnCompleteListener$ar$ds(Executor executor, OnCompleteListener listener);

    public abstract Task continueWith(Executor executor, Continuation continuation);

    public abstract Task continueWithTask(Executor executor, Continuation continuation);
}
