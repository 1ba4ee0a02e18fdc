package welsara;

class TypedBase
extends TypedElement {
    protected static final TapeSegment typeId = new TapeSegment(25461);

    public TypedBase() {
    }

    @Override
    public TapeSegment getTypeId() {
        return typeId;
    }
}
