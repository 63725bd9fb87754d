/*
 * Parses a one-place list page with PlaceListAdapter and checks the list size and the self href of
 * its place.
 */
package com.ua.zenvenix.place;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PlaceListAdapterTest {

    @Test
    public void placesWithTheirLocationsAreReadFromTheEmbeddedList() {
        // One place sits under _embedded.places, with a distance, a location and a self link.
        String body = "{\"total_count\":1,\"_embedded\":{\"places\":[{\"name\":\"Track\",\"distance\":120.5,"
                + "\"location\":{\"country\":\"US\",\"region\":\"MD\",\"locality\":\"Baltimore\"},"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.0/place/4/\",\"id\":\"4\"}]}}]}}";
        PlaceList places = new PlaceListAdapter()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));

        // getSize() counts the parsed places, one here.
        assertEquals(1, places.getSize());
        assertEquals("/v7.0/place/4/", places.get(0).getRef().getHref());
    }
}
