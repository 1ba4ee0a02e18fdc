/*
 * Resolves player profiles over HTTPS. lookupName fetches a name for a UUID, and fetchProfile
 * fetches a name and an id for a queried string; both parse the JSON reply with NameResolver's
 * shared parser. Each request sets 10-second connect and read timeouts, reads through a buffered
 * UTF-8 reader closed in a finally block, and checks the reply for an error field before
 * returning. Any exception is logged as a warning through the Config module and turned into null
 * or the nil placeholder. The other methods convert between 32-character compact and 36-character
 * dashed UUID text.
 */
package welsara;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.jetbrains.annotations.NotNull;

final class ProfileLookup
{
   private static String[] strings;

   static
   {
      initStrings();
   }

   public final String lookupName(@NotNull String uuid)
   {
      // No request is made for version-3 UUIDs, for text Uuids.isUuid rejects, or for the nil UUID
      // string; all of these return null.
      if (!this.isVersionThree(uuid) && Uuids.isUuid(uuid) && !Checks.equal((Object) uuid, (Object) UuidConstantsKt.getNilUuidString()))
      {
         // normalizeUuid rewrites only 36-character input; other lengths reach the URL unchanged.
         String compactUuid = this.normalizeUuid(uuid);
         try
         {
            URLConnection connection = (new URL(strings[0] + compactUuid)).openConnection();
            if (connection == null)
            {
               throw new NullPointerException(strings[1]);
            }

            // The cast needs an https URL; any other connection type throws ClassCastException,
            // which the outer catch logs.
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            int timeout = 10000;
            httpsConnection.setConnectTimeout(timeout);
            httpsConnection.setReadTimeout(timeout);
            InputStream inputStream = httpsConnection.getInputStream();
            Charset charset = TextCharsets.UTF_8;
            Reader reader = new InputStreamReader(inputStream, charset);
            int bufferSize = 512;
            // An InputStreamReader is never a BufferedReader, so this branch always wraps it in a
            // 512-char buffer.
            Closeable closeable = (Closeable) (reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, bufferSize));
            Throwable failure = null;

            try
            {
               BufferedReader bufferedReader = (BufferedReader) closeable;
               // A reply that is not a JSON object fails the JsonMap cast and ends in the
               // logged-warning path.
               Object parsed = NameResolver.getParser().parse((Reader) bufferedReader);
               if (parsed == null)
               {
                  throw new NullPointerException(strings[2]);
               }

               JsonMap json = (JsonMap) parsed;
               Object nameValue = json.get(strings[3]);
               if (!(nameValue instanceof String))
               {
                  nameValue = null;
               }

               String name = (String) nameValue;
               // The error check runs only when a String name is present. A reply without one
               // returns null without being checked.
               if (name != null)
               {
                  NameResolver.profileLookup.throwIfError(json);
                  return name;
               }
            }
            catch (Throwable thrown)
            {
               // The failure is recorded so Closer.close receives it along with the reader when
               // the body throws.
               failure = thrown;
               throw thrown;
            }
            finally
            {
               Closer.close(closeable, failure);
            }

            return null;
         }
         catch (Exception exception)
         {
            ((Config) PluginState.lock.getPlugin().findModule(Config.class)).logWarning((byte) 1, exception);
         }

         // Reached after an exception has been logged.
         return null;
      }

