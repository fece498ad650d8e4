// Stand-in (stubs/) for androidx.room.Entity: marks a class as a table's row.
package androidx.room;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Entity {
  String tableName() default "";

  String[] primaryKeys() default {};
}
