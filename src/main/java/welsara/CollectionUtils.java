package welsara;

/** Another name of the collection functions facade; it also joins a sequence (Kotlin's SequencesKt joinToString). */
final class CollectionUtils extends CollectionsKt {
   public static final String join(IteratorSource sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(sequence::iterator, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
