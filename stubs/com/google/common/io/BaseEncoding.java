// Stand-in (stubs/) for Guava's BaseEncoding: only the members this app calls.
package com.google.common.io;

import java.util.Base64;

/** Turns bytes into text and back: BASE64 is the standard alphabet with padding, BASE16 is uppercase hex. */
public abstract class BaseEncoding {
  public static final BaseEncoding BASE64 = new BaseEncoding() {
    @Override
    public String encode(byte[] bytes) {
      return Base64.getEncoder().encodeToString(bytes);
    }

    @Override
    public byte[] decode(CharSequence chars) {
      return Base64.getDecoder().decode(chars.toString());
    }

    @Override
    public String toString() {
      return "BaseEncoding.base64()";
    }
  };

  public static final BaseEncoding BASE16 = new BaseEncoding() {
    private static final String DIGITS = "0123456789ABCDEF";

    @Override
    public String encode(byte[] bytes) {
      StringBuilder sb = new StringBuilder(2 * bytes.length);
      for (byte b : bytes) sb.append(DIGITS.charAt((b >> 4) & 0xf)).append(DIGITS.charAt(b & 0xf));
      return sb.toString();
    }

    @Override
    public byte[] decode(CharSequence chars) {
      if (chars.length() % 2 != 0) throw new IllegalArgumentException("Invalid input length " + chars.length());
      byte[] bytes = new byte[chars.length() / 2];
      for (int i = 0; i < bytes.length; i++) {
        int high = DIGITS.indexOf(chars.charAt(2 * i));
        int low = DIGITS.indexOf(chars.charAt(2 * i + 1));
        if (high < 0 || low < 0) throw new IllegalArgumentException("Unrecognized character at index " + (high < 0 ? 2 * i : 2 * i + 1));
        bytes[i] = (byte) (high << 4 | low);
      }
      return bytes;
    }

    @Override
    public String toString() {
      return "BaseEncoding.base16().upperCase()";
    }
  };

  BaseEncoding() {}

  public static BaseEncoding base64() {
    return BASE64;
  }

  public abstract String encode(byte[] bytes);

  /** The bytes the text encodes; IllegalArgumentException if it is not valid in this encoding. */
  public abstract byte[] decode(CharSequence chars);
}
