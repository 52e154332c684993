/*
 * Wraps an array as a fixed-size List backed by that array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ArrayToList {
    static <T> List<T> toList(T[] array){
        return Arrays.asList(array);
    }
}
