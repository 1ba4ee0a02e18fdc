/*
 * Holds two static list and array helpers. asList wraps one element in an immutable one-element
 * list. copyArray returns the given array itself only when copying is allowed and its runtime
 * class is exactly Object[]; otherwise it returns a fresh Object[] copy.
 */
package welsara;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class CollectionUtilsKt {

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",-185732720),
        	StringDecoder.decode("",1229118143),
        	StringDecoder.decode("",2025788307),
        	StringDecoder.decode("",-1617394252),
        	StringDecoder.decode("",-1990314274),
        	StringDecoder.decode("",122411847),
        	StringDecoder.decode("",2031600181),
        	StringDecoder.decode("",-644679359),
        	StringDecoder.decode("",36741234),
        	StringDecoder.decode("",1462885770),
        	StringDecoder.decode("",916990443),
        	StringDecoder.decode("",395743818)};
    }

    /**
     * Collections.singletonList gives a fixed list of size one that rejects add, remove and set.
     */
    public static final List asList(Object element) {
        List list = Collections.singletonList(element);
        Checks.checkNotNullValue(list, CollectionUtilsKt.STRINGS[0]);
        return list;
    }

    public static final Object[] copyArray(@NotNull Object[] array, boolean allowToCopy) {
        Checks.checkNotNullParameter(array, CollectionUtilsKt.STRINGS[8]);
        // Example: with allowToCopy true, an Object[] comes back as the same instance, but a
        // String[] fails the exact class check and is copied.
        if (allowToCopy && Checks.areEqual(array.getClass(), Object[].class)) {
            return array;
        } else {
            // The copy has the same length and elements but the runtime type Object[], so storing
            // a non-String in it cannot throw ArrayStoreException.
            Object[] copy = Arrays.copyOf(array, array.length, Object[].class);
            Checks.checkNotNullValue(copy, CollectionUtilsKt.STRINGS[9]);
            return copy;
        }
    }
}
