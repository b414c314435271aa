/*
 * Immutable place data read from one JSON object by PejApi.places.
 */
package se.belvato.models;

import org.json.JSONObject;

/**
 * A place of a shop group, as the ordering server lists it.
 */
public class PlaceSpec {

    private final String name;
    private final String description;
    private final boolean enabled;

    public PlaceSpec(JSONObject json) {
        // A missing name or description stays null, and a missing enabled counts as true.
        name = json.optString("name", null);
        description = json.optString("description", null);
        enabled = json.optBoolean("enabled", true);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
