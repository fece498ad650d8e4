/*
 * Collects many PolicyHandlerException instances into one exception that can be iterated. All
 * changes go through synchronized methods on a synchronized list. Equality and hash codes depend
 * on the list's contents, not on identity.
 */
package com.google.android.apps.work.clouddpc.arc.base.policy.exceptions;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import com.google.android.apps.work.clouddpc.arc.base.policy.appvisibility.events.ApplicationsVisibilityChangedEvent;
import com.google.common.base.MoreObjects$ToStringHelper;
import com.google.common.collect.ImmutableList;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BulkPolicyException extends Exception implements Iterable<PolicyHandlerException> {

  /**
   * Guarded twice: by this object's monitor in add, addAll and clear, and by the list's own lock
   * for the other calls.
   */
  private final List exceptions = DesugarCollections.synchronizedList(new ArrayList());

  public final synchronized void add(PolicyHandlerException exception) {
    exceptions.add(exception);
  }

  /**
   * Appends in the given order. A null argument throws NullPointerException from ArrayList.addAll.
   */
  public final synchronized void addAll(List exception) {
    exceptions.addAll(exception);
  }

  public final synchronized void clear() {
    exceptions.clear();
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj == this)
      return true;
    if(!(obj instanceof BulkPolicyException))
      return false;
    else
      return ApplicationsVisibilityChangedEvent.equalsImpl(((BulkPolicyException)obj).getExceptions(), exceptions);
  }

  /**
   * Returns a snapshot, so later adds do not show in it. Guava's copyOf throws if any stored
   * element is null.
   */
  public final ImmutableList getExceptions() {
    return ImmutableList.copyOf(exceptions);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(exceptions);
  }

  public final boolean isEmpty() {
    return exceptions.isEmpty();
  }

  /**
   * Iterates the live list, not a snapshot.
   */
  @Override
  public final Iterator iterator() {
    return exceptions.iterator();
  }

  @Override
  public final String toString() {
    List list = exceptions;
    MoreObjects$ToStringHelper helper = EdgeEffectCompat$Api31Impl.toStringHelper(list);
    helper.addHolder("PolicyHandlerExceptions", list);
    return helper.toString();
  }
}
