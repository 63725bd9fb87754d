/*
 * Holds workout detail data fetched so far (workout, activity type, route, activity story,
 * comments, user, pending workout, gear, route courses and weather), with one loaded flag per part
 * plus one for ads. Each data setter stores its value and raises the matching flag. The flag
 * setters and resetLoadState change flags alone and keep the data. The model is saved and restored
 * through Parcelable, so writeToParcel and the Parcel constructor must list fields in the same
 * order. initFromParcelable copies another instance, such as a restored one, into this object.
 */
package com.velvadex.android.workout;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvadex.android.dal.workouts.pending.PendingWorkout;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.activitystory.ActivityStory;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.gear.user.UserGear;
import com.ua.zenvenix.internal.weather.Weather;
import com.ua.zenvenix.internal.weather.association.WeatherAssociation;
import com.ua.zenvenix.route.Route;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.workout.Workout;
import com.velvadex.android.api.routeCourses.model.RouteCourses;

import javax.inject.Inject;

public class WorkoutDetailModel implements Parcelable {

    /**
     * Any data field may be null, either because it was never set or because it was set to null;
     * the matching flag tells the two cases apart.
     */
    private Workout workout;
    private ActivityType activityType;
    private Route route;
    private ActivityStory activityStory;
    private EntityList<ActivityStory> comments;
    private User user;
    private PendingWorkout pendingWorkout;
    private UserGear userGear;
    private RouteCourses courses;
    private WeatherAssociation weatherAssociation;
    private Weather weather;
    private boolean workoutLoaded;
    private boolean activityTypeLoaded;
    private boolean routeLoaded;
    private boolean activityStoryLoaded;
    private boolean commentsLoaded;
    private boolean userLoaded;
    private boolean pendingWorkoutLoaded;
    private boolean userGearLoaded;
    private boolean coursesLoaded;
    private boolean workoutWeatherAssociationLoaded;
    private boolean weatherLoaded;
    /**
     * adsLoaded has no data field of its own. It changes only through setAdsLoaded,
     * initFromParcelable, the Parcel constructor and resetLoadState.
     */
    private boolean adsLoaded;

    @Inject
    public WorkoutDetailModel() {

    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
        // Raises the flag even when workout is null, so passing null records a finished load that
        // found nothing. The other data setters follow the same rule.
        this.workoutLoaded = true;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
        this.activityTypeLoaded = true;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
        this.routeLoaded = true;
    }

    public ActivityStory getActivityStory() {
        return activityStory;
    }

    public void setActivityStory(ActivityStory activityStory) {
        this.activityStory = activityStory;
        this.activityStoryLoaded = true;
    }

    public EntityList<ActivityStory> getComments() {
        return comments;
    }

    public void setComments(EntityList<ActivityStory> comments) {
        this.comments = comments;
        this.commentsLoaded = true;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        this.userLoaded = true;
    }

    public PendingWorkout getPendingWorkout() {
        return pendingWorkout;
    }

    public void setPendingWorkout(PendingWorkout pendingWorkout) {
        this.pendingWorkout = pendingWorkout;
        this.pendingWorkoutLoaded = true;
    }

    public UserGear getUserGear() {
        return userGear;
    }

    public void setUserGear(UserGear userGear) {
        this.userGear = userGear;
        this.userGearLoaded = true;
    }

    public RouteCourses getRouteCourses() {
        return courses;
    }

    /**
     * The getter is named getRouteCourses while this setter is setCourses; both use the courses
     * field and the coursesLoaded flag.
     */
    public void setCourses(RouteCourses courses) {
        this.courses = courses;
        this.coursesLoaded = true;
    }

    public WeatherAssociation getWeatherAssociation() {
        return weatherAssociation;
    }

    public void setWeatherAssociation(WeatherAssociation workoutWeatherAssociation) {
        this.weatherAssociation = workoutWeatherAssociation;
        // This setter raises workoutWeatherAssociationLoaded, whose name differs from the
        // weatherAssociation field.
        this.workoutWeatherAssociationLoaded = true;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weatherList) {
        this.weather = weatherList;
        this.weatherLoaded = true;
    }

    public boolean isWorkoutLoaded() {
        return workoutLoaded;
    }

    public void setWorkoutLoaded(boolean workoutLoaded) {
        // Flag setters change only the flag. Setting one false leaves its data in place, and
        // setting one true does not require any data to be present.
        this.workoutLoaded = workoutLoaded;
    }

