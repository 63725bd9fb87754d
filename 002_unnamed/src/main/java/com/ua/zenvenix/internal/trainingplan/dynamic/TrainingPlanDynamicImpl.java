/*
 * Concrete dynamic training plan that adds the questionnaire answers to the fields of
 * BaseTrainingPlan: motivation, goal, weekly distance, long day, fitness, program, offering and
 * campaign. Gson fills it from JSON through the SerializedName keys, and the builder writes its
 * package-private fields directly. For Parcel support it writes the parent's fields first and then
 * its own in a fixed order, which the Parcel constructor reads back. Links from the parent supply
 * the self ref and, when no program href is stored, the program href; parseOfferingId pulls an
 * offering id out of raw JSON.
 */
package com.ua.zenvenix.internal.trainingplan.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.trainingplan.TrainingPlanRef;
import com.ua.zenvenix.internal.trainingplan.dynamic.fitness.TrainingPlanFitnessImpl;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseTrainingPlan;
import unnamed.FitnessLevel;
import com.google.gson.annotations.SerializedName;
import unnamed.TrainingPlan;
import unnamed.TrainingPlanMotivation;
import unnamed.WeekDay;

/**
 * Training plan built from the dynamic questionnaire answers. Fields map to JSON keys through
 * SerializedName, and it is Parcelable for passing between components.
 */
public class TrainingPlanDynamicImpl extends BaseTrainingPlan implements TrainingPlan, TrainingPlanDynamic, Parcelable {

    /**
     * Keys for walking raw JSON and the link map, for example _links, then offering[0], then href
     * in parseOfferingId.
     */
    private static final String HREF_JSON_TAG = "href";
    private static final String LINKS_JSON_TAG = "_links";
    private static final String LINK_PROGRAM = "program";
    private static final String LINK_CAMPAIGN = "campaign";

    private static final String OFFERING_JSON_TAG = "offering";



    @SerializedName(value="description")
    String description;

    @SerializedName(value="motivation")
    TrainingPlanMotivation trainingPlanMotivation;

    @SerializedName(value="goal")
    TrainingPlanGoal trainingPlanGoal;

    @SerializedName(value="weekly_distance")
    Double weeklyDistance;

    @SerializedName(value="long_day")
    WeekDay longDay;

    @SerializedName(value="fitness")
    TrainingPlanFitnessImpl trainingPlanFitness;

    @SerializedName(value="program")
    String trainingPlanProgramTypeHref;

    /** The offering id. */
    @SerializedName(value="offering")
    String offeringId;

    @SerializedName(value="campaign")
    String campaign;


    /**
     * The plan's JSON as last kept on the device, before a newer copy is fetched.
     */
    transient String storedJson;

    /**
     * Empty plan, used by the builder and by Gson as the object to fill from JSON.
     */
    public TrainingPlanDynamicImpl() {

    }

    /**
     * storedJson is transient, so Gson neither writes nor reads it. Neither Parcel method handles
     * it either, so it lives only on this object.
     */
    public final void setStoredJson(String storedJson) {
        this.storedJson = storedJson;
    }

    /**
     * The form a plan's JSON is kept in: as the API's JSON of the plan.
     */
    public static String wrapJson(String json) {
        // Returns json untouched, null included.
        return json;
    }

    // NOTE: IF YOU ADD A FIELD TO TRAINING PLAN MAKE SURE IT IS ALSO SET HERE.
    public TrainingPlanDynamicImpl(TrainingPlanDynamicImpl trainingPlan) {
        this.name                       = trainingPlan.name;
        this.type                       = trainingPlan.type;
        this.startDate                  = trainingPlan.startDate;
        this.stopped                    = trainingPlan.stopped;
        this.longDay                    = trainingPlan.longDay;
        this.notificationReminder       = trainingPlan.notificationReminder;
        this.notificationReminderTime   = trainingPlan.notificationReminderTime;
        this.weekDays                   = trainingPlan.weekDays;
        this.endDate                    = trainingPlan.endDate;
        this.trainingPlanMotivation     = trainingPlan.trainingPlanMotivation;
        this.trainingPlanGoal           = trainingPlan.trainingPlanGoal;
        this.description                = trainingPlan.description;
        this.weeklyDistance             = trainingPlan.weeklyDistance;
        this.offeringId                 = trainingPlan.offeringId;
        this.trainingPlanFitness        = trainingPlan.trainingPlanFitness;
        this.trainingPlanProgramTypeHref  = trainingPlan.trainingPlanProgramTypeHref;
        this.campaign                   = trainingPlan.campaign;

    }

