/*
 * Keeps a list whose elements never repeat by pairing a caller-supplied list, which holds order,
 * with a set, which holds membership. Each mutator first offers new elements to the set and lets
 * its add result decide whether an element is a duplicate, then makes the same change to the list.
 * Positional and whole-list reads go to the list, while contains and containsAll go to the set.
 */
package com.google.common.labs.collect;

import _COROUTINE._BOUNDARY;

import androidx.core.widget.EdgeEffectCompat$Api31Impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

/** A {@link List} backed by a list and a set that rejects duplicate elements. */
public final class StandardUniqueList extends AbstractList implements List, RandomAccess {

  private final List list;
  private final Set set;

  /**
   * Both collections are stored as given, not copied, so they need to start out holding the same
   * elements; the class never checks this.
   */
  public StandardUniqueList(List list, Set set) {
    this.list = list;
    this.set = set;
  }

  /**
   * Relies on Set.add returning false for an element already present, so a duplicate fails the
   * check and the set is left unchanged.
   */
  private final void addToSet(Object object) {
    EdgeEffectCompat$Api31Impl.checkArgument(set.add(object), "duplicate element: %s", object);
  }

  @Override
  public final void add(int i, Object e) {
    // Index checks come before addToSet so a bad index fails without leaving the element recorded
    // in the set.
    EdgeEffectCompat$Api31Impl.checkArgument(i >= 0, "negative index: %s", i);
    EdgeEffectCompat$Api31Impl.checkArgument(i <= size(), "index too large: %s > %s", i, size());
    addToSet(e);
    list.add(i, e);
  }

  @Override
  public final boolean add(Object e) {
    addToSet(e);
    list.add(e);
    return true;
  }

  @Override
  public final boolean addAll(int i, Collection c) {
    // Dereferences c so a null collection fails before any state changes.
    c.getClass();
    boolean containsDuplicate = false;
    EdgeEffectCompat$Api31Impl.checkArgument(i >= 0, "negative index: %s", i);
    EdgeEffectCompat$Api31Impl.checkArgument(i <= size(), "index too large: %s > %s", i, size());
    List newList = new ArrayList(c.size());
    Object object = null;
    // Elements before the first duplicate are still inserted before the failure is reported.
    for (Object o : c) {
      if (!set.add(o)) {
        containsDuplicate = true;
        object = o;
        break;
      }
      newList.add(o);
    }
    boolean changed = list.addAll(i, newList);
    EdgeEffectCompat$Api31Impl.checkArgument(!containsDuplicate, "Duplicate found: %s", object);
    return changed;
  }

  @Override
  public final void clear() {
    set.clear();
    list.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return set.contains(obj);
  }

  @Override
  public final boolean containsAll(Collection c) {
    return set.containsAll(c);
  }

  @Override
  public final boolean equals(Object obj) {
    return list.equals(obj);
  }

  @Override
  public final Object get(int i) {
    return list.get(i);
  }

  @Override
  public final int hashCode() {
    return list.hashCode();
  }

  @Override
  public final int indexOf(Object obj) {
    return list.indexOf(obj);
  }

  @Override
  public final boolean isEmpty() {
    return list.isEmpty();
  }

  @Override
  public final int lastIndexOf(Object obj) {
    return list.lastIndexOf(obj);
  }

  @Override
  public final Object remove(int i) {
    Object element = list.remove(i);
    // The removed element's value is used to drop it from the set, since the set has no positions.
    set.remove(element);
    return element;
  }

  @Override
  public final boolean remove(Object obj) {
    // The set answers first; the list is searched only when the element was present.
    return set.remove(obj) && list.remove(obj);
  }

  @Override
  public final Object set(int i, Object e) {
    Object existingElement = list.get(i);
    // Replacing an element with an equal one leaves the list unchanged.
    if (_BOUNDARY.ArtificialStackFrames$ar$MethodMerging$dc56d17a_12(existingElement, e)) {
      return existingElement;
    }
    // Adding the new element before removing the old one means a duplicate fails while both
    // collections are still unchanged.
    addToSet(e);
    set.remove(existingElement);
    return list.set(i, e);
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final Object[] toArray() {
    return list.toArray();
  }

  @Override
  public final String toString() {
    return list.toString();
  }

  @Override
  public final Object[] toArray(Object[] a) {
    return list.toArray(a);
  }
}
