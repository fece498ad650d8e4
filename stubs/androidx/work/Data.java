// Stand-in (stubs/) for androidx.work.Data: only the members this app calls.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An immutable set of key-value pairs handed to and from work. */
public final class Data {
  private final Map<String, Object> values;

  public Data(Map<String, ?> values) { this.values = Collections.unmodifiableMap(new HashMap<>(values)); }

  /** The pairs, as an unmodifiable map. */
  public Map<String, Object> getKeyValueMap() { return values; }

  @Override public boolean equals(Object o) { return o instanceof Data && values.equals(((Data) o).values); }

  @Override public int hashCode() { return values.hashCode(); }

  @Override public String toString() { return "Data " + values; }
}
