package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the href of a web API reference: a path whose "{name}" parts are filled from the
 * parameters of that name, and the other parameters as the query.
 */
public class UrlTemplate {
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    public UrlTemplate(String path) {
        this.path = path;
    }

    /**
     * Sets the parameter to this one value.
     */
    public void setParam(String name, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        params.put(name, values);
    }

    /**
     * Adds a value to the parameter, after those already set.
     */
    public void addParam(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    public String getParam(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String getUrl() {
        String filled = path;
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String key = "{" + entry.getKey() + "}";
            for (String value : entry.getValue()) {
                if (value == null) {
                    continue;
                }
                if (filled.contains(key)) {
                    filled = filled.replace(key, Uri.encode(value));
                } else {
                    query.append(query.length() == 0 ? '?' : '&')
                            .append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(value));
                }
            }
        }
        return filled + query;
    }
}
