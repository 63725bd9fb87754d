package unnamed;

import com.google.gson.JsonObject;

/**
 * The data part of an image upload: the entity the image belongs to (its href), the field that
 * holds it and its place there.
 */
public class PageJson {
    private final String href;
    private final String field;
    private final int index;

    public PageJson(String href, String field, int index) {
        this.href = href;
        this.field = field;
        this.index = index;
    }

    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("href", href);
        json.addProperty("field", field);
        json.addProperty("index", index);
        return json.toString();
    }
}
