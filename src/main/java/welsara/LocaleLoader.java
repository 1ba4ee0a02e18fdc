/*
 * Loads a message file for a plugin, merges it with the built-in message defaults, picks the
 * locale named in the file, then re-saves the file and prepares dependent message text. A caller
 * builds it with a plugin bridge and a file, or through the masked constructor that substitutes a
 * default file in the data folder, then calls load(), which returns the same instance for
 * chaining. load keeps the loaded configuration in config and the chosen language in locale. A
 * failure while reading and merging stops load early through logError; a failure while saving is
 * logged and reported and loading goes on.
 */
package welsara;

import java.io.File;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.UnknownFormatConversionException;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class LocaleLoader {
   @NotNull
   private final PluginBridge plugin;
   /**
    * Taken from the plugin in the constructor; both error paths in load route exceptions through
    * it.
    */
   @NotNull
   private final Config errorReporter;
   @NotNull
   private final File file;
   /**
    * Starts as the system format locale and is replaced only when the file names a language other
    * than strings[4].
    */
   @NotNull
   private Locale locale;
   /**
    * Null until load() reads the file; once set it is kept even if later steps fail.
    */
   @Nullable
   private FileConfiguration2 config;
   private static String[] strings;

   static {
      initStrings();
   }

   @NotNull
   public final Config getErrorReporter() {
      return this.errorReporter;
   }

   @NotNull
   public final Locale getLocale() {
      return this.locale;
   }

   public final void setLocale(@NotNull Locale locale) {
      this.locale = locale;
   }

   @Nullable
   public final FileConfiguration2 getConfig() {
      return this.config;
   }

   public final void setConfig(@Nullable FileConfiguration2 config) {
      this.config = config;
   }

   /**
    * Steps run in order: read and merge messages, pick the locale, save back, adjust the first two
    * messages, then schedule; only a failure in the first step returns early.
    */
   @NotNull
   public final LocaleLoader load() {
      FileConfiguration2 config;
      // Any exception from building the file, setting its header or merging lands in the catch
      // below, which logs it and returns before the save step.
      try {
         this.plugin.broadcast(strings[0]);
         config = this.plugin.loadFile(this.file).build();
         config.setHeader(FileConfiguration2.readHeader(strings[1]));
         this.config = config;
         FileConfiguration2 loaded = this.getConfig();
         Checks.checkNotNull(loaded);

         // For each message with a default: if the file already has a value, the message takes it
         // and a non-empty value is written back colorized; if the key is missing, the default is
         // written back after passing through replace$default with '§' and '&', so the saved file
         // gains the new key.
         for(Message message : Message.all()) {
            String path = message.key;
            CharSequence defVal = message.value;
            if(defVal != null) {
               String value = loaded.getStringWithDefault(path, null);
               if(value != null) {
                  message.setValue(loaded.getStringWithDefault(path, defVal.toString()));
                  if(value.length() > 0) {
                     loaded.set(path, Message.colorize(value));
                  }
               } else {
                  loaded.set(path, StringFunctions.replace$default(defVal.toString(), '§', '&', false, 4, (Object)null));
               }
            }
         }

         String language = config.getStringWithDefault(strings[2], strings[3]);
         // A language other than strings[4] becomes the new locale; the else branch keeps the
         // current locale and only logs it.
         if(!Checks.equal(language, strings[4])) {
            Locale previous = this.getSystemLocale();
            this.setLocale(new Locale(language));
            this.plugin.getLogger().info(strings[5] + this.getLocale().getLanguage() + ')');
            // When the chosen locale equals the system one, the available locales are joined into
            // the log line; with an empty list only strings[7] is logged.
            if(Checks.equal(this.getLocale(), previous)) {
               String options = strings[6] + ArrayUtils.joinToString$default(Locale.getAvailableLocales(), (CharSequence)null, (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, (Consumer)LanguageFormatter.INSTANCE, 31, (Object)null);
               Logger logger = this.plugin.getLogger();
               CharSequence message = (CharSequence)strings[7];
               if(((CharSequence)options).length() > 0) {
                  message = (CharSequence)(message.toString() + strings[8] + options);
               }

               logger.info(message.toString());
            }
         } else {
            this.plugin.getLogger().info(strings[9] + this.getLocale().getLanguage() + ')');
         }
      } catch (Exception e) {
         this.logError(e);
         return this;
      }

      // config is always assigned by this point because the catch above returns; a save failure
      // here is logged and reported but does not stop the remaining steps.
      try {
         // A file that did not load is left as it is, with its error for the join notice.
         if (config.getError() == null) {
            config.loadFromFile();
         }
      } catch (Exception e) {
         this.plugin.getLogger().severe(strings[10]);
         this.errorReporter.report((Throwable)e);
      }

      Message firstLine = Message.FIRST_MESSAGE;
      Message secondLine = Message.SECOND_MESSAGE;
      // If either line contains its marker, both lines get their replacement together, so the pair
      // is changed as one.
      if(StringFunctions.contains$default((CharSequence)firstLine, (CharSequence)strings[11], false, 2, (Object)null) || StringFunctions.contains$default((CharSequence)secondLine, (CharSequence)strings[12], false, 2, (Object)null)) {
         firstLine.value = (CharSequence)firstLine.replaceText((CharSequence)strings[13], strings[14]);
         secondLine.value = (CharSequence)secondLine.replaceText((CharSequence)strings[15], strings[16]);
      }

      try {
         // Only format exceptions are handled below; any other exception leaves load() by rethrow.
         DurationText.schedule$default(Mode.DEFAULT, 0L, false, 2, (Object)null);
      } catch (Exception e) {
         if(!(e instanceof IllegalFormatException) && !(e instanceof UnknownFormatConversionException)) {
            throw e;
         }

         // On a format error the warning names the message and the exception type, and LOAD_ERROR
         // is then replaced by this fallback text.
         String fallback = strings[17];
         Logger logger = this.plugin.getLogger();
         CharSequence warning = (CharSequence)(strings[18] + Message.LOAD_ERROR + strings[19] + e.getClass().getSimpleName() + ')');
         CharSequence detail = (CharSequence)(strings[20] + fallback + strings[21]);
         if(detail.length() > 0) {
            warning = (CharSequence)(warning.toString() + strings[22] + detail);
         }

         logger.warning(warning.toString());
         Message.LOAD_ERROR.setValue((CharSequence)fallback);
      }

      return this;
   }

   @NotNull
   public final Locale getSystemLocale() {
      return Locale.getDefault(Locale.Category.FORMAT);
   }

   /**
    * Reports the exception with a context string, then logs a severe line that depends on whether
    * the file exists, giving the absolute path of the folder holding the scheduler's file when it
    * does not; if the reporter's flag 1 is on, the exception is reported again without the
    * context.
    */
   public final void logError(@NotNull Exception e) {
      Logger logger = this.plugin.getLogger();
      this.errorReporter.report(strings[35], (Throwable)e);
      if(this.file.exists()) {
         logger.severe(strings[36]);
      } else {
         logger.severe(strings[37] + this.plugin.getScheduler2().getFile().getParentFile().getAbsolutePath() + strings[38]);
      }

      if(this.errorReporter.isEnabled((byte)1)) {
         this.errorReporter.report((Throwable)e);
      }

   }

   @NotNull
   public final PluginBridge getPlugin() {
      return this.plugin;
   }

   @NotNull
   public final File getFile() {
      return this.file;
   }

   /**
    * The locale starts from the system format locale and config stays null until load() runs.
    */
   public LocaleLoader(@NotNull PluginBridge plugin, @NotNull File file) {
      this.plugin = plugin;
      this.file = file;
      this.errorReporter = (Config)this.plugin.getPlugin(Config.class);
      this.locale = getSystemLocale();
   }

   // Bit 2 of the mask means the file was omitted and the default one in the data folder is used.
   public LocaleLoader(PluginBridge plugin, File file, int mask, DefaultConstructorMarker wrapper) {
      // Only bit 2 is tested: a mask of 2 or 3 picks the default file, while 0 or 1 keeps the
      // given one.
      this(plugin, (mask & 2) != 0 ? new File(plugin.getDataFolder(), strings[39]) : file);
   }

   /**
    * Runs once from the static block, so every index that load and logError read is set before any
    * instance exists.
    */
   private static final void initStrings() {
      strings = new String[]{
            StringDecoder.decode("", -1973942012),
            StringDecoder.decode("", -1200230246),
            StringDecoder.decode("", -808653831),
            StringDecoder.decode("", 1375104777),
            StringDecoder.decode("", 1380367253),
            StringDecoder.decode("", 454327858),
            StringDecoder.decode("", 975039732),
            StringDecoder.decode("", 836324210),
            StringDecoder.decode("", -1115020568),
            StringDecoder.decode("", -1110510),
            StringDecoder.decode("", 1627723547),
            StringDecoder.decode("", 1078059276),
            StringDecoder.decode("", -1213980219),
            StringDecoder.decode("", 150867400),
            StringDecoder.decode("", 469198442),
            StringDecoder.decode("", -1055207865),
            StringDecoder.decode("", -1470142127),
            StringDecoder.decode("", 738516236),
            StringDecoder.decode("", 1101042441),
            StringDecoder.decode("", -1386783415),
            StringDecoder.decode("", -153241868),
            StringDecoder.decode("", 908082374),
            StringDecoder.decode("", 1130968908),
            StringDecoder.decode("", -745978466),
            StringDecoder.decode("", 451137336),
            StringDecoder.decode("", -467593647),
            StringDecoder.decode("", -1880591833),
            StringDecoder.decode("", -1008864906),
            StringDecoder.decode("", -361683884),
            StringDecoder.decode("", 1157410305),
            StringDecoder.decode("", 1015819465),
            StringDecoder.decode("", -1236272619),
            StringDecoder.decode("", -673559702),
            StringDecoder.decode("", -1933851871),
            StringDecoder.decode("", 1103400691),
            StringDecoder.decode("", 562930782),
            StringDecoder.decode("", -1998025613),
            StringDecoder.decode("", 1081057556),
            StringDecoder.decode("", 432648403),
            StringDecoder.decode("", -1998665553)};
   }

}
