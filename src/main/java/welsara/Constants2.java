package welsara;

class Constants2 {
    public Constants2() {
    }

    protected static String emptyString = "";
}
