/*
 * Adds nothing to EncodedStrings and has no members of its own.
 */
package welsara;

final class EncodedStringsAlias extends EncodedStrings {
}
