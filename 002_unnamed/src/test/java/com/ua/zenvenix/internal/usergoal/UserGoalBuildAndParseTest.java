/*
 * Builds a weekly user goal from the goal, criteria and threshold builders, writes it through
 * AdapterFactory's Gson and checks the JSON keys the API expects. The written object is then
 * wrapped in a list page and read back with UserGoalListDeserializer, to check that metric strings
 * resolve back to the shared BaseDataTypes constants. The other two tests check what the builders
 * refuse: a goal built without a period, and an included metric whose field does not belong to its
 * data type.
 */
package com.ua.zenvenix.internal.usergoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ua.zenvenix.Operator;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;
import com.ua.zenvenix.user.UserImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import unnamed.AdapterFactory;
import unnamed.LogicalOperator;

/**
 * A weekly goal made with the builders goes out as the API's JSON, and a list of goals read back
 * gives its metrics as data types again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserGoalBuildAndParseTest {

    /**
     * Shared by two tests; the threshold is "distance sum >= 5000.0", joined with AND, next to an
     * included sessions-sum metric in the sessions scope.
     */
    private static UserGoalCriteriaImpl distanceCriteria() {
        UserGoalMetricImpl threshold = new UserGoalThresholdMetricBuilderImpl()
                .setDataTypeField(BaseDataTypes.TYPE_DISTANCE_SUMMARY, BaseDataTypes.FIELD_DISTANCE_SUM)
                .setOperator(Operator.GREATER_THAN_EQUAL)
                .setValue(5000.0)
                .build();
        // setSessionsScope is what later appears in the JSON as "scope":"sessions".
        return new UserGoalCriteriaBuilderImpl()
                .setSessionsScope()
                .addIncludedMetric(BaseDataTypes.TYPE_SESSIONS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM)
                .addThreshold(threshold, LogicalOperator.AND)
                .build();
    }

    @Test
    public void builtGoalIsWrittenAndReadBack() {
        UserImpl user = new UserImpl();
        // The user is only referenced by its self link, so the id "42" given here is what must
        // reappear under _links.user.
        user.setLink("self", new Link("/v7.2/user/42/", "42"));
        UserGoalImpl goal = new UserGoalBuilderImpl()
                .setPeriod(Period.ONE_WEEK)
                .setStartDate(new Date(0))
                .setPrivacy(PrivacyHelper.getPrivacy(Privacy.PrivacyLevel.PRIVATE))
                .setUser(user)
                .addCriteria(distanceCriteria())
                .build();

        // Serialising against the interface type UserGoal.class, not the Impl, makes Gson pick the
        // adapter registered for UserGoal.
        String json = AdapterFactory.create().toJson(goal, UserGoal.class);
        JsonObject written = JsonParser.parseString(json).getAsJsonObject();
        // Period.ONE_WEEK is written as the ISO-8601 duration "P1W".
        assertEquals("P1W", written.get("period").getAsString());
        JsonObject links = written.getAsJsonObject("_links");
        // Privacy is written as a link, not a field; PRIVATE is expected as link id "0".
        assertEquals("0", links.getAsJsonArray("privacy").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("42", links.getAsJsonArray("user").get(0).getAsJsonObject().get("id").getAsString());
        JsonObject criteria = written.getAsJsonArray("criteria").get(0).getAsJsonObject();
        assertEquals("sessions", criteria.get("scope").getAsString());
        // A data type and its field are written as one string, "type.field".
        assertEquals("sessions_summary.sessions_sum",
                criteria.getAsJsonArray("includes_metrics").get(0).getAsJsonObject().get("data_type_field").getAsString());
        // threshold_metrics is an array of arrays, so the single metric sits at [0][0], the same
        // nesting getThresholds() returns at read time.
        JsonObject metric = criteria.getAsJsonArray("threshold_metrics").get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("distance_summary.distance_sum", metric.get("data_type_field").getAsString());
        // Operator.GREATER_THAN_EQUAL is written as "gte".
        assertEquals("gte", metric.get("operator").getAsString());

        // The deserializer reads a page, so the written goal is wrapped as
        // {"_embedded":{"user_goals":[goal]}}.
        JsonArray goals = new JsonArray();
        goals.add(written);
        JsonObject embedded = new JsonObject();
        embedded.add("user_goals", goals);
        JsonObject page = new JsonObject();
        page.add("_embedded", embedded);
        UserGoalList list = new UserGoalListDeserializer()
                .parse(new ByteArrayInputStream(page.toString().getBytes(StandardCharsets.UTF_8)));

        // Assertions run on a copy made by the copy constructor, so they also cover that copying
        // carries the criteria and metrics over.
        UserGoalImpl copy = new UserGoalImpl((UserGoalImpl) list.get(0));
        UserGoalCriteriaImpl readCriteria = (UserGoalCriteriaImpl) copy.getCriteria().get(0);
        // getThresholds() holds lists of metrics, hence the raw List cast before taking the first
        // metric.
        UserGoalMetricImpl readMetric = (UserGoalMetricImpl) ((List) readCriteria.getThresholds().get(0)).get(0);
        // assertSame, not assertEquals: parsing "distance_summary.distance_sum" must give back the
        // very constant instances, not equal new objects.
        assertSame(BaseDataTypes.TYPE_DISTANCE_SUMMARY, readMetric.getDataType());
        assertSame(BaseDataTypes.FIELD_DISTANCE_SUM, readMetric.getDataField());
        // A delta of 0.0 means 5000.0 must survive the round trip exactly.
        assertEquals(5000.0, readMetric.getValue(), 0.0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void goalWithoutPeriodIsRefused() {
        // Neither setPeriod nor setUser is called; build() must throw IllegalArgumentException.
        new UserGoalBuilderImpl()
                .setStartDate(new Date(0))
                .setPrivacy(PrivacyHelper.getPrivacy(Privacy.PrivacyLevel.PUBLIC))
                .addCriteria(distanceCriteria())
                .build();
    }

    @Test
    public void metricThatIsNoFieldOfItsTypeIsLeftOut() {
        // FIELD_SESSIONS_SUM is paired with TYPE_STEPS_SUMMARY, a field from another type; the
        // threshold is built straight from the string "steps_summary.steps_sum" and joined with
        // OR.
        UserGoalCriteriaImpl criteria = new UserGoalCriteriaBuilderImpl()
                .setSessionsScope()
                .addIncludedMetric(BaseDataTypes.TYPE_STEPS_SUMMARY, BaseDataTypes.FIELD_SESSIONS_SUM)
                .addThreshold(new UserGoalMetricImpl("steps_summary.steps_sum", 10.0, "gte"), LogicalOperator.OR)
                .build();
        // Reads the package-visible includes list directly: the mismatched pair added above is
        // absent, leaving it empty.
        assertEquals(0, criteria.includes.size());
        // The threshold built from its string is still kept, one entry.
        assertEquals(1, criteria.getThresholds().size());
    }
}
