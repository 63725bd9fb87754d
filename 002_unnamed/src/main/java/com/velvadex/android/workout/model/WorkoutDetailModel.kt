/*
 * Holds what the workout detail view has loaded for one workout: the workout, activity type,
 * route, activity story and comments, user, pending workout, gear and route courses, plus several
 * loaded flags. It also carries all of this across a Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep, because each value is read back in the same sequence it was
 * written. Adding, removing or reordering a field therefore means changing both. The public
 * CREATOR is how the platform rebuilds an instance from a Parcel.
 */
package com.velvadex.android.workout.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.velvadex.android.dal.workouts.pending.PendingWorkout
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.user.User
import com.ua.zenvenix.workout.Workout
import javax.inject.Inject
import com.velvadex.android.api.routeCourses.model.RouteCourses

/**
 * The injected no-argument constructor builds an empty model, with every field null or false until
 * callers fill it in.
 */
class WorkoutDetailModel
@Inject
constructor() : Parcelable {
    var workout: Workout? = null

    // This is computed from the field rather than stored, so it turns true as soon as workout is
    // assigned and is never written to the Parcel itself.
    val isWorkoutLoaded: Boolean
        get() = workout != null

    var activityType: ActivityType? = null

    val isActivityTypeLoaded: Boolean
        get() = activityType != null

    private var routeCourses: RouteCourses? = null

    var route: Route? = null

    val isRouteLoaded: Boolean
        get() = route != null

    private var activityStory: ActivityStory? = null
    private var comments: EntityList<ActivityStory>? = null

    private var user: User? = null

    val isUserLoaded: Boolean
        get() = user != null

    // Like the other private fields without a setter, this flag is assigned only by the Parcel
    // constructor, so a freshly injected model keeps it false.
    private var isPendingWorkoutLoaded: Boolean = false

    private var pendingWorkout: PendingWorkout? = null

    private var isUserGearLoaded: Boolean = false

    private var userGear: UserGear? = null

    private var isCourseInfoLoaded: Boolean = false

    private var isWorkoutWeatherAssociationLoaded: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    // Unloaded fields are null and are passed straight through; writeParcelable records the null,
    // so the reader gets null back for them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(workout, flags)
        dest.writeParcelable(activityType, flags)
        dest.writeParcelable(route, flags)
        dest.writeParcelable(activityStory, flags)
        dest.writeParcelable(comments, flags)
        dest.writeParcelable(user, flags)
        // The pending workout and route courses go in as Serializable, not Parcelable, and are
        // read back with readSerializable (a pending workout that is not Serializable goes in as null).
        dest.writeSerializable(pendingWorkout as? java.io.Serializable)
        dest.writeParcelable(userGear, flags)
        dest.writeSerializable(routeCourses)
        dest.writeInt(if (isPendingWorkoutLoaded) 1 else 0)
        dest.writeInt(if (isUserGearLoaded) 1 else 0)
        dest.writeInt(if (isCourseInfoLoaded) 1 else 0)
        dest.writeInt(if (isWorkoutWeatherAssociationLoaded) 1 else 0)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        val classLoader = javaClass.classLoader
        // The workout uses this model's own class loader, while each later field uses the loader
        // of its own class.
        workout = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(classLoader, Workout::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(classLoader) as? Workout
        }
        activityType = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(ActivityType::class.java.classLoader, ActivityType::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(ActivityType::class.java.classLoader) as? ActivityType
        }
        route = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(Route::class.java.classLoader, Route::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(Route::class.java.classLoader) as? Route
        }
        activityStory = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(ActivityStory::class.java.classLoader, ActivityStory::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(ActivityStory::class.java.classLoader) as? ActivityStory
        }
        comments = if (Build.VERSION.SDK_INT >= 33) {
            // The typed read can only check the raw EntityList class, so the element type here is
            // an unchecked cast; the @Suppress on the constructor covers it.
            parcel.readParcelable(EntityList::class.java.classLoader, EntityList::class.java) as EntityList<ActivityStory>?
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(EntityList::class.java.classLoader) as? EntityList<ActivityStory>
        }
        user = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(User::class.java.classLoader, User::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(User::class.java.classLoader) as? User
        }
        // Uses readSerializable to match the writeSerializable call, and the safe cast leaves null
        // when the stored object is not a PendingWorkout.
        pendingWorkout = parcel.readSerializable() as? PendingWorkout
        userGear = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(UserGear::class.java.classLoader, UserGear::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(UserGear::class.java.classLoader) as? UserGear
        }
        routeCourses = parcel.readSerializable() as? RouteCourses
        isPendingWorkoutLoaded = parcel.readByte() != 0.toByte()
        isUserGearLoaded = parcel.readByte() != 0.toByte()
        isCourseInfoLoaded = parcel.readByte() != 0.toByte()
        isWorkoutWeatherAssociationLoaded = parcel.readByte() != 0.toByte()
    }

    // This is the only way to set the private user from outside. Passing null makes isUserLoaded
    // false again.
    fun setUser(user: User?) {
        this.user = user
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * mechanism looks for it. createFromParcel just delegates to the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutDetailModel> = object : Parcelable.Creator<WorkoutDetailModel> {
            override fun createFromParcel(parcel: Parcel): WorkoutDetailModel {
                return WorkoutDetailModel(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<WorkoutDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
