package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Player ids and names from other sources: writes ids in their dashed form, and finds accounts by name through the
 * profile service ({@link ProfileLookup}).
 */
final class NameResolver {
   @NotNull
   static final NameResolver INSTANCE = new NameResolver();
   @NotNull
   static final NameResolver formatter = INSTANCE;
   @NotNull
   static final ProfileLookup profileLookup = new ProfileLookup((DefaultConstructorMarker) null);
   @NotNull
   static final ProfileResolver lookup = ProfileResolver.INSTANCE;
   /** A player name, lower-cased: what the profile service can be asked about. */
   private static final PatternMatcher NAME = new PatternMatcher("[a-z0-9_]{1,16}");

   private NameResolver() {
   }

   /** The reader of the profile service's JSON answers. */
   @NotNull
   static JsonTextParser getParser() {
      return new JsonTextParser();
   }

   @NotNull
   static PatternMatcher getMatcher() {
      return NAME;
   }

   /** A player id written as 32 hex digits gets its dashes; any other text (a name, an address) stays as it is. */
   @Nullable
   public final String resolve(@Nullable String id) {
      return id != null ? IdentifierUtils.normalizeId(id) : null;
   }

   @Nullable
   public final String format(@Nullable String id) {
      return this.resolve(id);
   }
}
