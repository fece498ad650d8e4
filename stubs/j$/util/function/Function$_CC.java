// Stand-in (stubs/) for the desugaring library's j$.util.function.Function$_CC (the default methods of Function).
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

public final class Function$_CC {
  private Function$_CC() {}

  /** Function.andThen: applies {@code self}, then {@code after} to its result. */
  public static <T, R, V> Function<T, V> $default$andThen(Function<T, R> self, Function<? super R, ? extends V> after) {
    Objects.requireNonNull(after);
    return t -> after.apply(self.apply(t));
  }

  /** Function.compose: applies {@code before}, then {@code self} to its result. */
  public static <T, R, V> Function<V, R> $default$compose(Function<T, R> self, Function<? super V, ? extends T> before) {
    Objects.requireNonNull(before);
    return v -> self.apply(before.apply(v));
  }
}
