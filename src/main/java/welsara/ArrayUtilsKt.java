package welsara;

import java.util.Arrays;
import java.util.List;

class ArrayUtilsKt {
	static final List asList(Object[] values) {
		List l = Arrays.asList(values);
		return l;
	}
}
