// Stand-in (stubs/) for kotlinx.coroutines.Job: only the members this app calls (written in Kotlin for its companion key).
package kotlinx.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A cancellable piece of work, found in a coroutine context under the key [Job]. */
interface Job : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Job>

    /** True until the job is cancelled. */
    val isActive: Boolean

    /** Cancels the job; a job already cancelled stays so. */
    fun cancel(cause: CancellationException? = null)
}

/** A new active job, as CoroutineScope(context) adds when the context has none. */
@Suppress("FunctionName")
fun Job(): Job = JobImpl()

private class JobImpl : AbstractCoroutineContextElement(Job), Job {
    @Volatile private var cancelled = false

    override val isActive: Boolean get() = !cancelled

    override fun cancel(cause: CancellationException?) {
        cancelled = true
    }

    override fun toString(): String = if (cancelled) "Job{Cancelled}" else "Job{Active}"
}
