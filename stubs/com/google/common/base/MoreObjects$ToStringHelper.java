// Stand-in (stubs/) for Guava's MoreObjects.ToStringHelper: only the members this app calls.
package com.google.common.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds "ClassName{name=value, other=value}". With omitNullValues, held values that are null are
 * left out; unconditional holders (used for primitives and strings the caller made) always print.
 */
public final class MoreObjects$ToStringHelper {
  private final String className;
  private final List<Object[]> entries = new ArrayList<>(); // {name, value, unconditional}
  private boolean omitNullValues;

  /**
   * The constructor here is public, as are addHolder and addUnconditionalHolder below. In Guava
   * all three are private, reached through MoreObjects.toStringHelper and the add overloads.
   */
  public MoreObjects$ToStringHelper(String className) {
    if (className == null) throw new NullPointerException();
    this.className = className;
  }

  public MoreObjects$ToStringHelper omitNullValues() {
    omitNullValues = true;
    return this;
  }

  public MoreObjects$ToStringHelper add(String name, Object value) {
    return addHolder(name, value);
  }

  public MoreObjects$ToStringHelper add(String name, int value) {
    return addUnconditionalHolder(name, String.valueOf(value));
  }

  public MoreObjects$ToStringHelper add(String name, long value) {
    return addUnconditionalHolder(name, String.valueOf(value));
  }

  public void add$ar$ds$973b392d_0(String name, boolean value) {
    addUnconditionalHolder(name, String.valueOf(value));
  }

  public MoreObjects$ToStringHelper addHolder(String name, Object value) {
    return entry(name, value, false);
  }

  public void addHolder$ar$ds(String name, Object value) {
    entry(name, value, false);
  }

  public MoreObjects$ToStringHelper addUnconditionalHolder(String name, Object value) {
    return entry(name, value, true);
  }

  public void addUnconditionalHolder$ar$ds(String name, Object value) {
    entry(name, value, true);
  }

  private MoreObjects$ToStringHelper entry(String name, Object value, boolean unconditional) {
    if (name == null) throw new NullPointerException();
    entries.add(new Object[] {name, value, unconditional});
    return this;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(32).append(className).append('{');
    String separator = "";
    for (Object[] entry : entries) {
      Object value = entry[1];
      if (value == null && omitNullValues && !(Boolean) entry[2]) continue;
      builder.append(separator).append(entry[0]).append('=');
      separator = ", ";
      if (value != null && value.getClass().isArray()) {
        String text = Arrays.deepToString(new Object[] {value});
        builder.append(text, 1, text.length() - 1);
      } else {
        builder.append(value);
      }
    }
    return builder.append('}').toString();
  }
}
