package welsara;

class UnicodeCommentExtraField
extends AbstractUnicodeExtraField {
    protected static final TapeSegment typeId = new TapeSegment(25461);

    public UnicodeCommentExtraField() {
    }

    @Override
    public TapeSegment getTypeId() {
        return typeId;
    }
}
