package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main command's sub-commands and the Bukkit command root, typed as the stand-in server's console lines. */
class MainCommandTest {
   static final String MAIN = "/" + StringDecoder.decode("", 1253161220);
   @TempDir
   Path folder;
   TestServer test;
   PluginBridge plugin;

   @BeforeEach
   void start() throws Exception {
      this.test = new TestServer(this.folder);
      this.plugin = this.test.start();
   }

   @AfterEach
   void stop() {
      this.test.server.stop();
   }

   @Test
   void anUnknownWordGetsTheUsage() throws Exception {
      this.test.server.handle(MAIN + " nothing");
      assertTrue(this.test.prints("USAGE"));
   }

   @Test
   void infoPrintsTheVersion() throws Exception {
      this.test.server.handle(MAIN + " info");
      String version = this.plugin.getVersionString().substring(0, 4);
      assertTrue(this.test.prints(StringDecoder.decode("", 1951218938) + version + StringDecoder.decode("", 145912792)));
   }

   @Test
   void purgeTellsTheSenderThatTheDatabaseIsUnavailable() throws Exception {
      this.test.server.handle(MAIN + " purge Alice");
      assertTrue(this.test.prints("UNAVAILABLE"));
   }

   @Test
   void listTellsTheSenderThatTheDatabaseIsLocked() throws Exception {
      this.test.server.handle(MAIN + " list add Alice");
      assertTrue(this.test.prints(System.lineSeparator() + "LOCKED" + System.lineSeparator()));
   }

   @Test
   void tablesTellsTheSenderThatTheDatabaseIsLocked() throws Exception {
      this.test.server.handle(MAIN + " tables");
      assertTrue(this.test.prints(System.lineSeparator() + "LOCKED" + System.lineSeparator()));
   }

   @Test
   void fakeDataNeedsTheDatabase() throws Exception {
      this.test.server.handle(MAIN + " fake 3 50 50");
      assertTrue(this.test.prints("UNAVAILABLE"));
   }

   @Test
   void importReachesTheConnectorAndEndsWithoutADatabase() throws Exception {
      this.test.server.handle(MAIN + " import");
      assertTrue(this.test.prints("UNAVAILABLE"));
   }

   @Test
   void broadcastReachesStaffAndWithoutATextAnswersItsUsage() throws Exception {
      this.test.server.handle("join Alice");
      this.test.server.handle("join Bob");
      this.test.server.handle("op Bob");
      this.test.server.handle("as Bob " + MAIN + " broadcast hello");
      assertTrue(this.test.prints("[to Bob] "));
      assertTrue(this.test.output().contains("hello"));
      assertFalse(this.test.output().contains("[to Alice]"));

      this.test.server.handle(MAIN + " broadcast");
      assertTrue(this.test.prints(ChatStyle.PRIMARY + StringDecoder.decode("", 157757148)));
   }

   @Test
   void reloadReadsAValueChangedInTheConfigFile() throws Exception {
      File file = new File(this.test.dataFolder, "config.yml");
      String key = StringCipher.decode("", 866830077);
      Files.writeString(file.toPath(), Files.readString(file.toPath()).replaceAll(key + ": \\d+", key + ": 25"));

      this.test.server.handle(MAIN + " reload");
      for (int i = 0; i < 100 && this.maxConnections() != 25; i++) {
         Thread.sleep(50);
      }
      assertEquals(25, this.maxConnections());
   }

   private int maxConnections() {
      Config config = (Config) this.plugin.getPlugin(Config.class);
      return config == null || config.getSettings() == null ? 0 : config.getSettings().getMaxConnections();
   }

   @Test
   void punishingAnUnknownOfflinePlayerIsRefused() throws Exception {
      this.test.server.handle(PunishmentCommandTest.PUNISH + " Nobody123 spam");
      assertTrue(this.test.prints("NOT_PUNISHABLE"));
   }

   @Test
   void anAliasAndAnOptionLabelStandInTheCommandMap() throws Exception {
      this.test.server.handle("/" + StringDecoder.decode("", -1584125692) + StringDecoder.decode("", -897153392));
      assertTrue(this.test.prints("TOGGLE_DISABLED"));

      this.test.server.handle("join Alice");
      this.test.server.handle("as Alice /" + StringDecoder.decode("", -1364893514) + " Bob");
      assertTrue(this.test.prints("[to Alice] NO_PERMISSION"));
      assertFalse(this.test.output().contains("Unknown command"));
   }

   @Test
   void tabListsTheOnlineNamesForAPartialName() throws Exception {
      this.test.server.handle("join Alice");
      this.test.server.handle("join Albert");
      this.test.server.handle("join Bob");
      this.test.server.handle("tab " + PunishmentCommandTest.PUNISH + " Al");
      assertTrue(this.test.prints("[tab] "));
      String line = this.test.output().substring(this.test.output().indexOf("[tab] ")).split("\n")[0];
      assertTrue(line.contains("Alice") && line.contains("Albert") && !line.contains("Bob"));
   }
}
