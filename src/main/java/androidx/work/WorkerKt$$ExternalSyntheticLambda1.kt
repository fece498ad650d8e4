/*
 * Bundles nine unrelated background jobs behind one Runnable. A constructor stores up to three
 * captured values in arg0, arg1 and arg2 along with a type code, and run() switches on that code,
 * casts the slots back and does the matching job. The constructors put their parameters in
 * different slots, so each case of run() must read the slots in the layout its constructor wrote.
 * Case 0 is the task that the resolver in WorkerKt$$ExternalSyntheticLambda2 queues on an
 * executor. Several other cases finish a broadcast's PendingResult once their work ends.
 */
package androidx.work

import _COROUTINE._BOUNDARY
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.`WindowInsetsCompat$BuilderImpl`
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.systemalarm.ConstraintProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.PackageManagerHelper
import com.google.android.aidl.BaseProxy
import com.google.android.apps.work.clouddpc.arc.base.util.inject.receiver.InjectableBroadcastReceiver
import com.google.android.apps.work.clouddpc.arc.receivers.ArcDeviceAdminReceiver
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.android.gms.common.util.`StrictModeUtils$VmPolicyBuilderCompatS`
import com.google.android.gms.droidguard.internal.DroidGuardHandleImpl
import com.google.android.gms.droidguard.util.BlockingChannel
import com.google.android.libraries.phenotype.client.GservicesLoader
import com.google.common.util.concurrent.GwtFluentFutureCatchingSpecialization
import com.google.common.util.concurrent.ListenableFuture
import com.google.taskgraph.taskrunner.`TaskGraphExecutors$$ExternalSyntheticLambda0`
import com.google.taskgraph.taskrunner.impl.CurrentTask
import kotlinx.coroutines.scheduling.WorkQueue
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport`
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/** Runnable whose work is chosen by [type] from the three captured values. */
class `WorkerKt$$ExternalSyntheticLambda1` : Runnable {
    /**
     * Selects the branch of run(). Any value other than 0 through 8 falls to the last branch,
     * which runs a task while registering it as the current task.
     */
    private val type: Int
    /**
     * The meaning of each slot depends entirely on type. run() casts the slots without checking,
     * so a type that doesn't match the constructor's layout fails with a ClassCastException.
     */
    @JvmField val arg2: Any?
    @JvmField val arg1: Any?
    @JvmField val arg0: Any?

    constructor(receiver: BroadcastReceiver?, context: Context?, intent: Intent?, type: Int) {
        // This layout puts the receiver in arg2, the context in arg1 and the intent in arg0, which
        // is what case 5 reads.
        this.type = type
        arg2 = receiver
        arg1 = context
        arg0 = intent
    }

    constructor(intent: Intent?, context: Context?, result: BroadcastReceiver.PendingResult?, type: Int) {
        // This layout puts the intent in arg2, the context in arg0 and the pending result in arg1,
        // which is what case 4 reads.
        this.type = type
        arg2 = intent
        arg0 = context
        arg1 = result
    }

    constructor(
        loader: GservicesLoader?,
        support: `MainThreadSupport$AndroidHandlerMainThreadSupport`?,
        builder: `WindowInsetsCompat$BuilderImpl`?,
        type: Int
    ) {
        // This layout puts the loader in arg2 and the support object in arg0, which is what case 3
        // reads.
        this.type = type
        arg2 = loader
        arg0 = support
        arg1 = builder
    }

    constructor(
        future: GwtFluentFutureCatchingSpecialization<*>?,
        name: String?,
        result: BroadcastReceiver.PendingResult?,
        type: Int
    ) {
        // This layout puts the future in arg0, the name in arg2 and the pending result in arg1,
        // which is what case 8 reads.
        this.type = type
        arg0 = future
        arg2 = name
        arg1 = result
    }

    constructor(arg1: Any?, arg2: Any?, arg0: Any?, type: Int) {
        // This generic layout names its parameters after the slots they fill. It is the shape
        // cases 2, 6 and 7 read, for example the wrapper, processor and future of case 2.
        this.type = type
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg0 = arg0
    }

    constructor(
        cancelled: AtomicBoolean?,
        completer: CallbackToFutureAdapter.Completer<*>?,
        block: (() -> Any?)?,
        type: Int
    ) {
        // This layout puts the flag in arg0, the completer in arg1 and the block in arg2, which is
        // what cases 0 and 1 read.
        this.type = type
        arg0 = cancelled
        arg1 = completer
        arg2 = block
    }

    constructor(
        queue: WorkQueue?,
        taskLogger: `TaskGraphExecutors$$ExternalSyntheticLambda0`?,
        runnable: Runnable?,
        type: Int
    ) {
        // This layout puts the queue in arg1, the logger in arg0 and the task in arg2, which is
        // what the last branch reads.
        this.type = type
        arg1 = queue
        arg0 = taskLogger
        arg2 = runnable
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                // Runs the block unless cancelled and completes the future with its result.
                val cancelled = (arg0 as AtomicBoolean).get()
                val block = arg2
                val completer = arg1
                // If the flag is already set, the block never runs and the completer is left
                // untouched. The flag is read only once, so cancelling after this point does not
                // interrupt a running block.
                if (cancelled) {
                    return
                }
                // Any Throwable from the block, errors included, goes into the future instead of
                // escaping to the executor thread.
                try {
                    val result = (block as () -> Any?).invoke()
                    (completer as CallbackToFutureAdapter.Completer<Any?>).set(result)
                } catch (e: Throwable) {
                    (completer as CallbackToFutureAdapter.Completer<Any?>).setException(e)
                }
            }
            // Works like case 0, except the block's return value is discarded and the future
            // completes with null.
            1 -> {
                val cancelled = (arg0 as AtomicBoolean).get()
                val block = arg2
                val completer = arg1
                if (cancelled) {
                    return
                }
                try {
                    (block as () -> Any?).invoke()
                    (completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
                } catch (e: Throwable) {
                    (completer as CallbackToFutureAdapter.Completer<Any?>).setException(e)
                }
            }
            2 -> {
                val wrapper = arg0
                val future = arg2
                val processor = arg1
                // The flag defaults to true. If waiting on the future is interrupted or the future
                // failed, the work is reported as needing a reschedule.
                var reschedule = true
                try {
                    // This call blocks the thread until the future finishes, and its Boolean
                    // result becomes the reschedule flag.
                    reschedule = (future as ListenableFuture<*>).get() as Boolean
                } catch (e: InterruptedException) {
                    // keeps the default
                } catch (e: ExecutionException) {
                    // keeps the default
                }
                // The cleanup check and all listener calls run while holding mLock, so no other
                // holder of that lock runs between the removal and the notifications.
                synchronized((processor as Processor).mLock) {
                    val workGenerationalId: WorkGenerationalId = (wrapper as WorkerWrapper).getWorkGenerationalId()
                    val workSpecId = workGenerationalId.workSpecId
                    // The entry is removed only if the processor still maps this id to this exact
                    // wrapper instance. A newer wrapper under the same id stays in place, and
                    // listeners are notified either way.
                    if (processor.getWorkerWrapperUnsafe(workSpecId) === wrapper) {
                        processor.cleanUpWorkerUnsafe(workSpecId)
                    }
                    Logger.get()
                        .debug(
                            Processor.TAG,
                            processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                        )
                    // Every outer listener receives the generational id and the reschedule flag,
                    // including when no cleanup happened above.
                    for (listener in processor.mOuterListeners as List<ExecutionListener>) {
                        listener.onExecuted(workGenerationalId, reschedule)
                    }
                }
            }
            3 -> {
                // Takes the processor from the loader's context field and starts work on it,
                // passing the object stored in arg0.
                val processor = (arg2 as GservicesLoader).`GservicesLoader$ar$context`
                val support = arg0 as `MainThreadSupport$AndroidHandlerMainThreadSupport`?
                (processor as Processor).`startWork$ar$ds$ar$class_merging$ar$class_merging$ar$class_merging`(support)
            }
            // The finally block calls finish() on the pending result even if a component update
            // throws, so the asynchronous broadcast is always completed.
            4 -> try {
                val intent = arg2 as Intent
                // A missing extra counts as false, so any proxy not flagged in the intent ends up
                // disabled below.
                val batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                val message = "Updating proxies: (BatteryNotLowProxy (" + batteryNotLow + "), BatteryChargingProxy (" +
                    batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy (" +
                    networkState + "), "
                Logger.get().debug(ConstraintProxyUpdateReceiver.TAG, message)
                // Each proxy component's enabled state is set to match its flag. For example, an
                // intent whose only true key is the charging one enables BatteryChargingProxy and
                // disables the other three.
                PackageManagerHelper.setComponentEnabled(
                    arg0 as Context?, ConstraintProxy.BatteryNotLowProxy::class.java, batteryNotLow
                )
                PackageManagerHelper.setComponentEnabled(
                    arg0, ConstraintProxy.BatteryChargingProxy::class.java, batteryCharging
                )
                PackageManagerHelper.setComponentEnabled(
                    arg0, ConstraintProxy.StorageNotLowProxy::class.java, storageNotLow
                )
                PackageManagerHelper.setComponentEnabled(
                    arg0, ConstraintProxy.NetworkStateProxy::class.java, networkState
                )
            } finally {
                (arg1 as BroadcastReceiver.PendingResult).finish()
            }
            5 -> {
                val receiver = arg2 as InjectableBroadcastReceiver<*>
                val context = arg1 as Context?
                var injected = true
                // An IllegalStateException from injection is logged and turned into injected =
                // false. onReceive is called either way, so the broadcast is still handled.
                try {
                    receiver.injectContext(context)
                } catch (e: IllegalStateException) {
                    val receiverClass = receiver.javaClass
                    InjectableBroadcastReceiver.logger.w(
                        "CloudDPC is started into an unusual state when running " + receiverClass.name, e
                    )
                    injected = false
                }
                val intent = arg0 as Intent?
                receiver.onReceive(context, intent, injected)
            }
            // Passes the context and intent to the admin receiver's handler on this thread.
            6 -> {
                val intent = arg0
                val context = arg1
                (arg2 as ArcDeviceAdminReceiver).onReceiveAsync(context as Context?, intent as Intent?)
            }
            7 -> {
                val extras = arg2
                val guardHandle = arg1
                // The bytes stay null if there is no handle, which leads to the encoded error
                // below. Every path through this case leaves bytes set before it is offered to the
                // channel in arg0.
                var bytes: ByteArray? = null
                try {
                    // The extras map is written into a parcel after the interface token.
                    // Transaction 2 is then run on the handle's proxy, and a byte array is read
                    // from the reply before the reply is recycled.
                    if ((guardHandle as DroidGuardHandleImpl).`handle$ar$class_merging` != null) {
                        val proxy: BaseProxy = guardHandle.`handle$ar$class_merging`
                        val parcel = proxy.obtainAndWriteInterfaceToken()
                        parcel.writeMap(extras as Map<Any?, Any?>?)
                        val reply = proxy.transactAndReadException(2, parcel)
                        bytes = reply.createByteArray()
                        reply.recycle()
                    }
                    // A null result is replaced with an encoded error, which is also stored on the
                    // handle as its encodedError.
                    if (bytes == null) {
                        val error = `StrictModeUtils$VmPolicyBuilderCompatS`.encodeUnescapedError("Received null")
                        guardHandle.encodedError = error
                        bytes = guardHandle.encodedError
                    }
                } catch (e: Exception) {
                    // Any exception during the call becomes an encoded error that carries its text
                    // and cause. The error is stored on the handle and then sent, and the handle
                    // is closed.
                    val error = `StrictModeUtils$VmPolicyBuilderCompatS`.encodeUnescapedError(
                        "Snapshot failed: " + e.toString(), e
                    )
                    val impl = guardHandle as DroidGuardHandleImpl
                    impl.encodedError = error
                    bytes = impl.encodedError
                    impl.close()
                }
                (arg0 as BlockingChannel<ByteArray?>).offer(bytes)
            }
            8 -> {
                val pendingResult = arg1
                val name = arg2
                val future = arg0
                // If the future passed to getDone throws ExecutionException, a warning is logged
                // instead of the success line. The finally block finishes the pending result on
                // every path.
                try {
                    GoogleSignatureVerifier.getDone(future as Future<*>?)
                    Log.i(
                        "PhenotypeBackgroundRecv",
                        _BOUNDARY.`_BOUNDARY$ar$MethodOutlining$dc56d17a_3`(
                            name as String?, "Successfully updated snapshot for "
                        )
                    )
                } catch (e: ExecutionException) {
                    Log.w(
                        "PhenotypeBackgroundRecv",
                        _BOUNDARY.`_BOUNDARY$ar$MethodOutlining$dc56d17a_3`(
                            name as String?, "Failed to update local snapshot for "
                        ),
                        e
                    )
                } finally {
                    (pendingResult as BroadcastReceiver.PendingResult).finish()
                }
            }
            else -> {
                // Runs the task with the queue registered as the current task.
                val queue = arg1 as WorkQueue?
                CurrentTask.`set$ar$class_merging`(queue)
                // The queue is registered as current before logTaskStarted runs. The finally block
                // logs completion and clears the registration even if the task throws, so the
                // registration never outlives the task.
                val taskLogger = arg0 as `TaskGraphExecutors$$ExternalSyntheticLambda0`
                taskLogger.logTaskStarted(queue)
                val task = arg2
                try {
                    (task as Runnable).run()
                } finally {
                    taskLogger.logTaskFinished(queue)
                    CurrentTask.clear()
                }
            }
        }
    }
}
