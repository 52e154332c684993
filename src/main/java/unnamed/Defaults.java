package unnamed;

/**
 * Fallback values and toString descriptions.
 */
final class Defaults {

    private Defaults() {
    }

    /**
     * Returns first unless it is null, else second, which must not be null.
     */
    static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    static Describer describe(Object self) {
        return new Describer(self.getClass().getSimpleName());
    }

    /**
     * Builds "Name{a=1, b=x, value}" from the parts added in order.
     */
    static final class Describer {
        private final StringBuilder builder;
        private boolean empty = true;

        Describer(String className) {
            builder = new StringBuilder(className).append('{');
        }

        Describer add(String name, int value) {
            return addPart(name + "=" + value);
        }

        Describer add(String name, Object value) {
            return addPart(name + "=" + value);
        }

        Describer addValue(Object value) {
            return addPart(String.valueOf(value));
        }

        private Describer addPart(String part) {
            if (!empty) {
                builder.append(", ");
            }
            builder.append(part);
            empty = false;
            return this;
        }

        @Override
        public String toString() {
            return builder.toString() + "}";
        }
    }
}
