package welsara;

/** A listener of the Velocity proxy's events. */
@Priority(2)
interface VelocityListener extends EventListener {
}
