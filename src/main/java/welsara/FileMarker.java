package welsara;

/** Another name of the file functions facade. */
final class FileMarker extends MarkerBase {
}
