/*
 * Supplier that always returns the instance it was built with. Equality, hashing and text all
 * follow that instance, and null is allowed throughout.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

import javax.annotation.CheckForNull;

final class InstanceSupplier<T> implements Serializable, Provider {
    final T instance;

    InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj instanceof InstanceSupplier) {
            Object that = ((InstanceSupplier) obj).instance;
            // Null-safe comparison: two suppliers holding null are equal.
            return instance == that || (instance != null && instance.equals(that));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 31 plus the instance's hash, so a null instance hashes to 31.
        return Arrays.hashCode(new Object[]{instance});
    }

    @Override
    public final String toString() {
        String instanceDescription = String.valueOf(instance);
        // The 22 extra characters are the 21-character prefix plus the closing parenthesis.
        return new StringBuilder(instanceDescription.length() + 22).append("Suppliers.ofInstance(").append(instanceDescription).append(")").toString();
    }
}
