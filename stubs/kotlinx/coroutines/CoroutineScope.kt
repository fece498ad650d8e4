// Stand-in (stubs/) for kotlinx.coroutines.CoroutineScope: only the members this app calls.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/** Where coroutines are started: their context. */
interface CoroutineScope {
    val coroutineContext: CoroutineContext
}

/** A scope with [context], to which a new [Job] is added if the context has none. */
@Suppress("FunctionName")
fun CoroutineScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[Job] != null) context else context + Job())

private class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
