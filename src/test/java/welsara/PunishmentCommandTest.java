package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The punish command's flags and templates, and the commands typed without their argument. */
class PunishmentCommandTest {
   static final String PUNISH = "/" + StringDecoder.decode("", 2026017246);
   @TempDir
   Path folder;
   TestServer test;

   @AfterEach
   void stop() {
      this.test.server.stop();
   }

   @Test
   void aSilentFlagKeepsTheBroadcastBack() throws Exception {
      this.test = new TestServer(this.folder);
      // a reason with a word of this list is not stored, so the punishment goes on without a database
      this.test.dataFolder.mkdirs();
      Files.writeString(new File(this.test.dataFolder, "config.yml").toPath(), StringCipher.decode("", 495191450) + ":\n- spam\n");
      this.test.start();
      this.test.server.handle("join Alice");
      this.test.server.handle("join Bob");

      this.test.server.handle(PUNISH + " Alice -" + StringDecoder.decode("", -297904551) + " spamming");
      assertTrue(this.test.prints("PUNISH_SUBTITLE"));
      Thread.sleep(500);
      assertFalse(this.test.output().contains("[to Bob] BROADCAST"));

      this.test.server.handle(PUNISH + " Alice spamming");
      assertTrue(this.test.prints("[to Bob] BROADCAST"));
   }

   @Test
   void aTemplateOfTheTemplatesFileIsFoundByItsNameAndGivesItsMessage() throws Exception {
      this.test = new TestServer(this.folder);
      this.test.dataFolder.mkdirs();
      Files.writeString(new File(this.test.dataFolder, "config.yml").toPath(), StringCipher.decode("", 495191450) + ":\n- spam\n");
      Files.writeString(new File(this.test.dataFolder, StringDecoder.decode("", -339776678)).toPath(), "kick:\n  Spam:\n    "
            + StringDecoder.decode("", -818924140) + ": 7\n    " + StringDecoder.decode("", -1854968249) + ": Removed for spam\n");
      this.test.start();
      this.test.server.handle("join Alice");

      this.test.server.handle(PUNISH + " Alice spam spamming");
      assertTrue(this.test.prints("[to Alice] Removed for spam"));
   }

   @Test
   void aCommandWithoutItsArgumentAnswersItsUsage() throws Exception {
      this.test = new TestServer(this.folder);
      this.test.start();
      for (String command : new String[]{PUNISH, "/" + StringDecoder.decode("", 195352899), "/" + StringDecoder.decode("", 1327000612)}) {
         this.test.server.handle(command);
      }
      for (int i = 0; i < 100 && this.usages() < 3; i++) {
         Thread.sleep(50);
      }
      assertEquals(3, this.usages());
   }

   private long usages() {
      return this.test.output().lines().filter("USAGE"::equals).count();
   }
}
