// Stand-in (stubs/) for androidx.core.graphics.ColorUtils: only the members this app calls.
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
  private ColorUtils() {}

  /** Draws {@code foreground} over {@code background} (source-over alpha compositing). */
  public static int compositeColors(int foreground, int background) {
    int fa = Color.alpha(foreground);
    int ba = Color.alpha(background);
    int a = 0xFF - (0xFF - ba) * (0xFF - fa) / 0xFF;
    return Color.argb(a,
        channel(Color.red(foreground), fa, Color.red(background), ba, a),
        channel(Color.green(foreground), fa, Color.green(background), ba, a),
        channel(Color.blue(foreground), fa, Color.blue(background), ba, a));
  }

  private static int channel(int fc, int fa, int bc, int ba, int a) {
    return a == 0 ? 0 : (0xFF * fc * fa + bc * ba * (0xFF - fa)) / (a * 0xFF);
  }
}
