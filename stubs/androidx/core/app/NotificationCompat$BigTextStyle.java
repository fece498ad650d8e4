// Stand-in (stubs/) for androidx.core.app.NotificationCompat.BigTextStyle: only the members this app calls.
package androidx.core.app;

/** The expanded notification's long text; NotificationCompat$Builder.build() applies it. */
public class NotificationCompat$BigTextStyle {
  NotificationCompat$Builder mBuilder;
  CharSequence mBigText;

  public NotificationCompat$BigTextStyle() {}

  public NotificationCompat$BigTextStyle bigText(CharSequence text) { mBigText = text; return this; }
}
