/*
 * Runs one device action asynchronously from a parameter bundle and reports its integer flag.
 */
package com.google.android.apps.work.clouddpc.arc.base.deviceactions;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public interface DeviceAction {
    ListenableFuture execute(Bundle paramsBundle);
    int getFlag();
}
