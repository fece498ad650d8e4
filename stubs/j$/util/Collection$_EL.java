// Stand-in (stubs/) for the desugaring library's j$.util.Collection$_EL (default methods of java.util.Collection): hands on to java.util.
package j$.util;

import java.util.Collection;
import java.util.function.Consumer;

public final class Collection$_EL {
  private Collection$_EL() {}

  public static <T> void forEach(Collection<T> collection, Consumer<? super T> action) { collection.forEach(action); }
}
