package welsara;

/** A record with a time in milliseconds, by which LongKeyComparator orders records. */
interface TimestampedRecord {
   long getTimestamp();
}
