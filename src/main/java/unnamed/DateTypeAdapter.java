package unnamed;

/**
 * Type adapter factory for java.sql.Date values.
 */
final class DateTypeAdapter implements TypeAdapterFactory {

    static final TypeAdapterFactory FACTORY = new DateTypeAdapter();

    private DateTypeAdapter() {
    }
}
