/*
 * Supplies a ReceiverComponent through its single provideReceiverComponent method.
 */
package com.google.android.apps.work.clouddpc.arc.base.inject;

public interface ReceiverComponentProvider {
    ReceiverComponent provideReceiverComponent();
}
