/*
 * Static helpers that make sure a file exists, a file is gone, or a directory exists. Each returns
 * its argument so calls can be chained. When the filesystem call reports failure, each throws an
 * IOException whose message is a prefix from the string table plus the absolute path. Checked
 * exceptions are rethrown unchecked through sneakyThrow, so callers need no throws clause.
 */
package welsara;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

final class FileUtils
{
   private static String[] strings;

   static
   {
      initStrings();
   }

   public static final File ensureFile(@NotNull File target)
   {
      try
      {
         File out = target;
         // An existing file is left alone. createNewFile returning false, for example when another
         // process created the file first, is reported as a failure.
         if (!target.exists() && !target.createNewFile())
         {
            throw new IOException(strings[0] + target.getAbsolutePath());
         }
         else
         {
            return out;
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public static final File deleteFile(@NotNull File target)
   {
      try
      {
         File out = target;
         // A missing file counts as success; only a failed delete of an existing file throws.
         if (target.exists() && !target.delete())
         {
            throw new IOException(strings[1] + target.getAbsolutePath());
         }
         else
         {
            return out;
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   public static final File ensureDirectory(@NotNull File parent)
   {
      try
      {
         File out = parent;
         if (!parent.exists() && !parent.mkdirs())
         {
            throw new IOException(strings[2] + parent.getAbsolutePath());
         }
         else if (!parent.isDirectory())
         {
            throw new IOException(strings[3] + parent.getAbsolutePath());
         }
         else
         {
            return out;
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", -1944435608), StringDecoder.decode("", 731419386), StringDecoder.decode("", -2043053433), StringDecoder.decode("", 490838927)};
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // The cast to T is erased, so the original Throwable propagates with its real type. The
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
