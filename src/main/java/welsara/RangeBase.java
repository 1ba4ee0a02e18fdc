package welsara;

/** First part of the range function facade, under {@link IntRanges}; nothing here is called. */
class RangeBase {
}
