package welsara;

class DefaultHandler extends StringTable2 {
}
