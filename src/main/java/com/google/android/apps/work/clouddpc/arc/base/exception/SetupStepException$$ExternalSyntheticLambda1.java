/*
 * Failure checks used to classify a setup failure, chosen by kind. Kind 1 recognises a timed-out
 * app install: the initial installs run under INITIAL_SETUP_APP_INSTALL_TIMEOUT, and
 * ArcSetupHelperImpl reports such a failure as an apps force-installation error.
 */
package com.google.android.apps.work.clouddpc.arc.base.exception;

import java.util.concurrent.TimeoutException;

public final class SetupStepException$$ExternalSyntheticLambda1 implements ExceptionChecker {
    private final int kind;

    public SetupStepException$$ExternalSyntheticLambda1(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean check(Throwable throwable) {
        switch (this.kind) {
            case 1:
                return throwable instanceof TimeoutException;
            default:
                throw new IllegalStateException("Unknown check " + this.kind);
        }
    }
}
