// Stand-in (stubs/) for the desugared java.util.StringJoiner (j$.util.StringJoiner): a thin wrapper handing on to java.util.StringJoiner.
package j$.util;

public final class StringJoiner {
  private final java.util.StringJoiner j;

  public StringJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) { j = new java.util.StringJoiner(delimiter, prefix, suffix); }

  public StringJoiner add(CharSequence newElement) { j.add(newElement); return this; }
  @Override public String toString() { return j.toString(); }
}
