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

/** The plugin on the stand-in Velocity proxy, with only the Velocity API and the plugin's own dependencies. */
class VelocityStartTest {
   @TempDir
   Path folder;
   private final ByteArrayOutputStream output = new ByteArrayOutputStream();

   @Test
   void enablesChecksAConnectRunsACommandAndStops() throws Exception {
      StandInVelocity proxy = new StandInVelocity(this.folder.toFile(), new PrintStream(this.output, true));
      proxy.load(new File(System.getProperty("plugin.jar")));
      assertTrue(this.prints("[Welsara] v1.0.0" + hidden(-398342748)), this.output::toString);
      assertTrue(new File(this.folder.toFile(), "Welsara/config.yml").exists());
      assertThrows(ClassNotFoundException.class, () -> Class.forName("org.bukkit.Bukkit"));
      assertThrows(ClassNotFoundException.class, () -> Class.forName("net.md_5.bungee.api.ChatColor"));

      proxy.handle("connect Abcdefghijklmnopqrstuvwxyz 10.0.0.2 lobby");
      assertTrue(this.prints("[kicked Abcdefghijklmnopqrstuvwxyz]"));

      proxy.handle("connect Alice 10.0.0.1 lobby");
      proxy.handle("as Alice /" + hidden(-897153392));
      assertTrue(this.prints("[to Alice] Unknown command: " + hidden(-897153392)));
      proxy.handle("op Alice");
      proxy.handle("as Alice /" + hidden(-897153392));
      assertTrue(this.prints("[to Alice] TOGGLE_DISABLED"));
      proxy.handle("tab /" + hidden(2026017246) + " Al");
      assertTrue(this.prints("[tab] Alice"));

      proxy.handle("connect Bob 10.0.0.3 lobby");
      proxy.handle("/" + hidden(2026017246) + " Bob spamming");
      proxy.handle("/" + hidden(2026017246) + " Bob spamming");
      assertTrue(this.printsTwice("PunishmentCommand.announcePunishment"), this.output::toString);
      assertFalse(this.output.toString().contains("NullPointerException"), this.output::toString);

      proxy.stop();
      assertTrue(this.prints(hidden(1056737169)));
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