      return null;
   }

   public final PlayerIdentity lookupProfile(@NotNull String uuidString)
   {
      PlayerIdentity profile = this.fetchProfile(uuidString);
      // Turns the nil placeholder into null, so callers get either a real profile or null.
      return !profile.isPlaceholder() ? profile : null;
   }

   public final PlayerIdentity fetchProfile(@NotNull String uuidString)
   {
      String value = uuidString;
      // Checks the @NotNull contract at run time, since callers that ignore the annotation can
      // still pass null.
      if (value == null)
      {
         throw new NullPointerException(strings[4]);
      }
      else
      {
         CharSequence lowered = (CharSequence) value.toLowerCase();
         // The matcher tests a lower-cased copy, but the URL below is built from the original
         // casing. Input the matcher rejects skips the request and returns the placeholder.
         if (NameResolver.getMatcher().matches2(lowered))
         {
            try
            {
               URLConnection connection = (new URL(strings[5] + uuidString)).openConnection();
               if (connection == null)
               {
                  throw new NullPointerException(strings[6]);
               }

               HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
               int timeout = 10000;
               httpsConnection.setConnectTimeout(timeout);
               httpsConnection.setReadTimeout(timeout);
               InputStream inputStream = httpsConnection.getInputStream();
               Charset charset = TextCharsets.UTF_8;
               Reader reader = new InputStreamReader(inputStream, charset);
               int bufferSize = 512;
               Closeable closeable = (Closeable) (reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader, bufferSize));
               Throwable failure = null;

               try
               {
                  BufferedReader bufferedReader = (BufferedReader) closeable;
                  Object parsed = NameResolver.getParser().parse((Reader) bufferedReader);
                  if (parsed == null)
                  {
                     throw new NullPointerException(strings[7]);
                  }

                  JsonMap json = (JsonMap) parsed;
                  Object nameValue = json.get(strings[8]);
                  if (!(nameValue instanceof String))
                  {
                     nameValue = null;
                  }

                  String name = (String) nameValue;
                  Object idValue = json.get(strings[9]);
                  if (!(idValue instanceof String))
                  {
                     idValue = null;
                  }

                  String id = (String) idValue;
                  // Both fields must be Strings. Otherwise control leaves the try block and the
                  // method returns the placeholder.
                  if (name != null && id != null)
                  {
                     NameResolver.profileLookup.throwIfError(json);
                     // The id is dashed before parsing, so a 32-character id becomes 8-4-4-4-12
                     // groups. An id of any other length passes through unchanged, and if
                     // UUID.fromString rejects it, the IllegalArgumentException is logged.
                     return new PlayerIdentity(name, UUID.fromString(NameResolver.profileLookup.addDashes(id)));
                  }
               }
               catch (Throwable thrown)
               {
                  failure = thrown;
                  throw thrown;
               }
               finally
               {
                  Closer.close(closeable, failure);
               }
            }
            catch (Exception exception)
            {
               ((Config) PluginState.lock.getPlugin().findModule(Config.class)).logWarning((byte) 1, exception);
            }
         }

         // Reached when the matcher rejects the input, when the reply lacks a name or an id, or
         // after an exception has been logged.
         return UuidConstantsKt.getNilUuidHolder();
      }
   }

   public final boolean isVersionThree(@NotNull String uuid)
   {
      uuid = this.addDashes(uuid);
      // In dashed form the version digit sits at index 14, as in
      // xxxxxxxx-xxxx-3xxx-xxxx-xxxxxxxxxxxx. Compact 32-character input is dashed first; any text
      // not 36 characters long by then gives false.
      return uuid.length() == 36 && (uuid.charAt(14) == '3');
   }

   public final String toDashedString(@NotNull UUID uuid)
   {
      // UUID.toString always yields 36 characters, so normalizeUuid always applies its replacement
      // here.
      return this.normalizeUuid(uuid.toString());
   }

   public final String normalizeUuid(@NotNull String uuid)
   {
      if (uuid.length() != 36)
      {
         return uuid;
      }
      else
      {
         return KeyReplacer.instance.replace((CharSequence) uuid, strings[10], strings[11]);
      }
   }

   public final String addDashes(@NotNull String uuid)
   {
      // Only 32-character input is rewritten; anything else, including text that already has
      // dashes, is returned unchanged.
      if (uuid.length() != 32)
      {
         return uuid;
      }
      else
      {
         StringBuilder str = new StringBuilder(36);
         int idx = 0;
         int lastDash = 0;
         int dashCount = 0;
         int dashLength = 8;
         String source = uuid;
         int length = source.length();

         // Group lengths run 8, 4, 4, 4, 12. After character 8 a dash is added and dashCount 1
         // sets the length to 4. Dashes follow characters 12, 16 and 20, and dashCount reaching 4
         // sets 12. At character 32 the idx < 32 test stops a trailing dash.
         for (int i = 0; i < length; ++i)
         {
            char c = source.charAt(i);
            ++idx;
            str.append(c);
            ++lastDash;
            if (lastDash >= dashLength)
            {
               lastDash = 0;
               if (idx < 32)
               {
                  str.append('-');
               }

               ++dashCount;
               if (dashCount == 1)
               {
                  dashLength = 4;
               }
               else if (dashCount >= 4)
               {
                  dashLength = 12;
               }
            }
         }

         return str.toString();
      }
   }

   private final void throwIfError(JsonMap json)
   {
      Object errorValue = json.get(strings[12]);
      if (!(errorValue instanceof String))
      {
         errorValue = null;
      }

      String error = (String) errorValue;
      Object messageValue = json.get(strings[13]);
      if (!(messageValue instanceof String))
      {
         messageValue = null;
      }

      String errorMessage = (String) messageValue;
      // Only a non-empty String error field throws, using the message field, possibly null, as the
      // exception text. The callers' catch blocks log it and return their fallback.
      if (error != null && error.length() != 0)
      {
         throw new RuntimeException(errorMessage);
      }
   }

   private ProfileLookup()
   {
   }

   /**
    * The only constructor reachable from outside; the marker argument is unused.
    */
   public ProfileLookup(DefaultConstructorMarker marker)
   {
      this();
   }

   private static final void initStrings()
   {
        strings = new String[] {
                StringDecoder.decode("", 216303790),
                StringDecoder.decode("", 1931421839),
                StringDecoder.decode("", -652971174),
                StringDecoder.decode("", -1959015468),
                StringDecoder.decode("", 1860050293),
                StringDecoder.decode("", -1802833117),
                StringDecoder.decode("", -177291190),
                StringDecoder.decode("", -732313540),
                StringDecoder.decode("", -652951939),
                StringDecoder.decode("", -835117095),
                StringDecoder.decode("", 1209168797),
                StringDecoder.decode("", -1485180121),
                StringDecoder.decode("", 1161416121),
                StringDecoder.decode("", -1012035605)};
   }
}
