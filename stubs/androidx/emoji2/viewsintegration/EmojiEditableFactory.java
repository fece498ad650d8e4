// Stand-in (stubs/) for androidx.emoji2.viewsintegration.EmojiEditableFactory: only the members this app calls.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

/** The shared Editable.Factory for emoji-aware text fields; editables are the platform's own. */
public final class EmojiEditableFactory extends Editable.Factory {
  private static final EmojiEditableFactory INSTANCE = new EmojiEditableFactory();

  private EmojiEditableFactory() {}

  public static Editable.Factory getInstance() { return INSTANCE; }
}
