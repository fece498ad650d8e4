// Stand-in (stubs/) for Flogger's ContextDataProvider, merged with the number lookups of two unboxed Play policy enums: only the members this app calls.
package com.google.common.flogger.context;

/**
 * The code stores an enum value as an int, its position in the enum counted from 1 (0 meaning
 * none); these give the wire number of that constant, the proto enums numbering their constants
 * from 0 in declaration order.
 */
public abstract class ContextDataProvider {
  protected ContextDataProvider() {}

  /** ProductPolicy's product availability. */
  public static int getNumber$ar$edu$f25e4cba_0(int value) {
    return numberOf(value);
  }

  /** Policy's product availability policy. */
  public static int getNumber$ar$edu$d6db1d43_0(int value) {
    return numberOf(value);
  }

  private static int numberOf(int value) {
    if (value <= 0) throw new NullPointerException("no enum value");
    return value - 1;
  }
}
