/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and only then builds the
 * java.sql.Date and Timestamp DateType instances and the three adapter factories; otherwise each
 * of these fields is null.
 */
package unnamed;

import java.sql.Timestamp;

/**
 * Date types and type adapter factories for the java.sql date/time types.
 */
public final class SqlDateTypes {

    // Whether java.sql.Date can be loaded; the fields below stay null otherwise.
    public static final boolean SQL_DATE_SUPPORTED;

    static {
        // A local is used because a static final field may be assigned only once, which assigning
        // it in both try and catch would break.
        boolean sqlDateSupported;
        try {
            Class.forName("java.sql.Date");
            sqlDateSupported = true;
        } catch (final ClassNotFoundException ignored) {
            sqlDateSupported = false;
        }
        SQL_DATE_SUPPORTED = sqlDateSupported;
    }

    /**
     * Static initializers run in textual order, so the block above has set the flag before these
     * fields read it.
     */
    public static DateType<? extends java.util.Date> dateType = SQL_DATE_SUPPORTED ? new DateType<java.sql.Date>(java.sql.Date.class) {
    } : null;
    public static DateType<? extends java.util.Date> timestampType = SQL_DATE_SUPPORTED ? new DateType<Timestamp>(Timestamp.class) {
    } : null;
    public static TypeAdapterFactory dateTypeFactory = SQL_DATE_SUPPORTED ? DateTypeAdapter.FACTORY : null;
    public static TypeAdapterFactory timestampTypeFactory = SQL_DATE_SUPPORTED ? TimestampTypeAdapter.FACTORY : null;
    public static TypeAdapterFactory timeTypeFactory = SQL_DATE_SUPPORTED ? TimeTypeAdapter.FACTORY : null;
}