    public boolean isActivityTypeLoaded() {
        return activityTypeLoaded;
    }

    public void setActivityTypeLoaded(boolean activityTypeLoaded) {
        this.activityTypeLoaded = activityTypeLoaded;
    }

    public boolean isRouteLoaded() {
        return routeLoaded;
    }

    public void setRouteLoaded(boolean routeLoaded) {
        this.routeLoaded = routeLoaded;
    }

    public boolean isActivityStoryLoaded() {
        return activityStoryLoaded;
    }

    public void setActivityStoryLoaded(boolean activityStoryLoaded) {
        this.activityStoryLoaded = activityStoryLoaded;
    }

    public boolean isCommentsLoaded() {
        return commentsLoaded;
    }

    public void setCommentsLoaded(boolean commentsLoaded) {
        this.commentsLoaded = commentsLoaded;
    }

    public boolean isUserLoaded() {
        return userLoaded;
    }

    public void setUserLoaded(boolean userLoaded) {
        this.userLoaded = userLoaded;
    }

    public boolean isPendingWorkoutLoaded() {
        return pendingWorkoutLoaded;
    }

    public void setPendingWorkoutLoaded(boolean pendingWorkoutLoaded) {
        this.pendingWorkoutLoaded = pendingWorkoutLoaded;
    }

    public boolean isUserGearLoaded() {
        return userGearLoaded;
    }

    public void setUserGearLoaded(boolean userGearLoaded) {
        this.userGearLoaded = userGearLoaded;
    }

    public boolean isCourseInfoLoaded() {
        // Returns coursesLoaded even though the getter's name differs from the flag's.
        return coursesLoaded;
    }

    public void setCoursesLoaded(boolean coursesLoaded) {
        this.coursesLoaded = coursesLoaded;
    }

    public boolean isWorkoutWeatherAssociationLoaded() {
        return workoutWeatherAssociationLoaded;
    }

    public void setWorkoutWeatherAssociationLoaded(boolean workoutWeatherAssociationLoaded) {
        this.workoutWeatherAssociationLoaded = workoutWeatherAssociationLoaded;
    }

    public boolean isWeatherLoaded() {
        return weatherLoaded;
    }

    public void setWeatherLoaded(boolean weatherLoaded) {
        this.weatherLoaded = weatherLoaded;
    }

    public boolean isAdsLoaded() {
        return adsLoaded;
    }

    public void setAdsLoaded(boolean adsLoaded) {
        this.adsLoaded = adsLoaded;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The Parcel constructor reads fields back strictly
        // by position, so adding, removing or reordering a write needs the same change there.
        dest.writeParcelable(this.workout, flags);
        dest.writeParcelable(this.activityType, flags);
        dest.writeParcelable(this.route, flags);
        dest.writeParcelable(this.activityStory, flags);
        dest.writeParcelable(this.comments, flags);
        dest.writeParcelable(this.user, flags);
        // PendingWorkout and RouteCourses go through Java serialization rather than Parcelable, so
        // both types must stay Serializable for these writes and for the casts on read.
        dest.writeSerializable(this.pendingWorkout);
        dest.writeParcelable(this.userGear, flags);
        dest.writeSerializable(this.courses);
        dest.writeInt(this.workoutLoaded ? 1 : 0);
        dest.writeInt(this.activityTypeLoaded ? 1 : 0);
        dest.writeInt(this.routeLoaded ? 1 : 0);
        dest.writeInt(this.activityStoryLoaded ? 1 : 0);
        dest.writeInt(this.commentsLoaded ? 1 : 0);
        dest.writeInt(this.userLoaded ? 1 : 0);
        dest.writeInt(this.pendingWorkoutLoaded ? 1 : 0);
        dest.writeInt(this.userGearLoaded ? 1 : 0);
        dest.writeInt(this.coursesLoaded ? 1 : 0);
        // Weather data is not parceled, so its flags are written as false and it loads again after restore.
        dest.writeInt(0);
        dest.writeInt(0);
        // adsLoaded is written last, after the two weather flags.
        dest.writeInt(this.adsLoaded ? 1 : 0);
    }

