/*
 * A zip extra field that reports one shared, fixed ZipShort type id and inherits everything else.
 */
package welsara;

class UnicodeCommentExtraField
extends AbstractUnicodeExtraField {
    protected static final ZipShort typeId = new ZipShort(25461);

    public UnicodeCommentExtraField() {
    }

    @Override
    public ZipShort getTypeId() {
        return typeId;
    }
}
