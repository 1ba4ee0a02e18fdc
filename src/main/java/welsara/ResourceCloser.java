package welsara;

/** The close-with-cause helper {@link AutoCloseHelper} under another name. */
final class ResourceCloser extends AutoCloseHelper {
}
