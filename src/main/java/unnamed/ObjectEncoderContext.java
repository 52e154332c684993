/*
 * Each add call returns an ObjectEncoderContext, so an ObjectEncoder can chain its field writes;
 * any write may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives the fields of an object being encoded.
 */
public interface ObjectEncoderContext {

    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    /**
     * Takes values that have no typed method, keyed by their field descriptor.
     */
    ObjectEncoderContext addValue(FieldDescriptor field, Object value) throws IOException;
}
