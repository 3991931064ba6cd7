/*
 * GenericData map that can render itself as compact JSON. toString uses the attached factory when
 * one is set and otherwise falls back to GenericData's own form. clone and set narrow their return
 * type so calls can be chained.
 */
package app.json;

import java.io.IOException;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Throwables;

public class JsonMapObject extends GenericData implements Cloneable {

	public JsonFactory factory;

	@Override
	public JsonMapObject clone() {
		return (JsonMapObject) super.clone();
	}

	@Override
	public JsonMapObject set(String fieldName, Object value) {
		return (JsonMapObject) super.set(fieldName, value);
	}

	public final void setFactory(JsonFactory factory) {
		this.factory = factory;
	}

	@Override
	public String toString() {
		JsonFactory localFactory = factory;
		if (localFactory != null) {
			try {
				return localFactory.toJson(this);
			} catch (IOException e) {
				// toString cannot declare IOException, so Throwables.propagate rethrows it
				// unchecked.
				throw Throwables.propagate(e);
			}
		}
		return super.toString();
	}
}
