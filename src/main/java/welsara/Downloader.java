package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Downloads the JDBC drivers and libraries over HTTP(S) into the plugin's folder, and checksums them. */
final class Downloader {
   static final Downloader INSTANCE = new Downloader();

   private Downloader() {
   }

   /**
    * Saves what the URL serves to the path, through a temporary file so an interrupted download leaves no
    * partial jar. The name only labels the download in errors; the listener is not used.
    */
   public final void download(String path, String url, String name, Object listener) throws IOException {
      File target = new File(path);
      File parent = target.getAbsoluteFile().getParentFile();
      if (parent != null) {
         FileUtils.ensureDirectory(parent);
      }
      File partial = new File(target.getPath() + ".part");
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
         connection.setInstanceFollowRedirects(true);
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(30000);
         int status = connection.getResponseCode();
         if (status / 100 != 2) {
            throw new IOException((name != null ? name : url) + ": " + status + " " + connection.getResponseMessage());
         }
         try (InputStream in = connection.getInputStream()) {
            Files.copy(in, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
         }
         Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } finally {
         connection.disconnect();
         partial.delete();
      }
   }

   /** {@link #download} with the name (mask bit 4) and the listener (mask bit 8) left out. */
   public static void download(Downloader downloader, String path, String url, String name, Object listener, int mask, Object marker) throws IOException {
      downloader.download(path, url, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : listener);
   }

   /** The SHA-256 of the bytes, in lower-case hexadecimal. */
   public final String hash(byte[] data) {
      try {
         return ByteEncoding.encode(MessageDigest.getInstance("SHA-256").digest(data), true);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
