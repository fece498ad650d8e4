// Stand-in (stubs/) for androidx.core.app.NotificationCompat.Builder: only the members this app calls.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Collects a notification's parts and builds a real android.app.Notification on its channel. */
public class NotificationCompat$Builder {
  public final Context mContext;
  public final String mChannelId;
  /** Holds the defaults and flags that build() copies onto the built notification. */
  public final Notification mNotification = new Notification();
  public CharSequence mContentTitle;
  public CharSequence mContentText;
  public PendingIntent mContentIntent;
  public int mColor;
  public NotificationCompat$BigTextStyle mStyle;

  public NotificationCompat$Builder(Context context, String channelId) {
    mContext = context;
    mChannelId = channelId;
    mNotification.when = System.currentTimeMillis();
  }

  /**
   * The library builder cuts the title, text and ticker to 5120 characters; this stub keeps them
   * whole.
   */
  public NotificationCompat$Builder setContentTitle(CharSequence title) { mContentTitle = title; return this; }

  public NotificationCompat$Builder setContentText(CharSequence text) { mContentText = text; return this; }

  public NotificationCompat$Builder setTicker(CharSequence tickerText) { mNotification.tickerText = tickerText; return this; }

  public NotificationCompat$Builder setSmallIcon(int icon) { mNotification.icon = icon; return this; }

  public NotificationCompat$Builder setStyle(NotificationCompat$BigTextStyle style) {
    if (mStyle != style) {
      mStyle = style;
      if (style != null) style.mBuilder = this;
    }
    return this;
  }

  /** Turns on the given Notification.FLAG_* bits (setFlag(mask, true)). */
  public void setFlag$ar$ds(int mask) { mNotification.flags |= mask; }

  public Notification build() {
    Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
        .setWhen(mNotification.when)
        .setSmallIcon(mNotification.icon)
        .setContentTitle(mContentTitle)
        .setContentText(mContentText)
        .setTicker(mNotification.tickerText)
        .setContentIntent(mContentIntent)
        .setColor(mColor);
    if (mStyle != null) {
      builder.setStyle(new Notification.BigTextStyle().bigText(mStyle.mBigText));
    }
    Notification notification = builder.build();
    notification.defaults = mNotification.defaults;
    notification.flags |= mNotification.flags;
    return notification;
  }
}
