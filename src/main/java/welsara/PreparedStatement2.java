package welsara;

import java.io.Closeable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A prepared statement of a database session, whose values are bound one after another in the order of its ? marks. */
final class PreparedStatement2 implements Closeable {
   @NotNull
   private final DatabaseSession owner;
   @NotNull
   private final PreparedStatement statement;
   private int index;

   PreparedStatement2(@NotNull DatabaseSession owner, @NotNull PreparedStatement statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @NotNull
   public final DatabaseSession getOwner() {
      return this.owner;
   }

   @NotNull
   public final PreparedStatement getStatement() {
      return this.statement;
   }

   /** Binds the value to the next ? mark. */
   @NotNull
   public final PreparedStatement2 bind(@Nullable Object value) {
      try {
         int position = ++this.index;
         if (value == null) {
            this.statement.setNull(position, Types.VARCHAR);
         } else if (value instanceof CharSequence) {
            this.statement.setString(position, value.toString());
         } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            this.statement.setLong(position, ((Number) value).longValue());
         } else if (value instanceof Boolean) {
            this.statement.setBoolean(position, (Boolean) value);
         } else {
            this.statement.setObject(position, value);
         }
         return this;
      } catch (SQLException e) {
         throw DatabaseSession.rethrow(e);
      }
   }

   @Override
   public void close() {
      this.owner.forget(this);
      try {
         this.statement.close();
      } catch (SQLException e) {
         throw DatabaseSession.rethrow(e);
      }
   }
}
