package welsara;

import org.jetbrains.annotations.NotNull;

class BuilderUtil extends EmptyTextSubclass {
	
	private static String[] strings;
	
	static {
		initStrings();
	}
	
	public static final StringBuilder clearBuilder(@NotNull StringBuilder builder) {
		Checks.checkNotNull(builder, strings[0]);
		builder.setLength(0);
		return builder;
	}

	// decoded once when the class loads
	private static final void initStrings() {
		strings = new String[]{StringCipher.decrypt("", -2111763957),
				StringCipher.decrypt("", -1696881228),
				StringCipher.decrypt("", 1750471576),
				StringCipher.decrypt("", -1686913698),
				StringCipher.decrypt("", 418207870),
				StringCipher.decrypt("", 1895875194),
				StringCipher.decrypt("", 1293597017),
				StringCipher.decrypt("", 435801726),
				StringCipher.decrypt("", -402131535),
				StringCipher.decrypt("", -1956386468),
				StringCipher.decrypt("", 1795042845),
				StringCipher.decrypt("", 1006414976),
				StringCipher.decrypt("", -1448556403),
				StringCipher.decrypt("", 2038819156),
				StringCipher.decrypt("", 1050933275),
				StringCipher.decrypt("", -1883117214),
				StringCipher.decrypt("", -1527621063),
				StringCipher.decrypt("", -804051228),
				StringCipher.decrypt("", 644582407),
				StringCipher.decrypt("", 122775870),
				StringCipher.decrypt("", 1158072969),
				StringCipher.decrypt("", -1499466775),
				StringCipher.decrypt("", -1732437372),
				StringCipher.decrypt("", -849945994),
				StringCipher.decrypt("", -1874791917),
				StringCipher.decrypt("", 1549135419),
				StringCipher.decrypt("", -1796584690),
				StringCipher.decrypt("", 1968679383),
				StringCipher.decrypt("", 246480996),
				StringCipher.decrypt("", -1810964527),
				StringCipher.decrypt("", 1221928149),
				StringCipher.decrypt("", -165408949),
				StringCipher.decrypt("", -865005893),
				StringCipher.decrypt("", 2032423847),
				StringCipher.decrypt("", -437785755),
				StringCipher.decrypt("", 963489339),
				StringCipher.decrypt("", 1507832976),
				StringCipher.decrypt("", 229862233),
				StringCipher.decrypt("", 1042410104),
				StringCipher.decrypt("", 2070707739),
				StringCipher.decrypt("", -2003421616),
				StringCipher.decrypt("", 2128857317),
				StringCipher.decrypt("", 237890569),
				StringCipher.decrypt("", 1386328578),
				StringCipher.decrypt("", -6028984)};
	}
}
