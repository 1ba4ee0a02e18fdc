package welsara;

/** A listener of the Velocity proxy's events. */
@Platform(2)
interface VelocityListener extends EventListener {
}
