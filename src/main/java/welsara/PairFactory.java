package welsara;

/** Another name of the pair builder {@link TuplesKt}. */
final class PairFactory extends TuplesKt {
}
