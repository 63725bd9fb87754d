/*
 * Parses a JSON stream into a PageAssociationList using the Gson configuration that ApiGsonFactory
 * builds for page associations.
 */
package com.ua.zenvenix.page.association;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ua.zenvenix.net.json.ApiGsonFactory;

import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class PageAssociationListAdapter extends JsonModelAdapter<PageAssociationList> {
    public PageAssociationListAdapter() {
        super(ApiGsonFactory.createPageAssociationGson());
    }

    @Override
    public final PageAssociationList parseReader(Gson gson, JsonReader reader) {
        // The TypeToken names PageAssociationList as the target, so Gson reads into that class and
        // not a generic map.
        return (PageAssociationList) gson.fromJson(reader, new TypeToken<PageAssociationList>() {}.getType());
    }
}
