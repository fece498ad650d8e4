/*
 * Merged helpers under this name: the API 31 edge-effect calls, the argument and state checks, the
 * string helpers, the to-string helper factory, the future helpers that chain a step after a
 * ListenableFuture (transform, transformAsync, catchingAsync), and the column lookup for the
 * key-grant database statements.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.sqlite.SQLiteStatement;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects$ToStringHelper;
import com.google.common.util.concurrent.AbstractCatchingFuture;
import com.google.common.util.concurrent.AbstractTransformFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class EdgeEffectCompat$Api31Impl {
    private EdgeEffectCompat$Api31Impl() {
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
        return new EdgeEffect(context, attrs);
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    public static void checkArgument(boolean expression, String template, int arg1, int arg2) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg1, arg2));
        }
    }

    public static void checkArgument(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    public static void checkArgument(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg));
        }
    }

    public static void checkArgument(boolean expression, String template, Object arg1, Object arg2) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, arg1, arg2));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** Replaces each "%s" in order with the next argument; extra arguments are appended in []. */
    static String format(String template, Object... args) {
        String text = String.valueOf(template);
        StringBuilder out = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            out.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        out.append(text, start, text.length());
        if (i < args.length) {
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }

    public static boolean stringIsNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String emptyToNull(String string) {
        return stringIsNullOrEmpty(string) ? null : string;
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /** ASCII upper case only ('A' to 'Z'). */
    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /** Compares ignoring ASCII case only; non-ASCII characters must match exactly. */
    public static boolean equalsIgnoreCase(CharSequence s1, CharSequence s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null || s1.length() != s2.length()) {
            return false;
        }
        for (int i = 0; i < s1.length(); i++) {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 != c2 && (toLowerAscii(c1) != toLowerAscii(c2) || !isAsciiLetter(c1))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || isUpperCase(c);
    }

    private static char toLowerAscii(char c) {
        return isUpperCase(c) ? (char) (c + ('a' - 'A')) : c;
    }

    /** A to-string helper named after the object's class; a null object throws NullPointerException. */
    public static MoreObjects$ToStringHelper toStringHelper(Object self) {
        return new MoreObjects$ToStringHelper(self.getClass().getSimpleName());
    }

    /** A future of function(input's value), computed on the executor once the input succeeds. */
    public static ListenableFuture transform(ListenableFuture input, Function function, Executor executor) {
        return AbstractTransformFuture.create(input, function, executor);
    }

    /** A future that follows the future returned by function(input's value). */
    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return AbstractTransformFuture.createAsync(input, function, executor);
    }

    /** The input's result, or on a failure of the given type, the future that fallback returns. */
    public static ListenableFuture catchingAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return AbstractCatchingFuture.createAsync(input, exceptionType, fallback, executor);
    }

    /** Index of the named result column of a prepared statement. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        // Accept a column written with backticks, as Room may quote names.
        for (int i = 0; i < count; i++) {
            if (("`" + name + "`").equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }
}
