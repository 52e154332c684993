package unnamed;

import java.util.Date;

/**
 * A Date subclass that dates are read into.
 */
public abstract class DateType<T extends Date> {
    protected final Class<T> dateClass;

    protected DateType(Class<T> dateClass) {
        this.dateClass = dateClass;
    }
}
