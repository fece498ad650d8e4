/*
 * A checked exception that carries a message and its underlying cause, and adds nothing beyond
 * Exception.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

public class PolicyPullException extends Exception {
    public PolicyPullException(String message, Throwable t) {
        super(message, t);
    }
}