    /**
     * Takes the href of the first entry in _links.offering and returns the text after its last
     * slash. For an href of a/b/42/, split drops the trailing empty piece and gives a, b, 42, so
     * the result is 42. A missing _links or offering, an empty array or unparsable JSON raises
     * JSONException. That exception is logged and leaves the result as the empty string.
     */
    public static String parseOfferingId(String json){
        String offeringId = "";
        try {
            JSONObject rootObject = new JSONObject(json);
            JSONArray offeringArray = rootObject.getJSONObject(LINKS_JSON_TAG).getJSONArray(OFFERING_JSON_TAG);


            JSONObject firstOffering = offeringArray.getJSONObject(0);
            String offeringHref = firstOffering.get(HREF_JSON_TAG).toString();

            String[] parts = offeringHref.split("/");

            offeringId = parts[parts.length-1];

        } catch (JSONException e) {
            Log.e("sdk", "", e);
        }
        return offeringId;
    }

    @Override
    public final TrainingPlanRef getRef() {
        // A plan without a self link has no ref, so callers get null.
        Link link = getLink("self");
        if (null == link) { return null;}
        return new TrainingPlanRef(link.getId(), link.getHref());
    }

    public final FitnessLevel getFitnessDocument() {
        return trainingPlanFitness.resolveLevel();
    }

    public final TrainingPlanGoal getTrainingPlanGoal() {
        return trainingPlanGoal;
    }

    public final void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }


    /*************************************/
    /*                                   */
    /*           Parcelable section      */
    /*                                   */
    /*************************************/

    /**
     *  Parcelable interface methods and members.
     */
    public TrainingPlanDynamicImpl(Parcel in){
        // Reads in exactly the order writeToParcel writes: the parent's fields, then description,
        // motivation, goal, the weekly distance flag and value, long day, fitness, program href,
        // offering and campaign. A change to one side must be made to the other, or every later
        // field is read from the wrong bytes.
        super(in);
        this.description                = in.readString();

        this.trainingPlanMotivation     = (TrainingPlanMotivation) in.readValue(TrainingPlanMotivation.class.getClassLoader());
        this.trainingPlanGoal           = (TrainingPlanGoal) in.readValue(TrainingPlanGoal.class.getClassLoader());

        // A zero byte means weeklyDistance was null when written and no double follows, so the
        // field stays null. Any other value means one double follows.
        if (in.readByte() != 0) {
            this.weeklyDistance = in.readDouble();
        }

        this.longDay                      = (WeekDay) in.readValue(WeekDay.class.getClassLoader());
        this.trainingPlanFitness          = (TrainingPlanFitnessImpl) in.readValue(TrainingPlanFitnessImpl.class.getClassLoader());
        this.trainingPlanProgramTypeHref    = in.readString();
        this.offeringId = in.readString();
        this.campaign = in.readString();

    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getName() {
        return name;
    }

    // Returns the stored href, or the program link's href when none is set
    public final String getProgramTypeHref() {
        if(trainingPlanProgramTypeHref == null) {
            return getLink(LINK_PROGRAM).getHref();
        } else {
            return trainingPlanProgramTypeHref;
        }
    }

    public static final Parcelable.Creator<TrainingPlanDynamicImpl> CREATOR = new Parcelable.Creator<TrainingPlanDynamicImpl>() {
        public TrainingPlanDynamicImpl createFromParcel(Parcel in) {
            return new TrainingPlanDynamicImpl(in);
        }

        public TrainingPlanDynamicImpl[] newArray(int size) {
            return new TrainingPlanDynamicImpl[size];
        }
    };

    /**
     * Write out the class to a Parcel.
     * @param out The parcel.
     * @param flags The flags. ie PARCELABLE_WRITE_RETURN_VALUE
     */
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.description);
        out.writeValue(this.trainingPlanMotivation);
        out.writeValue(this.trainingPlanGoal);

        // A Parcel double has no null, so one byte flags whether a value follows. For 12.5 the
        // plan writes 1 and then 12.5; for null it writes only 0.
        out.writeByte((byte) (this.weeklyDistance == null ? 0 : 1));
        if (this.weeklyDistance != null) {
            out.writeDouble(this.weeklyDistance);
        }
        // writeValue also records the value's type, which is how readValue in the constructor
        // knows what to rebuild, null included.
        out.writeValue(longDay);
        out.writeValue(this.trainingPlanFitness);
        out.writeString(this.trainingPlanProgramTypeHref);
        out.writeString(this.offeringId);
        out.writeString(this.campaign);
    }
    public final WeekDay getLongDay() {
        return longDay;
    }

    public final String getOfferingId() {
        return offeringId;
    }

}
