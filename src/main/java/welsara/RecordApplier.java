/*
 * Applies a record to a database session, choosing the name, reason and third argument from a
 * silent flag and a parsed spec.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class RecordApplier extends Action implements Consumer {
   protected final boolean silent;
   protected final String name;
   protected final String reason;
   protected final NameSpec timeSpec;
   private static String[] strings;

   @Override
   public Object apply(Object value) {
      this.execute((DatabaseSession)value);
      return EmptyMarker.instance;
   }

   /**
    * Branches are tried in order. If silent, the given name and reason are used with the spec;
    * otherwise a spec with a separator supplies the name and reason from its left and right parts.
    * Otherwise the given name and reason go with a fixed third value, unless the spec is relative
    * and the name matches strings[0] ignoring case, in which case all three values are fixed
    * strings. Example: silent false, no separator, spec not relative takes the third branch.
    */
   public final void execute(@NotNull DatabaseSession manager) {
      if (this.silent) {
         DatabaseSession.record$default(manager, this.name, this.reason, this.timeSpec.getSpec(), false,
               false, 16, null);
      } else if (this.timeSpec.hasSeparator()) {
         DatabaseSession.record$default(manager, this.timeSpec.getLeft(), this.timeSpec.getRight(),
               this.timeSpec.getSpec(), false, false, 16, null);
      } else if ((this.timeSpec.isRelative()
                        && !StringUtils.equalsIgnoreCase(this.name, strings[0], true))
            || !this.timeSpec.isRelative()) {
         DatabaseSession.record$default(manager, this.name, this.reason, strings[1], false, false, 16, null);
      } else {
         if (this.timeSpec.isRelative()) {
            DatabaseSession.record$default(manager, strings[2], strings[3], strings[4], false, false, 16,
                  null);
         }
      }
   }

   public RecordApplier(boolean silent, String name, String reason, NameSpec timeSpec) {
      super(1);
      this.silent = silent;
      this.name = name;
      this.reason = reason;
      this.timeSpec = timeSpec;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -535551172),
                  StringDecoder.decode("", 1863293221), StringDecoder.decode("", -280767765),
                  StringDecoder.decode("", 1294625822), StringDecoder.decode("", 526054071)};
   }

   static {
      initStrings();
   }

}
