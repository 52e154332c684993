package unnamed;

import java.io.IOException;

/**
 * Encodes an object as fields, written to the context.
 */
public interface ObjectEncoder<T> {

    void encode(T object, ObjectEncoderContext context) throws IOException;
}
