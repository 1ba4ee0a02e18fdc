package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
   @TempDir
   Path folder;

   @Test
   void enablesAndStopsInTheStandInServer() throws Exception {
      TestServer test = new TestServer(this.folder);
      PluginBridge plugin = test.start();
      String version = "v" + plugin.getVersionString();

      assertTrue(plugin.isConnected());
      assertTrue(test.output().contains("[Welsara] " + version + StringDecoder.decode("", -398342748)));

      test.server.stop();
      assertFalse(plugin.isConnected());
      assertTrue(test.output().contains("[Welsara] " + version + StringDecoder.decode("", 1056737169)));
   }
}
