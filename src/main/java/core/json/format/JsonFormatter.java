/*
 * Serialises with Gson from one builder per instance; prettyPrint changes it for every later
 * toJson, and toJson builds a fresh Gson each call.
 */
package core.json.format;

import com.google.gson.GsonBuilder;

/** Turns the app's command models into the JSON the devices read (field names as declared). */
public class JsonFormatter {
    private final GsonBuilder builder = new GsonBuilder();

    /** Gson's own defaults: nulls left out, HTML characters escaped. */
    public JsonFormatter withDefaults() {
        return this;
    }

    public JsonFormatter prettyPrint() {
        builder.setPrettyPrinting();
        return this;
    }

    public String toJson(Object object) {
        return builder.create().toJson(object);
    }
}
