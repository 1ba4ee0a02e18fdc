/*
 * Wraps a ban lookup for later execution: get asks the session for the name's BAN record, reading
 * the key holder's value only then, and that value must be a String.
 */
package welsara;

final class DeferredBanLookup extends Action implements Function0 {
   protected final DatabaseSession session;
   protected final String name;
   protected final KeyHolder key;

   @Override
   public final Object get() {
      return session.lookup(name, BanType.BAN, (String)key.value, false);
   }

   DeferredBanLookup(DatabaseSession session, String name, KeyHolder key) {
      super(0);
      this.session = session;
      this.name = name;
      this.key = key;
   }
}
