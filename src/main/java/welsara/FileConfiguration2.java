package welsara;

/** A configuration file; each platform has its own back-end. */
abstract class FileConfiguration2 {
}
