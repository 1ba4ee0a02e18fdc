package welsara;

import java.util.Arrays;
import java.util.List;

class ArrayUtilsKt {
	static final List asList(Object[] values) {
		return Arrays.asList(values);
	}
}
