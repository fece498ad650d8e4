// Stand-in (stubs/) for Gson's stream.JsonReader: reads RFC 8259 JSON token by token; the members this app and the Gson stand-in call.
package com.google.gson.stream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Tokens are numbered as the app's peek$ar$edu callers expect: 1 BEGIN_ARRAY, 2 END_ARRAY,
 * 3 BEGIN_OBJECT, 4 END_OBJECT, 5 NAME, 6 STRING, 7 NUMBER, 8 BOOLEAN, 9 NULL, 10 END_DOCUMENT.
 * Strictness is 1 LENIENT, 2 LEGACY_STRICT, 3 STRICT; only LENIENT accepts more than one top-level
 * value, every mode reads standard JSON.
 */
public class JsonReader implements Closeable {
    public static final int BEGIN_ARRAY = 1, END_ARRAY = 2, BEGIN_OBJECT = 3, END_OBJECT = 4, NAME = 5,
            STRING = 6, NUMBER = 7, BOOLEAN = 8, NULL = 9, END_DOCUMENT = 10;
    private static final int EMPTY_DOCUMENT = 0, NONEMPTY_DOCUMENT = 1, EMPTY_ARRAY = 2, NONEMPTY_ARRAY = 3,
            EMPTY_OBJECT = 4, DANGLING_NAME = 5, NONEMPTY_OBJECT = 6;
    private static final String[] TOKEN_NAMES = {"", "BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT",
            "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    private final Reader in;
    private String text;
    private int pos;
    private int[] stack = {EMPTY_DOCUMENT, 0, 0, 0, 0, 0, 0, 0};
    private int stackSize = 1;
    private int peeked;
    private String peekedText;
    private int strictness = 2;

    public JsonReader(Reader in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        this.in = in;
    }

    public final void setStrictness$ar$edu(int strictness) {
        this.strictness = strictness;
    }

    public final int getStrictness$ar$edu() {
        return strictness;
    }

    /** The kind of the next token, without consuming it. */
    public int peek$ar$edu() throws IOException {
        if (peeked == 0) {
            peeked = doPeek();
        }
        return peeked;
    }

    private void expect(int token) throws IOException {
        int p = peek$ar$edu();
        if (p != token) {
            throw new IllegalStateException("Expected " + TOKEN_NAMES[token] + " but was " + TOKEN_NAMES[p] + location());
        }
        peeked = 0;
    }

    public void beginArray() throws IOException {
        expect(BEGIN_ARRAY);
        push(EMPTY_ARRAY);
    }

    public void endArray() throws IOException {
        expect(END_ARRAY);
        stackSize--;
    }

    public void beginObject() throws IOException {
        expect(BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public void endObject() throws IOException {
        expect(END_OBJECT);
        stackSize--;
    }

    public boolean hasNext() throws IOException {
        int p = peek$ar$edu();
        return p != END_OBJECT && p != END_ARRAY && p != END_DOCUMENT;
    }

    public String nextName() throws IOException {
        expect(NAME);
        return peekedText;
    }

    /** The next string, or a number's literal text. */
    public String nextString() throws IOException {
        int p = peek$ar$edu();
        if (p != STRING && p != NUMBER) {
            throw new IllegalStateException("Expected a string but was " + TOKEN_NAMES[p] + location());
        }
        peeked = 0;
        return peekedText;
    }

    public boolean nextBoolean() throws IOException {
        expect(BOOLEAN);
        return peekedText.equals("true");
    }

    public void nextNull() throws IOException {
        expect(NULL);
    }

    public double nextDouble() throws IOException {
        String s = nextNumberText();
        double result = Double.parseDouble(s);
        if (strictness != 1 && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw new MalformedJsonException("JSON forbids NaN and infinities: " + result + location());
        }
        return result;
    }

    public long nextLong() throws IOException {
        String s = nextNumberText();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            double d = Double.parseDouble(s);
            long result = (long) d;
            if (result != d) {
                throw new NumberFormatException("Expected a long but was " + s + location());
            }
            return result;
        }
    }

    public int nextInt() throws IOException {
        long result = nextLong();
        if ((int) result != result) {
            throw new NumberFormatException("Expected an int but was " + result + location());
        }
        return (int) result;
    }

    private String nextNumberText() throws IOException {
        int p = peek$ar$edu();
        if (p != NUMBER && p != STRING) {
            throw new IllegalStateException("Expected a number but was " + TOKEN_NAMES[p] + location());
        }
        peeked = 0;
        return peekedText;
    }

    /** Skips the next value, with everything nested in it, or a name together with its value. */
    public void skipValue() throws IOException {
        int depth = 0;
        do {
            switch (peek$ar$edu()) {
                case BEGIN_ARRAY -> {
                    beginArray();
                    depth++;
                }
                case BEGIN_OBJECT -> {
                    beginObject();
                    depth++;
                }
                case END_ARRAY -> {
                    endArray();
                    depth--;
                }
                case END_OBJECT -> {
                    endObject();
                    depth--;
                }
                case END_DOCUMENT -> {
                    return;
                }
                case NAME -> {
                    nextName();
                    if (depth == 0) {
                        skipValue();
                        return;
                    }
                }
                default -> peeked = 0;
            }
        } while (depth > 0);
    }

    @Override
    public void close() throws IOException {
        peeked = 0;
        stackSize = 0;
        in.close();
    }

    private void push(int scope) {
        if (stackSize == stack.length) {
            stack = Arrays.copyOf(stack, stackSize * 2);
        }
        stack[stackSize++] = scope;
    }

    /**
     * Gson's messages give the line, column and JSON path here, not a character offset.
     */
    private String location() {
        return " at character " + pos;
    }

    private MalformedJsonException syntaxError(String message) {
        return new MalformedJsonException(message + location());
    }

    /** The next non-whitespace character, consumed, or -1 at the end of the input. */
    private int nextNonWhitespace() throws IOException {
        // The whole input is read into memory on the first peek, so this blocks until the Reader
        // ends, while Gson reads in buffered chunks and can return a value before the input ends.
        if (text == null) {
            StringBuilder all = new StringBuilder();
            char[] buffer = new char[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                all.append(buffer, 0, n);
            }
            text = all.toString();
        }
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return c;
            }
        }
        return -1;
    }

