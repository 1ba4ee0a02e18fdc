/*
 * Wraps an IteratorSource in a SingleUseIterable unless it already is one. The parameter name for
 * the not-null check comes from a lookup table of decoded strings that the static initialiser
 * builds once, so the table is filled before wrap can run.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

class SafeWrapperHelper extends ListenerBase {

    public static final IteratorSource wrap(@NotNull IteratorSource safeIterator) {
        Checks.checkNotNullParameter(safeIterator, strings[13]);
        // Returning the same instance keeps wrap idempotent: wrapping twice yields one layer, not
        // two.
        if (safeIterator instanceof SingleUseIterable) return safeIterator;
        else return new SingleUseIterable(safeIterator);
    }

    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        // Eighteen entries, indices 0 to 17; only index 13 is read in this class.
        strings = new String[]{
                StringDecoder.decode("", -264087185),
                StringDecoder.decode("", -289765994),
                StringDecoder.decode("", 1706342403),
                StringDecoder.decode("", -1510541812),
                StringDecoder.decode("", 108068580),
                StringDecoder.decode("", -960813652),
                StringDecoder.decode("", -1820996942),
                StringDecoder.decode("", -1375824485),
                StringDecoder.decode("", 447848095),
                StringDecoder.decode("", 564638630),
                StringDecoder.decode("", 699061016),
                StringDecoder.decode("", 1464317150),
                StringDecoder.decode("", 2002221357),
                StringDecoder.decode("", -1380950473),
                StringDecoder.decode("", 278816889),
                StringDecoder.decode("", -156898816),
                StringDecoder.decode("", -241172537),
                StringDecoder.decode("", 732573840)
        };
    }
}
