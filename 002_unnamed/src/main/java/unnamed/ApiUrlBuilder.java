/*
 * Builds java.net.URL objects for REST endpoints, each builder passing three things to the
 * inherited getUrl: a Reference or EntityListRef (or null), the value of getBaseUrl(), and a path
 * constant (or null). Create builders pass a null reference with a fixed path. Delete, patch and
 * fetch builders often pass a null path, so the URL comes only from the reference and the base
 * URL. Builders for templated paths also pass reference.getId() as an extra argument. No state is
 * kept beyond what the superclass holds, so every call is independent.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;

import java.net.URL;

public class ApiUrlBuilder extends UrlBuilder
implements InternalUrlBuilder {
    /**
     * Still declared but marked deprecated; none of the builders below pass this path.
     */
    @Deprecated
    public static final String CREATE_ALL_DAY_ACTIVITY_TIME_SERIES_URL = "/v7.2/allday_activity_timeseries/";
    public static final String CREATE_CLIENT_FINGERPRINT_URL = "/v7.2/client_fingerprint/";
    public static final String CREATE_PROMOTIONAL_PREFERENCE_URL = "/v7.2/promotional_preference/";
    public static final String CREATE_REMOTE_CONNECTION_INTERNAL_URL = "/v7.2/remoteconnectioninternal/";
    /**
     * Unlike the %s templates, this path marks its slot as {device_id}; buildDeviceFotaUrl passes
     * the reference and its id with it.
     */
    public static final String DEVICE_FOTA_URL = "/v7.2/device/firmware/{device_id}/";
    public static final String GET_BRAND_CHALLENGES_URL = "/v7.2/challenge/";
    /**
     * The same string as CREATE_CLIENT_FINGERPRINT_URL; the list and create constants share one
     * path, as do the promotional preference and remote connection pairs.
     */
    public static final String GET_CLIENT_FINGERPRINT_LIST_URL = "/v7.2/client_fingerprint/";
    /**
     * The %s slot is where an entity id goes; for the sibling templates the builders pass
     * reference.getId() next to the template.
     */
    public static final String GET_CLIENT_FINGERPRINT_URL = "/v7.2/client_fingerprint/%s/";
    /**
     * The only path here outside the /v7.2 prefix, served under /api/0.1 instead.
     */
    public static final String GET_FEATURE_URL = "/api/0.1/feature/";
    public static final String GET_PROMOTIONAL_PREFERENCE_LIST_URL = "/v7.2/promotional_preference/";
    public static final String GET_PROMOTIONAL_PREFERENCE_URL = "/v7.2/promotional_preference/%s/";
    public static final String GET_REMOTE_CONNECTION_INTERNAL_LIST_URL = "/v7.2/remoteconnectioninternal/";
    public static final String GET_REMOTE_CONNECTION_INTERNAL_URL = "/v7.2/remoteconnectioninternal/%s/";
    public static final String GET_SESSION_TEMPLATE_URL = "/v7.2/session_template/%s/";
    public static final String MARKETING_CAMPAIGN_URL = "/v7.2/silverpop_email_transaction/";
    public static final String SPONSOR_CAMPAIGN_URL = "/v7.2/sponsor/campaign/";
    public static final String TRAINING_PLAN_DYNAMIC_URL = "/v7.2/training/dynamic_plan/";
    public static final String TRAINING_PLAN_GET_URL = "/v7.2/training/plan/";
    public static final String TRAINING_PLAN_PROGRAM_URL = "/v7.2/training/program/";
    public static final String TRAINING_PLAN_RECURRING_URL = "/v7.2/training/recurring_plan/";
    public static final String TRAINING_PLAN_SESSION_URL = "/v7.2/training/session/";
    public static final String TRAINING_PLAN_WORKOUT_STATS_URL = "/v7.2/training/workout_stats/";
    public static final String USER_GOAL_PROGRESS = "/v7.2/user_goal_progress/";
    public static final String USER_GOAL_URL = "/v7.2/user_goal/";
    public static final String USER_LINK_PROVISION_URL = "/v7.2/device/provision/";
    public static final String USER_LINK_SET_URL = "/v7.2/device/user_link/";
    public static final String WEATHER_ASSOCIATION_URL = "/v7.2/weather/workout_association/";
    public static final String WEATHER_URL = "/v7.2/weather/";

    /**
     * Leaves the base URL to whatever UrlBuilder's no-argument constructor sets; getBaseUrl() is
     * read on every build.
     */
    public ApiUrlBuilder() {
    }

    /**
     * Hands the string to UrlBuilder's constructor; every builder later reads the base through
     * getBaseUrl().
     */
    public ApiUrlBuilder(String string) {
        super(string);
    }

    @Override
    public URL buildCreatePromotionalPreferenceUrl() {
        // Create endpoints have no entity yet, so the reference is null and only the fixed
        // collection path is used.
        return getUrl(null, this.getBaseUrl(), "/v7.2/promotional_preference/");
    }

    @Override
    public URL buildCreateRemoteConnectionInternalUrl() {
        return getUrl(null, this.getBaseUrl(), "/v7.2/remoteconnectioninternal/");
    }

    @Override
    public URL buildCreateTrainingPlanDynamicUrl() {
        return getUrl(null, this.getBaseUrl(), "/v7.2/training/dynamic_plan/");
    }

    @Override
    public URL buildCreateTrainingPlanRecurringUrl() {
        return getUrl(null, this.getBaseUrl(), "/v7.2/training/recurring_plan/");
    }

    @Override
    public URL buildCreateUserGoalUrl() {
        return getUrl(null, this.getBaseUrl(), "/v7.2/user_goal/");
    }

    @Override
    public URL buildDeleteTrainingPlanDynamicUrl(Reference reference) {
        // The path is null, so the reference alone must carry what getUrl needs to locate the
        // dynamic plan.
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildDeleteTrainingPlanRecurringUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildDeleteTrainingPlanSessionUrl(Reference reference) {
        // Session URLs pass the fixed path and the reference together; how getUrl combines them is
        // decided by BaseUrlBuilder.getUrl.
        return getUrl(reference, this.getBaseUrl(), "/v7.2/training/session/");
    }

    @Override
    public URL buildDeleteUserGoal(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildDeviceFotaUrl(Reference reference) {
        // reference.getId() is read before getUrl runs, so a null reference throws
        // NullPointerException here.
        return getUrl(reference, this.getBaseUrl(), "/v7.2/device/firmware/{device_id}/", reference.getId());
    }

    @Override
    public URL buildFetchBrandChallengeListUrl(EntityListRef entityListRef) {
        // A list reference plus a fixed path, unlike the other list builders, which pass a null
        // path.
        return getUrl(entityListRef, this.getBaseUrl(), "/v7.2/challenge/");
    }

    @Override
    public URL buildFetchTrainingPlanListUrl(EntityListRef entityListRef) {
        // List builders with a null path depend entirely on the EntityListRef for the endpoint.
        return getUrl(entityListRef, this.getBaseUrl(), null);
    }

    @Override
    public URL buildFetchTrainingPlanSessionUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), "/v7.2/training/session/");
    }

    @Override
    public URL buildFetchTrainingPlanUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildFetchUserGoalListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, this.getBaseUrl(), null);
    }

    @Override
    public URL buildFetchUserGoalProgressUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, this.getBaseUrl(), null);
    }

    @Override
    public URL buildFetchUserGoalUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildGetFeaturesListUrl(Reference reference) {
        // Pairs the reference with the /api/0.1 feature path rather than a /v7.2 one.
        return getUrl(reference, this.getBaseUrl(), "/api/0.1/feature/");
    }

    @Override
    public URL buildGetPromotionalPreferenceListUrl(Reference reference) {
        // This passes the list path with the reference.
        return getUrl(reference, this.getBaseUrl(), "/v7.2/promotional_preference/");
    }

    @Override
    public URL buildGetPromotionalPreferenceUrl(Reference reference) {
        // The reference slot is null while its id fills the template, so a null reference fails on
        // getId() before any URL is built.
        return getUrl(null, this.getBaseUrl(), "/v7.2/promotional_preference/%s/", reference.getId());
    }

    @Override
    public URL buildGetRemoteConnectionInternalListUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), "/v7.2/remoteconnectioninternal/");
    }

    @Override
    public URL buildGetRemoteConnectionInternalUrl(Reference reference) {
        // Same shape as the promotional preference builder: a null reference slot, the %s
        // template, and the id passed separately.
        return getUrl(null, this.getBaseUrl(), "/v7.2/remoteconnectioninternal/%s/", reference.getId());
    }

    @Override
    public URL buildGetSponsorCampaignUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildGetTrainingPlanProgramListUrl(EntityListRef entityListRef) {
        return getUrl(entityListRef, this.getBaseUrl(), null);
    }

    @Override
    public URL buildGetTrainingPlanProgramUrl(Reference reference) {
        // Program fetches send a fixed path with the reference, while the program list builder
        // sends none.
        return getUrl(reference, this.getBaseUrl(), "/v7.2/training/program/");
    }

    @Override
    public URL buildGetTrainingPlanWorkoutStats(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), "/v7.2/training/workout_stats/");
    }

    @Override
    public URL buildGetWeather(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), "/v7.2/weather/");
    }

    @Override
    public URL buildGetWeatherAssociation(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), "/v7.2/weather/workout_association/");
    }

    @Override
    public URL buildPatchTrainingPlanDynamicUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildPatchTrainingPlanRecurringUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }

    @Override
    public URL buildPatchTrainingPlanSessionUrl(Reference reference) {
        // All three session builders (delete, fetch, patch) pass the same session path with the
        // reference.
        return getUrl(reference, this.getBaseUrl(), "/v7.2/training/session/");
    }

    @Override
    public URL buildPatchUserGoalUrl(Reference reference) {
        return getUrl(reference, this.getBaseUrl(), null);
    }
}
