package welsara;

final class EmptyCompanion {

    private EmptyCompanion() {}

    public EmptyCompanion(ConstructorTag tag) {
        this();
    }
}
