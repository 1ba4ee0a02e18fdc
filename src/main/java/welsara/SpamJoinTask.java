package welsara;

/** The BungeeCord debug job that the connect benchmark ({@link ServerConnectTask}) belongs to; what starts it is lost. */
final class SpamJoinTask {
}
