package welsara;

final class NonInstantiable {
    private NonInstantiable() {
    }

    public NonInstantiable(Bootstrap bootstrap) {
        this();
    }
}
