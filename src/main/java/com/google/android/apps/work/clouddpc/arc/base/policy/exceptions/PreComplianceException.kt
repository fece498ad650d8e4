package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions

import kotlin.jvm.internal.Intrinsics

/** Exception that carries the device mode in its message. */
open class PreComplianceException(mode: Int) : Exception("Device mode: ${DeviceModes.toStringGenerated358695320e65e947(mode)}")
