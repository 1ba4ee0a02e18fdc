package welsara;

/** The text functions {@link CharUtils} under another name. */
final class TextBuilder extends CharUtils {
}
