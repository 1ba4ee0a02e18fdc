package welsara;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import standin.StandInServer;

/** The stand-in server with the packaged plugin, in a folder of the test's; collects what the server prints. */
final class TestServer {
   private final ByteArrayOutputStream output = new ByteArrayOutputStream();
   final StandInServer server;
   final File dataFolder;

   TestServer(Path folder) {
      this.server = new StandInServer(folder.toFile(), new PrintStream(this.output, true));
      this.dataFolder = new File(folder.toFile(), "Welsara");
   }

   PluginBridge start() throws Exception {
      return (PluginBridge) this.server.load(new File(System.getProperty("plugin.jar")));
   }

   String output() {
      return this.output.toString();
   }

   /** Whether the server prints the text within five seconds. */
   boolean prints(String text) throws InterruptedException {
      for (int i = 0; i < 100 && !this.output().contains(text); i++) {
         Thread.sleep(50);
      }
      return this.output().contains(text);
   }
}
