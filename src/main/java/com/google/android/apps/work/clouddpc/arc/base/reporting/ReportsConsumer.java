/*
 * Implements several Consumer behaviours in one class, chosen by the integer kind given at
 * construction, with target holding the object that gets updated. Kind 0 puts ApplicationInfo
 * messages into a map by package name, and kind 2 maps AppHash package names to their hashes. Kind
 * 1 clears the uninstall block for a package name through an ApplicationsHandler, and any other
 * kind appends AppEventEntry events to a multimap under their package. The caller must pair each
 * kind with the matching target and element types, because every cast is unchecked until accept
 * runs.
 */
package com.google.android.apps.work.clouddpc.arc.base.reporting;

import com.google.android.apps.work.clouddpc.arc.base.policy.handlers.applications.ApplicationsHandler;
import com.google.android.apps.work.clouddpc.reporting.proto.CloudDpcReport$AppEventEntry;
import com.google.android.apps.work.clouddpc.reporting.proto.CloudDpcReport$AppHash;
import com.google.common.collect.AbstractMapBasedMultimap;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$AppEvent;
import com.google.wireless.android.enterprisemanagement.clouddps.proto.CloudDps$ApplicationInfo;

import j$.util.function.Consumer$_CC;

import java.util.Collection;
import java.util.Map;
import java.util.function.Consumer;

public final class ReportsConsumer implements Consumer {

  private final int kind;

  public final Object target;

  public ReportsConsumer(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        CloudDps$ApplicationInfo applicationInfo = (CloudDps$ApplicationInfo) obj;

        ((Map) this.target).put(applicationInfo.packageName_, applicationInfo);
        return;
      case 1:
        ((ApplicationsHandler) this.target).devicePolicyManagerHelper
            .setUninstallBlocked((String) obj, false);
        return;
      case 2:
        CloudDpcReport$AppHash appHash = (CloudDpcReport$AppHash) obj;

        ((Map) this.target).put(appHash.packageName_, appHash.packageSha256Hash_);
        return;
      default:
        CloudDpcReport$AppEventEntry appEventEntry = (CloudDpcReport$AppEventEntry) obj;

        String packageName = appEventEntry.packageName_;
        CloudDps$AppEvent appEvent = appEventEntry.appEvent_;
        if (appEvent == null) {
          // A missing appEvent is stored as the default instance, so every entry still adds one
          // element.
          appEvent = CloudDps$AppEvent.DEFAULT_INSTANCE;
        }

        // The code works on the multimap's backing map and its size counter directly, so totalSize
        // must be raised exactly when an element is really added.
        AbstractMapBasedMultimap abstractMapBasedMultimap =
            (AbstractMapBasedMultimap) this.target;
        Collection collection =
            (Collection) abstractMapBasedMultimap.map.get(packageName);

        if (collection == null) {
          collection = abstractMapBasedMultimap.createCollection();
          if (!collection.add(appEvent)) {
            throw new AssertionError("New Collection violated the Collection spec");
          } else {
            abstractMapBasedMultimap.totalSize++;
            abstractMapBasedMultimap.map.put(packageName, collection);
            return;
          }
        }

        // If the collection rejects the element and add returns false, totalSize stays unchanged.
        if (collection.add(appEvent)) {
          abstractMapBasedMultimap.totalSize++;
        }

        return;
    }
  }

  /**
   * Every kind builds the same composed consumer, which runs this one and then the given one.
   */
  public final Consumer andThen(Consumer consumer) {
    switch (this.kind) {
      case 0:
        return Consumer$_CC.$default$andThen(this, consumer);
      case 1:
        return Consumer$_CC.$default$andThen(this, consumer);
      case 2:
        return Consumer$_CC.$default$andThen(this, consumer);
      default:
        return Consumer$_CC.$default$andThen(this, consumer);
    }
  }
}
