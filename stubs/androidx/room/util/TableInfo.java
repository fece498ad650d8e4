// Stand-in (stubs/) for androidx.room.util.TableInfo: a table's columns, foreign keys and indices, as expected by an entity or as read from SQLite.
package androidx.room.util;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfo {
  public static final int CREATED_FROM_UNKNOWN = 0;
  public static final int CREATED_FROM_ENTITY = 1;
  public static final int CREATED_FROM_DATABASE = 2;

  public final String name;
  public final Map<String, Column> columns;
  public final Set<ForeignKey> foreignKeys;
  public final Set<Index> indices;

  public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    this.name = name;
    this.columns = columns;
    this.foreignKeys = foreignKeys;
    this.indices = indices;
  }

  /** Same name, columns and foreign keys; indices too where both sides know them. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TableInfo)) return false;
    TableInfo other = (TableInfo) o;
    if (!name.equals(other.name) || !columns.equals(other.columns) || !foreignKeys.equals(other.foreignKeys)) {
      return false;
    }
    return indices == null || other.indices == null || indices.equals(other.indices);
  }

  @Override
  public int hashCode() { return Objects.hash(name, columns, foreignKeys); }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TableInfo {\n name = '").append(name).append("',\n columns = {");
    for (Column column : new TreeMap<>(columns).values()) {
      sb.append("\n   ").append(column);
    }
    return sb.append("},\n foreignKeys = ").append(foreignKeys).append(",\n indices = ").append(indices).append("\n}").toString();
  }

  /** One column: its declared type is compared by SQLite type affinity. */
  public static final class Column {
    public final String name;
    public final String type;
    public final boolean notNull;
    /** 1-based position in the primary key, 0 if not part of it. */
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
      this.name = name;
      this.type = type;
      this.notNull = notNull;
      this.primaryKeyPosition = primaryKeyPosition;
      this.defaultValue = defaultValue;
      this.createdFrom = createdFrom;
      this.affinity = affinityOf(type);
    }

    /** SQLite's column affinity rules for a declared type (1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC). */
    private static int affinityOf(String type) {
      if (type == null) return 4;
      String t = type.toUpperCase(Locale.ROOT);
      if (t.contains("INT")) return 2;
      if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return 1;
      // An empty type counts as BLOB here, as SQLite's rules say. Room's TableInfo gives an empty
      // type, like any other unmatched type, its undefined affinity.
      if (t.contains("BLOB") || t.isEmpty()) return 4;
      if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return 3;
      return 5;
    }

    /**
     * Strips every outer pair of parentheses without checking that the pair encloses the whole
     * text, so "(1)+(2)" becomes "1)+(2". Room strips one pair, only from the entity's default,
     * and only when that pair encloses the whole value.
     */
    private static String unwrap(String value) {
      String v = value.trim();
      while (v.length() >= 2 && v.startsWith("(") && v.endsWith(")")) {
        v = v.substring(1, v.length() - 1).trim();
      }
      return v;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Column)) return false;
      Column other = (Column) o;
      if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name)
          || notNull != other.notNull || affinity != other.affinity) {
        return false;
      }
      // An entity that declares a default must find it in the database; one that declares none
      // accepts whatever the database has.
      if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE && defaultValue != null) {
        return other.defaultValue != null && unwrap(defaultValue).equals(unwrap(other.defaultValue));
      }
      if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY && other.defaultValue != null) {
        return defaultValue != null && unwrap(other.defaultValue).equals(unwrap(defaultValue));
      }
      // Room also compares defaults when both columns come from the same known source, both entity
      // or both database. This stub treats such a pair as equal whatever their defaults.
      return true;
    }

    @Override
    public int hashCode() { return Objects.hash(name, affinity, notNull, primaryKeyPosition); }

    @Override
    public String toString() {
      return "Column {name = '" + name + "', type = '" + type + "', affinity = '" + affinity + "', notNull = '"
          + notNull + "', primaryKeyPosition = '" + primaryKeyPosition + "', defaultValue = '"
          + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
  }

  /** A foreign key from this table's columns to another table's. */
  public static final class ForeignKey {
    public final String referenceTable;
    public final String onDelete;
    public final String onUpdate;
    public final List<String> columnNames;
    public final List<String> referenceColumnNames;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
        List<String> referenceColumnNames) {
      this.referenceTable = referenceTable;
      this.onDelete = onDelete;
      this.onUpdate = onUpdate;
      this.columnNames = columnNames;
      this.referenceColumnNames = referenceColumnNames;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof ForeignKey)) return false;
      ForeignKey other = (ForeignKey) o;
      return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
          && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
          && referenceColumnNames.equals(other.referenceColumnNames);
    }

    @Override
    public int hashCode() { return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames); }

    @Override
    public String toString() {
      return "ForeignKey {referenceTable = '" + referenceTable + "', onDelete = '" + onDelete + "', onUpdate = '"
          + onUpdate + "', columnNames = " + columnNames + ", referenceColumnNames = " + referenceColumnNames + "}";
    }
  }

  /** An index created with CREATE INDEX. */
  public static final class Index {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public Index(String name, boolean unique, List<String> columns, List<String> orders) {
      this.name = name;
      this.unique = unique;
      this.columns = columns;
      this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Index)) return false;
      Index other = (Index) o;
      // Names must match exactly here. Room counts two indices as equal when both names start with
      // "index_", even if the names differ after that.
      return unique == other.unique && columns.equals(other.columns) && orders.equals(other.orders)
          && name.equals(other.name);
    }

    @Override
    public int hashCode() { return Objects.hash(name, unique, columns, orders); }

    @Override
    public String toString() {
      return "Index {name = '" + name + "', unique = '" + unique + "', columns = " + columns + ", orders = " + orders + "}";
    }
  }
}
