/*
 * Parses text into a Double, returning null instead of throwing when the text fails the
 * FloatValuePattern check or Double.parseDouble rejects it.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

class DoubleParser extends StringTable {
	private static String[] strings;

	public static final Double parseDoubleSafe(final @NotNull String s) {
		Checks.checkParameterNotNull(s, DoubleParser.strings[5]);
		Double value;
		try {
			// Text is parsed only after matching the pattern; the catch below still turns any
			// NumberFormatException into null, so callers need only a null check.
			if (FloatValuePattern.pattern.matches(s)) {
				value = Double.parseDouble(s);
			} else {
				value = null;
			}
		} catch (NumberFormatException ex) {
			value = null;
		}
		return value;
	}

	private static final void initStrings() {
		strings = new String[]{
				StringDecoder.decode("", 81967168),
				StringDecoder.decode("", -309153332),
				StringDecoder.decode("", 1226076404),
				StringDecoder.decode("", -2018986593),
				StringDecoder.decode("", 561332164),
				StringDecoder.decode("", -835633385),
				StringDecoder.decode("", -828531596),
				StringDecoder.decode("", -932052449),
				StringDecoder.decode("", -1062963854),
				StringDecoder.decode("", 1443491771),
				StringDecoder.decode("", -381545038)
		};
	}

	static {
		initStrings();
	}
}
