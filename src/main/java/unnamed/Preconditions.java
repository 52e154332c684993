/*
 * Static argument checks. Both requireNonNull variants return their argument so they can wrap an
 * expression, and checkSet reports an unset value by its type name.
 */
package unnamed;

import java.util.Objects;

public final class Preconditions {
	public static <T> T requireNonNull(T obj, String message) {
		if (obj == null) throw new NullPointerException(message);
		return obj;
	}

	public static <T> T requireNonNullObject(T obj) {
		Objects.requireNonNull(obj);
		return obj;
	}

	public static <T> void checkSet(T value, Class<T> clazz) {
		if(value == null)
			throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
	}
}
