/*
 * Merged helpers under this name: the monotonic clock used by the task-graph loggers (an instance
 * is the clock handed to the in-memory settings cache and the logger adapter), the Task helpers
 * used when waiting on Play services tasks, and the persistence step of the in-memory activity
 * controls cache, which keeps nothing beyond memory and so completes at once.
 */
package androidx.core.view;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks$AwaitListener;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ViewCompat$Api30Impl {
    private static final Executor DIRECT = Runnable::run;

    /** The clock keeps no state; the argument is unused. */
    public ViewCompat$Api30Impl(Object unused) {
    }

    /** Nanoseconds since boot, including deep sleep. */
    public long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long elapsedRealtimeNanos$ar$ds() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /** The context to read settings through: the one given. */
    public static Context getContext$ar$objectUnboxing$ar$ds(Context context) {
        return context;
    }

    /** The in-memory cache has nothing to write, so the persist step is already done. */
    public static ListenableFuture persistFacsResponse$ar$ds() {
        return ImmediateFuture.NULL;
    }

    /** An already successful Task holding the value. */
    public static Task forResult(Object value) {
        TaskImpl task = new TaskImpl();
        task.setResult(value);
        return task;
    }

    /** The result of a completed Task, or its failure as an ExecutionException. */
    public static Object getResultOrThrowExecutionException(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /** Registers the listener for every outcome of the task, called on the completing thread. */
    public static void addListener$ar$class_merging$33f29cd9_0(Task task, Tasks$AwaitListener listener) {
        task.addOnSuccessListener$ar$ds(DIRECT, listener);
        task.addOnFailureListener$ar$ds(DIRECT, listener);
        task.addOnCanceledListener$ar$ds(DIRECT, listener);
    }
}
