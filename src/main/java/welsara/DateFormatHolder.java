/*
 * Gives each thread its own SimpleDateFormat, whose pattern and time zone come from the string
 * table built when the class loads. A single formatter holds mutable state and is not safe to
 * share between threads, so it is never shared.
 */
package welsara;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class DateFormatHolder extends ThreadLocal
{
   private static String[] strings;

   static
   {
      initStrings();
   }

   protected SimpleDateFormat createFormat()
   {
      SimpleDateFormat format = new SimpleDateFormat(strings[0]);
      format.setTimeZone(TimeZone.getTimeZone(strings[1]));
      return format;
   }

   /**
    * ThreadLocal calls this on a thread's first get, so each thread builds its formatter exactly
    * once.
    */
   @Override
   public Object initialValue()
   {
      return this.createFormat();
   }

   DateFormatHolder()
   {
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", -504054650), StringDecoder.decode("", 1244340580)};
   }
}
