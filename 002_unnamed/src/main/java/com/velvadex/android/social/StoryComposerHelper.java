/*
 * Builds the list of stat tiles (ComposerStatModel) for a story composer, either from a story
 * workout object's named highlights or from an attachment composition's layout layer, and then
 * appends stats taken from the workout's aggregates. Each highlight name or layout value is mapped
 * to a LayoutStatType and its value is formatted with the injected format helpers; a stat with no
 * usable data becomes an EMPTY placeholder tile. Both public converters store their result in the
 * shared highlights list and return that same list unchanged while it is non-empty, so
 * clearHighlights must be called before building tiles for another workout. Only the story-object
 * path pads the result to three tiles.
 */
package com.velvadex.android.social;

import android.content.Context;

import com.google.android.gms.common.util.ArrayUtils;
import com.velvadex.android.R;
import com.velvadex.android.activity.format.CadenceFormat;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.ui.model.ComposerStatModel;
import com.velvadex.android.ui.model.LayoutStatType;
import com.ua.zenvenix.activitystory.ActivityStoryHighlight;
import com.ua.zenvenix.activitystory.ActivityStoryWorkoutObject;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentComposition;
import com.ua.zenvenix.activitystory.attachmentcomposition.AttachmentCompositionLayer;
import com.ua.zenvenix.activitystory.ActivityStoryHighlightImpl;
import com.ua.zenvenix.activitystory.object.ActivityStoryWorkoutObjectImpl;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutAggregatesImpl;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.WorkoutManager2;
import unnamed.HeartRateZonesManager;
import unnamed.HeartRateZonesRepository;
import unnamed.ActivityTypeManager;

public class StoryComposerHelper {

	/**
	 * Shared result cache. Callers receive this list object itself, so a later clearHighlights or
	 * rebuild changes what they already hold.
	 */
	private final ArrayList<ComposerStatModel> highlights = new ArrayList<ComposerStatModel>();

	@Inject
	ImageCache imageCache;

	@Inject
	Context context;

	@Inject
	WorkoutNameFormat workoutNameFormat;

	@Inject
	DistanceFormat distanceFormat;

	@Inject
	PaceSpeedFormat paceSpeedFormat;

	@Inject
	DurationFormat durationFormat;

	@Inject
	CaloriesFormat caloriesFormat;

	@Inject
	CadenceFormat cadenceFormat;

	/**
	 * Cast to HeartRateZonesRepository when intensity is computed, so the injected object must be
	 * of that type.
	 */
	@Inject
	HeartRateZonesManager heartRateZonesManager;

	@Inject
	WorkoutManager2 workoutManager;

	@Inject
	ActivityTypeManager activityTypeManager;

	@Inject
	public StoryComposerHelper() {

	}

	/**
	 * Keeps map tiles and adds no aggregate stats, since both workout and activity type are passed
	 * as null.
	 */
	public List<ComposerStatModel> convertHighlightsForStoryComposer(ActivityStoryWorkoutObject activityStoryWorkoutObject){
		return convertHighlightsForStoryComposer(activityStoryWorkoutObject, true, null, null);
	}

