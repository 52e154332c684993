/*
 * Number that keeps its text and parses it again on each conversion, so no precision is lost until
 * a primitive is asked for. Equality and hash use the raw text.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringBackedNumber extends Number {
    private final String jsonString;

    public StringBackedNumber(String number) {
        // No validation here; bad text fails only when a conversion runs, with
        // NumberFormatException.
        this.jsonString = number;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(jsonString);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is textual, matching hashCode: "1" and "1.0" are not equal.
        if (!(obj instanceof StringBackedNumber) ||
                (jsonString != ((StringBackedNumber) obj).jsonString &&
                 !jsonString.equals(((StringBackedNumber) obj).jsonString))) {
            return false;
        }
        return true;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(jsonString);
    }

    @Override
    public int hashCode() {
        return jsonString.hashCode();
    }

    @Override
    public int intValue() {
        // Example: "3000000000" overflows parseInt, parses as long and narrows to -1294967296,
        // while "2.9" fails both parses and BigDecimal truncates it to 2.
        try {
            return Integer.parseInt(jsonString);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(jsonString);
            } catch (NumberFormatException e2) {
                return new BigDecimal(jsonString).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(jsonString);
        } catch (NumberFormatException e) {
            // Decimals or exponents fall back to BigDecimal: "1e3" gives 1000, and fractions are
            // truncated toward zero.
            return new BigDecimal(jsonString).longValue();
        }
    }

    @Override
    public String toString() {
        return jsonString;
    }
}
