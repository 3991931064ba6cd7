package app.json;

import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.api.client.json.JsonParser;
import com.google.api.client.json.JsonToken;
import com.google.api.client.util.ObjectParser;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Sets;

import lombok.SneakyThrows;

public class WrappedJsonReader implements ObjectParser {
	/** JSON factory. */
	public final JsonFactory factory;

	/**
	 * Set of wrapper keys in the JSON response; empty if only the contents of the JSON
	 * data object needs to be parsed.
	 */
	public final Set<String> wrapperKeys;

	public WrappedJsonReader(WrappedJsonReader.Builder builder) {
		factory = builder.factory;
		// Copied, so later changes to the builder's collection do not reach this reader.
		wrapperKeys = new HashSet<String>(builder.wrapperKeys);
	}

	@Override
	public Object parseAndClose(InputStream content, Charset charset, Class t) {
		return readFromStream(content, charset, t);
	}

	@Override
	public Object parseAndClose(InputStream content, Charset charset, Type dataType) {
		return readFromStream(content, charset, dataType);
	}

	@Override
	public Object parseAndClose(Reader reader, Class t) {
		return parseAndClose(reader, (Type) t);
	}

	@Override
	@SneakyThrows
	public Object parseAndClose(Reader reader, Type dataType) {
		JsonParser parser = factory.createParser(reader);
		checkWrapperKeys(parser);
		return parser.parse(dataType, true);
	}

	/** Returns the JSON factory. */
	public final JsonFactory getFactory() {
		return factory;
	}

	/**
	 * Returns an unmodifiable set of wrapper keys in the JSON response.
	 */
	public Set<String> getWrapperKeys() {
		return Collections.unmodifiableSet(wrapperKeys);
	}

	@SneakyThrows
	public final void checkWrapperKeys(JsonParser parser) {

		// With no wrapper keys, the parser is left where it is and the whole document is parsed.
		if (wrapperKeys.isEmpty()) {
			return;
		}

		try {
		// Succeeds only if one of the keys is found and the parser is not left at END_OBJECT. The
		// parser then stays open for parse.
		boolean foundKey = parser.skipToKey(wrapperKeys) != null
			&& parser.getCurrentToken() != JsonToken.END_OBJECT;
		Preconditions
			.checkArgument(foundKey, "wrapper key(s) not found: %s",
				wrapperKeys);
		}
		catch (Throwable e) {
			// the parser is only closed when the check fails
			parser.close();
			throw e;
		}
	}

	/**
	 * Parses the given input stream.
	 */
	@SneakyThrows
	public Object readFromStream(InputStream in, Charset charset, Type dataType) {
		// fetch the JSON parser
		JsonParser parser = factory.createParserWithCharset(in, charset);
		// Must run before parse, so parsing starts at the wrapper's value rather than at the
		// top-level object.
		checkWrapperKeys(parser);
		return parser.parse(dataType, true);
	}

	/** Builder for {@link WrappedJsonReader}. */
	public static class Builder {

		/** JSON factory. */
		public final JsonFactory factory;

		/**
		 * Set of wrapper keys in the JSON response. If empty, no wrapper needs to be parsed. Defaults
		 * to an empty set.
		 */
		public Collection<String> wrapperKeys = Sets.newHashSet();

		/**
		 * @param jsonFactory JSON factory to use for creating the JSON object parser
		 */
		public Builder(JsonFactory jsonFactory) {
			// A null factory fails here, when the builder is created, not later at parse time.
			this.factory = Preconditions.checkNotNull(jsonFactory);
		}

		/** Builds a JSON object parser for the given data. */
		public WrappedJsonReader build() {
			return new WrappedJsonReader(this);
		}

		/**
		 * Sets the wrapper keys in the JSON response. The default value is an empty set.
		 */
		public Builder setWrapperKeys(Collection<String> wrapperKeys) {
			// Stores the collection itself; it is copied only when build is called.
			this.wrapperKeys = wrapperKeys;
			return this;
		}
	}
}