	/**
	 * Order of work: converted story highlights (MAP tiles dropped if includeMap is false), then
	 * aggregate stats of types not yet present, then EMPTY padding. Example: highlights "distance"
	 * and "route", includeMap false, no workout gives DISTANCE, then two EMPTY tiles, size 3.
	 */
	public List<ComposerStatModel> convertHighlightsForStoryComposer(ActivityStoryWorkoutObject activityStoryWorkoutObject,
			boolean includeMap, Workout workout, ActivityType activityType){
		if(!highlights.isEmpty()) {
			return highlights;
		}


		List<ActivityStoryHighlight> activityStoryHighlights = null;
		if(activityStoryWorkoutObject != null) {
			// The object must be an ActivityStoryWorkoutObjectImpl, or the cast throws
			// ClassCastException.
			activityStoryHighlights = ((ActivityStoryWorkoutObjectImpl) activityStoryWorkoutObject).getHighlights();
		}
		if(activityStoryHighlights != null) {
			for (ActivityStoryHighlight activityHighlight : activityStoryHighlights) {
				ComposerStatModel lastHighlight = convertHighlightForStoryComposer(activityHighlight, activityStoryWorkoutObject);

				// Filtering happens after conversion; of the known names only "route" produces a
				// MAP tile.
				if(!includeMap && (lastHighlight.type == LayoutStatType.MAP)){
					continue;
				}
				highlights.add(lastHighlight);
			}
		}
		if(workout != null && activityType != null) {
			// The current list is passed in so that types it already shows are not added a second
			// time.
			highlights.addAll(convertWorkoutDataForStoryComposer(workout, highlights, activityType));
		}

		// Pad with empty stats so there are always at least three
		while(highlights.size() < 3){
			LayoutStatType layoutStatType = LayoutStatType.EMPTY;
			// The value "0.0" is a placeholder, and the label comes from EMPTY's display string.
			highlights.add(new ComposerStatModel(layoutStatType, String.valueOf(0.0), context.getResources().getString(layoutStatType.getDisplayString())));
		}

		return highlights;

	}

	/**
	 * Same cache rule as the story path. Each value of the chosen LAYOUT layer becomes a tile
	 * built from the workout aggregates. MAP values instead take the route image from the story
	 * object. There is no padding, so the list can hold fewer than three tiles, and with no LAYOUT
	 * layer it holds only aggregate stats. The composition must be non-null.
	 */
	public List<ComposerStatModel> convertComposition(AttachmentComposition composition, Workout workout, ActivityStoryWorkoutObject activityStoryWorkoutObject,
			ActivityType activityType)
	{
		if(!highlights.isEmpty()){
			return highlights;
		}

		// The last layer of type LAYOUT wins
		AttachmentCompositionLayer layout = null;
		for(AttachmentCompositionLayer layer : composition.getLayers()){
			if(layer.getType() == AttachmentCompositionLayer.LayerType.LAYOUT){
				layout = layer;
			}
		}

		if(layout != null){
			for(AttachmentCompositionLayer.LayerValue element : layout.getValues()){
				// Null values become EMPTY tiles, and duplicate values are kept as separate tiles.
				ComposerStatModel lastHighlight = convertHighlightForStoryComposer(element, workout, activityStoryWorkoutObject, activityType);
				highlights.add(lastHighlight);
				
			}
		}

		if(workout != null && activityType != null) {
			// EMPTY tiles from the layout do not block any type, because only types already
			// present are excluded.
			highlights.addAll(convertWorkoutDataForStoryComposer(workout, highlights, activityType));
		}

		return highlights;
	}

	/**
	 * A null value is replaced by EMPTY before the switch, since switching on a null enum throws
	 * NullPointerException. Every case except MAP reads the workout's aggregates, so the workout
	 * must be non-null for those cases.
	 */
	private ComposerStatModel convertHighlightForStoryComposer(AttachmentCompositionLayer.LayerValue element, Workout workout, ActivityStoryWorkoutObject activityStoryWorkoutObject,
			ActivityType activityType) {

		LayoutStatType layoutStatType;

		AttachmentCompositionLayer.LayerValue layoutElement;
		if(element == null){
			layoutElement = AttachmentCompositionLayer.LayerValue.EMPTY;
		}
		else{
			layoutElement = element;
		}

		switch(layoutElement){
			case DISTANCE:
				return buildComposerStatModelForLayoutType(LayoutStatType.DISTANCE, workout, activityType);
			case AVG_PACE:
				return buildComposerStatModelForLayoutType(LayoutStatType.AVG_PACE, workout, activityType);
			case AVG_SPEED:
				return buildComposerStatModelForLayoutType(LayoutStatType.AVG_SPEED, workout, activityType);
			case AVG_HEART_RATE:
				return buildComposerStatModelForLayoutType(LayoutStatType.AVG_HR, workout, activityType);
			case DURATION:
				return buildComposerStatModelForLayoutType(LayoutStatType.DURATION, workout, activityType);
			case CALORIES:
				return buildComposerStatModelForLayoutType(LayoutStatType.CALORIES, workout, activityType);
			case AVG_STRIDE_CADENCE:
				return buildComposerStatModelForLayoutType(LayoutStatType.AVG_CADENCE, workout, activityType);
			case INTENSITY:
				return buildComposerStatModelForLayoutType(LayoutStatType.INTENSITY, workout, activityType);
			case MAP:
				layoutStatType = LayoutStatType.MAP;
				// This is null when the story object is null or has no "route" highlight, and then
				// the tile carries no image.
				String routeImageAsset = getRouteImageUrl(activityStoryWorkoutObject);
				if(routeImageAsset != null){
					return new ComposerStatModel(layoutStatType, String.valueOf(0.0),
							context.getResources().getString(layoutStatType.getDisplayString()),
							routeImageAsset);
				}
				return new ComposerStatModel(layoutStatType, String.valueOf(0.0),
						context.getResources().getString(layoutStatType.getDisplayString()),
						null);
			case EMPTY:
			default:
				return buildComposerStatModelForLayoutType(LayoutStatType.EMPTY, workout, activityType);
		}

	}

