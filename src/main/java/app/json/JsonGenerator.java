/*
 * Turns an arbitrary Java value into JSON events by walking it recursively. writeTypedValue picks
 * a branch by runtime type and calls the abstract write, start and end methods that a concrete
 * generator implements. Maps, GenericData and plain objects become JSON objects, and iterables and
 * arrays become arrays. A JsonString flag passed down the recursion turns numbers into strings.
 */
package app.json;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.Set;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.Data;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Types;

public abstract class JsonGenerator {

    public abstract void setPrettyPrint();

    public abstract void finish();

    public abstract void writeBoolean(boolean value);

    public abstract void startArray();

    public abstract void endArray();

    public abstract void startObject();

    public abstract void endObject();

    public abstract void writeName(String name);

    public abstract void writeDouble(double value);

    public abstract void writeFloat(float value);

    public abstract void writeInt(int value);

    public abstract void writeLong(long value);

    public abstract void writeBigDecimal(BigDecimal value);

    public abstract void writeBigInteger(BigInteger value);

    public abstract void writeNull();

    public abstract void writeString(String value);

    public final void writeValue(Object value) {
        writeTypedValue(false, value);
    }

    public final void writeTypedValue(boolean isJsonString, Object value) {
        if (value == null) {
            // null values are ignored
            return;
        }
        Class type = value.getClass();
        // Checked before every other branch so that Data's null markers, whatever their class,
        // come out as JSON null and not as their ordinary type.
        if (Data.isNull(value)) {
            writeNull();
        } else if (value instanceof String) {
            writeString((String) value);
        } else if (value instanceof Number) {
            // With the JsonString flag a number keeps its exact text as a string; for example,
            // Long 12345678901 is written as the string "12345678901".
            if (isJsonString) {
                writeString(value.toString());
            } else if (value instanceof BigDecimal) {
                writeBigDecimal((BigDecimal) value);
            } else if (value instanceof BigInteger) {
                writeBigInteger((BigInteger) value);
            } else if (value instanceof Long) {
                writeLong(((Long) value).longValue());
            } else if (value instanceof Float) {
                float floatValue = ((Number) value).floatValue();
                // Infinity and NaN have no JSON form, so checkArgument throws
                // IllegalArgumentException instead of writing them.
                Preconditions.checkArgument(!(Float.isInfinite(floatValue) || Float.isNaN(floatValue)));
                writeFloat(floatValue);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                writeInt(((Number) value).intValue());
            } else {
                double doubleValue = ((Number) value).doubleValue();
                Preconditions.checkArgument(!(Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)));
                writeDouble(doubleValue);
            }
        } else if (value instanceof Boolean) {
            writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof DateTime) {
            writeString(((DateTime) value).toStringRfc3339());
        } else if (value instanceof Iterable || type.isArray()) {
            startArray();
            // Types.iterableOf also covers primitive arrays. Each element inherits the parent's
            // flag, and null elements are skipped, so the JSON array can be shorter than the
            // source.
            for (Object repeatedValue : Types.iterableOf(value)) {
                writeTypedValue(isJsonString, repeatedValue);
            }
            endArray();
        } else if (type.isEnum()) {
            // The JSON name comes from FieldInfo, so it can differ from the constant's Java name;
            // a null name is written as JSON null.
            String name = FieldInfo.of((Enum<?>) value).getName();
            if (name == null) {
                writeNull();
            } else {
                writeString(name);
            }
        } else {
            startObject();
            // GenericData is a Map but is handled like a class, so its declared fields are found
            // through ClassInfo; a plain Map passes its own flag on to each value.
            boolean isMap = value instanceof Map && !(value instanceof GenericData);
            ClassInfo classInfo = isMap ? null : ClassInfo.of(type);
            for (Map.Entry<String, Object> entry : Data.mapOf(value).entrySet()) {
                Object fieldValue = entry.getValue();
                // A null entry writes neither its name nor a value, so the key is absent from the
                // output.
                if (fieldValue != null) {
                    String name = entry.getKey();
                    boolean fieldIsJsonString = isMap ? isJsonString : false;
                    if (!isMap) {
                        Field field = classInfo.getField(name);
                        // For objects, only a field annotated with JsonString turns its numbers
                        // into strings; a key with no matching field gets false.
                        fieldIsJsonString = field != null && field.getAnnotation(JsonString.class) != null;
                    }
                    writeName(name);
                    writeTypedValue(fieldIsJsonString, fieldValue);
                }
            }
            endObject();
        }
    }
}
