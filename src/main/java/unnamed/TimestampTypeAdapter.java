package unnamed;

/**
 * Type adapter factory for java.sql.Timestamp values.
 */
final class TimestampTypeAdapter implements TypeAdapterFactory {

    static final TypeAdapterFactory FACTORY = new TimestampTypeAdapter();

    private TimestampTypeAdapter() {
    }
}
