/*
 * Uses one builder throughout while the saved environment changes under it, so each getter must
 * read the preference when it is called: the prod URL first, then integ's JWT auth URL, then an
 * exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service URLs follow the environment saved under sharedApi/environment_key: prod when none is saved,
 * integ's hosts for "integ", and any other environment is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiUrlBuilderTest {

    @Test
    public void theSavedEnvironmentPicksTheUrls() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ServerApiUrlBuilder builder = new ServerApiUrlBuilder(context);
        assertEquals(ServerApiUrlBuilder.PROD_DIDOMI_AUTH_URL, builder.getDidomiAuthUrl());

        // commit() writes before it returns, so the next getter call already sees the new value.
        context.getSharedPreferences("sharedApi", Context.MODE_PRIVATE).edit().putString("environment_key", "integ").commit();
        assertEquals(ServerApiUrlBuilder.INTEG_JWT_AUTH_URL, builder.getZendeskAuthUrl());

        context.getSharedPreferences("sharedApi", Context.MODE_PRIVATE).edit().putString("environment_key", "stage").commit();
        // Reaching fail() would mean the getter returned for stage instead of throwing
        // ActivityTypeException.
        try {
            builder.getZendeskMessagingAuthUrl();
            fail("an unknown environment has no messaging token URL");
        } catch (ActivityTypeException expected) {
        }
    }
}
