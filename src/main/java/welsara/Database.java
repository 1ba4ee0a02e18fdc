package welsara;

/** {@link Prefixed} under the name ListCommand finds the provider by: a provider that both it and BroadcastTask use implements this one. */
interface Database extends Prefixed {
}
