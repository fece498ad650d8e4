/*
 * Lists one injection method per receiver type; each receiver passes itself to its own method from
 * injectContext.
 */
package com.google.android.apps.work.clouddpc.arc.receivers;

import com.google.android.apps.work.clouddpc.arc.base.receivers.BaseReceiverComponent;

public interface ArcReceiverComponent extends BaseReceiverComponent {
    void injectArcBootCompletedReceiver(ArcBootCompletedReceiver arcBootCompletedReceiver);

    void injectArcProvisioningReceiver(ArcProvisioningReceiver arcProvisioningReceiver);

    void injectArcProvisioningUpdateReceiver(ArcProvisioningUpdateReceiver arcProvisioningUpdateReceiver);

    void injectArcUnicornGraduationReceiver(ArcUnicornGraduationReceiver arcUnicornGraduationReceiver);
}
