/*
 * Builds the Gson instances that the API layer reads and writes JSON with, one static method per
 * area. Each method starts a fresh GsonBuilder, excludes static and transient fields, registers
 * one adapter per model type and returns the built Gson. No state is shared between calls, so a
 * caller gets exactly the adapters its method lists. createGson holds the broad set for activity
 * stories, profiles and related types, and its flag adds an Attachments serializer and an
 * exclusion strategy for writing. ModerationActionParser and ModerationActionWriter pass
 * createModerationActionGson's result to their base classes.
 */
package com.ua.zenvenix.net.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.Source;
import com.ua.zenvenix.actigraphy.datasource.DataSource;
import com.ua.zenvenix.actigraphy.datasource.DataSourceAdapter;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitystory.ActivityStoryActor;
import com.ua.zenvenix.activitystory.ActivityStoryActorAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryGroupLeaderboard;
import com.ua.zenvenix.activitystory.ActivityStoryGroupLeaderboardAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryHighlightAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryObject;
import com.ua.zenvenix.activitystory.ActivityStoryObjectAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryTarget;
import com.ua.zenvenix.activitystory.ActivityStoryTargetAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryTemplate;
import com.ua.zenvenix.activitystory.ActivityStoryTemplateAdapter;
import com.ua.zenvenix.activitystory.ActivityStoryVerbAdapter;
import com.ua.zenvenix.activitystory.Attachment;
import com.ua.zenvenix.activitystory.AttachmentAdapter;
import com.ua.zenvenix.activitystory.Attachments;
import com.ua.zenvenix.activitystory.SourceAdapter;
import com.ua.zenvenix.activitystory.object.PriceRange;
import com.ua.zenvenix.activitystory.object.PriceRangeAdapter;
import com.ua.zenvenix.activitystory.object.Product;
import com.ua.zenvenix.activitystory.object.ProductAdapter;
import com.ua.zenvenix.activitystory.object.Range;
import com.ua.zenvenix.activitystory.object.RangeAdapter;
import com.ua.zenvenix.activitystory.object.Rating;
import com.ua.zenvenix.activitystory.object.RatingAdapter;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeAdapter;
import com.ua.zenvenix.aggregate.Aggregate;
import com.ua.zenvenix.aggregate.AggregateAdapter;
import com.ua.zenvenix.aggregate.AggregateSummary;
import com.ua.zenvenix.aggregate.AggregateSummaryAdapter;
import com.ua.zenvenix.autocomplete.Mention;
import com.ua.zenvenix.autocomplete.MentionGsonAdapter;
import com.ua.zenvenix.checkin.Checkin;
import com.ua.zenvenix.checkin.CheckinAdapter;
import com.ua.zenvenix.device.Device;
import com.ua.zenvenix.device.DeviceAdapter;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipImpl;
import com.ua.zenvenix.premium.livetracking.LiveTracking;
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl;
import com.ua.zenvenix.friendship.FriendshipStatusAdapter;
import com.ua.zenvenix.gear.Gear;
import com.ua.zenvenix.gear.GearAdapter;
import com.ua.zenvenix.gear.brand.GearBrand;
import com.ua.zenvenix.gear.brand.GearBrandAdapter;
import com.ua.zenvenix.gear.user.GearGenderAdapter;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.gear.user.UserGearAdapter;
import com.ua.zenvenix.group.Group;
import com.ua.zenvenix.group.GroupAdapter;
import com.ua.zenvenix.group.invite.GroupInvite;
import com.ua.zenvenix.group.invite.GroupInviteAdapter;
import com.ua.zenvenix.group.leaderboard.GroupLeaderboard;
import com.ua.zenvenix.group.leaderboard.GroupLeaderboardAdapter;
import com.ua.zenvenix.group.objective.Criteria;
import com.ua.zenvenix.group.objective.CriteriaGsonAdapter;
import com.ua.zenvenix.group.objective.GroupObjective;
import com.ua.zenvenix.group.objective.GroupObjectiveAdapter;
import com.ua.zenvenix.group.purpose.GroupPurpose;
import com.ua.zenvenix.group.purpose.GroupPurposeAdapter;
import com.ua.zenvenix.group.user.GroupUser;
import com.ua.zenvenix.group.user.GroupUserAdapter;
import com.ua.zenvenix.heartrate.HeartRateZones;
import com.ua.zenvenix.heartrate.HeartRateZonesGsonAdapter;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.location.LocationAdapter;
import com.ua.zenvenix.moderation.ModerationAction;
import com.ua.zenvenix.moderation.ModerationActionAdapter;
import com.ua.zenvenix.page.association.PageAssociation;
import com.ua.zenvenix.page.association.PageAssociationAdapter;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.premium.tos.Tos;
import com.ua.zenvenix.premium.tos.TosAdapter;
import com.ua.zenvenix.privacy.PrivacyAdapter;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.route.RouteBookmark;
import com.ua.zenvenix.route.RouteImpl;
import com.ua.zenvenix.route.bookmark.RouteBookmarkImpl;
import com.ua.zenvenix.sleep.Sleep;
import com.ua.zenvenix.sleep.SleepAdapter;
import com.ua.zenvenix.sleep.SleepPostAdapter;
import com.ua.zenvenix.suggestedfriends.SuggestedFriends;
import com.ua.zenvenix.suggestedfriends.SuggestedFriendsAdapter;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.GenderAdapter;
import com.ua.zenvenix.workout.TimeSeriesData;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAdapter;
import com.ua.zenvenix.workout.WorkoutAggregates;
import com.ua.zenvenix.workout.WorkoutAggregatesAdapter;
import com.ua.zenvenix.workout.WorkoutTimeSeriesDataAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.TimeZone;

