/*
 * Its only real constructor is private; the marker-taking one just delegates to it.
 */
package welsara;

final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(DefaultConstructorMarker bootstrap) {
        this();
    }
}
