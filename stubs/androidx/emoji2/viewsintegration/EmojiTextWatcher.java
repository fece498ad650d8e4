// Stand-in (stubs/) for androidx.emoji2.viewsintegration.EmojiTextWatcher: only the members this app calls.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an EditText to turn typed emoji into emoji spans. No emoji processing is set up in this
 * app, so the text is left as typed.
 */
public final class EmojiTextWatcher implements TextWatcher {
  private final EditText editText;

  public EmojiTextWatcher(EditText editText) { this.editText = editText; }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override public void afterTextChanged(Editable s) {}
}
