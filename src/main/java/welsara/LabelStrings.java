package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The string functions (search, compare, replace, split, substrings) that Kotlin-compiled code calls. */
class LabelStrings extends SafeNumberParser {

   static int lastIndex(CharSequence text) {
      return text.length() - 1;
   }

   static boolean isEmpty(CharSequence text) {
      return text.length() == 0;
   }

   static boolean isBlank(CharSequence text) {
      for (int index = 0; index < text.length(); index++) {
         if (!isWhitespace(text.charAt(index))) {
            return false;
         }
      }
      return true;
   }

   static String lowercase(String text, Locale locale) {
      return text.toLowerCase(locale);
   }

   static String trimStart(String text, char[] chars) {
      for (int index = 0; index < text.length(); index++) {
         if (!isAnyOf(text.charAt(index), chars)) {
            return text.substring(index);
         }
      }
      return "";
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
      if (text == null) {
         return other == null;
      }
      return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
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
      if (other instanceof String) {
         return indexOfText(text, (String) other, 0, ignoreCase) >= 0;
      }
      return indexOfRange(text, other, 0, text.length(), ignoreCase, false) >= 0;
   }

   static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
      return containsText(text, other, ignoreCase);
   }

   static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return containsText(text, other, ignoreCase);
   }

   static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, other, ignoreCase, mask, marker);
   }

   static boolean contains$default(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return indexOf(text, c, 0, ignoreCase, 2, null) >= 0;
   }

   static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, c, ignoreCase, mask, marker);
   }

   static boolean containsChar$default(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return contains$default(text, c, ignoreCase, mask, marker);
   }

   static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         startIndex = 0;
      }
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      if (ignoreCase || !(text instanceof String)) {
         return indexOfAny(text, new char[]{c}, startIndex, ignoreCase);
      }
      return ((String) text).indexOf(c, startIndex);
   }

   static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase) {
      if (text instanceof String && prefix instanceof String) {
         String string = (String) text;
         String start = (String) prefix;
         return ignoreCase ? string.regionMatches(true, 0, start, 0, start.length()) : string.startsWith(start);
      }
      return regionMatchesImpl(text, 0, prefix, 0, prefix.length(), ignoreCase);
   }

   static boolean startsWith$default(CharSequence text, CharSequence prefix, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return startsWith(text, prefix, ignoreCase);
   }

   static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase, int mask, Object marker) {
      return startsWith$default(text, prefix, ignoreCase, mask, marker);
   }

   static boolean startsWith(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return text.length() > 0 && charEquals(text.charAt(0), c, ignoreCase);
   }

   static boolean startsWithDefault(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      return startsWith(text, c, ignoreCase, mask, marker);
   }

   static boolean endsWith(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      return text.length() > 0 && charEquals(text.charAt(text.length() - 1), c, ignoreCase);
   }

   static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      int occurrenceIndex = indexOfText(text, oldValue, 0, ignoreCase);
      if (occurrenceIndex < 0) {
         return text;
      }
      int oldValueLength = oldValue.length();
      int searchStep = Math.max(oldValueLength, 1);
      int newLengthHint = text.length() - oldValueLength + newValue.length();
      if (newLengthHint < 0) {
         throw new OutOfMemoryError();
      }
      StringBuilder builder = new StringBuilder(newLengthHint);
      int index = 0;
      do {
         builder.append(text, index, occurrenceIndex).append(newValue);
         index = occurrenceIndex + oldValueLength;
         if (occurrenceIndex >= text.length()) {
            break;
         }
         occurrenceIndex = indexOfText(text, oldValue, occurrenceIndex + searchStep, ignoreCase);
      } while (occurrenceIndex > 0);
      return builder.append(text, index, text.length()).toString();
   }

   static String replace$default(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
      if ((mask & 4) != 0) {
         ignoreCase = false;
      }
      if (!ignoreCase) {
         return text.replace(oldChar, newChar);
      }
      StringBuilder builder = new StringBuilder(text.length());
      for (int index = 0; index < text.length(); index++) {
         char c = text.charAt(index);
         builder.append(charEquals(c, oldChar, true) ? newChar : c);
      }
      return builder.toString();
   }

   static String replace(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
      return replace$default(text, oldChar, newChar, ignoreCase, mask, marker);
   }

   static List<String> split$default(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
      if ((mask & 2) != 0) {
         ignoreCase = false;
      }
      if ((mask & 4) != 0) {
         limit = 0;
      }
      if (delimiters.length == 1) {
         return splitAround(text, String.valueOf(delimiters[0]), ignoreCase, limit);
      }
      if (limit < 0) {
         throw new IllegalArgumentException();
      }
      List<String> result = new ArrayList<>(10);
      int start = 0;
      int count = 0;
      while (!(limit > 0 && ++count >= limit)) {
         int index = indexOfAny(text, delimiters, start, ignoreCase);
         if (index < 0) {
            break;
         }
         result.add(text.subSequence(start, index).toString());
         start = index + 1;
      }
      result.add(text.subSequence(start, text.length()).toString());
      return result;
   }

   static List<String> split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
      return split$default(text, delimiters, ignoreCase, limit, mask, marker);
   }

   static String substringBefore$default(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      int index = text.indexOf(delimiter);
      return index == -1 ? missingDelimiterValue : text.substring(0, index);
   }

   static String substringBefore(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return substringBefore$default(text, delimiter, missingDelimiterValue, mask, marker);
   }

   static String substringBefore(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      int index = text.indexOf(delimiter);
      return index == -1 ? missingDelimiterValue : text.substring(0, index);
   }

   static String substringAfter$default(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      int index = text.indexOf(delimiter);
      return index == -1 ? missingDelimiterValue : text.substring(index + delimiter.length());
   }

   static String substringAfter(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
      return substringAfter$default(text, delimiter, missingDelimiterValue, mask, marker);
   }

   static String substringAfter(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
      if ((mask & 2) != 0) {
         missingDelimiterValue = text;
      }
      int index = text.indexOf(delimiter);
      return index == -1 ? missingDelimiterValue : text.substring(index + 1);
   }

   static Pair findAnyOf(CharSequence text, Collection<String> strings, int startIndex, boolean ignoreCase, boolean last) {
      if (!ignoreCase && strings.size() == 1) {
         String string = strings.iterator().next();
         int index;
         if (!last) {
            index = indexOfText(text, string, startIndex, false);
         } else if (text instanceof String) {
            index = ((String) text).lastIndexOf(string, startIndex);
         } else {
            index = indexOfRange(text, string, startIndex, 0, false, true);
         }
         return index < 0 ? null : new Pair(index, string);
      }
      int index = !last ? Math.max(startIndex, 0) : Math.min(startIndex, text.length() - 1);
      for (; !last ? index <= text.length() : index >= 0; index += !last ? 1 : -1) {
         for (String string : strings) {
            if (regionMatches(string, text, index, ignoreCase)) {
               return new Pair(index, string);
            }
         }
      }
      return null;
   }

   // Kotlin's split around a single delimiter.
   private static List<String> splitAround(CharSequence text, String delimiter, boolean ignoreCase, int limit) {
      if (limit < 0) {
         throw new IllegalArgumentException();
      }
      int currentOffset = 0;
      int nextIndex = indexOfText(text, delimiter, currentOffset, ignoreCase);
      if (nextIndex == -1 || limit == 1) {
         return Collections.singletonList(text.toString());
      }
      boolean isLimited = limit > 0;
      List<String> result = new ArrayList<>(isLimited ? Math.min(limit, 10) : 10);
      do {
         result.add(text.subSequence(currentOffset, nextIndex).toString());
         currentOffset = nextIndex + delimiter.length();
         if (isLimited && result.size() == limit - 1) {
            break;
         }
         nextIndex = indexOfText(text, delimiter, currentOffset, ignoreCase);
      } while (nextIndex != -1);
      result.add(text.subSequence(currentOffset, text.length()).toString());
      return result;
   }

   // Kotlin's indexOf(String, startIndex, ignoreCase).
   private static int indexOfText(CharSequence text, String string, int startIndex, boolean ignoreCase) {
      if (ignoreCase || !(text instanceof String)) {
         return indexOfRange(text, string, startIndex, text.length(), ignoreCase, false);
      }
      return ((String) text).indexOf(string, startIndex);
   }

   private static int indexOfRange(CharSequence text, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last) {
      int index = !last ? Math.max(startIndex, 0) : Math.min(startIndex, text.length() - 1);
      int end = !last ? Math.min(endIndex, text.length()) : Math.max(endIndex, 0);
      for (; !last ? index <= end : index >= end; index += !last ? 1 : -1) {
         if (regionMatches(other, text, index, ignoreCase)) {
            return index;
         }
      }
      return -1;
   }

   // Whether the whole of other stands in text at the offset.
   private static boolean regionMatches(CharSequence other, CharSequence text, int offset, boolean ignoreCase) {
      if (other instanceof String && text instanceof String) {
         return ((String) other).regionMatches(ignoreCase, 0, (String) text, offset, other.length());
      }
      return regionMatchesImpl(other, 0, text, offset, other.length(), ignoreCase);
   }

   private static boolean regionMatchesImpl(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
      if (otherOffset < 0 || thisOffset < 0 || thisOffset > text.length() - length || otherOffset > other.length() - length) {
         return false;
      }
      for (int index = 0; index < length; index++) {
         if (!charEquals(text.charAt(thisOffset + index), other.charAt(otherOffset + index), ignoreCase)) {
            return false;
         }
      }
      return true;
   }

   private static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
      if (!ignoreCase && chars.length == 1 && text instanceof String) {
         return ((String) text).indexOf(chars[0], startIndex);
      }
      for (int index = Math.max(startIndex, 0); index < text.length(); index++) {
         char c = text.charAt(index);
         for (char candidate : chars) {
            if (charEquals(candidate, c, ignoreCase)) {
               return index;
            }
         }
      }
      return -1;
   }

   private static boolean isAnyOf(char c, char[] chars) {
      for (char candidate : chars) {
         if (candidate == c) {
            return true;
         }
      }
      return false;
   }

   private static boolean charEquals(char c, char other, boolean ignoreCase) {
      if (c == other) {
         return true;
      }
      if (!ignoreCase) {
         return false;
      }
      char upper = Character.toUpperCase(c);
      char otherUpper = Character.toUpperCase(other);
      return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
   }

   private static boolean isWhitespace(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }
}
