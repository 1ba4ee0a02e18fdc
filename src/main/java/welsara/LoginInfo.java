package welsara;

/** The name, id and address of a player who logs in. */
record LoginInfo(String name, String uuid, String ip) {
}
