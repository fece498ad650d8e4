/*
 * Injection entry points that the base receivers call from injectContext to fill their fields, one
 * per receiver type.
 */
package com.google.android.apps.work.clouddpc.arc.base.receivers;

import com.google.android.apps.work.clouddpc.arc.base.inject.ReceiverComponent;

public interface BaseReceiverComponent extends ReceiverComponent {

  void injectAccountStateReceiver();

  void injectPackageUpdateReceiver(PackageUpdateReceiver receiver);

  void injectTimeChangeReceiver(TimeChangeReceiver receiver);

}