import unnamed.ActivityStoryVerb;
import unnamed.FriendshipStatus;
import com.google.gson.GsonBuilder;

public class ApiGsonFactory {
    /**
     * With withAttachments false, the result reads and writes with the adapters registered before
     * the if. With true, writing also goes through the Attachments serializer and
     * AttachmentFieldExclusionStrategy. Reading is the same either way, because both additions act
     * only on serialization.
     */
    public static Gson createGson(boolean withAttachments) {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        // 8 and 128 are java.lang.reflect.Modifier.STATIC and TRANSIENT, so a field with either
        // modifier is neither written nor read by Gson's reflective handling. Every factory method
        // below repeats this call.
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        // Each registerTypeAdapter call binds its adapter to exactly the type named, not to its
        // subtypes. The adapter is used when Gson is asked for that type, as with a field declared
        // as Date.
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(LocalDate.class, new LocalDateAdapter());
        // In this Gson, Gender is bound to GenderAdapter, while createGearGson binds Gender to
        // GearGenderAdapter. The same Gender value is therefore handled by a different adapter
        // class depending on which factory built the Gson.
        gsonBuilderWrapper.registerTypeAdapter(Gender.class, new GenderAdapter());
        gsonBuilderWrapper.registerTypeAdapter(FriendshipStatus.class, new FriendshipStatusAdapter());
        gsonBuilderWrapper.registerTypeAdapter(MeasurementSystem.class, new MeasurementSystem.MeasurementSystemAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStory.class, new ActivityStoryAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryTarget.class, new ActivityStoryTargetAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryActor.class, new ActivityStoryActorAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryVerb.class, new ActivityStoryVerbAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryObject.class, new ActivityStoryObjectAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryHighlight.class, new ActivityStoryHighlightAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryTemplate.class, new ActivityStoryTemplateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Privacy.class, new PrivacyAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Location.class, new LocationAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Attachment.class, new AttachmentAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Source.class, new SourceAdapter());
        // GroupLeaderboard, Period and Criteria are bound to the same adapter classes here as in
        // createGroupGson.
        gsonBuilderWrapper.registerTypeAdapter(GroupLeaderboard.class, new GroupLeaderboardAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Period.class, new Period.PeriodAdapter());
        gsonBuilderWrapper.registerTypeAdapter(ActivityStoryGroupLeaderboard.class, new ActivityStoryGroupLeaderboardAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Criteria.class, new CriteriaGsonAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Mention.class, new MentionGsonAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Product.class, new ProductAdapter());
        gsonBuilderWrapper.registerTypeAdapter(PriceRange.class, new PriceRangeAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Range.class, new RangeAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Rating.class, new RatingAdapter());
        // Route is read by deserializing the same JSON as RouteImpl. Targeting the concrete class
        // rather than Route keeps the context from calling this lambda again and recursing. Only
        // reading is set up here, and a JSON null yields null without the lambda running.
        gsonBuilderWrapper.registerTypeAdapter(Route.class, (JsonDeserializer<Route>) (json, type, context) -> context.deserialize(json, RouteImpl.class));
        gsonBuilderWrapper.registerTypeAdapter(Tos.class, new TosAdapter());
        // RouteBookmark, Friendship and LiveTracking follow the same pattern with their Impl
        // classes. A new model read through an interface type needs a line like these, because
        // Gson cannot build an interface from JSON by itself.
        gsonBuilderWrapper.registerTypeAdapter(RouteBookmark.class, (JsonDeserializer<RouteBookmark>) (json, type, context) -> context.deserialize(json, RouteBookmarkImpl.class));
        gsonBuilderWrapper.registerTypeAdapter(Friendship.class, (JsonDeserializer<Friendship>) (json, type, context) -> context.deserialize(json, FriendshipImpl.class));
        gsonBuilderWrapper.registerTypeAdapter(LiveTracking.class, (JsonDeserializer<LiveTracking>) (json, type, context) -> context.deserialize(json, LiveTrackingImpl.class));
        // When the flag is false, Attachments has no registered adapter in this Gson and falls to
        // Gson's default handling.
        if (withAttachments) {
            // Only a JsonSerializer is registered, so Attachments is written by this code but
            // still read by Gson's defaults.
            gsonBuilderWrapper.registerTypeAdapter(Attachments.class, new JsonSerializer<Attachments>() {
                // Written by hand, because the strategy below would drop the count: the count and
                // each attachment as its own adapter writes it.
                @Override
                public JsonElement serialize(Attachments src, Type typeOfSrc, JsonSerializationContext context) {
                    // The loop runs count times and fetches each item by index, so getAttachment
                    // must accept every index below getCount. With count 2 the result is
                    // {"count":2,"items":[a0,a1]}; with count 0 it is an empty items array.
                    JsonArray items = new JsonArray();
                    for (int i = 0; i < src.getCount(); i++) {
                        // Serializing as Attachment.class rather than the item's runtime class
                        // makes the context use the AttachmentAdapter registered above.
                        items.add(context.serialize(src.getAttachment(i), Attachment.class));
                    }
                    JsonObject object = new JsonObject();
                    // count is taken from getCount, not from items.size(). The two always agree,
                    // because the loop adds exactly one element per index, with a null item
                    // becoming JSON null.
                    object.addProperty("count", src.getCount());
                    object.add("items", items);
                    return object;
                }
            });
            // GsonBuilder adds the strategy to a copy of its excluder, so only what this Gson
            // writes skips the fields the strategy names.
            gsonBuilderWrapper.addSerializationExclusionStrategy(new AttachmentFieldExclusionStrategy());
        }
        // The built Gson is immutable and, by Gson's contract, can be shared across threads.
        return gsonBuilderWrapper.create();
    }

