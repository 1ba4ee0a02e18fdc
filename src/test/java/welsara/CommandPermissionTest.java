package welsara;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandPermissionTest {
   @TempDir
   Path folder;

   @Test
   void refusesAPlayerWithoutThePermissionAndRunsForOneWithIt() throws Exception {
      TestServer test = new TestServer(this.folder);
      test.start();
      String toggle = " /" + CipherUtilsKt.decrypt("", -397320924);
      try {
         test.server.handle("join Alice");
         test.server.handle("as Alice" + toggle);
         assertTrue(test.prints("[to Alice] NO_PERMISSION"));

         test.server.handle("op Alice");
         test.server.handle("as Alice" + toggle);
         assertTrue(test.prints("[to Alice] TOGGLE_ADDED"));
         test.server.handle("as Alice" + toggle);
         assertTrue(test.prints("[to Alice] TOGGLE_REMOVED"));
      } finally {
         test.server.stop();
      }
   }
}
