/*
 * Parses a body that carries nothing but a self link and checks that the resulting template's ref
 * has that link's href and id.
 */
package com.ua.zenvenix.internal.workout.template.activity;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ActivityTemplateJsonParserTest {

    @Test
    public void responseBodyBecomesATemplateKnownByItsSelfLink() {
        String body = "{\"_links\":{\"self\":[{\"href\":\"/v7.0/activity_template/8/\",\"id\":\"8\"}]}}";
        ActivityTemplate template = new ActivityTemplateJsonParser()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));

        assertEquals("/v7.0/activity_template/8/", template.getRef().getHref());
        assertEquals("8", template.getRef().getId());
    }
}