    /**
     * Only ActivityType gets a custom adapter; Date and every other type use Gson's defaults in
     * this Gson.
     */
    public static Gson createActivityTypeGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(ActivityType.class, new ActivityTypeAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Date values here go through DateAdapter, as in createGson, alongside the Checkin adapter.
     */
    public static Gson createCheckinGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Checkin.class, new CheckinAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Binds DeviceAdapter to Device exactly as createDeviceGson does, so this Gson, when asked for
     * a Device, uses the same adapter class as that one.
     */
    public static Gson createDataSourceGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(DataSource.class, new DataSourceAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Device.class, new DeviceAdapter());
        return gsonBuilderWrapper.create();
    }

    public static Gson createDeviceGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Device.class, new DeviceAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Gender is bound to GearGenderAdapter here, not to the GenderAdapter used by createGson and
     * createProfileGson. LocalDate shares LocalDateAdapter with those two.
     */
    public static Gson createGearGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Gear.class, new GearAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GearBrand.class, new GearBrandAdapter());
        gsonBuilderWrapper.registerTypeAdapter(UserGear.class, new UserGearAdapter());
        gsonBuilderWrapper.registerTypeAdapter(LocalDate.class, new LocalDateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Gender.class, new GearGenderAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Covers group types together with their aggregates, dates and periods. This Gson has no
     * ActivityStory, Route or Gender adapters.
     */
    public static Gson createGroupGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Aggregate.class, new AggregateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(AggregateSummary.class, new AggregateSummaryAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Period.class, new Period.PeriodAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Group.class, new GroupAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GroupInvite.class, new GroupInviteAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GroupUser.class, new GroupUserAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GroupPurpose.class, new GroupPurposeAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GroupObjective.class, new GroupObjectiveAdapter());
        gsonBuilderWrapper.registerTypeAdapter(GroupLeaderboard.class, new GroupLeaderboardAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Criteria.class, new CriteriaGsonAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * A single HeartRateZones adapter; nothing else is customised.
     */
    public static Gson createHeartRateZonesGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(HeartRateZones.class, new HeartRateZonesGsonAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * createGson binds all six types here to the same adapter classes. Switching between the two
     * keeps these types on the same adapters and leaves out the story, route and moderation types.
     */
    public static Gson createProfileGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(LocalDate.class, new LocalDateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Gender.class, new GenderAdapter());
        gsonBuilderWrapper.registerTypeAdapter(FriendshipStatus.class, new FriendshipStatusAdapter());
        gsonBuilderWrapper.registerTypeAdapter(MeasurementSystem.class, new MeasurementSystem.MeasurementSystemAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Attachment.class, new AttachmentAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * ModerationActionParser and ModerationActionWriter both build their Gson from here, so a
     * change in this method affects reading and writing together.
     */
    public static Gson createModerationActionGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(ModerationAction.class, new ModerationActionAdapter());
        return gsonBuilderWrapper.create();
    }

    public static Gson createPageAssociationGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(PageAssociation.class, new PageAssociationAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Sleep as the API returns it: a Sleep reads as SleepImpl.
     */
    public static Gson createSleepGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        // Both sleep factories bind the same Sleep type, so the factory a caller picks decides the
        // adapter: SleepAdapter here, SleepPostAdapter in createSleepPostGson. Both share
        // DateAdapter.
        gsonBuilderWrapper.registerTypeAdapter(Sleep.class, new SleepAdapter());
        return gsonBuilderWrapper.create();
    }

    /**
     * Sleep in the shape it is posted in: a Sleep reads as SleepPostImpl.
     */
    public static Gson createSleepPostGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        // This line is the only difference from createSleepGson.
        gsonBuilderWrapper.registerTypeAdapter(Sleep.class, new SleepPostAdapter());
        return gsonBuilderWrapper.create();
    }

    public static Gson createSuggestedFriendsGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        // Date and LocalDate values each get their own adapter, alongside SuggestedFriends.
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(LocalDate.class, new LocalDateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(SuggestedFriends.class, new SuggestedFriendsAdapter());
        return gsonBuilderWrapper.create();
    }

    public static Gson createWorkoutGson() {
        GsonBuilder gsonBuilderWrapper = new GsonBuilder();
        gsonBuilderWrapper.excludeFieldsWithModifiers(8, 128);
        // No other factory here registers a TimeZone adapter. Privacy, Attachment and Mention are
        // bound to the same adapter classes as in createGson, and Mention is registered only in
        // these two.
        gsonBuilderWrapper.registerTypeAdapter(TimeZone.class, new TimeZoneTypeAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Privacy.class, new PrivacyAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Workout.class, new WorkoutAdapter());
        gsonBuilderWrapper.registerTypeAdapter(TimeSeriesData.class, new WorkoutTimeSeriesDataAdapter());
        gsonBuilderWrapper.registerTypeAdapter(WorkoutAggregates.class, new WorkoutAggregatesAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Attachment.class, new AttachmentAdapter());
        gsonBuilderWrapper.registerTypeAdapter(Mention.class, new MentionGsonAdapter());
        return gsonBuilderWrapper.create();
    }
}