    private int doPeek() throws IOException {
        if (stackSize == 0) {
            throw new IllegalStateException("JsonReader is closed");
        }
        int scope = stack[stackSize - 1];
        switch (scope) {
            case EMPTY_ARRAY, NONEMPTY_ARRAY -> {
                stack[stackSize - 1] = NONEMPTY_ARRAY;
                int c = nextNonWhitespace();
                if (c == ']') {
                    return END_ARRAY;
                } else if (scope == NONEMPTY_ARRAY) {
                    if (c != ',') {
                        throw c == -1 ? new EOFException("End of input" + location()) : syntaxError("Unterminated array");
                    }
                } else if (c != -1) {
                    pos--;
                }
            }
            case EMPTY_OBJECT, NONEMPTY_OBJECT -> {
                stack[stackSize - 1] = DANGLING_NAME;
                int c = nextNonWhitespace();
                if (c == '}') {
                    return END_OBJECT;
                } else if (scope == NONEMPTY_OBJECT) {
                    if (c != ',') {
                        throw c == -1 ? new EOFException("End of input" + location()) : syntaxError("Unterminated object");
                    }
                    c = nextNonWhitespace();
                }
                if (c != '"') {
                    throw c == -1 ? new EOFException("End of input" + location()) : syntaxError("Expected name");
                }
                peekedText = readString();
                return NAME;
            }
            case DANGLING_NAME -> {
                stack[stackSize - 1] = NONEMPTY_OBJECT;
                int c = nextNonWhitespace();
                if (c != ':') {
                    throw c == -1 ? new EOFException("End of input" + location()) : syntaxError("Expected ':'");
                }
            }
            case EMPTY_DOCUMENT -> stack[stackSize - 1] = NONEMPTY_DOCUMENT;
            default -> {
                int c = nextNonWhitespace();
                if (c == -1) {
                    return END_DOCUMENT;
                }
                // In this stub, lenient mode only allows extra top-level values and NaN or
                // infinite results in nextDouble. Gson's lenient mode also accepts comments,
                // unquoted or single-quoted strings and other non-standard syntax, all of which
                // this stub rejects.
                if (strictness != 1) {
                    throw syntaxError("More than one top-level value; use lenient strictness to accept malformed JSON");
                }
                pos--;
            }
        }
        int c = nextNonWhitespace();
        switch (c) {
            case -1:
                throw new EOFException("End of input" + location());
            case '[':
                return BEGIN_ARRAY;
            case '{':
                return BEGIN_OBJECT;
            case '"':
                peekedText = readString();
                return STRING;
            case 't':
            case 'f':
            case 'n':
                pos--;
                for (String literal : new String[] {"true", "false", "null"}) {
                    if (text.startsWith(literal, pos)) {
                        pos += literal.length();
                        peekedText = literal;
                        return literal.equals("null") ? NULL : BOOLEAN;
                    }
                }
                throw syntaxError("Expected value");
            default:
                pos--;
                return readNumber();
        }
    }

