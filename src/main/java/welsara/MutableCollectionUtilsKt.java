/*
 * Gives in-place helpers for mutable collections. addAllFrom adds every element of an Iterable and
 * reports whether the target changed. The two removal entry points take a predicate whose apply
 * result is unboxed as a Boolean. removeAllMatching removes elements for which the predicate
 * returns true. removeAllMatchingList removes those for which it returns false. The list version
 * compacts RandomAccess lists by index and otherwise falls back to iterator removal. A null
 * predicate result throws NullPointerException on unboxing.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;

class MutableCollectionUtilsKt extends BaseCollectionUtils {

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",-747686174),
        	StringDecoder.decode("",963475550),
        	StringDecoder.decode("",-1325279813),
        	StringDecoder.decode("",-1285059031),
        	StringDecoder.decode("",-1752439195),
        	StringDecoder.decode("",-1010664851),
        	StringDecoder.decode("",-157478925),
        	StringDecoder.decode("",-580950205),
        	StringDecoder.decode("",-693550633),
        	StringDecoder.decode("",-1588442719),
        	StringDecoder.decode("",-412813750),
        	StringDecoder.decode("",926540742),
        	StringDecoder.decode("",-1845839671),
        	StringDecoder.decode("",-1737296474),
        	StringDecoder.decode("",761612530),
        	StringDecoder.decode("",119229523),
        	StringDecoder.decode("",-261526497),
        	StringDecoder.decode("",-1359208272),
        	StringDecoder.decode("",-385137008),
        	StringDecoder.decode("",-1839334818),
        	StringDecoder.decode("",464247339),
        	StringDecoder.decode("",1220844111),
        	StringDecoder.decode("",736255671),
        	StringDecoder.decode("",927680072),
        	StringDecoder.decode("",-84243749),
        	StringDecoder.decode("",-863274177),
        	StringDecoder.decode("",-1058587154),
        	StringDecoder.decode("",839678107),
        	StringDecoder.decode("",296667936),
        	StringDecoder.decode("",171129531),
        	StringDecoder.decode("",-631533073),
        	StringDecoder.decode("",-363880157),
        	StringDecoder.decode("",-831563582),
        	StringDecoder.decode("",333718157),
        	StringDecoder.decode("",1357114283),
        	StringDecoder.decode("",-795981534),
        	StringDecoder.decode("",1308387335),
        	StringDecoder.decode("",-1017104745),
        	StringDecoder.decode("",-1534703502),
        	StringDecoder.decode("",-1021104245),
        	StringDecoder.decode("",1056008004),
        	StringDecoder.decode("",2146559937),
        	StringDecoder.decode("",1553465070),
        	StringDecoder.decode("",365579234)};
    }

    public static final boolean addAllFrom(@NotNull Collection collection, @NotNull Iterable elements) {
        Checks.checkNotNullParameter(collection, MutableCollectionUtilsKt.STRINGS[11]);
        Checks.checkNotNullParameter(elements, MutableCollectionUtilsKt.STRINGS[12]);
        // A Collection argument goes through addAll in one call. Other Iterables are walked
        // element by element.
        if(elements instanceof Collection) {
            return collection.addAll((Collection)elements);
        } else {
            boolean result = false;
            Iterator it = elements.iterator();

            while(it.hasNext()) {
                Object p = it.next();
                // The result turns true on the first add that changes the collection. Example:
                // adding [1, 1] to an empty set returns true even though the second add does
                // nothing.
                if(collection.add(p)) {
                    result = true;
                }
            }

            return result;
        }
    }

    public static final boolean removeAllMatching(@NotNull Iterable iterable, @NotNull Consumer predicate) {
        Checks.checkNotNullParameter(iterable, MutableCollectionUtilsKt.STRINGS[29]);
        Checks.checkNotNullParameter(predicate, MutableCollectionUtilsKt.STRINGS[30]);
        return removeMatching(iterable, predicate, true);
    }

    private static final boolean removeMatching(Iterable iterable, Consumer predicate, boolean removeIfMatch) {
        boolean result = false;
        Iterator it = iterable.iterator();

        while(it.hasNext()) {
            // An element goes when the predicate's answer equals removeIfMatch. Removing through
            // the iterator keeps the loop valid while the collection shrinks.
            if(((Boolean)predicate.apply(it.next())).booleanValue() == removeIfMatch) {
                it.remove();
                result = true;
            }
        }

        return result;
    }

    public static final boolean removeAllMatchingList(@NotNull List list, @NotNull Consumer predicate) {
        Checks.checkNotNullParameter(list, MutableCollectionUtilsKt.STRINGS[41]);
        Checks.checkNotNullParameter(predicate, MutableCollectionUtilsKt.STRINGS[42]);
        // Passing false means elements the predicate rejects are removed and the ones it accepts
        // stay.
        return removeMatchingList(list, predicate, false);
    }

    private static final boolean removeMatchingList(List list, Consumer predicate, boolean removeIfMatch) {
        // Lists without RandomAccess, such as linked lists, use iterator removal, because index
        // access there costs a walk per call.
        if(!(list instanceof RandomAccess)) {
            return removeMatching(TypeCasts.asMutableIterable(list), predicate, removeIfMatch);
        }

        // Compact kept elements to the front, then drop the tail.
        int index = 0;
        int write = 0;

        // write counts the kept elements and marks the next slot to fill. Example: [a,b,c,d] kept
        // only at a and c gives set(1,c) and write 2, leaving [a,c,c,d] before the tail is cut.
        for(int last = ListIndices.lastIndex(list); index <= last; ++index) {
            Object item = list.get(index);
            if(((Boolean)predicate.apply(item)).booleanValue() != removeIfMatch) {
                // A slot is rewritten only after an element has been dropped, so a list that keeps
                // everything gets no set calls.
                if(write != index) {
                    list.set(write, item);
                }

                ++write;
            }
        }

        // When write equals size nothing was dropped, and the method returns false; an empty list
        // also ends here.
        if(write < list.size()) {
            index = ListIndices.lastIndex(list);
            if(index >= write) {
                // Removal runs from the last index down to write, so no element is shifted. In the
                // example, indexes 3 and then 2 go, leaving [a,c].
                while(true) {
                    list.remove(index);
                    if(index == write) {
                        break;
                    }
                    --index;
                }
            }

            return true;
        } else {
            return false;
        }
    }
}
