/*
 * The coroutine body that launchFuture starts: it runs the caller's suspend block in the new
 * coroutine's scope and completes the future's completer with the block's value, its failure, or
 * a cancellation. A block that suspends completes the completer when it resumes.
 */
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class ListenableFutureKt$launchFuture$1$2 implements Function2<Object, Object, Object> {
    private final Function2 block;
    private final CallbackToFutureAdapter.Completer completer;

    public ListenableFutureKt$launchFuture$1$2(Function2 block, CallbackToFutureAdapter.Completer completer, Continuation continuation) {
        this.block = block;
        this.completer = completer;
    }

    /** Called with the coroutine's scope and its continuation. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineContext context = continuation instanceof Continuation
                ? ((Continuation<?>) continuation).getContext() : EmptyCoroutineContext.INSTANCE;
        Continuation<Object> resumed = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                    complete(result);
                } catch (Throwable t) {
                    fail(t);
                }
            }
        };
        try {
            Object value = block.invoke(scope, resumed);
            if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                complete(value);
            }
        } catch (Throwable t) {
            fail(t);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private void complete(Object value) {
        completer.set(value);
    }

    private void fail(Throwable t) {
        if (t instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(t);
        }
    }
}
