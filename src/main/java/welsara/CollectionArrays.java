/*
 * Copies a collection's elements into an Object array, either a fresh one or one supplied by the
 * caller, without trusting the reported size. Each method sizes its array from size(), then fills
 * it from the iterator. It grows the array when more elements arrive, and trims it or marks the
 * end when fewer arrive. Empty results share one zero-length array, and null arguments are
 * rejected through Checks using entries of the message table.
 */
package welsara;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CollectionArrays {
    /**
     * Shared by every empty result of the one-argument toArray, so callers must not expect a
     * distinct instance per call.
     */
    private static final Object[] EMPTY_ARRAY;
    /**
     * Upper bound used when growth would overflow; it equals Integer.MAX_VALUE minus 2.
     */
    private static final int MAX_ARRAY_SIZE;
    /**
     * Filled by initMessages in the static block before any method can run, and read by the
     * parameter and null checks.
     */
    private static String[] messages;

    static {
        MAX_ARRAY_SIZE = 2147483645;
        initMessages();
        EMPTY_ARRAY = new Object[0];
    }

    public static final Object[] toArray(@NotNull Collection<?> collection) {
        Checks.checkParameterNotNull(collection, messages[0]);
        int size = collection.size();
        Object[] result;
        if (size == 0) {
            result = EMPTY_ARRAY;
        } else {
            Iterator<?> iterator = collection.iterator();
            // A positive size with an iterator that yields nothing falls through to the shared
            // empty array.
            if (iterator.hasNext()) {
                Object[] array = new Object[size];
                int count = 0;
                while (true) {
                    array[count++] = iterator.next();
                    // The array is full; with no further element it is returned as is, with no
                    // copy.
                    if (count >= array.length) {
                        if (!iterator.hasNext()) {
                            return array;
                        }
                        // grow by about half, capped at the largest array size
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            if (count >= MAX_ARRAY_SIZE) {
                                throw new OutOfMemoryError();
                            }
                            newSize = MAX_ARRAY_SIZE;
                        }
                        Object[] grown = Arrays.copyOf(array, newSize);
                        Checks.checkNotNull(grown, messages[1]);
                        array = grown;
                    } else if (!iterator.hasNext()) {
                        result = Arrays.copyOf(array, count);
                        Checks.checkNotNull(result, messages[2]);
                        return result;
                    }
                }
            }
            result = EMPTY_ARRAY;
        }
        return result;
    }

    /**
     * Fills the caller's array when size() fits; otherwise allocates one of the same runtime
     * component type. The result may therefore be the argument itself or a new array.
     */
    public static final Object[] toArray(@NotNull Collection<?> collection, @Nullable Object[] array) {
        Checks.checkParameterNotNull(collection, messages[3]);
        if (array == null) {
            throw new NullPointerException();
        }
        int size = collection.size();
        Object[] result;
        if (size == 0) {
            // With no elements, slot 0 is cleared so the caller can see where the data ends.
            if (array.length > 0) {
                array[0] = null;
            }
            result = array;
        } else {
            Iterator<?> iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] target;
                if (size <= array.length) {
                    target = array;
                } else {
                    // Reflection keeps the caller's element type, so passing a String[] yields a
                    // String[] even when a larger array is needed.
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    if (created == null) {
                        throw new NullPointerException(messages[4]);
                    }
                    target = (Object[]) created;
                }
                int count = 0;
                while (true) {
                    target[count++] = iterator.next();
                    // Once the loop grows the array, target is a copy and no longer the caller's
                    // array. The exact-fit return can therefore hand back either one.
                    if (count >= target.length) {
                        if (!iterator.hasNext()) {
                            return target;
                        }
                        // grow by about half, capped at the largest array size
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            if (count >= MAX_ARRAY_SIZE) {
                                throw new OutOfMemoryError();
                            }
                            newSize = MAX_ARRAY_SIZE;
                        }
                        Object[] grown = Arrays.copyOf(target, newSize);
                        Checks.checkNotNull(grown, messages[5]);
                        target = grown;
                    } else if (!iterator.hasNext()) {
                        // When the caller's array has spare room, the slot after the last element
                        // is set to null rather than trimming.
                        if (target == array) {
                            array[count] = null;
                            return array;
                        }
                        result = Arrays.copyOf(target, count);
                        Checks.checkNotNull(result, messages[6]);
                        return result;
                    }
                }
            }
            // The collection reported elements but yielded none, so this is handled like the empty
            // case.
            if (array.length > 0) {
                array[0] = null;
            }
            result = array;
        }
        return result;
    }

    /**
     * Builds the message table consulted by the checks in both toArray methods.
     */
    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", 446107639),
                StringDecoder.decode("",
                113265578),
                StringDecoder.decode("",
                1664061649), StringDecoder.decode("", 587792629),
                StringDecoder.decode("", -1980335816),
                StringDecoder.decode("",
                -156631212),
                StringDecoder.decode("",
                -1917742876),
                StringDecoder.decode("",
                -1322948777)};
    }
}