	/**
	 * Values come from the story object's own fields, not from workout aggregates. Both arguments
	 * must be the Impl types for the casts to succeed, and the name must be non-null, because a
	 * switch on a null String throws. Unknown names give an EMPTY tile.
	 */
	private ComposerStatModel convertHighlightForStoryComposer(ActivityStoryHighlight activityHighlight, ActivityStoryWorkoutObject activityStoryWorkoutObject) {
		LayoutStatType layoutStatType;

		ActivityStoryHighlightImpl highlightImpl = (ActivityStoryHighlightImpl) activityHighlight;
		switch(highlightImpl.getName()){
			case "distance":
				return new ComposerStatModel(LayoutStatType.DISTANCE,
						distanceFormat.format(((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getDistance().doubleValue()),
						distanceFormat.getLabelWithUnits(false));
			case "steps":
				return new ComposerStatModel(LayoutStatType.DISTANCE, ((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getSteps().toString(),
						context.getResources().getString(R.string.feed_workout_highlight_steps));
			case "route":
				layoutStatType = LayoutStatType.MAP;
				return new ComposerStatModel(layoutStatType, String.valueOf(0.0),
						context.getResources().getString(layoutStatType.getDisplayString()),
						highlightImpl.getImageUrl());
			case "avg_pace":
				return new ComposerStatModel(LayoutStatType.AVG_PACE,
						paceSpeedFormat.getPace(((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getAvgSpeed().doubleValue(), true),
						context.getResources().getString(R.string.feed_workout_highlight_pace));
			case "avg_speed":
				return new ComposerStatModel(LayoutStatType.AVG_SPEED,
						paceSpeedFormat.getSpeed(((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getAvgSpeed().doubleValue()),
						context.getResources().getString(R.string.feed_workout_highlight_speed));
			case "energy_burned":
				layoutStatType = LayoutStatType.CALORIES;
				return new ComposerStatModel(layoutStatType,
						caloriesFormat.formatFromJoules(((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getEnergyBurned().intValue(), false, false),
						context.getResources().getString(layoutStatType.getDisplayString()));
			case "duration":
				return new ComposerStatModel(LayoutStatType.DURATION,
						durationFormat.formatShort((int)((ActivityStoryWorkoutObjectImpl)activityStoryWorkoutObject).getDuration()),
						context.getResources().getString(R.string.feed_workout_highlight_duration));
			case "cadence":
				return new ComposerStatModel(LayoutStatType.AVG_CADENCE, context.getResources().getString(R.string.feed_workout_highlight_cadence),
						context.getResources().getString(R.string.feed_workout_highlight_steps));
			default:
				layoutStatType = LayoutStatType.EMPTY;
				return new ComposerStatModel(layoutStatType, String.valueOf(0.0), context.getResources().getString(layoutStatType.getDisplayString()));
		}
	}

	/**
	 * Returns only the new tiles, and the caller appends them. The candidates are all
	 * LayoutStatType values minus those already present, EMPTY and MAP. Each is built from the
	 * aggregates and kept only if it is not EMPTY, so zero or missing aggregates add nothing.
	 * Tiles follow enum declaration order. Example: existing DISTANCE and EMPTY, with a workout
	 * that has distance, speed and active time, yields AVG_PACE, AVG_SPEED and DURATION.
	 */
	private List<ComposerStatModel> convertWorkoutDataForStoryComposer(Workout workout, List<ComposerStatModel> existingHighlights, ActivityType activityType) {

		List<ComposerStatModel> addedHighlights = new ArrayList<ComposerStatModel>();

		// Every stat type not already shown, except the placeholders
		List<LayoutStatType> extraStatTypes = ArrayUtils.toArrayList(LayoutStatType.values());
		// removeAll drops every occurrence, so duplicate types in the existing list are handled.
		extraStatTypes.removeAll(extractStatTypes(existingHighlights));
		extraStatTypes.remove(LayoutStatType.EMPTY);
		extraStatTypes.remove(LayoutStatType.MAP);

		for(LayoutStatType type : extraStatTypes){
			// The model is built once to test for EMPTY and built again for the list.
			if(buildComposerStatModelForLayoutType(type, workout, activityType).type != LayoutStatType.EMPTY){
				addedHighlights.add(buildComposerStatModelForLayoutType(type, workout, activityType));
			}
		}

		return addedHighlights;
	}

	/**
	 * Each case returns a formatted tile only when its aggregate is non-null and positive.
	 * Otherwise it breaks to the shared EMPTY fallback at the end, and MAP always does. The
	 * workout must be a WorkoutImpl whose aggregates are a WorkoutAggregatesImpl.
	 */
	private ComposerStatModel buildComposerStatModelForLayoutType(LayoutStatType layoutStatType, Workout workout, ActivityType activityType) {

		WorkoutAggregatesImpl workoutAggregates = (WorkoutAggregatesImpl) ((WorkoutImpl) workout).getAggregates();
		Double avgMessuredSpeedMetersPerSecond = workoutAggregates.getSpeedAvg();

		switch (layoutStatType){
			case DISTANCE:
				if(workoutAggregates.getDistanceTotal() != null && workoutAggregates.getDistanceTotal() > 0.0) {
					return new ComposerStatModel(LayoutStatType.DISTANCE,
							distanceFormat.format(workoutAggregates.getDistanceTotal().doubleValue()),
							distanceFormat.getLabelWithUnits(false));
				}
				break;
			case AVG_PACE:
				if(avgMessuredSpeedMetersPerSecond != null && avgMessuredSpeedMetersPerSecond > 0.0){
					// Pace is passed to formatPace as the inverse of the speed. For example, 2.5
					// m/s gives 0.4 seconds per metre.
					return new ComposerStatModel(LayoutStatType.AVG_PACE,
							paceSpeedFormat.formatPace((1.0/workoutAggregates.getSpeedAvg().doubleValue()), true, true),
							paceSpeedFormat.getPaceLabel(context, true, false));
				}
				break;
			case AVG_SPEED:
				if(avgMessuredSpeedMetersPerSecond != null && avgMessuredSpeedMetersPerSecond > 0.0){
					return new ComposerStatModel(LayoutStatType.AVG_SPEED,
							paceSpeedFormat.formatSpeed((1.0/workoutAggregates.getSpeedAvg().doubleValue()), true),
							paceSpeedFormat.getSpeedLabel(context, true, false));
				}
				break;
			case AVG_HR:
				if (workoutAggregates.getHeartRateAvg() != null && workoutAggregates.getHeartRateAvg().intValue() > 0) {
					// Math.round on a Double returns a long, so 142.6 becomes "143".
					return new ComposerStatModel(LayoutStatType.AVG_HR, String.valueOf(Math.round(workoutAggregates.getHeartRateAvg())),
							context.getResources().getString(layoutStatType.getDisplayString()));
				}
				break;
			case DURATION:
				if(workoutAggregates.getActiveTimeTotal() != null && workoutAggregates.getActiveTimeTotal() > 0.0){
					return new ComposerStatModel(LayoutStatType.DURATION,
							durationFormat.formatShort(workoutAggregates.getActiveTimeTotal().intValue()),
							context.getResources().getString(R.string.feed_workout_highlight_duration));
				}
				break;
			case CALORIES:
				if(workoutAggregates.getMetabolicEnergyTotal() != null && workoutAggregates.getMetabolicEnergyTotal() > 0.0){
					// longValue truncates the joule total before it is formatted.
					return new ComposerStatModel(LayoutStatType.CALORIES,
							caloriesFormat.formatFromJoules(workoutAggregates.getMetabolicEnergyTotal().longValue(), false, false),
							context.getResources().getString(layoutStatType.getDisplayString()));
				}
				break;
			case AVG_CADENCE:
				if(workoutAggregates.getCadenceAvg() != null && workoutAggregates.getCadenceAvg() > 0.0){
					// The same flag is used for both the value and the label, so their formats
					// match.
					boolean forLayout = false;
					String formattedCadence = cadenceFormat.format(workoutAggregates.getCadenceAvg().doubleValue(),
							activityType,
							forLayout);
					String cadenceAverageLabel = cadenceFormat.getAvgLabel(activityType, forLayout);
					return new ComposerStatModel(LayoutStatType.AVG_CADENCE,
							formattedCadence,
							cadenceAverageLabel);
				}
				break;
			case MAP:
				// nothing.
				break;
			case INTENSITY:
				// Zones come from the max heart rate, and the intensity is read against them; a
				// null percentage falls through to EMPTY. intValue truncates, so 73.9 is shown as
				// 73 in the formatted_percent string.
				if (workoutAggregates.getHeartRateMax() != null && workoutAggregates.getHeartRateMax().intValue() > 0) {
					Double percentage = workoutAggregates.getIntensity(((HeartRateZonesRepository) heartRateZonesManager).calculateHeartRateZones(workoutAggregates.getHeartRateMax()));

					if (percentage != null) {
						return new ComposerStatModel(LayoutStatType.INTENSITY,
								String.format(context.getString(R.string.formatted_percent), percentage.intValue()),
								context.getResources().getString(layoutStatType.getDisplayString()));
					}
				}
				break;
			case EMPTY:
			default:
		}

		// Shared fallback reached by every break, and by EMPTY or any unlisted type.
		layoutStatType = LayoutStatType.EMPTY;
		return new ComposerStatModel(layoutStatType, String.valueOf(0.0), context.getResources().getString(layoutStatType.getDisplayString()));
	}

	/**
	 * Keeps list order and duplicates; an empty input gives an empty list.
	 */
	private List<LayoutStatType> extractStatTypes(List<ComposerStatModel> models){

		ArrayList<LayoutStatType> types = new ArrayList<LayoutStatType>();
		for(ComposerStatModel model : models){
			types.add(model.type);
		}
		return types;
	}

	/**
	 * Must run before converting for a different workout, because both converters return the
	 * cached list while it is non-empty. Clearing also empties any list a caller got earlier.
	 */
	public void clearHighlights() {
		highlights.clear();
	}

	/**
	 * Returns the image URL of the first highlight named "route", or null if there is none. A
	 * highlight with a null name would throw inside equals.
	 */
	private String getRouteImageUrl(ActivityStoryWorkoutObject activityStoryWorkoutObject) {
		if(activityStoryWorkoutObject != null) {
			List<ActivityStoryHighlight> activityStoryHighlights = ((ActivityStoryWorkoutObjectImpl) activityStoryWorkoutObject).getHighlights();
			if (activityStoryHighlights != null) {
				for (ActivityStoryHighlight activityHighlight : activityStoryHighlights) {
					ActivityStoryHighlightImpl highlightImpl = (ActivityStoryHighlightImpl) activityHighlight;
					if (highlightImpl.getName().equals("route")) {
						return highlightImpl.getImageUrl();
					}
				}
			}
		}

		return null;
	}

}
