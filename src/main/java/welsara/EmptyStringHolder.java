/*
 * Holds one protected, non-final static String field shared within the package.
 */
package welsara;

class EmptyStringHolder {
    public EmptyStringHolder() {
    }

    protected static String emptyString = "";
}
