package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class StartTest {
   @TempDir
   Path folder;

   @Test
   void enablesAndStopsInTheStandInServer() throws Exception {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      StandInServer server = new StandInServer(this.folder.toFile(), new PrintStream(output, true));
      PluginBridge plugin = (PluginBridge) server.load(new File(System.getProperty("plugin.jar")));
      String version = "v" + plugin.getVersionString();

      assertTrue(plugin.isConnected());
      assertTrue(output.toString().contains("[Welsara] " + version + StringDecoder.decode("", -398342748)));

      server.stop();
      assertFalse(plugin.isConnected());
      assertTrue(output.toString().contains("[Welsara] " + version + StringDecoder.decode("", 1056737169)));
   }
}
