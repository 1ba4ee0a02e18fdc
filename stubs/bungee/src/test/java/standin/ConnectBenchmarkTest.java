package standin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main command's connect benchmark on the stand-in BungeeCord proxy. */
class ConnectBenchmarkTest {
   @TempDir
   Path folder;
   private final ByteArrayOutputStream output = new ByteArrayOutputStream();

   @Test
   void firesConnectsOfTheOnlinePlayersAndSendsTheirTime() throws Exception {
      StandInProxy proxy = new StandInProxy(this.folder.toFile(), new PrintStream(this.output, true));
      proxy.load(new File(System.getProperty("plugin.jar")));
      proxy.handle("connect Alice 10.0.0.1 lobby");
      // Alice's own check, and the record of her connect
      assertTrue(this.within(() -> this.checks() == 2), this.output::toString);

      proxy.handle("/s1253161220 connects 3 lobby");
      assertTrue(this.within(() -> this.output.toString().contains("s-162605019")), this.output::toString);
      assertTrue(this.within(() -> this.checks() == 5), this.output::toString);
      proxy.stop();
   }

   /** Whether the condition holds within five seconds. */
   private boolean within(BooleanSupplier condition) throws InterruptedException {
      for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
         Thread.sleep(50);
      }
      return condition.getAsBoolean();
   }

   /** How many connect checks have ended without a database so far. */
   private int checks() {
      return this.output.toString().split("The database session is not available", -1).length - 1;
   }
}
