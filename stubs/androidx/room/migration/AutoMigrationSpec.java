// Stand-in (stubs/) for androidx.room.migration.AutoMigrationSpec: the type of an auto-migration's spec.
package androidx.room.migration;

public interface AutoMigrationSpec {}