    private int readNumber() throws MalformedJsonException {
        int start = pos;
        int i = pos;
        if (i < text.length() && text.charAt(i) == '-') {
            i++;
        }
        int digits = i;
        while (i < text.length() && Character.isDigit(text.charAt(i)) && text.charAt(i) < 128) {
            i++;
        }
        boolean valid = i > digits && !(text.charAt(digits) == '0' && i - digits > 1);
        if (valid && i < text.length() && text.charAt(i) == '.') {
            int fraction = ++i;
            while (i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                i++;
            }
            valid = i > fraction;
        }
        if (valid && i < text.length() && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            i++;
            if (i < text.length() && (text.charAt(i) == '+' || text.charAt(i) == '-')) {
                i++;
            }
            int exponent = i;
            while (i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                i++;
            }
            valid = i > exponent;
        }
        // Invalid number text always throws here, while Gson in lenient mode reads such text as an
        // unquoted string.
        if (!valid || i < text.length() && "{}[]:, \t\n\r".indexOf(text.charAt(i)) < 0) {
            throw syntaxError("Expected value");
        }
        pos = i;
        peekedText = text.substring(start, i);
        return NUMBER;
    }

    private String readString() throws IOException {
        StringBuilder out = new StringBuilder();
        while (true) {
            if (pos >= text.length()) {
                throw syntaxError("Unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return out.toString();
            } else if (c == '\\') {
                if (pos >= text.length()) {
                    throw syntaxError("Unterminated escape sequence");
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'u' -> {
                        if (pos + 4 > text.length()) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        try {
                            // Integer.parseInt also takes a leading sign, so a sign among the four
                            // characters is accepted here, while Gson rejects any character that
                            // is not a hex digit.
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException x) {
                            throw syntaxError("Malformed Unicode escape");
                        }
                        pos += 4;
                    }
                    case 't' -> out.append('\t');
                    case 'b' -> out.append('\b');
                    case 'n' -> out.append('\n');
                    case 'r' -> out.append('\r');
                    case 'f' -> out.append('\f');
                    case '"', '\\', '/' -> out.append(e);
                    // A backslash before a single quote is an error here in every mode, while Gson
                    // accepts it unless strictness is STRICT.
                    default -> throw syntaxError("Invalid escape sequence");
                }
            } else {
                // Unescaped control characters are kept in every mode, while Gson's STRICT mode
                // rejects them.
                out.append(c);
            }
        }
    }
}
