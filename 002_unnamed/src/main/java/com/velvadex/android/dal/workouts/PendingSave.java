package com.velvadex.android.dal.workouts;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.android.api.data.PhotoInfo;
import com.velvadex.android.dal.AbstractEntity;
import com.velvadex.android.dal.routes.AssignPhotosRequest;

import java.util.Date;
import java.util.List;

/**
 * Row describing a workout awaiting upload, with retry bookkeeping and sharing options. Column
 * names are the stored schema, so renaming a constant renames the column.
 */
@DatabaseTable(tableName = "pendingSaves")
public class PendingSave extends AbstractEntity {

    private static final long serialVersionUID = 1L;

    protected static final String COLUMN_WORKOUT_INFO_ID = "workoutInfoId";
    protected static final String COLUMN_SAVE_USER = "saveUser";
    protected static final String COLUMN_SAVE_PASSWORD = "savePassword";
    protected static final String COLUMN_ROUTE_TYPE = "routeType";
    protected static final String COLUMN_PHOTO_INFO = "photoInfo";
    protected static final String COLUMN_SAVED_ROUTE_ID = "savedRouteId";
    protected static final String COLUMN_FAILURE_LOCATION = "failureLocation";
    protected static final String COLUMN_FAILURE_TYPE = "failureType";
    /**
     * The column name is spelled "uploadAttemps"; existing databases depend on that spelling, so
     * keep it.
     */
    protected static final String COLUMN_UPLOAD_ATTEMPTS = "uploadAttemps";
    protected static final String COLUMN_LAST_ATTEMPT = "lastAttempt";
    protected static final String COLUMN_SHARE_TWITTER = "shareTwitter";
    protected static final String COLUMN_SHARE_FACEBOOK = "shareFacebook";
    protected static final String COLUMN_COMPLETE = "complete";
    protected static final String COLUMN_MANUAL = "manual";
    protected static final String COLUMN_PRIVACY = "privacy";
    protected static final String COLUMN_RUN_RATING = "runRating";
    protected static final String COLUMN_CREATION_DATE = "creationDate";
    protected static final String COLUMN_SPONSORED_ACTIVITY_RATING = "sponsoredActivityRating";
    protected static final String COLUMN_SPONSORED_ACTIVITY_CAMPAIGN = "sponsoredActivityCampaign";
    protected static final String COLUMN_RATING_BADGE_REF = "ratingBadgeRef";

    // Foreign key to workout table.
    @DatabaseField(columnName = COLUMN_WORKOUT_INFO_ID, canBeNull = false, foreign = true)
    private WorkoutInfo workoutInfo;
    @DatabaseField(columnName = COLUMN_SAVE_USER, canBeNull = false)
    private String saveUser;
    @DatabaseField(columnName = COLUMN_SAVE_PASSWORD, canBeNull = false)
    private String savePassword;
    @DatabaseField(columnName = COLUMN_ROUTE_TYPE)
    private Long routeType;
    @DatabaseField(columnName = COLUMN_PHOTO_INFO)
    private String photoInfo;
    @DatabaseField(columnName = COLUMN_SAVED_ROUTE_ID)
    private Long savedRouteId;

    @DatabaseField(columnName = COLUMN_SPONSORED_ACTIVITY_RATING)
    private Integer sponsoredActivityRating;

    @DatabaseField(columnName = COLUMN_SPONSORED_ACTIVITY_CAMPAIGN)
    private String sponsoredActivityCampaign;

    /**
     * The annotation default must be a compile-time string, hence the matching "0" string
     * constants beside the int defaults.
     */
    @DatabaseField(columnName = COLUMN_FAILURE_LOCATION, defaultValue = ""
            + DEFAULT_FAILURE_LOCATION_STRING)
    private Integer failureLocation = DEFAULT_FAILURE_LOCATION;

    @DatabaseField(columnName = COLUMN_FAILURE_TYPE, defaultValue = ""
            + DEFAULT_FAILURE_TYPE_STRING)
    private Integer failureType = DEFAULT_FAILURE_TYPE;

    @DatabaseField(columnName = COLUMN_UPLOAD_ATTEMPTS, defaultValue = ""
            + DEFAULT_UPLOAD_ATTEMPTS_STRING)
    private Integer uploadAttempts = DEFAULT_UPLOAD_ATTEMPTS;

    /**
     * Stored as epoch milliseconds in a long column rather than as a formatted date string.
     */
    @DatabaseField(columnName = COLUMN_LAST_ATTEMPT, dataType = DataType.DATE_LONG)
    private Date lastAttempt;

