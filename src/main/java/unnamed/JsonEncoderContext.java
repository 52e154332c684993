/*
 * Serializes objects to JSON through one JsonWriter. encodeValue dispatches on runtime type: null,
 * numbers, arrays (byte[] as Base64), collections, maps with String keys, then a registered object
 * encoder, a value encoder, enum names, and finally the fallback encoder. The field methods write
 * a name and then a value. Every write first calls closeParent, which ends any linked parent
 * objects and makes those parents unusable.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {

  /**
   * Enclosing context. While set, the next write here first closes it and its own ancestors.
   */
  private JsonEncoderContext parent = null;
  /**
   * Cleared when a child context closes this one; any later write through this context then throws
   * IllegalStateException.
   */
  private boolean open = true;

  private final JsonWriter jsonWriter;
  private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  private final ObjectEncoder<Object> fallbackEncoder;
  /**
   * When true, null-valued fields and null map values are left out instead of written as null.
   */
  private final boolean ignoreNullValues;

  JsonEncoderContext(
      Writer writer,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder,
      boolean ignoreNullValues) {
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /** Closes the parent context's object and marks that context as no longer usable. */
  private void closeParent() throws IOException {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }

    // Example chain C -> B -> A: a write on C runs B.closeParent. That closes A and ends an object
    // on B's writer. B is then marked closed and unlinked, and an object ends on C's writer.
    if (parent != null) {
      parent.closeParent();
      parent.open = false;
      parent = null;
      jsonWriter.endObject();
    }
  }

  private JsonEncoderContext encodeNullableField(String name, Object obj)
      throws IOException, EncodingException {
    // Returns before closeParent and name(), so a skipped field writes nothing, not even its key,
    // and leaves the parent chain open.
    if (obj == null) {
      return this;
    }

    closeParent();
    jsonWriter.name(name);
    return encodeValue(obj, false);
  }

  private JsonEncoderContext encodeField(String name, Object obj)
      throws IOException, EncodingException {
    closeParent();
    jsonWriter.name(name);

    if (obj == null) {
      // use jsonWriter directly and return this instance early to bypass inline checks.
      jsonWriter.nullValue();
      return this;
    }
    return encodeValue(obj, false);
  }

  /**
   * Lists the kinds encodeValue rejects when inline is requested: null, arrays, collections,
   * dates, enums and numbers.
   */
  private boolean isNotInlinable(Object o) {
    if (o == null) {
      return true;
    }
    Class<?> clazz = o.getClass();
    return clazz.isArray()
        || o instanceof Collection
        || o instanceof Date
        || o instanceof Enum
        || o instanceof Number;
  }

  // 用对象编码器把对象转换成json对象
  JsonEncoderContext encodeObject(
      ObjectEncoder<Object> objectEncoder, Object obj, boolean inline)
      throws IOException {
    // With inline true, no braces are written, so the encoder's fields land in the object already
    // open on the writer.
    if (!inline) {
      jsonWriter.beginObject();
    }
    // 把obj类自接转换成json对象
    objectEncoder.encode(obj, this);
    if (!inline) {
      jsonWriter.endObject();
    }
    return this;
  }

  // 开始flush
  void flush() throws IOException {
    // Pending parent objects are ended first, so their closing braces are written before the
    // flush.
    closeParent();
    jsonWriter.flush();
  }

  public JsonEncoderContext encodeBytes(byte[] bytes) throws IOException {
    closeParent();
    // Bytes become one Base64 string without line breaks; a null array becomes JSON null.
    if (bytes == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }
    return this;
  }

  @Override
  public JsonEncoderContext encodeBoolean(boolean value) throws IOException {
    closeParent();
    jsonWriter.value(value);
    return this;
  }

  public JsonEncoderContext encodeBooleanField(String name, boolean value) throws IOException {
    closeParent();
    jsonWriter.name(name);
    return encodeBoolean(value);
  }

  public JsonEncoderContext addField(String field, Object obj) throws IOException {
    if (ignoreNullValues) {
      return encodeNullableField(field, obj);
    }
    return encodeField(field, obj);
  }

  public JsonEncoderContext encodeLongField(String field, long value) throws IOException {
    closeParent();
    jsonWriter.name(field);
    return encodeLong(value);
  }

  public JsonEncoderContext encodeIntField(String field, int value) throws IOException {
    closeParent();
    jsonWriter.name(field);
    return encodeInt(value);
  }

  @Override
  public JsonEncoderContext encodeString(String value) throws IOException {
    closeParent();
    jsonWriter.value(value);
    return this;
  }

  JsonEncoderContext encodeValue(Object obj, boolean inline) throws IOException {
    // Only callers that pass inline true get this check; every recursive call inside this class
    // passes false.
    if (inline && isNotInlinable(obj)) {
      throw new EncodingException(
          String.format("%s cannot be encoded inline", obj == null ? null : obj.getClass()));
    }

    if (obj == null) {
      jsonWriter.nullValue();
      return this;
    } else if (obj instanceof Number) {
      jsonWriter.value((Number) obj);
      return this;
    } else if (obj.getClass().isArray()) {
      // byte[] is handled before beginArray because it becomes a Base64 string, not a JSON array.
      if (obj instanceof byte[]) {
        return encodeBytes((byte[]) obj);
      }
      jsonWriter.beginArray();
      if (obj instanceof int[]) {
        for (int i : (int[]) obj) {
          jsonWriter.value(i);
        }
      } else if (obj instanceof long[]) {
        // long elements go through encodeLong, which also calls closeParent for each element; the
        // other primitive arrays write to jsonWriter directly.
        for (long i : (long[]) obj) {
          encodeLong(i);
        }
      } else if (obj instanceof double[]) {
        for (double i : (double[]) obj) {
          jsonWriter.value(i);
        }
      } else if (obj instanceof boolean[]) {
        for (boolean i : (boolean[]) obj) {
          jsonWriter.value(i);
        }
      } else if (obj instanceof Number[]) {
        for (Number i : (Number[]) obj) {
          encodeValue(i, false);
        }
      } else {
        // Remaining arrays are cast to Object[] and each element is dispatched again, so nested
        // arrays and objects recurse.
        for (Object i : (Object[]) obj) {
          encodeValue(i, false);
        }
      }
      jsonWriter.endArray();
      return this;
    } else if (obj instanceof Collection) {
      Collection<?> c = (Collection<?>) obj;
      jsonWriter.beginArray();
      for (Object item : c) {
        encodeValue(item, false);
      }
      jsonWriter.endArray();
      return this;
    } else if (obj instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) obj;
      jsonWriter.beginObject();
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        Object key = entry.getKey();
        try {
          // Going through addField means ignoreNullValues also drops entries whose value is null.
          // A non-String key fails the cast and is reported as EncodingException.
          addField((String) key, entry.getValue());
        } catch (ClassCastException e) {
          throw new EncodingException(String.format(
              "Only String keys are currently supported in maps, got %s of type %s instead.", key,
              key.getClass()), e);
        }
      }
      jsonWriter.endObject();
      return this;
    }
    // Lookup uses the exact runtime class, so an encoder registered for a superclass or interface
    // is not found for a subclass. Object encoders win over value encoders for the same class.
    ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      return encodeObject(objectEncoder, obj, inline);
    }

    ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      valueEncoder.encode(obj, this);
      return this;
    }

    // treat Enums as String.
    if (obj instanceof Enum) {
      encodeString(((Enum<?>) obj).name());
      return this;
    }
    // Anything still unmatched goes to fallbackEncoder, which honors inline just as a registered
    // object encoder does.
    return encodeObject(fallbackEncoder, obj, inline);
  }

  public JsonEncoderContext encodeLong(long value) throws IOException {
    closeParent();
    jsonWriter.value(value);
    return this;
  }

  public JsonEncoderContext encodeInt(int value) throws IOException {
    closeParent();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
    return encodeLongField(field.getName(), value);
  }

  @Override
  public ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
    return encodeIntField(field.getName(), value);
  }

  @Override
  public ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
    return encodeBooleanField(field.getName(), value);
  }

  @Override
  public ObjectEncoderContext addValue(FieldDescriptor field, Object value)
      throws IOException {
    return addField(field.getName(), value);
  }
}
