// Stand-in (stubs/) for Guava's Predicates.ObjectPredicate (the constant predicates): only the members this app calls.
package com.google.common.base;

public enum Predicates$ObjectPredicate implements Predicate<Object> {
  ALWAYS_TRUE {
    @Override
    public boolean apply(Object o) {
      return true;
    }
  };
}
