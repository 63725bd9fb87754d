/*
 * Contract for building endpoint URLs on top of LiveTrackerUrlSource. Create methods take no
 * argument; single-entity reads, patches and deletes take a Reference; several list fetches take
 * an EntityListRef.
 */
package unnamed;

import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;

import java.net.URL;

public interface ServiceUrlBuilder extends LiveTrackerUrlSource {
    /**
     * All five create methods in this interface take no argument, unlike the fetch, patch and
     * delete methods.
     */
    URL buildCreatePromotionalPreferenceUrl();

    URL buildCreateRemoteConnectionInternalUrl();

    URL buildCreateTrainingPlanDynamicUrl();

    URL buildCreateTrainingPlanRecurringUrl();

    URL buildCreateUserGoalUrl();

    URL buildDeleteTrainingPlanDynamicUrl(Reference reference);

    URL buildDeleteTrainingPlanRecurringUrl(Reference reference);

    URL buildDeleteTrainingPlanSessionUrl(Reference reference);

    URL buildDeleteUserGoal(Reference reference);

    URL buildDeviceFotaUrl(Reference reference);

    /**
     * EntityListRef is taken by the builders for the brand challenge, training plan, user goal,
     * user goal progress and training plan program lists.
     */
    URL buildFetchBrandChallengeListUrl(EntityListRef ref);

    URL buildFetchTrainingPlanListUrl(EntityListRef ref);

    URL buildFetchTrainingPlanSessionUrl(Reference reference);

    URL buildFetchTrainingPlanUrl(Reference reference);

    URL buildFetchUserGoalListUrl(EntityListRef ref);

    URL buildFetchUserGoalProgressUrl(EntityListRef ref);

    URL buildFetchUserGoalUrl(Reference reference);

    URL buildGetFeaturesListUrl(Reference reference);

    /**
     * Unlike those list builders, the promotional preference and remote connection list builders
     * take a plain Reference.
     */
    URL buildGetPromotionalPreferenceListUrl(Reference reference);

    URL buildGetPromotionalPreferenceUrl(Reference reference);

    URL buildGetRemoteConnectionInternalListUrl(Reference reference);

    URL buildGetRemoteConnectionInternalUrl(Reference reference);

    URL buildGetSponsorCampaignUrl(Reference reference);

    URL buildGetTrainingPlanProgramListUrl(EntityListRef ref);

    URL buildGetTrainingPlanProgramUrl(Reference reference);

    URL buildGetTrainingPlanWorkoutStats(Reference reference);

    URL buildGetWeather(Reference reference);

    URL buildGetWeatherAssociation(Reference reference);

    URL buildPatchTrainingPlanDynamicUrl(Reference reference);

    URL buildPatchTrainingPlanRecurringUrl(Reference reference);

    URL buildPatchTrainingPlanSessionUrl(Reference reference);

    URL buildPatchUserGoalUrl(Reference reference);
}
