package welsara;

final class UtilityHolder3 {

    private UtilityHolder3() {}

    public UtilityHolder3(ConstructorTag tag) {
        this();
    }
}
