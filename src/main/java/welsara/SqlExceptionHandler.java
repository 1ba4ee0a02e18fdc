package welsara;

import java.sql.SQLException;

interface SqlExceptionHandler {
   default HandlerResult handle(SQLException e) {
      return HandlerResult.DEFAULT;
   }
}
