package welsara;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

final class SynchronizedLazy implements LazyValue, Serializable {

	private volatile Function0 initializer;
	private volatile Object _value;
	private final Object placeholder;
	private static final AtomicReferenceFieldUpdater valueUpdater;
	protected static final LazyCompanion Companion;
	private static String[] strings;

	@Override
	public Object getValue() {

		Object current = _value;

		if (current != UninitializedValue.UNINITIALIZED) {
			return current;
		}

		Function0 pending = initializer;

		if (pending != null) {

			Object newValue = pending.get();

			if (valueUpdater.compareAndSet(this, UninitializedValue.UNINITIALIZED, newValue)) {
				initializer = null;

				return newValue;
			}
		}

		return _value;
	}

	@Override
	public boolean isInitialized() {
		return this._value != UninitializedValue.UNINITIALIZED;
	}

	@Override
	public String toString() {
		return this.isInitialized() ? String.valueOf(this.getValue()) : strings[0];
	}

	private final Object wrapValue() {
		return new welsara.ValueHolder(this.getValue());
	}

	public SynchronizedLazy(@NotNull Function0 initializer) {

		Checks.checkNotNull(initializer, strings[1]);

		this.initializer = initializer;
		this._value = UninitializedValue.UNINITIALIZED;
		this.placeholder = UninitializedValue.UNINITIALIZED;
	}

	private static final void initStrings() {
		strings = new String[]{StringCipher.decrypt("", -1901065305),
				StringCipher.decrypt("", -2020035248),
				StringCipher.decrypt("", 1449315631)};
	}

	static {
		initStrings();
		Companion = new LazyCompanion(null);
		// strings[2] names the field updated atomically
		valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, strings[2]);
	}
}
