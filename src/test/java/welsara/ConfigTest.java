package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
   @TempDir
   Path folder;
   TestServer test;

   @AfterEach
   void stop() {
      this.test.server.stop();
   }

   @Test
   void readsSetValuesAndWritesMissingOnesWithTheirDefaults() throws Exception {
      TestServer test = this.test = new TestServer(this.folder);
      String maxConnections = StringCipher.decode("", 866830077);
      String minConnections = StringCipher.decode("", 534117124);
      File file = new File(test.dataFolder, "config.yml");
      test.dataFolder.mkdirs();
      Files.writeString(file.toPath(), maxConnections + ": 25\n");

      DatabaseSettings settings = ((Config) test.start().getPlugin(Config.class)).getSettings();

      assertEquals(25, settings.getMaxConnections());
      assertEquals(1, settings.getMinConnections());
      String written = Files.readString(file.toPath(), StandardCharsets.UTF_8);
      assertTrue(written.contains(maxConnections + ": 25"));
      assertTrue(written.contains(minConnections + ": 1"));
      assertTrue(written.contains(StringCipher.decode("", -2033696298) + ": false"));
      assertTrue(written.contains(StringCipher.decode("", -186014437) + ": []"));
   }

   @Test
   void tellsOfTheEnvironmentsOverrideWithoutItsValues() throws Exception {
      TestServer test = this.test = new TestServer(this.folder);
      String override = System.getenv(StringCipher.decode("", 1251268419));

      test.start();

      assertTrue(test.prints(StringCipher.decode("", 817924930)));
      assertFalse(test.output().contains(override), test::output);
   }

   @Test
   void leavesAConfigFileWithASyntaxErrorAsItIs() throws Exception {
      TestServer test = this.test = new TestServer(this.folder);
      File file = new File(test.dataFolder, "config.yml");
      test.dataFolder.mkdirs();
      String broken = StringCipher.decode("", 866830077) + ": [25\n";
      Files.writeString(file.toPath(), broken);

      test.start();
      test.server.stop();

      assertEquals(broken, Files.readString(file.toPath(), StandardCharsets.UTF_8));
   }

   @Test
   void leavesAMessagesFileWithASyntaxErrorAsItIsAndTellsStaffOnJoin() throws Exception {
      TestServer test = this.test = new TestServer(this.folder);
      test.dataFolder.mkdirs();
      Files.writeString(new File(test.dataFolder, "config.yml").toPath(), StringCipher.decode("", -1649630339) + ": true\n");
      File messages = new File(test.dataFolder, StringDecoder.decode("", -1998665553));
      String broken = "PLAYER_NOT_FOUND: [broken\n";
      Files.writeString(messages.toPath(), broken);

      test.start();
      test.server.handle("join Alice");
      test.server.handle("op Alice");

      assertTrue(test.prints("[to Alice] storageNotice"), test::output);
      test.server.stop();
      assertEquals(broken, Files.readString(messages.toPath(), StandardCharsets.UTF_8));
   }

   @Test
   void sendsAMessageOfTheMessagesFileWithItsPlaceholderReplaced() throws Exception {
      TestServer test = this.test = new TestServer(this.folder);
      PluginBridge plugin = test.start();
      Config config = (Config) plugin.getPlugin(Config.class);
      String placeholder = CipherUtilsKt.decrypt("", -2099557470);
      Path messages = config.getStorage().getFile().toPath();
      Files.writeString(messages, Files.readString(messages).replace("PLAYER_NOT_FOUND: PLAYER_NOT_FOUND",
            "PLAYER_NOT_FOUND: '&cNo player " + placeholder + "'"));
      config.reload();

      test.server.handle("join Alice");
      BaseTask.messenger.sendMessage(plugin.getSessions()[0], Message.PLAYER_NOT_FOUND.format(placeholder, "Bob"));

      assertTrue(test.prints("[to Alice] §cNo player Bob"));
   }
}
