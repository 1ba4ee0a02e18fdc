package welsara;

class EmptyHandler extends DefaultHandler {
}
