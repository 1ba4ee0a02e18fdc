package welsara;

class IntRanges extends RangeBase {
    private static String[] strings;

    public static final IntProgression downTo(int start, int end) {
        return IntProgression.companion.fromClosedRange(start, end, -1);
    }

    public static final IntRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.companion.getEmpty();
        } else {
            return new IntRange(start, end - 1);
        }
    }

    public static final int maxOf(int first, int second) {
        return first < second ? second : first;
    }

    public static final int minOf(int first, int second) {
        return first > second ? second : first;
    }

    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        try {
            if (minimumValue > maximumValue) {
                throw new IllegalArgumentException(strings[62] + maximumValue + strings[63] + minimumValue + '.');
            } else if (value < minimumValue) {
                return minimumValue;
            } else {
                return value > maximumValue ? maximumValue : value;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    static {
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", 811226109), StringDecoder.decode("", 746144321), StringDecoder.decode("", 1191908733), StringDecoder.decode("", -178839089), StringDecoder.decode("", -1093614315), StringDecoder.decode("", -1550626034), StringDecoder.decode("", -1073105461), StringDecoder.decode("", -1343214576), StringDecoder.decode("", -73860506), StringDecoder.decode("", -125947865), StringDecoder.decode("", -2077874802), StringDecoder.decode("", 837535590), StringDecoder.decode("", 763589646), StringDecoder.decode("", -1893112641), StringDecoder.decode("", 602217784), StringDecoder.decode("", -700071601), StringDecoder.decode("", -1570541957), StringDecoder.decode("", -481469652), StringDecoder.decode("", 722922104), StringDecoder.decode("", -1297066404), StringDecoder.decode("", 750473821), StringDecoder.decode("", 2138205989), StringDecoder.decode("", -1633266462), StringDecoder.decode("", -92159969), StringDecoder.decode("", -126458477), StringDecoder.decode("", 1708909767), StringDecoder.decode("", 1514461996), StringDecoder.decode("", 888558922), StringDecoder.decode("", -426624281), StringDecoder.decode("", 1316989023), StringDecoder.decode("", -491507320), StringDecoder.decode("", -292303410), StringDecoder.decode("", -1550894652), StringDecoder.decode("", 2087553690), StringDecoder.decode("", -106880919), StringDecoder.decode("", 2004673712), StringDecoder.decode("", 247445095), StringDecoder.decode("", -1733834152), StringDecoder.decode("", -2118605882), StringDecoder.decode("", 484268255), StringDecoder.decode("", -139193706), StringDecoder.decode("", -1720604028), StringDecoder.decode("", -2007736200), StringDecoder.decode("", 1067708232), StringDecoder.decode("", -1135028190), StringDecoder.decode("", -292234945), StringDecoder.decode("", -595245272), StringDecoder.decode("", -160637720), StringDecoder.decode("", 145236295), StringDecoder.decode("", -137537270), StringDecoder.decode("", 1304867177), StringDecoder.decode("", 1830353318), StringDecoder.decode("", -1047949288), StringDecoder.decode("", -1106972513), StringDecoder.decode("", 1668541176), StringDecoder.decode("", 1231713401), StringDecoder.decode("", -1683451795), StringDecoder.decode("", -183007746), StringDecoder.decode("", 616045628), StringDecoder.decode("", -1187604486), StringDecoder.decode("", 1618424693), StringDecoder.decode("", -436777399), StringDecoder.decode("", -2065765859), StringDecoder.decode("", -1941441849), StringDecoder.decode("", 382698597), StringDecoder.decode("", -727276300), StringDecoder.decode("", 1292017036), StringDecoder.decode("", -1686013024), StringDecoder.decode("", -1551302034), StringDecoder.decode("", -1474617163), StringDecoder.decode("", 1697675269), StringDecoder.decode("", -696753675), StringDecoder.decode("", -1979447843), StringDecoder.decode("", -120786590), StringDecoder.decode("", -422006221), StringDecoder.decode("", 1894692951), StringDecoder.decode("", -1638508041), StringDecoder.decode("", -267490655), StringDecoder.decode("", -754139600), StringDecoder.decode("", 301279255)};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
