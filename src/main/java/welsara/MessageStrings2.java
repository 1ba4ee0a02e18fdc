/*
 * Extends SafeWrapperHelper and, when the class loads, builds a private table of thirteen strings
 * from StringDecoder. No member of this class reads that table.
 */
package welsara;

class MessageStrings2 extends SafeWrapperHelper
{
   private static String[] strings;

   static
   {
      initStrings();
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", -1887787484), StringDecoder.decode("", 659708457), StringDecoder.decode("", -844962783), StringDecoder.decode("", -625175068), StringDecoder.decode("", -969652055),
              StringDecoder.decode("", 350227795), StringDecoder.decode("", -1146758244), StringDecoder.decode("", 1697814522), StringDecoder.decode("", 397382686), StringDecoder.decode("", 1566252608), StringDecoder.decode("", -857104723),
              StringDecoder.decode("", -529516343), StringDecoder.decode("", -157392216)};
   }
}
