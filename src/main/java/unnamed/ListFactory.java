/*
 * Only single-element lists are built, backed by Collections.singletonList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds unmodifiable lists.
 */
final class ListFactory {

    /**
     * Not instantiable; use the static method.
     */
    private ListFactory() {
    }

    static <E> List<E> of(E element) {
        return Collections.singletonList(element);
    }
}
