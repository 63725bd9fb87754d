package com.velvadex.android.dal.workouts;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvadex.android.dal.AbstractEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = "pendingWorkouts")
public class PendingWorkout extends AbstractEntity {
	private static final long serialVersionUID = 1L;
	private static final String COMMA_SEPARATOR = ",";

	protected static final String COLUMN_WORKOUT_INFO_ID = "workoutInfoId";
	protected static final String COLUMN_USER_ID = "userId";
	protected static final String COLUMN_SHARE_TWITTER = "shareTwitter";
	protected static final String COLUMN_SHARE_FACEBOOK = "shareFacebook";
	protected static final String COLUMN_PHOTO_INFO = "photoInfo";
	protected static final String COLUMN_READY = "ready";
	protected static final String COLUMN_RATING_BADGE_REF = "ratingBadgeRef";
	protected static final String COLUMN_SOURCE = "source";
	protected static final String COLUMN_FATAL_ERROR = "fatalError";
	

	// the workout info object to be synced
	@DatabaseField(columnName = COLUMN_WORKOUT_INFO_ID, canBeNull = false, foreign = true)
	private WorkoutInfo workoutInfo;
	
	@DatabaseField(columnName = COLUMN_USER_ID)
	private String userId;
	
	@DatabaseField(columnName = COLUMN_SHARE_TWITTER)
	private Boolean shareTwitter; // should this workout be shared to twitter
	
	@DatabaseField(columnName = COLUMN_SHARE_FACEBOOK)
	private Boolean shareFacebook; // should this workout be shared to facebook
	
	@DatabaseField(columnName = COLUMN_PHOTO_INFO)
	private String photoInfo; // photos should be syncd to the workout (accepts multiple photo info)
	
	@DatabaseField(columnName = COLUMN_READY)
	private Boolean ready; // the workout is ready to sync (i.e. any additional info is set, such as photos)
	
	@DatabaseField(columnName = COLUMN_RATING_BADGE_REF)
	private String ratingBadgeRef; // A string representing the badge ref of the newly achieved badge
	
	@DatabaseField(columnName = COLUMN_SOURCE, dataType = DataType.ENUM_STRING)
	private PendingWorkoutSource source; // used to differentiate different save requests, some of which may need additional processing
	
	@DatabaseField(columnName = COLUMN_FATAL_ERROR)
	private Boolean fatalError; // indicates whether a fatal, non-retryable error occurred during processing
	
	public WorkoutInfo getWorkoutInfo() {
		return workoutInfo;
	}
	public void setWorkoutInfo(WorkoutInfo workoutInfo) {
		this.workoutInfo = workoutInfo;
	}
	public String getPhotoInfo() {
		return photoInfo;
	}
	
	/**
	 * Returns null rather than an empty array when no photos are stored.
	 */
	public String[] getPhotoList() {
		return photoInfo != null ? photoInfo.split(COMMA_SEPARATOR) : null;
	}
	
	public void setPhotoInfo(String photoInfo) {
		this.photoInfo = photoInfo;
	}
	
	/**
	 * An empty list clears the column to null so getPhotoList and the split helpers see "no
	 * photos" the same way.
	 */
	public void setPhotos(List<String> photoList) {
		setPhotoInfo(photoList.isEmpty() ? null : TextUtils.join(COMMA_SEPARATOR, photoList));
	}
	
	public void addPhotoInfo(String newPhoto) {
		// TextUtils.split returns an empty array for an empty string; a null photoInfo is
		// passed to it as an empty string.
		List<String> photoList = new ArrayList<String>(Arrays.asList(TextUtils.split(getPhotoInfo() == null ? "" : getPhotoInfo(), COMMA_SEPARATOR)));
		photoList.add(newPhoto);
		setPhotoInfo(TextUtils.join(COMMA_SEPARATOR, photoList));
	}
	
	public void deletePhotoInfo(String photoToRemove) {
		List<String> photoList = new ArrayList<String>(Arrays.asList(TextUtils.split(getPhotoInfo(), COMMA_SEPARATOR)));
		// Removes only the first matching entry; duplicates beyond it stay.
		photoList.remove(photoToRemove);
		// Removing the last photo clears the column to null, so getPhotoList then returns null.
		setPhotos(photoList);
	}
	
	/**
	 * Nothing is written when oldPhoto is not in the list.
	 */
	public void replacePhotoInfo(String oldPhoto, String newPhoto) {
		List<String> photoList = new ArrayList<String>(Arrays.asList(TextUtils.split(getPhotoInfo(), COMMA_SEPARATOR)));
		int oldPhotoIndex = photoList.indexOf(oldPhoto);
		if (oldPhotoIndex >= 0) {
			photoList.set(oldPhotoIndex, newPhoto);
			setPhotoInfo(TextUtils.join(COMMA_SEPARATOR, photoList));
		}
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
	public String getRatingBadgeRef() {
		return ratingBadgeRef;
	}
	public void setRatingBadgeRef(String ratingBadgeRef) {
		this.ratingBadgeRef = ratingBadgeRef;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public Boolean getReady() {
		return ready;
	}
	public void setReady(Boolean ready) {
		this.ready = ready;
	}
	public PendingWorkoutSource getSource() {
		return source;
	}
	public void setSource(PendingWorkoutSource source) {
		this.source = source;
	}
	public Boolean getFatalError() {
		return fatalError;
	}
	public void setFatalError(Boolean fatalError) {
		this.fatalError = fatalError;
	}
	
	@Override
	public String toString() {
		return "PendingWorkout{" +
			"id=" + id +
			", workoutInfo=" + workoutInfo +
			", userId='" + userId + '\'' +
			", shareTwitter=" + shareTwitter +
			", shareFacebook=" + shareFacebook +
			", photoInfo='" + photoInfo + '\'' +
			", ready=" + ready +
			", ratingBadgeRef='" + ratingBadgeRef + '\'' +
			", source=" + source +
			", fatalError=" + fatalError +
			", createDate=" + createDate +
			", updateDate=" + updateDate +
			'}';
	}
}
