// Stand-in (stubs/) for the desugaring library's j$.util.function.Consumer$_CC (the default methods of Consumer).
package j$.util.function;

import java.util.Objects;
import java.util.function.Consumer;

public final class Consumer$_CC {
  private Consumer$_CC() {}

  /** Consumer.andThen: runs {@code first}, then {@code after}, on the same argument. */
  public static <T> Consumer<T> $default$andThen(Consumer<T> first, Consumer<? super T> after) {
    Objects.requireNonNull(after);
    return t -> { first.accept(t); after.accept(t); };
  }
}
