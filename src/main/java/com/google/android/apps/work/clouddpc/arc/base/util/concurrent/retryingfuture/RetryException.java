/*
 * Checked exception that carries an Exception cause together with an int count of tries.
 */
package com.google.android.apps.work.clouddpc.arc.base.util.concurrent.retryingfuture;

public class RetryException extends Exception {
    private static final long serialVersionUID = 0;
    public final int tries;

    public RetryException(int tries, Exception cause) {
        super(cause);
        this.tries = tries;
    }

    /**
     * The cast cannot fail for a cause set here, since the constructor only accepts an Exception.
     */
    @Override
    public final synchronized Exception getCause() {
        return (Exception) super.getCause();
    }
}
