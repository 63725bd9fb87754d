/*
 * An ExternalDisplay that fixes its screen-configuration JSON file name and its two supported
 * product types by overriding the two hooks.
 */
package com.velvadex.android.remote;

import com.ralrevio.connector.conn.connections.params.ProductType;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TimexM054ExternalDisplay extends ExternalDisplay{

    private final String WAHOO_JSON_FILE = "WahooRflktScreenConfig.json";

    @Inject
    public TimexM054ExternalDisplay() {
        super();
    }

    @Override
    protected String getJsonFile() {
        return WAHOO_JSON_FILE;
    }

    @Override
    protected List<ProductType> getProductTypes() {
        // Both product types share this display and its JSON file.
        return Arrays.asList(ProductType.TIMEX_M054, ProductType.WAHOO_RFLKT);
    }
}
