/*
 * Concrete ExternalDisplay that gives the superclass a screen config JSON file name and the single
 * product type it covers.
 */
package com.velvadex.android.remote;

import com.ralrevio.connector.conn.connections.params.ProductType;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MagellenEchoExternalDisplay extends ExternalDisplay {

    private final String MAGELLEN_JSON_FILE = "MagellenEchoScreenConfig.json";

    @Inject
    public MagellenEchoExternalDisplay() {
    }

    @Override
    protected String getJsonFile() {
        return MAGELLEN_JSON_FILE;
    }

    @Override
    protected List<ProductType> getProductTypes() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(ProductType.MAGELLAN_ECHO);
    }
}
