package welsara;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatToggleTest {
   @TempDir
   Path folder;

   @Test
   void closedChatBlocksAPlayerUntilItOpensAgain() throws Exception {
      TestServer test = new TestServer(this.folder);
      test.start();
      String toggle = "/" + StringDecoder.decode("", -897153392);
      try {
         test.server.handle("join Alice");
         test.server.handle(toggle);
         assertTrue(test.prints("TOGGLE_DISABLED"));
         test.server.handle("chat Alice hello");
         assertTrue(test.prints("[to Alice] MESSAGE_BLOCKED"));

         test.server.handle(toggle);
         assertTrue(test.prints("TOGGLE_ENABLED"));
         test.server.handle("chat Alice again");
         assertTrue(test.prints("<Alice> again"));
      } finally {
         test.server.stop();
      }
   }

   @Test
   void closedChatBlocksAListedCommandTypedWithArguments() throws Exception {
      TestServer test = new TestServer(this.folder);
      test.start();
      String toggle = "/" + StringDecoder.decode("", -897153392);
      String blocked = "as Alice /" + StringCipher.decode("", 1875811156) + " Bob hi";
      try {
         test.server.handle("join Alice");
         test.server.handle(toggle);
         assertTrue(test.prints("TOGGLE_DISABLED"));
         test.server.handle(blocked);
         assertTrue(test.prints("[to Alice] MESSAGE_BLOCKED"));

         test.server.handle(toggle);
         assertTrue(test.prints("TOGGLE_ENABLED"));
         test.server.handle(blocked);
         assertTrue(test.prints("[to Alice] Unknown command: " + StringCipher.decode("", 1875811156)));
      } finally {
         test.server.stop();
      }
   }

   @Test
   void aMutedPlayerIsToldTheLengthOfTheMute() throws Exception {
      TestServer test = new TestServer(this.folder);
      PluginBridge plugin = test.start();
      Config config = (Config) plugin.getPlugin(Config.class);
      Path messages = config.getStorage().getFile().toPath();
      Files.writeString(messages, Files.readString(messages).replace("temporaryMessage: temporaryMessage",
            "temporaryMessage: " + StringDecoder.decode("", -1377056268)));
      config.reload();
      try {
         test.server.handle("join Alice");
         String uuid = plugin.getSessions()[0].getUuid();
         long now = System.currentTimeMillis();
         DatabaseSession.mutes().put(uuid, new Punishment(BanType.MUTE, uuid, null, "spam", null, "Console", DatabaseSession.GLOBAL, null,
               now, now + 3_600_000L, (byte) 0, false, false, true, 0L, 0, null));
         test.server.handle("chat Alice hello");
         assertTrue(test.prints("[to Alice] 0d 1h 0m 0s"), test::output);
      } finally {
         DatabaseSession.mutes().getMap().clear();
         test.server.stop();
      }
   }
}
