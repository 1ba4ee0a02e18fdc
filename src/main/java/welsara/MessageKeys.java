/*
 * Holds a private table of text entries filled once during class initialization; beyond that it
 * only extends CapacityGrowth and adds no behavior of its own.
 */
package welsara;

class MessageKeys extends CapacityGrowth {
   private static String[] strings;

   /**
    * Each of the 89 entries, indices 0 to 88, comes from its own StringDecoder.decode call with
    * its own integer key, and its index is fixed by the order of the calls, so inserting, removing
    * or reordering a call shifts the index of every later entry.
    */
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 16590792),
                  StringDecoder.decode("", -1378173490), StringDecoder.decode("", 1286360044),
                  StringDecoder.decode("", -986650880),
                  StringDecoder.decode("", -1447818785), StringDecoder.decode("", 2080579348),
                  StringDecoder.decode("", -1483581150), StringDecoder.decode("", -140681713),
                  StringDecoder.decode("", 1641892235), StringDecoder.decode("", -1314631705),
                  StringDecoder.decode("", -599909572), StringDecoder.decode("", -2017599235),
                  StringDecoder.decode("", 362199613), StringDecoder.decode("", -961727505),
                  StringDecoder.decode("", -1805180044), StringDecoder.decode("", 481715985),
                  StringDecoder.decode("", -117837059), StringDecoder.decode("", -1621552319),
                  StringDecoder.decode("", -231485684), StringDecoder.decode("", 1677880858),
                  StringDecoder.decode("", -690252448), StringDecoder.decode("", 248952234),
                  StringDecoder.decode("", 225268888), StringDecoder.decode("", -1737889088),
                  StringDecoder.decode("", -1254078564), StringDecoder.decode("", -30808680),
                  StringDecoder.decode("", 1802022399), StringDecoder.decode("", -2046234648),
                  StringDecoder.decode("", -90485268), StringDecoder.decode("", 207419746),
                  StringDecoder.decode("", -191285596), StringDecoder.decode("", -1820937152),
                  StringDecoder.decode("", -1279601330), StringDecoder.decode("", -612250338),
                  StringDecoder.decode("", -369539580), StringDecoder.decode("", 1007176713),
                  StringDecoder.decode("", -1797517030), StringDecoder.decode("", 204490084),
                  StringDecoder.decode("", 478535575), StringDecoder.decode("", -525778880),
                  StringDecoder.decode("", -2090773157), StringDecoder.decode("", -1956275577),
                  StringDecoder.decode("", 578847302), StringDecoder.decode("", 1161814820),
                  StringDecoder.decode("", 448005224), StringDecoder.decode("", 843650916),
                  StringDecoder.decode("", 1580130568), StringDecoder.decode("", 1023645512),
                  StringDecoder.decode("", -729515286), StringDecoder.decode("", -1024350998),
                  StringDecoder.decode("", -112054387), StringDecoder.decode("", 1812308083),
                  StringDecoder.decode("", -1118471805), StringDecoder.decode("", 982557003),
                  StringDecoder.decode("", 1115652743), StringDecoder.decode("", 1610727747),
                  StringDecoder.decode("", 644617028), StringDecoder.decode("", 471438689),
                  StringDecoder.decode("", -717762653), StringDecoder.decode("", 1890634772),
                  StringDecoder.decode("", -1612605469), StringDecoder.decode("", -1440126936),
                  StringDecoder.decode("", 1324067504), StringDecoder.decode("", -1687441850),
                  StringDecoder.decode("", 1071397659), StringDecoder.decode("", -595105828),
                  StringDecoder.decode("", -1481198910), StringDecoder.decode("", -1676773315),
                  StringDecoder.decode("", 727381831), StringDecoder.decode("", -389808436),
                  StringDecoder.decode("", 812416976), StringDecoder.decode("", -1046420581),
                  StringDecoder.decode("", -364153661), StringDecoder.decode("", 53042322),
                  StringDecoder.decode("", 1861342944), StringDecoder.decode("", 1136275245),
                  StringDecoder.decode("", -684743044), StringDecoder.decode("", 1973178199),
                  StringDecoder.decode("", -614050151), StringDecoder.decode("", -689509744),
                  StringDecoder.decode("", -2119741543), StringDecoder.decode("", 876923344),
                  StringDecoder.decode("", 2042764095), StringDecoder.decode("", -1521749874),
                  StringDecoder.decode("", 705524991), StringDecoder.decode("", -177994360),
                  StringDecoder.decode("", 1879081724), StringDecoder.decode("", 2087584536),
                  StringDecoder.decode("", -1300017340)};
   }

   static {
      // Runs during class initialization, so the array is filled before any static use of the
      // class; an exception thrown by a decode call here would surface as an
      // ExceptionInInitializerError and leave the class unusable.
      initStrings();
   }

}
