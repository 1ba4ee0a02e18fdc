package standin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plugin on the stand-in BungeeCord proxy, with only the proxy's API and the plugin's own dependencies. */
class BungeeStartTest {
   @TempDir
   Path folder;
   private final ByteArrayOutputStream output = new ByteArrayOutputStream();

   @Test
   void enablesChecksAConnectRunsACommandAndStops() throws Exception {
      StandInProxy proxy = new StandInProxy(this.folder.toFile(), new PrintStream(this.output, true));
      proxy.load(new File(System.getProperty("plugin.jar")));
      assertTrue(this.prints("Enabled plugin Welsara"), this.output::toString);
      assertTrue(new File(this.folder.toFile(), "Welsara/config.yml").exists());
      assertThrows(ClassNotFoundException.class, () -> Class.forName("org.bukkit.Bukkit"));

      proxy.handle("connect Abcdefghijklmnopqrstuvwxyz 10.0.0.2 lobby");
      assertTrue(this.prints("[kicked Abcdefghijklmnopqrstuvwxyz]"));

      proxy.handle("/" + hidden(-897153392));
      assertTrue(this.prints("TOGGLE_DISABLED"));
      proxy.handle("tab /" + hidden(-897153392) + " x");
      assertTrue(this.prints("[tab] "));

      proxy.handle("connect Bob 10.0.0.3 lobby");
      proxy.handle("/" + hidden(2026017246) + " Bob spamming");
      proxy.handle("/" + hidden(2026017246) + " Bob spamming");
      assertTrue(this.printsTwice("PunishmentCommand.announcePunishment"), this.output::toString);
      assertFalse(this.output.toString().contains("NullPointerException"), this.output::toString);

      // Bob's connect record waits for the database, so the disable's flush of it ends on the unusable database.
      proxy.stop();
      assertTrue(this.prints("Exception disabling plugin Welsara"));
   }

   /** A hidden string of the plugin as the stand-in decoder reads it. */
   private static String hidden(int key) {
      return "s" + key;
   }

   /** Whether the proxy prints the text a second time within five seconds. */
   private boolean printsTwice(String text) throws InterruptedException {
      for (int i = 0; i < 100 && this.output.toString().indexOf(text) == this.output.toString().lastIndexOf(text); i++) {
         Thread.sleep(50);
      }
      return this.output.toString().indexOf(text) != this.output.toString().lastIndexOf(text);
   }

   /** Whether the proxy prints the text within five seconds. */
   private boolean prints(String text) throws InterruptedException {
      for (int i = 0; i < 100 && !this.output.toString().contains(text); i++) {
         Thread.sleep(50);
      }
      return this.output.toString().contains(text);
   }
}
