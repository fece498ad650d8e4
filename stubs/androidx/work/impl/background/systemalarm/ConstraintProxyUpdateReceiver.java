// Stand-in (stubs/) for androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver: only its log tag is used.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxyUpdateReceiver {
  public static final String TAG = "ConstrntProxyUpdtRecvr";

  private ConstraintProxyUpdateReceiver() {}
}
