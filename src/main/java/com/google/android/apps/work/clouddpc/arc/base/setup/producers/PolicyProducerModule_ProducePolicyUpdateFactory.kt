/*
 * Produces the policy update result so that some failures of the first attempt do not fail it.
 * collectDependencies runs the first-attempt producer and turns its outcome, success or failure,
 * into a Produced. This lets a failure reach callProducesMethod instead of failing the graph.
 * callProducesMethod reads the device mode from a failure. "Device disabled" (3) completes
 * immediately. "Device quarantined" (2) switches to the retried-attempts producer. Any other error
 * fails the returned future. A success passes through unchanged.
 */
package com.google.android.apps.work.clouddpc.arc.base.setup.producers

import com.google.android.apps.gsa.taskgraph.Done
import com.google.android.apps.work.clouddpc.arc.base.util.policy.PolicyUpdateException
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.common.base.Absent
import com.google.common.base.Optional
import com.google.common.util.concurrent.AbstractCatchingFuture
import com.google.common.util.concurrent.AbstractTransformFuture
import com.google.common.util.concurrent.DirectExecutor
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.UncheckedExecutionException
import dagger.producers.Produced
import dagger.producers.Producer
import dagger.producers.internal.AbstractProducesMethodProducer
import dagger.producers.internal.Producers
import dagger.producers.monitoring.ProducerToken
import dagger.producers.monitoring.ProductionComponentMonitor
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import javax.inject.Provider
import com.google.android.apps.work.clouddpc.arc.base.util.concurrent.ExecutionExceptions

class PolicyProducerModule_ProducePolicyUpdateFactory(
        executorProvider: Provider<Executor>,
        monitorProvider: Provider<ProductionComponentMonitor>,
        policyUpdateFirstAttemptProducerProvider: Producer<Done>,
        policyUpdateRetriedAttemptsProducerProvider: Producer<Done>
) : AbstractProducesMethodProducer<Produced<Done>, Done>(monitorProvider, ProducerToken.create(PolicyProducerModule_ProducePolicyUpdateFactory::class.java), executorProvider) {

    private val policyUpdateFirstAttemptProducer: Producer<Done>
    private val policyUpdateRetriedAttemptsProducer: Producer<Done>

    init {
        // The views keep cancellation of this node's futures from cancelling the wrapped
        // producers' work.
        this.policyUpdateFirstAttemptProducer = Producers.nonCancellationPropagatingViewOf(policyUpdateFirstAttemptProducerProvider)
        this.policyUpdateRetriedAttemptsProducer = Producers.nonCancellationPropagatingViewOf(policyUpdateRetriedAttemptsProducerProvider)
    }

    @Throws(Exception::class)
    public override fun callProducesMethod(produced: Produced<Done>): ListenableFuture<Done> {
        val duration = PolicyProducerModule.POLICY_UPDATE_INITIAL_DELAY
        // produced.get() throws ExecutionException when the first attempt failed. The unwrapped
        // cause, or the exception itself if none, becomes present. On success the result is
        // Absent.
        val optional: Optional<*> = try {
            produced.get()
            Absent.INSTANCE
        } catch (e: ExecutionException) {
            ExecutionExceptions.unwrapExecutionExceptions(e).or(Optional.of(e))
        }
        val future: ListenableFuture<Done>
        if (optional.isPresent) {
            val e = optional.get() as Throwable
            // The mode is derived from the failure. Only 3 and 2 are absorbed; any other mode
            // becomes a failed future below.
            if (PolicyUpdateException.getDeviceMode(e) == 3) {
                PolicyProducerModule.logger.i("Device disabled.")
                future = Done.IMMEDIATE_FUTURE as ListenableFuture<Done>
            } else if (PolicyUpdateException.getDeviceMode(e) == 2) {
                val policyUpdateRetriedAttemptsProducer = this.policyUpdateRetriedAttemptsProducer
                PolicyProducerModule.logger.i("Device quarantined.")
                // The retried-attempts producer starts only on this path. Its future becomes this
                // node's result.
                future = policyUpdateRetriedAttemptsProducer.get()
            } else {
                // The error is passed on unchanged, so callers see the first attempt's failure.
                future = GoogleSignatureVerifier.immediateFailedFuture(e)
            }
        } else {
            // The optional is absent, so this get cannot be a failure here. The catch only rewraps
            // as unchecked.
            val result = try {
                produced.get()
            } catch (e: ExecutionException) {
                val unwrapped = ExecutionExceptions.unwrapExecutionExceptions(e)
                throw UncheckedExecutionException(unwrapped.or(e) as Throwable)
            }
            future = GoogleSignatureVerifier.immediateFuture(result)
        }
        return future
    }

    protected override fun collectDependencies(): ListenableFuture<Produced<Done>> {
        // Catching every Throwable with FUTURE_FALLBACK_FOR_PRODUCED turns a failed first attempt
        // into a failed Produced. The direct executor runs both steps on the completing thread.
        return AbstractCatchingFuture.createAsync(
                AbstractTransformFuture.create(
                        policyUpdateFirstAttemptProducer.get(),
                        Producers.RESULT_TO_PRODUCED,
                        DirectExecutor.INSTANCE),
                Throwable::class.java,
                Producers.FUTURE_FALLBACK_FOR_PRODUCED,
                DirectExecutor.INSTANCE) as ListenableFuture<Produced<Done>>
    }
}
