package welsara;

import java.util.logging.Logger;

/** A notice in the server console, for problems an administrator has to fix. */
final class ConsoleNotice {
   protected final Config config;
   protected final String[] lines;

   ConsoleNotice(Config config, String[] lines) {
      this.config = config;
      this.lines = lines;
   }

   public final void print() {
      Logger logger = this.config.plugin.getLogger();
      for (String line : this.lines) {
         logger.severe(line);
      }
   }
}
