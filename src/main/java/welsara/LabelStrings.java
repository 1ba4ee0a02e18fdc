package welsara;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** The string functions (search, compare, replace, split, substrings) that Kotlin-compiled code calls. */
class LabelStrings extends SafeNumberParser {

   static int lastIndex(CharSequence text) {
      return kotlin.text.StringsKt.getLastIndex(text);
   }

   static boolean isEmpty(CharSequence text) {
      return text.length() == 0;
   }

   static boolean isBlank(CharSequence text) {
      return kotlin.text.StringsKt.isBlank(text);
   }

   static String lowercase(String text, Locale locale) {
      return text.toLowerCase(locale);
   }

   static String trimStart(String text, char[] chars) {
      return kotlin.text.StringsKt.trimStart(text, chars);
   }

   static StringBuilder clear(StringBuilder builder) {
      return clearBuilder(builder);
   }

   static Integer toIntOrNull(String text, int radix) {
      return parseIntRadix(text, radix);
   }

   static Long toLongOrNull(String text) {
      return parseLong(text);
   }

   static Long toLongOrNull(String text, int radix) {
      return parseLongRadix(text, radix);
   }

   static boolean equals(String text, String other, boolean ignoreCase) {
      return kotlin.text.StringsKt.equals(text, other, ignoreCase);
   }

   static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
      return equals(text, other, ignoreCase);
   }

   static boolean textEquals(String text, String other, boolean ignoreCase) {
      return equals(text, other, ignoreCase);
   }

   static boolean matches(String text, String other, boolean ignoreCase) {
      return equals(text, other, ignoreCase);
   }

   static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
      return kotlin.text.StringsKt.contains(text, other, ignoreCase);
   }

   static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
      return containsText(text, other, ignoreCase);
   }

   static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      return containsText(text, other, (mask & 2) == 0 && ignoreCase);
   }

   static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, other, ignoreCase, mask, marker);
   }

   static boolean contains$default(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
   }

   static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, c, ignoreCase, mask, marker);
   }

   static boolean containsChar$default(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, c, ignoreCase, mask, marker);
   }

   static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
   }

   static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase) {
      return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
   }

   static boolean startsWith$default(CharSequence text, CharSequence prefix, boolean ignoreCase, int mask, Object marker) {
      return startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
   }

   static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase, int mask, Object marker) {
      return startsWith$default(text, prefix, ignoreCase, mask, marker);
   }

   static boolean startsWith(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.startsWith(text, c, (mask & 2) == 0 && ignoreCase);
   }

   static boolean startsWithDefault(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return startsWith(text, c, ignoreCase, mask, marker);
   }

   static boolean endsWith(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.endsWith(text, c, (mask & 2) == 0 && ignoreCase);
   }

   static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
   }

   static String replace$default(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
      return kotlin.text.StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
   }

   static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
      return replace$default(text, oldChar, newChar, ignoreCase, mask, marker);
   }

   static List<String> split$default(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
      return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
   }

   static List<String> split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
      return split$default(text, delimiters, ignoreCase, limit, mask, marker);
   }

   static String substringBefore$default(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return kotlin.text.StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
   }

   static String substringBefore(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return substringBefore$default(text, delimiter, missingDelimiterValue, mask, marker);
   }

   static String substringBefore(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
      return kotlin.text.StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
   }

   static String substringAfter$default(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return kotlin.text.StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
   }

   static String substringAfter(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return substringAfter$default(text, delimiter, missingDelimiterValue, mask, marker);
   }

   static String substringAfter(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
      return kotlin.text.StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
   }

   static Pair findAnyOf(CharSequence text, Collection<String> strings, int startIndex, boolean ignoreCase, boolean last) {
      kotlin.Pair<Integer, String> found = last ? kotlin.text.StringsKt.findLastAnyOf(text, strings, startIndex, ignoreCase) : kotlin.text.StringsKt.findAnyOf(text, strings, startIndex, ignoreCase);
      return found == null ? null : new Pair(found.getFirst(), found.getSecond());
   }
}
