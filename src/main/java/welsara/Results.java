package welsara;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

/** Result sets made without a database. */
final class Results {
   private Results() {
      super();
   }

   /** A new forward-only, read-only result set with no rows. */
   @NotNull
   static ResultSet empty() {
      boolean[] closed = new boolean[1];
      return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[]{ResultSet.class},
            (proxy, method, args) -> {
               switch (method.getName()) {
               case "next":
               case "previous":
               case "first":
               case "last":
               case "absolute":
               case "relative":
               case "isBeforeFirst":
               case "isAfterLast":
               case "isFirst":
               case "isLast":
               case "wasNull":
               case "rowUpdated":
               case "rowInserted":
               case "rowDeleted":
                  return false;
               case "close":
                  closed[0] = true;
                  return null;
               case "isClosed":
                  return closed[0];
               case "getRow":
               case "getFetchSize":
                  return 0;
               case "getType":
                  return ResultSet.TYPE_FORWARD_ONLY;
               case "getConcurrency":
                  return ResultSet.CONCUR_READ_ONLY;
               case "getFetchDirection":
                  return ResultSet.FETCH_FORWARD;
               case "getHoldability":
                  return ResultSet.CLOSE_CURSORS_AT_COMMIT;
               case "getStatement":
               case "getWarnings":
               case "beforeFirst":
               case "afterLast":
               case "clearWarnings":
               case "setFetchSize":
               case "setFetchDirection":
                  return null;
               case "isWrapperFor":
                  return ((Class<?>) args[0]).isInstance(proxy);
               case "unwrap":
                  if (((Class<?>) args[0]).isInstance(proxy)) {
                     return proxy;
                  }
                  throw new SQLException("Not a wrapper for " + args[0]);
               case "hashCode":
                  return System.identityHashCode(proxy);
               case "equals":
                  return proxy == args[0];
               case "toString":
                  return "EmptyResultSet@" + Integer.toHexString(System.identityHashCode(proxy));
               default:
                  throw new SQLException("The result set has no rows");
               }
            });
   }
}
