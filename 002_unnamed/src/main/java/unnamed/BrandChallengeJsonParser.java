/*
 * Reads brand challenge JSON with the Gson instance that GsonProvider supplies.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge;
import com.ua.zenvenix.internal.brandchallenge.BrandChallengeImpl;

/**
 * Reads one brand challenge as a BrandChallengeImpl.
 */
public class BrandChallengeJsonParser extends JsonModelAdapter<BrandChallenge> {

    public BrandChallengeJsonParser() {
        super(GsonProvider.getGson());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        // Reads the concrete BrandChallengeImpl and returns it as the BrandChallenge that the
        // adapter is typed for.
        return gson.fromJson(reader, BrandChallengeImpl.class);
    }
}
