package com.ua.zenvenix.premium.tos;

import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.EntityList;

import com.ua.zenvenix.net.json.ApiGsonFactory;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

/**
 * Parses a JSON list of {@link Tos} entities.
 */
public class TosEntityListJsonParser extends JsonModelAdapter<EntityList<Tos>> {

   /**
    * Uses the shared Gson configuration from ApiGsonFactory.
    */
   public TosEntityListJsonParser() {
       super(ApiGsonFactory.createGson(false));
   }

    /**
     * Always parses into the concrete TosEntityListImpl and returns it through the EntityList<Tos>
     * interface.
     */
    @Override
    public EntityList<Tos> parseReader(com.google.gson.Gson gsonParser, JsonReader reader){
        return gsonParser.fromJson(reader, new TypeToken<TosEntityListImpl>(){}.getType());
    }
}
