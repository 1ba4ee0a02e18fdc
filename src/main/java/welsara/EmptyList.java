/*
 * Provides one shared immutable List with no elements, created in the static initializer and kept
 * single across deserialization. Every mutating method throws UnsupportedOperationException, reads
 * answer as a zero-size list would, and index-taking methods throw IndexOutOfBoundsException for
 * any position except the few valid at size zero. Iteration hands out the shared
 * CollectionIterators instance.
 */
package welsara;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyList implements List, Serializable, RandomAccess, Marker {
	private static final long serialVersionUID;
	protected static final EmptyList INSTANCE;
	private static String[] strings;

	// Keeps the single instance when deserialized.
	private final Object readResolve() {
		return EmptyList.INSTANCE;
	}

	@Override
	public boolean addAll(final int index, final Collection elements) {
		// Mutators throw even when the argument would change nothing, such as an empty collection.
		throw new UnsupportedOperationException(strings[11]);
	}
	@Override
	public boolean addAll(final Collection collection) {
		throw new UnsupportedOperationException(strings[12]);
	}
	@Override
	public void clear() {
		throw new UnsupportedOperationException(strings[13]);
	}
	@Override
	public boolean remove(final Object obj) {
		throw new UnsupportedOperationException(strings[14]);
	}
	@Override
	public boolean removeAll(final Collection collection) {
		throw new UnsupportedOperationException(strings[15]);
	}
	@Override
	public boolean retainAll(final Collection collection) {
		throw new UnsupportedOperationException(strings[17]);
	}
	@Override
	public boolean add(final Object obj) {
		throw new UnsupportedOperationException(strings[19]);
	}
	@Override
	public void add(final int index, final Object obj) {
		throw new UnsupportedOperationException(strings[20]);
	}
	@Override
	public Object remove(final int index) {
		throw new UnsupportedOperationException(strings[21]);
	}
	@Override
	public Object set(final int index, final Object obj) {
		throw new UnsupportedOperationException(strings[22]);
	}
	@Override
	public Object[] toArray() {
		return CollectionArrays.toArray(this);
	}
	@Override
	public Object[] toArray(final Object[] array) {
		return CollectionArrays.toArray(this,array);
	}
	@Override
	public boolean equals(final @Nullable Object other) {
		// Equal to any List that is empty, whatever its class, matching the List equality rule for
		// two lists with no elements.
		return other instanceof List && ((List)other).isEmpty();
	}
	private EmptyList() {
	}
	@Override
	public int hashCode() {
		// 1 is the value the List hashCode formula gives for no elements, which keeps hashCode
		// consistent with equals against other empty lists.
		return 1;
	}
	@Override
	public String toString() {
		return EmptyList.strings[0];
	}
	public int count() {
		return 0;
	}
	@Override
	public final int size() {
		return this.count();
	}
	@Override
	public boolean isEmpty() {
		return true;
	}
	public boolean containsElement(final @NotNull Void element) {
		Checks.checkParameterNotNull(element,EmptyList.strings[1]);
		return false;
	}
	@Override
	public final boolean contains(final Object obj) {
		// The instanceof test is false for null and for any non-Void object, so those arguments
		// return false without reaching the parameter check in containsElement.
		return obj instanceof Void && this.containsElement((Void)obj);
	}
	@Override
	public boolean containsAll(final @NotNull Collection elements) {
		Checks.checkParameterNotNull(elements,EmptyList.strings[2]);
		// Holds only for an empty argument, since this list contains nothing.
		return elements.isEmpty();
	}
	public Void indexError(final int index) {
		// Every index is out of range for a zero-size list, so get always ends here; for index 3
		// the message is strings[3] followed by "3.".
		throw new IndexOutOfBoundsException(EmptyList.strings[3] + index + '.');
	}
	@Override
	public Object get(final int index) {
		return this.indexError(index);
	}
	public int indexOfElement(final @NotNull Void element) {
		Checks.checkParameterNotNull(element,EmptyList.strings[4]);
		return -1;
	}
	@Override
	public final int indexOf(final Object obj) {
		return (obj instanceof Void) ? this.indexOfElement((Void)obj) : -1;
	}
	public int lastIndexOfElement(final @NotNull Void element) {
		Checks.checkParameterNotNull(element,EmptyList.strings[5]);
		return -1;
	}
	@Override
	public final int lastIndexOf(final Object obj) {
		return (obj instanceof Void) ? this.lastIndexOfElement((Void)obj) : -1;
	}
	@Override
	public Iterator iterator() {
		return CollectionIterators.INSTANCE;
	}
	@Override
	public ListIterator listIterator() {
		return CollectionIterators.INSTANCE;
	}
	@Override
	public ListIterator listIterator(final int index) {
		// Zero is the only valid start, as a list iterator may begin at position size, which is 0
		// here.
		if (index != 0) {
			throw new IndexOutOfBoundsException(EmptyList.strings[6] + index);
		}
		return CollectionIterators.INSTANCE;
	}
	@Override
	public List subList(final int fromIndex, final int toIndex) {
		// The only valid range is 0 to 0, and the result is this same list, itself empty.
		if (fromIndex != 0 || toIndex != 0) {
			throw new IndexOutOfBoundsException(EmptyList.strings[7] + fromIndex + EmptyList.strings[8] + toIndex);
		}
		return this;
	}
	private static final void initStrings() {
		strings = new String[]{
				StringDecoder.decode("",165591498),
				StringDecoder.decode("",2137742909),
				StringDecoder.decode("",1306736026),
				StringDecoder.decode("",1128800327),
				StringDecoder.decode("",-1427357227),
				StringDecoder.decode("",-794697925),
				StringDecoder.decode("",-296752363),
				StringDecoder.decode("",76711515),
				StringDecoder.decode("",58095143),
				StringDecoder.decode("",-2059198908),
				StringDecoder.decode("",1843676516),
				StringDecoder.decode("",1038716910),
				StringDecoder.decode("",569119028),
				StringDecoder.decode("",506525676),
				StringDecoder.decode("",-2103850126),
				StringDecoder.decode("",1178552495),
				StringDecoder.decode("",-1248572805),
				StringDecoder.decode("",224461596),
				StringDecoder.decode("",-1777478),
				StringDecoder.decode("",-1743649135),
				StringDecoder.decode("",-1408644837),
				StringDecoder.decode("",-277544123),
				StringDecoder.decode("",-805905610)
		};
	}
	static {
		// The fields are set in this order, so the string table exists before INSTANCE is created
		// and any use of INSTANCE, such as toString, finds it filled.
		serialVersionUID = -7390468764508069838L;
		initStrings();
		INSTANCE = new EmptyList();
	}
}
