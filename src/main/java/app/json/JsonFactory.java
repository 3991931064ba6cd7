/*
 * Base class for JSON back ends: subclasses supply the generators and parsers, and the final
 * methods serialize any object to text. toJson gives compact output through toJsonString.
 * toJsonString calls serializeToBytes, which writes the value into an in-memory UTF-8 buffer, and
 * then decodes that buffer back to a String.
 */
package app.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;

import lombok.SneakyThrows;

import com.google.api.client.json.JsonParser;
import com.google.api.client.util.Charsets;

public abstract class JsonFactory {

    public final String toJson(Object value) throws IOException {
        return toJsonString(value, false);
    }

    @SneakyThrows
    public final String toJsonString(Object value, boolean emitPrettyPrint) {
        // Decoding with UTF-8 matches the charset passed to createGenerator; @SneakyThrows
        // rethrows the UnsupportedEncodingException from toString unchecked.
        return serializeToBytes(value, emitPrettyPrint).toString("UTF-8");
    }

    public final ByteArrayOutputStream serializeToBytes(Object value, boolean pretty) {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        JsonGenerator gen = createGenerator(bas, Charsets.UTF_8);
        // Pretty printing must be switched on before writeValue emits anything.
        if (pretty) {
            gen.setPrettyPrint();
        }
        gen.writeValue(value);
        gen.finish();
        return bas;
    }

    public abstract JsonGenerator createGenerator(OutputStream out, Charset enc);

    public abstract JsonParser createParser(InputStream is);

    public abstract JsonParser createParserWithCharset(InputStream is, Charset charset);

    public abstract JsonParser createParserFromString(String content);

    public abstract JsonParser createParser(Reader reader);
}
