/*
 * Sink for one encoded value. Each method returns a ValueEncoderContext, allowing chained calls.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives a single encoded value.
 */
public interface ValueEncoderContext {

    ValueEncoderContext encodeBoolean(boolean value) throws IOException;

    ValueEncoderContext encodeString(String value) throws IOException;
}
