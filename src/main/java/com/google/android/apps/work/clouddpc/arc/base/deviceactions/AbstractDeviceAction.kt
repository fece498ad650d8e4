package com.google.android.apps.work.clouddpc.arc.base.deviceactions

import android.os.Bundle
import com.google.android.apps.work.clouddpc.arc.base.deviceactions.proto.`DeviceActions$DeviceActionResult` as DeviceActionResult
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.common.util.concurrent.ListenableFuture
import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.`GeneratedMessageLite$Builder`
import com.google.protobuf.util.Timestamps
import com.google.wireless.android.enterprisemanagement.clouddps.proto.`CloudDps$RemoteCommandResult$ErrorCode` as ErrorCode
import `j$`.time.Instant
import kotlin.jvm.internal.Intrinsics
import org.greenrobot.eventbus.`MainThreadSupport$AndroidHandlerMainThreadSupport` as AndroidHandlerMainThreadSupport

// Implements common functionality needed by a device action.
abstract class AbstractDeviceAction: DeviceAction {

    protected fun logExecuting(bundle: Bundle?) {
        logInfo("Executing", bundle)
    }

    fun getFailureResult(bundle: Bundle?, errorCode: ErrorCode): ListenableFuture<out DeviceActionResult> {
        val deviceActionException = DeviceActionException(errorCode, getId(bundle), flag, getSource(bundle))
        logError(bundle, deviceActionException)
        return GoogleSignatureVerifier.immediateFailedFuture(deviceActionException)
    }

    fun getFailureResult(ex: Throwable, bundle: Bundle?, errorCode: ErrorCode): ListenableFuture<out DeviceActionResult> {
        val deviceActionException = DeviceActionException(errorCode, getId(bundle), ex, flag, getSource(bundle))
        logError(bundle, deviceActionException)
        return GoogleSignatureVerifier.immediateFailedFuture(deviceActionException)
    }

    fun getSuccessResult(bundle: Bundle?): ListenableFuture<out DeviceActionResult> {
        logInfo("Successfully executed", bundle)
        // Each field write first makes sure the builder owns a mutable copy of its instance.
        val builder: `GeneratedMessageLite$Builder`<*, *> = DeviceActionResult.DEFAULT_INSTANCE.createBuilder()
        val id = getId(bundle)
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        (builder.instance as DeviceActionResult).actionId_ = id
        val actionFlag = flag
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        (builder.instance as DeviceActionResult).flag_ = actionFlag
        val source = getSource(bundle)
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        (builder.instance as DeviceActionResult).source_ = source
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        (builder.instance as DeviceActionResult).isExecuted_ = true
        val now = Timestamps.fromMillis(Instant.now().toEpochMilli())
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal()
        }
        val deviceActionResult = builder.instance as DeviceActionResult
        deviceActionResult.timestamp_ = now
        deviceActionResult.bitField0_ = deviceActionResult.bitField0_ or 1
        return GoogleSignatureVerifier.immediateFuture(builder.build() as DeviceActionResult)
    }

    private fun logError(bundle: Bundle?, deviceActionException: DeviceActionException) {
        if (deviceActionException.errorCode == ErrorCode.UNKNOWN) {
            logger.f(deviceActionException)
            return
        }
        val id = getId(bundle)
        val source = getSource(bundle)
        val simpleName = toString()
        logger.e(
            String.format(
                "Failed to execute action: [%s] with id: [%s] and source: [%s].",
                simpleName,
                id,
                source),
            deviceActionException)
    }

    private fun logInfo(str: String, bundle: Bundle?) {
        val id = getId(bundle)
        val source = getSource(bundle)
        val simpleName = toString()
        logger.i(String.format(
                "%s action: [%s] with id: [%s] and source: [%s].",
                str,
                simpleName,
                id,
                source)
        )
    }

    private companion object {
        val logger = AndroidHandlerMainThreadSupport(arrayOf("DeviceAction"))

        fun getId(bundle: Bundle?): Long {
            if (bundle == null) {
                return 0L
            }
            return bundle.getLong("actionId")
        }

        fun getSource(bundle: Bundle?): String {
            if (bundle == null) {
                return "unknown"
            }
            return bundle.getString("source", "unknown")
        }
    }
}
