package welsara;

class DefaultHandler extends AppendableStringTable {
}
