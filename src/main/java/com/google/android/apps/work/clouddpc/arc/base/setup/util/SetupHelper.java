package com.google.android.apps.work.clouddpc.arc.base.setup.util;

import android.content.Intent;

import com.google.android.apps.work.clouddpc.arc.base.exception.SetupStepException;

/**
 * Interface for setup helpers.
 */
public interface SetupHelper {

    /**
     * Returns the {@link Intent} to launch for the given setup step failure.
     */
    Intent getSetupFailureIntent(SetupStepException e);
}
