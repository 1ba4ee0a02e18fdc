package welsara;

/**
 * The database dialect that {@link TableDefinitionBuilder} writes table definitions for: its type, and the character
 * set and collation the settings give it (used by MySQL and MariaDB only; empty for the other dialects).
 */
final class Environment {
   private final String type;
   private final String charset;
   private final String collation;

   Environment(String type, String charset, String collation) {
      this.type = type;
      this.charset = charset;
      this.collation = collation;
   }

   /** The environment of the dialect of the settings. */
   static Environment of(DatabaseSettings settings) {
      String dialect = settings.getDialect();
      if (!BatchWriter.defaultInstance.isRemoteDialect(dialect)) {
         return new Environment(dialect, "", "");
      }
      return new Environment(dialect, settings.getCharset(), settings.getEncoding());
   }

   public final String getType() {
      return this.type;
   }

   /** The collation clause of a text column, with its leading space, or empty. */
   public final String getCollation() {
      return this.collation.isEmpty() ? "" : " COLLATE " + this.collation;
   }

   /** The character set. */
   public final String getPrefix() {
      return this.charset;
   }

   public final String getVersion() {
      return this.getPrefix();
   }

   /** The collation, as the end of a table definition. */
   public final String getSuffix() {
      return this.getCollation();
   }

   /** The table options: character set and collation. */
   public final String getContent() {
      return this.getPrefix() + this.getSuffix();
   }
}
