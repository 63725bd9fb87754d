/*
 * One Robolectric test reads a page of group objectives through a Gson with adapters registered
 * for dates, periods, criteria and group objectives. The entries come from
 * _embedded.group_objectives. The first entry is checked field by field, and the second, whose
 * data type field is unknown and which has nothing else, is checked for null data type and field.
 */
package com.ua.zenvenix.group.objective;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.net.json.DateAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * A page of group objectives: each tells what it counts as a base data type and field, its dates
 * and its criteria.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GroupObjectiveListTest {

    /**
     * The same Gson reads the list and every nested type in it, so all four adapters are
     * registered once here.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(Period.class, new Period.PeriodAdapter())
            .registerTypeAdapter(Criteria.class, new CriteriaGsonAdapter())
            .registerTypeAdapter(GroupObjective.class, new GroupObjectiveAdapter())
            .create();

    @Test
    public void objectivesAreReadWithTheirDataTypeAndDates() {
        GroupObjectiveList list = gson.fromJson("{\"_embedded\":{\"group_objectives\":[{"
                + "\"data_type_field\":\"steps_summary.steps_sum\",\"start_datetime\":\"2020-03-01T00:00:00Z\","
                + "\"end_datetime\":\"2020-03-08T00:00:00Z\",\"period\":\"P1W\",\"criteria\":{\"sort\":\"desc\"}},"
                + "{\"data_type_field\":\"unknown\"}]}}", GroupObjectiveList.class);

        GroupObjectiveImpl objective = (GroupObjectiveImpl) list.get(0);
        // The one value steps_summary.steps_sum yields both the data type and its field, each
        // checked with assertSame against the very same constant.
        assertSame(BaseDataTypes.TYPE_STEPS_SUMMARY, objective.getDataType());
        assertSame(BaseDataTypes.FIELD_STEPS_SUM, objective.getDataField());
        // Start and end lie seven days apart, 7 × 24 × 3600 × 1000 = 604800000 ms, both read with
        // their Z suffix as UTC.
        assertEquals(7L * 24 * 3600 * 1000, objective.getEndDate().getTime() - objective.getStartDate().getTime());
        // P1W is read as Period.ONE_WEEK.
        assertEquals(Period.ONE_WEEK, objective.getPeriod());
        assertEquals("desc", ((CriteriaImpl) objective.getCriteria()).getItem("sort").getValue());

        // An unknown data_type_field gives null for both, not an exception, and the entry's
        // missing dates and criteria do not stop the read.
        assertNull(list.get(1).getDataType());
        assertNull(list.get(1).getDataField());
    }
}
