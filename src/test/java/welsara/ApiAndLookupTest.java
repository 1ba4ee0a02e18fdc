package welsara;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import com.sun.net.httpserver.HttpServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import welsara.api.Events;

/** The events another plugin hears, and the location lookup's download. */
class ApiAndLookupTest {
   @TempDir
   Path folder;
   TestServer test;
   HttpServer files;

   /** A second plugin: hears the plugin's events while it runs. */
   public static final class ListenerPlugin extends JavaPlugin {
      static final List<String> heard = new CopyOnWriteArrayList<>();
      private final Events.Listener listener = new Events.Listener() {
         @Override
         public void broadcastSent(String message, String type) {
            heard.add(message);
         }
      };

      @Override
      public void onEnable() {
         Events.get().register(this.listener);
      }

      @Override
      public void onDisable() {
         Events.get().unregister(this.listener);
      }
   }

   @AfterEach
   void stop() {
      this.test.server.stop();
      if (this.files != null) {
         this.files.stop(0);
      }
   }

   @Test
   void aListenerOfAnotherPluginHearsTheStaffBroadcast() throws Exception {
      this.test = new TestServer(this.folder);
      this.test.start();
      File jar = this.folder.resolve("listener.jar").toFile();
      try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
         out.putNextEntry(new JarEntry("plugin.yml"));
         out.write(("name: Listener\nversion: 1\nmain: " + ListenerPlugin.class.getName() + "\n").getBytes(UTF_8));
      }
      this.test.server.load(jar);

      this.test.server.handle(MainCommandTest.MAIN + " broadcast hello");
      for (int i = 0; i < 100 && ListenerPlugin.heard.stream().noneMatch(text -> text.contains("hello")); i++) {
         Thread.sleep(50);
      }
      assertTrue(ListenerPlugin.heard.stream().anyMatch(text -> text.contains("hello")));
   }

   @Test
   void theLookupIsBuiltFromFilesWithTheirHashAndAWrongHashIsRefused() throws Exception {
      byte[] library = "library".getBytes(UTF_8);
      this.files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      this.files.createContext("/", exchange -> {
         byte[] body = exchange.getRequestURI().getPath().endsWith(".jar") ? library : "locations".getBytes(UTF_8);
         exchange.sendResponseHeaders(200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      this.files.start();
      String base = "http://127.0.0.1:" + this.files.getAddress().getPort() + "/";
      String hash = Config.downloader.hash(library);

      Config config = this.startWithLookup(base, hash);
      File lookupFolder = new File(this.test.dataFolder, "lookup");
      for (int i = 0; i < 100 && config.getSecondary() == null; i++) {
         Thread.sleep(50);
      }
      assertNotNull(config.getSecondary());
      assertTrue(new File(lookupFolder, "lib.jar").exists());
      assertTrue(new File(lookupFolder, StringDecoder.decode("", 233477521)).exists());
      this.test.server.stop();

      Files.delete(lookupFolder.toPath().resolve("lib.jar"));
      config = this.startWithLookup(base, "0" + hash.substring(1));
      assertTrue(this.test.prints("DriverException"));
      assertNull(config.getSecondary());
      assertFalse(new File(lookupFolder, "lib.jar").exists());
   }

   private Config startWithLookup(String base, String hash) throws Exception {
      this.test = new TestServer(this.folder);
      this.test.dataFolder.mkdirs();
      Files.writeString(new File(this.test.dataFolder, "config.yml").toPath(),
            StringCipher.decode("", -406897024) + ": true\n"
                  + StringCipher.decode("", -698718044) + ":\n- " + base + "lib.jar" + StringDecoder.decode("", 1530312697) + hash + "\n"
                  + StringCipher.decode("", -2070542104) + ": " + base + "locations\n");
      return (Config) this.test.start().getPlugin(Config.class);
   }
}
