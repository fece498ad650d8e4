// Stand-in (stubs/) for _COROUTINE._BOUNDARY, which the shrinker filled with outlined string building and merged helpers.
package _COROUTINE;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class _BOUNDARY {
  private _BOUNDARY() {}

  /** prefix followed by the number. */
  public static String _BOUNDARY$ar$MethodOutlining(long value, String prefix) { return prefix + value; }

  /** prefix, value, suffix. */
  public static String _BOUNDARY$ar$MethodOutlining$dc56d17a_1(Object value, String prefix, String suffix) {
    return prefix + value + suffix;
  }

  /** prefix followed by the value. */
  public static String _BOUNDARY$ar$MethodOutlining$dc56d17a_3(Object value, String prefix) { return prefix + value; }

  /** prefix, second, infix, first: e.g. "...: " + host + ", require " + required. */
  public static String _BOUNDARY$ar$MethodOutlining$dc56d17a_4(int first, int second, String prefix, String infix) {
    return prefix + second + infix + first;
  }

  /** prefix, value, suffix. */
  public static String _BOUNDARY$ar$MethodOutlining$dc56d17a_6(Object value, String prefix, String suffix) {
    return prefix + value + suffix;
  }

  /** A hash step whose result the caller drops: nothing to do. */
  public static void ArtificialStackFrames$ar$MethodMerging$dc56d17a_0$ar$ds(int value) {}

  /** A log prefix from the parts: "[a, b] ", or "" for none. */
  public static String ArtificialStackFrames$ar$MethodMerging$dc56d17a_11(String... parts) {
    return parts == null || parts.length == 0 ? "" : "[" + String.join(", ", parts) + "] ";
  }

  /** The value of a future that must already be done, read without being interrupted. */
  public static Object ArtificialStackFrames$ar$MethodMerging$dc56d17a_6(Future<?> future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Null-safe equality. */
  public static boolean ArtificialStackFrames$ar$MethodMerging$dc56d17a_12(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
