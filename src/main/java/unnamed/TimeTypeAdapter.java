package unnamed;

/**
 * Type adapter factory for java.sql.Time values.
 */
final class TimeTypeAdapter implements TypeAdapterFactory {

    static final TypeAdapterFactory FACTORY = new TimeTypeAdapter();

    private TimeTypeAdapter() {
    }
}
