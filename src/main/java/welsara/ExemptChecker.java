/*
 * Picks a ServerScope out of command arguments and compares names, treating a few fixed names as
 * matching anything. check returns a scope for the first argument that starts with a fixed prefix
 * or equals a fixed token, and can remove that argument from the list. The prefixed remainder goes
 * through resolve, which maps fixed names to a fixed value or to the sender's display name.
 */
package welsara;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ExemptChecker {
   private static String[] messages;

   @NotNull
   public final ServerScope defaultResult() {
      return ServerScope.getInstance();
   }

   public final boolean isExempt(@Nullable String name) {
      return Checks.equal(name, messages[0]) || StringFunctions.equalsIgnoreCase(name, messages[1], true) || StringFunctions.equalsIgnoreCase(name, messages[2], true);
   }

   public final boolean isSpecialName(@Nullable String name) {
      return StringFunctions.equalsIgnoreCase(name, messages[3], true) || StringFunctions.equalsIgnoreCase(name, messages[4], true);
   }

   @NotNull
   public final ServerScope check(@NotNull PlatformSender sender, @NotNull List arguments, @NotNull String fallback, boolean remove) {
      Iterator iterator = arguments.iterator();

      while(iterator.hasNext()) {
         String argument = (String)iterator.next();
         // substring(7) below needs at least seven characters; shorter arguments can still match
         // the exact token messages[8].
         if(argument.length() >= 7) {
            if(argument == null) {
               throw new NullPointerException(messages[5]);
            }

            String lowered = argument.toLowerCase(Locale.ENGLISH);
            if(StringFunctions.startsWith(lowered, messages[6], false, 2, (Object)null)) {
               String resolved = this.resolve(argument.substring(7), fallback, sender);
               // Only the one argument that matched is removed, and the list must support
               // Iterator.remove when remove is true.
               if(remove) {
                  iterator.remove();
               }

               return new ServerScope(resolved);
            }
         }

         if(Checks.equal(argument, messages[8])) {
            if(remove) {
               iterator.remove();
            }

            return new ServerScope(messages[9]);
         }
      }

      // With no matching argument, the shared default scope comes back and the list is left
      // unchanged.
      return this.defaultResult();
   }

   // Bit 8 of the mask makes remove default to true.
   public static ServerScope check(ExemptChecker checker, PlatformSender sender, List arguments, String fallback, boolean remove, int mask, Object marker) {
      if((mask & 8) != 0) {
         remove = true;
      }

      return checker.check(sender, arguments, fallback, remove);
   }

   @NotNull
   public final String resolve(@NotNull String name, @NotNull String fallback, @NotNull PlatformSender sender) {
      // Exempt names map to messages[10], special names to the sender's display name or, if that
      // is null, to fallback; other names pass through.
      if(this.isExempt(name)) {
         return messages[10];
      } else if(this.isSpecialName(name)) {
         String displayName = sender.getDisplayName();
         if(displayName == null) {
            displayName = fallback;
         }

         return displayName;
      } else {
         return name;
      }
   }

   public final boolean matches(@NotNull String first, @NotNull String second) {
      // An exempt name on either side matches anything; otherwise case is ignored, so "Ab" and
      // "aB" match.
      return this.isExempt(first) || this.isExempt(second)?true:StringFunctions.equalsIgnoreCase(first, second, true);
   }

   private ExemptChecker() {
      super();
   }

   public ExemptChecker(DefaultConstructorMarker marker) {
      this();
   }

   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", -415364131), StringDecoder.decode("", 303549315), StringDecoder.decode("", -578253568), StringDecoder.decode("", -403386345), StringDecoder.decode("", 170859792), StringDecoder.decode("", -368414507), StringDecoder.decode("", 61813567), StringDecoder.decode("", 1126018272), StringDecoder.decode("", -951531865), StringDecoder.decode("", 630479776), StringDecoder.decode("", -918181521)};
   }

   static {
      initMessages();
   }
}
