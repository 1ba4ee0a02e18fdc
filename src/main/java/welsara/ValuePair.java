package welsara;

/** Another name of {@link Pair2}, under which some files declare a {@link Pair}. */
interface ValuePair extends Pair2 {
}
