package welsara;

/** Another name of the pair builder {@link StateFactory}. */
final class NamedValues extends StateFactory {
}
