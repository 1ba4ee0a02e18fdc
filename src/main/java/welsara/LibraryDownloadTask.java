package welsara;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

public final class LibraryDownloadTask implements Runnable {
   protected final Config config;
   protected final File dataFolder;
   protected final DatabaseSettings settings;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public final void run() {
      try {
         Logger logger = this.config.plugin.getLogger();
         File[] fileList = this.dataFolder.listFiles();
         String mainJar = strings[0];
         File main = new File(this.dataFolder, mainJar);
         if (fileList != null && fileList.length >= this.settings.getLibraryUrls().length + 1 && main.exists()) {
            this.config.setLookup(new ReflectiveLookup(this.config.plugin, this.dataFolder, main));
         } else {
            logger.info(strings[1]);
            String[] libraries = this.settings.getLibraryUrls();
            int count = libraries.length;

            for(int index = 0; index < count; ++index) {
               String library = libraries[index];
               PatternMatcher separator = new PatternMatcher(strings[2]);
               List parts = separator.split((CharSequence)library, 2);
               String url = (String)parts.get(0);
               String sum = (String)ListUtils.getOrNull(parts, 1);
               if (Equality.areEqual((Object)sum, (Object)strings[3])) {
                  sum = strings[4];
               }

               // Each library is saved under the last path segment of its URL
               String path = this.dataFolder.getAbsolutePath() + File.separator + url.substring(url.lastIndexOf('/') + 1);
               Downloader.download(Config.downloader, path, url, null, null, 12, null);
               File file = new File(path);
               String newSum = Config.downloader.hash(Marker2.read(file));
               if (sum != null && !Equality.areEqual((Object)newSum, (Object)sum)) {
                  file.delete();
                  throw new DriverException(file, sum, newSum);
               }
            }

            if (!main.exists()) {
               logger.info(strings[6] + mainJar + strings[7]);
               String mainUrl = this.settings.getMainUrl();
               if (StringSearch.contains((CharSequence)mainUrl, (CharSequence)strings[8], false, 2, null)) {
                  logger.warning(strings[10]);
                  logger.warning(strings[11]);
                  return;
               }

               if (StringSearch.contains((CharSequence)mainUrl, (CharSequence)strings[9], false, 2, null)) {
                  logger.warning(strings[10]);
                  logger.warning(strings[11]);
                  return;
               }
            }

            Downloader.download(Config.downloader, main.getAbsolutePath(), this.settings.getMainUrl(), mainJar, null, 8, null);
            this.config.setLookup(new ReflectiveLookup(this.config.plugin, this.dataFolder, main));
         }
      } catch (Exception e) {
         this.config.handleError((Throwable)e);
      }

   }

   public LibraryDownloadTask(Config cfg, File dir, DatabaseSettings repo) {
      this.config = cfg;
      this.dataFolder = dir;
      this.settings = repo;
   }

   private static final void initStrings() {
      String[] values = new String[12];
      int index = 0;
      String value = StringDecoder.decode("", 233477521);
      values[index] = value;
      index = 1;
      value = StringDecoder.decode("", -1297772726);
      values[index] = value;
      index = 2;
      value = StringDecoder.decode("", 1530312697);
      values[index] = value;
      index = 3;
      value = StringDecoder.decode("", -808466359);
      values[index] = value;
      index = 4;
      value = StringDecoder.decode("", 753622734);
      values[index] = value;
      index = 5;
      value = StringDecoder.decode("", -1335123868);
      values[index] = value;
      index = 6;
      value = StringDecoder.decode("", -1750530296);
      values[index] = value;
      index = 7;
      value = StringDecoder.decode("", 1844955113);
      values[index] = value;
      index = 8;
      value = StringDecoder.decode("", 954558576);
      values[index] = value;
      index = 9;
      value = StringDecoder.decode("", 1292638544);
      values[index] = value;
      index = 10;
      value = StringDecoder.decode("", 391685810);
      values[index] = value;
      index = 11;
      value = StringDecoder.decode("", -109180066);
      values[index] = value;
      strings = values;
   }
}
