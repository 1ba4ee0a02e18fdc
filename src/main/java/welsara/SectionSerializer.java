package welsara;

/** The JSON writer of config sections under the name the JSON store uses for it. */
final class SectionSerializer extends ConfigSectionSerializer {
   SectionSerializer(JsonStore store) {
      super(store);
   }
}
