// Stand-in (stubs/) for androidx.emoji2.viewsintegration.EmojiKeyListener: only the members this app calls.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Wraps a KeyListener for emoji handling. No emoji processing is set up in this app, so every call
 * goes to the wrapped listener.
 */
public final class EmojiKeyListener implements KeyListener {
  private final KeyListener keyListener;

  public EmojiKeyListener(KeyListener keyListener) { this.keyListener = keyListener; }

  @Override public int getInputType() { return keyListener.getInputType(); }

  @Override public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
    return keyListener.onKeyDown(view, content, keyCode, event);
  }

  @Override public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
    return keyListener.onKeyUp(view, text, keyCode, event);
  }

  @Override public boolean onKeyOther(View view, Editable text, KeyEvent event) {
    return keyListener.onKeyOther(view, text, event);
  }

  @Override public void clearMetaKeyState(View view, Editable content, int states) {
    keyListener.clearMetaKeyState(view, content, states);
  }
}