    @DatabaseField(columnName = COLUMN_MANUAL)
    private Boolean manual;

    @DatabaseField(columnName = COLUMN_SHARE_TWITTER)
    private Boolean shareTwitter;

    @DatabaseField(columnName = COLUMN_SHARE_FACEBOOK)
    private Boolean shareFacebook;

    @DatabaseField(columnName = COLUMN_COMPLETE)
    private Boolean complete;

    @DatabaseField(columnName = COLUMN_RATING_BADGE_REF)
    private String ratingBadgeRef;

    @DatabaseField(columnName = COLUMN_RUN_RATING)
    private String runRating;

    /**
     * Each int default must equal its string twin, or new rows inserted by the database and
     * objects built in Java would start with different values.
     */
    protected static final int DEFAULT_FAILURE_LOCATION = 0;
    protected static final String DEFAULT_FAILURE_LOCATION_STRING = "0";
    protected static final int DEFAULT_FAILURE_TYPE = 0;
    protected static final String DEFAULT_FAILURE_TYPE_STRING = "0";
    protected static final int DEFAULT_UPLOAD_ATTEMPTS = 0;
    protected static final String DEFAULT_UPLOAD_ATTEMPTS_STRING = "0";

    /**
     * Get the workout info from the db for this pending save.
     *
     * @return the workout info from the db for this pending save.
     */
    public WorkoutInfo getWorkoutInfo() {
        return workoutInfo;
    }

    /**
     * Set the workout info for this pending save.
     *
     * @param workoutInfo workout info to store as part of this pending save.
     */
    public void setWorkoutInfo(WorkoutInfo workoutInfo) {
        this.workoutInfo = workoutInfo;
    }

    /**
     * Get the user to use for the save.
     *
     * @return the user to use for the save.
     */
    public String getSaveUser() {
        return saveUser;
    }

    /**
     * Set the user for the save.
     *
     * @param saveUser user to use for the save.
     */
    public void setSaveUser(String saveUser) {
        this.saveUser = saveUser;
    }

    /**
     * Get the password to use for the save.
     *
     * @return the password to use for the save.
     */
    public String getSavePassword() {
        return savePassword;
    }

    /**
     * Set the password to use for the save.
     *
     * @param savePassword password string to use as part of the save.
     */
    public void setSavePassword(String savePassword) {
        this.savePassword = savePassword;
    }


    /**
     * Get the type of route associated with the workout to be saved.
     *
     * @return the type of route associated with the workout to be saved.
     */
    public Long getRouteType() {
        return routeType;
    }

    /**
     * Set the type of route associated with the workout to be saved.
     *
     * @param routeType type of route to set the route as part of this pending save.
     */
    public void setRouteType(Long routeType) {
        this.routeType = routeType;
    }

    public String getPhotoInfo() {
        return photoInfo;
    }

    /**
     * Takes a list but stores the single string built from it; getPhotoInfo returns that string,
     * not the list.
     */
    public void setPhotoInfo(List<PhotoInfo> photoInfos) {
        this.photoInfo = AssignPhotosRequest.createPhotoString(photoInfos);
    }

    /**
     * Maps to the savedRouteId column despite the shorter accessor name.
     */
    public Long getRouteId() {
        return savedRouteId;
    }

    public void setRouteId(Long savedRouteId) {
        this.savedRouteId = savedRouteId;
    }

    /**
     * Each recorded failure also counts as one upload attempt and stamps the attempt time, so call
     * it once per failed try. For example, three failures leave uploadAttempts at 3.
     */
    public void setFailure(int failure_location, int failure_type) {
        this.failureLocation = failure_location;
        this.failureType = failure_type;
        this.uploadAttempts++;
        this.lastAttempt = new Date();
    }

    public Boolean getManual() {
        return manual;
    }

    public void setManual(Boolean manual) {
        this.manual = manual;
    }

    public Boolean getShareTwitter() {
        return shareTwitter;
    }

    public void setShareTwitter(Boolean shareTwitter) {
        this.shareTwitter = shareTwitter;
    }

    public Boolean getShareFacebook() {
        return shareFacebook;
    }

    public void setShareFacebook(Boolean shareFacebook) {
        this.shareFacebook = shareFacebook;
    }

    public Boolean getComplete() {
        return complete;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    public String getRatingBadgeRef() {
        return ratingBadgeRef;
    }

    public void setRatingBadgeRef(String ratingBadgeRef) {
        this.ratingBadgeRef = ratingBadgeRef;
    }

}
