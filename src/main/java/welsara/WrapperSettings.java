package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/** How a pool and the connection wrappers it hands out close physical connections. */
final class WrapperSettings {
   private static final Executor SAME_THREAD = Runnable::run;
   @NotNull
   private final Logger logger;
   private final int closeTimeout;

   WrapperSettings(@NotNull Logger logger, int closeTimeout) {
      super();
      this.logger = logger;
      this.closeTimeout = closeTimeout;
   }

   /** A closer that closes a connection quietly, waiting at most closeTimeout ms on the network. */
   @NotNull
   Consumer<Connection> createCloser() {
      return connection -> {
         try {
            if (connection.isClosed()) {
               return;
            }
            if (this.closeTimeout > 0) {
               try {
                  connection.setNetworkTimeout(SAME_THREAD, this.closeTimeout);
               } catch (SQLException | RuntimeException ignored) {
                  // not every driver supports a network timeout
               }
            }
            connection.close();
         } catch (SQLException | RuntimeException e) {
            this.logger.log(Level.WARNING, "Failed to close connection " + connection, e);
         }
      };
   }
}
