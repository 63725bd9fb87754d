/*
 * Parses a session template JSON with SessionTemplateParser and checks its name, the type and
 * default of one parameter, that parameter's option value, and the class of its segment template.
 */
package com.ua.zenvenix.internal.workout.template.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ua.zenvenix.internal.workout.template.Parameter;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplateImpl;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading a workout session template with its segments, parameters and their options.
 */
public class SessionTemplateParserTest {

    @Test
    public void templateReadsSegmentsParametersAndOptions() {
        // The default is the integer 5 and the option's value is 6.0, both declared
        // "type":"integer".
        String json = "{\"name\":\"Tempo\",\"parameters\":[{\"id\":\"reps\",\"type\":\"integer\",\"default\":5,"
                + "\"options\":[{\"label\":\"Six\",\"type\":\"integer\",\"value\":6.0}]}],"
                + "\"segment_templates\":[{\"name\":\"warmup\"}]}";
        SessionTemplateImpl template = (SessionTemplateImpl) new SessionTemplateParser()
                .parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));

        // name, parameters and segmentTemplates are fields reached directly from the test's
        // package.
        assertEquals("Tempo", template.name);
        Parameter reps = template.parameters.get(0);
        assertEquals(Parameter.Type.INTEGER, reps.getType());
        // An integer-typed default comes back as a Long, so 5 is compared with Long.valueOf(5).
        assertEquals(Long.valueOf(5), reps.getDefaultLong());
        // The option value written as 6.0 is read back as Long 6, following its "integer" type.
        assertEquals(Long.valueOf(6), reps.getOptions().get(0).getValueLong());
        // Each entry in segment_templates becomes a SegmentTemplateImpl.
        assertTrue(template.segmentTemplates.get(0) instanceof SegmentTemplateImpl);
    }
}
