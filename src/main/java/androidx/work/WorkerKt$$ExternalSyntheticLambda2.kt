/*
 * Resolves a CallbackToFutureAdapter future in one of two ways, chosen by type: it either queues a
 * block on an executor or launches it in a coroutine.
 */
package androidx.work

import android.support.v7.widget.`ActionBarOverlayLayout$3`
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Resolver that runs a block either on an executor or in a coroutine, chosen by [type]. */
class `WorkerKt$$ExternalSyntheticLambda2`(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    private val type: Int
) : CallbackToFutureAdapter.Resolver<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Any non-zero type reads arg0 as a CoroutineContext and arg1 as a two-argument function.
        // The context's Job, which may be absent, is handed to a listener that runs on
        // DirectExecutor if the future is cancelled.
        if (type != 0) {
            val context = arg0 as CoroutineContext
            val job = context[Job]
            completer.addCancellationListener(`ActionBarOverlayLayout$3`(job, 12, null), DirectExecutor.INSTANCE)
            // Starts the coroutine body at once on this thread in a scope over the context; it
            // completes the completer itself. The scope's Job is the handle returned.
            val scope = CoroutineScope(context)
            `ListenableFutureKt$launchFuture$1$2`(arg1 as Function2<*, *, *>, completer, null)
                .invoke(scope, Continuation<Any?>(scope.coroutineContext) {})
            return scope.coroutineContext[Job]
        }
        // With type 0, arg0 is an Executor. The flag goes both to the cancellation listener and to
        // case 0 of the queued runnable, which checks it before running the block.
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener(`ActionBarOverlayLayout$3`(cancelled, 13, null), DirectExecutor.INSTANCE)
        val block = arg1
        val task = `WorkerKt$$ExternalSyntheticLambda1`(cancelled, completer, block as () -> Any?, 0)
        (arg0 as Executor).execute(task)
        return Unit
    }
}
