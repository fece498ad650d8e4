// Stand-in (stubs/) for Guava's Splitter: only the members this app calls.
package com.google.common.base;

import java.util.ArrayList;
import java.util.List;

/** Splits on a fixed separator; the pieces are produced in order, empty ones kept unless omitted. */
public final class Splitter {
  private final String separator;
  private final boolean omitEmptyStrings;

  private Splitter(String separator, boolean omitEmptyStrings) {
    this.separator = separator;
    this.omitEmptyStrings = omitEmptyStrings;
  }

  public static Splitter on(char separator) {
    return new Splitter(String.valueOf(separator), false);
  }

  public static Splitter on(String separator) {
    if (separator.isEmpty()) throw new IllegalArgumentException("The separator may not be the empty string.");
    return new Splitter(separator, false);
  }

  public Splitter omitEmptyStrings() {
    return new Splitter(separator, true);
  }

  public Iterable<String> split(CharSequence sequence) {
    String s = sequence.toString();
    List<String> parts = new ArrayList<>();
    int start = 0;
    while (true) {
      int end = s.indexOf(separator, start);
      String part = end < 0 ? s.substring(start) : s.substring(start, end);
      if (!(omitEmptyStrings && part.isEmpty())) parts.add(part);
      if (end < 0) break;
      start = end + separator.length();
    }
    return java.util.Collections.unmodifiableList(parts);
  }
}