    /**
     * Android looks up CREATOR to rebuild the model from a parcel; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<WorkoutDetailModel> CREATOR = new Creator<WorkoutDetailModel>() {
        public WorkoutDetailModel createFromParcel(Parcel source) {
            return new WorkoutDetailModel(source);
        }

        public WorkoutDetailModel[] newArray(int size) {
            return new WorkoutDetailModel[size];
        }
    };

    protected WorkoutDetailModel(Parcel in) {
        // Each readParcelable uses the class loader of the expected type so the concrete class can
        // be found; a null written on save reads back as null.
        this.workout = in.readParcelable(Workout.class.getClassLoader());
        this.activityType = in.readParcelable(ActivityType.class.getClassLoader());
        this.route = in.readParcelable(Route.class.getClassLoader());
        this.activityStory = in.readParcelable(ActivityStory.class.getClassLoader());
        this.comments = in.readParcelable(EntityList.class.getClassLoader());
        this.user = in.readParcelable(User.class.getClassLoader());
        // The cast assumes the object at this position is the PendingWorkout written there. A
        // shifted order would fail here with a ClassCastException.
        this.pendingWorkout = (PendingWorkout) in.readSerializable();
        this.userGear = in.readParcelable(UserGear.class.getClassLoader());
        this.courses = (RouteCourses) in.readSerializable();
        // Flags follow the nine object fields in the same order writeToParcel uses.
        // weatherAssociation and weather are never read, so they stay null in a restored model.
        this.workoutLoaded = in.readByte() != 0;
        this.activityTypeLoaded = in.readByte() != 0;
        this.routeLoaded = in.readByte() != 0;
        this.activityStoryLoaded = in.readByte() != 0;
        this.commentsLoaded = in.readByte() != 0;
        this.userLoaded = in.readByte() != 0;
        this.pendingWorkoutLoaded = in.readByte() != 0;
        this.userGearLoaded = in.readByte() != 0;
        this.coursesLoaded = in.readByte() != 0;
        this.workoutWeatherAssociationLoaded = in.readByte() != 0;
        this.weatherLoaded = in.readByte() != 0;
        this.adsLoaded = in.readByte() != 0;
    }

    /**
     * Overwrites every data field and flag from the other instance, including weather values, even
     * when the new value is null; nothing is merged. The objects are shared by reference, so both
     * models point at the same workout, route and other parts.
     */
    public void initFromParcelable(WorkoutDetailModel parcelable) {
        this.workout = parcelable.getWorkout();
        this.activityType = parcelable.getActivityType();
        this.route = parcelable.getRoute();
        this.activityStory = parcelable.getActivityStory();
        this.comments = parcelable.getComments();
        this.user = parcelable.getUser();
        this.pendingWorkout = parcelable.getPendingWorkout();
        this.userGear = parcelable.getUserGear();
        this.courses = parcelable.getRouteCourses();
        this.weatherAssociation = parcelable.getWeatherAssociation();
        this.weather = parcelable.getWeather();
        this.workoutLoaded = parcelable.isWorkoutLoaded();
        this.activityTypeLoaded = parcelable.isActivityTypeLoaded();
        this.routeLoaded = parcelable.isRouteLoaded();
        this.activityStoryLoaded = parcelable.isActivityStoryLoaded();
        this.commentsLoaded = parcelable.isCommentsLoaded();
        this.userLoaded = parcelable.isUserLoaded();
        this.pendingWorkoutLoaded = parcelable.isPendingWorkoutLoaded();
        this.userGearLoaded = parcelable.isUserGearLoaded();
        this.coursesLoaded = parcelable.isCourseInfoLoaded();
        this.workoutWeatherAssociationLoaded = parcelable.isWorkoutWeatherAssociationLoaded();
        this.weatherLoaded = parcelable.isWeatherLoaded();
        this.adsLoaded = parcelable.isAdsLoaded();
    }

    /**
     * Clears all twelve flags but keeps every data field, so getters still return the old values
     * until new data is set. Only the flags show that a reload is pending.
     */
    public void resetLoadState() {
        this.workoutLoaded = false;
        this.activityTypeLoaded = false;
        this.routeLoaded = false;
        this.activityStoryLoaded = false;
        this.commentsLoaded = false;
        this.userLoaded = false;
        this.pendingWorkoutLoaded = false;
        this.userGearLoaded = false;
        this.coursesLoaded = false;
        this.workoutWeatherAssociationLoaded = false;
        this.weatherLoaded = false;
        this.adsLoaded = false;
    }
}
