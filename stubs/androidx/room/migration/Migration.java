// Stand-in (stubs/) for androidx.room.migration.Migration: a schema step from one version to the next.
package androidx.room.migration;

import org.greenrobot.eventbus.MainThreadSupport$AndroidHandlerMainThreadSupport;

public abstract class Migration {
  public final int startVersion;
  public final int endVersion;

  public Migration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  public abstract void migrate(MainThreadSupport$AndroidHandlerMainThreadSupport connection);
}
