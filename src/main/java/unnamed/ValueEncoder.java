package unnamed;

import java.io.IOException;

/**
 * Encodes an object as one value, written to the context.
 */
public interface ValueEncoder<T> {

    void encode(T object, ValueEncoderContext context) throws IOException;
}
