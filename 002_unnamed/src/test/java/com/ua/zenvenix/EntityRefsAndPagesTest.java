/*
 * Checks SDK references with no server: builders that turn an id or query params into an href, a
 * list deserializer that reads a page's total and paging links, and a parcel round trip that
 * rebuilds a reference from an entity's self link.
 */
package com.ua.zenvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringListDeserializer;
import com.ua.zenvenix.internal.usergoal.UserGoalListRef;
import com.ua.zenvenix.internal.usergoal.UserGoalRef;
import com.ua.zenvenix.premium.tos.TosImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * How the SDK names the API's resources: the hrefs its builders make, the pages it reads, and the
 * references that survive a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EntityRefsAndPagesTest {

    @Test
    public void refBuilderFillsThePathFromItsId() {
        UserGoalRef.Builder builder = new UserGoalRef.Builder();
        // The href is the resource's path with this id appended, so id 42 ends the path in
        // user_goal/42.
        builder.setId("42");
        UserGoalRef ref = builder.build();
        assertEquals("42", ref.getId());
        assertEquals("/v7.2/user_goal/42", ref.getHref());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refBuilderWithoutIdFails() {
        new UserGoalRef.Builder().build();
    }

    @Test
    public void listRefBuilderNeedsADateBoundAndPutsParamsInTheQuery() {
        UserGoalListRef.Builder builder = new UserGoalListRef.Builder();
        builder.setParam("user", "7");
        // With only a user param the list builder yields null; a datetime_overlaps bound is
        // required first.
        assertNull(builder.build());

        builder.setParam("datetime_overlaps", "2020-01-01T00:00:00Z");
        // Params go into the query in the order they were set, and the colons of the time value
        // are percent-encoded as %3A.
        assertEquals("/v7.2/user_goal/?user=7&datetime_overlaps=2020-01-01T00%3A00%3A00Z",
                builder.build().getHref());
    }

    @Test
    public void pageParsesTotalAndLinksToTheNextPage() {
        String json = "{\"total_count\":25,"
                + "\"_links\":{\"self\":[{\"href\":\"/v7.2/recurring/?offset=0\"}],"
                + "\"next\":[{\"href\":\"/v7.2/recurring/?offset=20\"}]},"
                + "\"_embedded\":{\"recurringPlans\":[]}}";
        @SuppressWarnings("unchecked")
        EntityList<TrainingPlanRecurring> page = (EntityList<TrainingPlanRecurring>)
                new TrainingPlanRecurringListDeserializer().parse(
                        new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));

        assertEquals(Integer.valueOf(25), page.getTotalCount());
        // total_count and the number of entries are separate: the page reports 25 in all but holds
        // none.
        assertEquals(0, page.getSize());
        assertEquals("/v7.2/recurring/?offset=20", page.getNextPage().getHref());
        assertEquals("/v7.2/recurring/?offset=0", page.getRef().getHref());
        // With no previous link in _links the previous page is null, while the self link becomes
        // the page's own ref.
        assertNull(page.getPreviousPage());
    }

    @Test
    public void entityKeepsItsSelfLinkThroughAParcel() {
        TosImpl tos = new TosImpl();
        tos.setLink("self", new Link("/v7.2/tos/3/", "3"));

        Parcel parcel = Parcel.obtain();
        tos.writeToParcel(parcel, 0);
        // The read position must go back to 0 before reading, or createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0);
        TosImpl copy = TosImpl.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("3", copy.getRef().getId());
        assertEquals("/v7.2/tos/3/", copy.getRef().getHref());
    }
}
