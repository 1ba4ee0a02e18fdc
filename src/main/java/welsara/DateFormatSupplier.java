/*
 * Defers formatting a date through the plugin's HostInfo until get is called; a null date is
 * formatted as epoch time 0.
 */
package welsara;

import java.util.Date;

final class DateFormatSupplier extends Action implements Function0 {

   @Override
   public final Object get() {
      HostInfo messenger = (HostInfo) PluginState.lock.getPlugin().getPlugin(HostInfo.class);
      Date date = this.date;
      return messenger.formatDate(date != null ? date.getTime() : 0L, true);
   }

   DateFormatSupplier(Date date) {
      super(0);
      this.date = date;
   }

   protected final Date date;
}
