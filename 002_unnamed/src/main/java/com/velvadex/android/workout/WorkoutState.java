/*
 * Mutable holder for the state of one workout: status flags, activity info, a route summary of
 * metrics and points, and a lazily created bitmap cache. Every flag and metric is a boxed value
 * that stays null until set, so readers must check for null before unboxing. RouteSummary travels
 * through Android Parcels, and its writer and its parcel constructor must handle fields in the
 * same order. copySummary gives a detached snapshot of the metrics, while getSummary returns the
 * shared live object.
 */
package com.velvadex.android.workout;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkoutState
{
    /**
     * Describes the chosen activity; every field is a boxed Boolean or a String left null until
     * its setter runs, and the notification service reads the activity name for its title.
     */
    public static class ActivityInfo
    {
        public Boolean getIndoor()
        {
            return indoor;
        }
        public void setIndoor(Boolean indoor)
        {
            this.indoor = indoor;
        }

        public void setActivityName(String activityName)
        {
            this.activityName = activityName;
        }

        public Boolean getLive()
        {
            return live;
        }
        public void setLive(Boolean live)
        {
            this.live = live;
        }

        public Boolean getManual()
        {
            return manual;
        }
        public void setAudio(Boolean audio)
        {
            this.audio = audio;
        }

        public String getActivityName()
        {
            return activityName;
        }

        public void setVibrate(Boolean vibrate)
        {
            this.vibrate = vibrate;
        }

        public void setManual(Boolean manual)
        {
            this.manual = manual;
        }

        /**
         * Boxed types let an unset option be told apart from false.
         */
        private Boolean indoor;
        private String activityName;
        private Boolean live;
        private Boolean audio;
        private Boolean vibrate;
        private Boolean manual;

    }

    /**
     * Accumulated route metrics plus the current location and the list of route points, made
     * Parcelable so it can be written to and rebuilt from an Android Parcel.
     */
    public static class RouteSummary implements Parcelable
    {
        public Double getDistance()
        {
            return distance;
        }

        public void setLocation(Location location)
        {
            this.location = location;
        }

        /**
         * Appends to the internal list, which has no size limit and grows with every point added.
         */
        public void addPoint(LatLng point)
        {
            points.add(point);
        }

        public void setDistance(Double distance)
        {
            this.distance = distance;
        }

        public Double getDuration()
        {
            return duration;
        }
        public void setDuration(Double duration)
        {
            this.duration = duration;
        }

        public Double getElevationGain()
        {
            return elevationGain;
        }

        public void setElevationGain(Double elevationGain)
        {
            this.elevationGain = elevationGain;
        }

        public Double getMinElevation()
        {
            return minElevation;
        }

        public void setElevationLoss(Double elevationLoss)
        {
            this.elevationLoss = elevationLoss;
        }

        public Double getMaxElevation()
        {
            return maxElevation;
        }
        public void setMaxSpeed(Double maxSpeed)
        {
            this.maxSpeed = maxSpeed;
        }

        public Location getLocation()
        {
            return location;
        }

        public void setAvgSpeed(Double avgSpeed)
        {
            this.avgSpeed = avgSpeed;
        }

        public Double getAvgSpeed()
        {
            return avgSpeed;
        }
        public List<LatLng> getPoints()
        {
            // Returns a copy, so callers can change the result without touching the summary's
            // list; the points field itself is public and shared.
            return new ArrayList<>(points);
        }
        public void setAvgPace(Double avgPace)
        {
            this.avgPace = avgPace;
        }

        public Double getAvgPace()
        {
            return avgPace;
        }

        public void clearPoints()
        {
            // Empties the list in place, so copies taken earlier from getPoints keep their points.
            points.clear();
        }

        /**
         * All metrics are boxed and null until set; a null survives parceling because writeValue
         * records it.
         */
        private Double distance;
        private Double duration;
        private Double elevationGain;
        private Double elevationLoss;
        private Double maxSpeed;
        private Double avgSpeed;
        private Double avgPace;
        private Double calories;
        private Double steps;
        private Double cadence;
        private Double minElevation;
        private Double maxElevation;
        private Double avgCadence;
        private Double maxCadence;
        private Double minHeartRate;
        private Double maxHeartRate;
        private Location location;
        /**
         * Starts empty; the parcel constructor replaces it, and the copy constructor keeps this
         * fresh empty list.
         */
        public List<LatLng> points = new ArrayList<>();

        public void setCalories(Double calories)
        {
            this.calories = calories;
        }

        public Double getCalories()
        {
            return calories;
        }

        public void setSteps(Double steps)
        {
            this.steps = steps;
        }

        public void setCadence(Double cadence)
        {
            this.cadence = cadence;
        }

        public void setMinElevation(Double minElevation)
        {
            this.minElevation = minElevation;
        }

        public void setMaxElevation(Double maxElevation)
        {
            this.maxElevation = maxElevation;
        }

        public void setAvgCadence(Double avgCadence)
        {
            this.avgCadence = avgCadence;
        }

        public void setMaxCadence(Double maxCadence)
        {
            this.maxCadence = maxCadence;
        }

        public void setMinHeartRate(Double minHeartRate)
        {
            this.minHeartRate = minHeartRate;
        }

        public void setMaxHeartRate(Double maxHeartRate)
        {
            this.maxHeartRate = maxHeartRate;
        }

        @Override
        public int describeContents()
        {
            // Zero declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // writeValue tags each value with its type, so both null and Double round-trip; the
            // order here must match the parcel constructor field for field.
            dest.writeValue(distance);
            dest.writeValue(duration);
            dest.writeValue(elevationGain);
            dest.writeValue(elevationLoss);
            dest.writeValue(maxSpeed);
            dest.writeValue(avgSpeed);
            dest.writeValue(avgPace);
            dest.writeValue(calories);
            dest.writeValue(steps);
            dest.writeValue(cadence);
            dest.writeValue(minElevation);
            dest.writeValue(maxElevation);
            dest.writeValue(avgCadence);
            dest.writeValue(maxCadence);
            dest.writeValue(minHeartRate);
            dest.writeValue(maxHeartRate);
            dest.writeParcelable(location, flags);
            // Points are written as a counted list of LatLng parcels and read back with
            // LatLng.CREATOR.
            dest.writeTypedList(points);
        }

        /**
         * Android looks up this public static field by name to rebuild instances from a Parcel.
         */
        public static final Creator<RouteSummary> CREATOR = new Creator<RouteSummary>()
        {
            public RouteSummary createFromParcel(Parcel source)
            {
                return new RouteSummary(source);
            }

            public RouteSummary[] newArray(int size)
            {
                // Returns an array of nulls of the requested size, as the Creator contract
                // expects.
                return new RouteSummary[size];
            }
        };

        /**
         * Leaves every metric and the location null and the point list empty.
         */
        public RouteSummary()
        {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them, so adding a field means
         * changing both methods together.
         */
        private RouteSummary(Parcel parcel)
        {
            this.distance = (Double)parcel.readValue(Double.class.getClassLoader());
            this.duration = (Double)parcel.readValue(Double.class.getClassLoader());
            this.elevationGain = (Double)parcel.readValue(Double.class.getClassLoader());
            this.elevationLoss = (Double)parcel.readValue(Double.class.getClassLoader());
            this.maxSpeed = (Double)parcel.readValue(Double.class.getClassLoader());
            this.avgSpeed = (Double)parcel.readValue(Double.class.getClassLoader());
            this.avgPace = (Double)parcel.readValue(Double.class.getClassLoader());
            this.calories = (Double)parcel.readValue(Double.class.getClassLoader());
            this.steps = (Double)parcel.readValue(Double.class.getClassLoader());
            this.cadence = (Double)parcel.readValue(Double.class.getClassLoader());
            this.minElevation = (Double)parcel.readValue(Double.class.getClassLoader());
            this.maxElevation = (Double)parcel.readValue(Double.class.getClassLoader());
            this.avgCadence = (Double)parcel.readValue(Double.class.getClassLoader());
            this.maxCadence = (Double)parcel.readValue(Double.class.getClassLoader());
            this.minHeartRate = (Double)parcel.readValue(Double.class.getClassLoader());
            this.maxHeartRate = (Double)parcel.readValue(Double.class.getClassLoader());
            this.location = parcel.readParcelable(LatLng.class.getClassLoader());
            // A fresh list is created because readTypedList fills the list it is given.
            this.points = new ArrayList<>();
            parcel.readTypedList(this.points, LatLng.CREATOR);
        }

        // Copies the metric values only; location and points are not copied
        private RouteSummary(RouteSummary routeSummary)
        {
            distance = routeSummary.distance;
            duration = routeSummary.duration;
            elevationGain = routeSummary.elevationGain;
            elevationLoss = routeSummary.elevationLoss;
            maxSpeed = routeSummary.maxSpeed;
            avgSpeed = routeSummary.avgSpeed;
            avgPace = routeSummary.avgPace;
            calories = routeSummary.calories;
            steps = routeSummary.steps;
            cadence = routeSummary.cadence;
            minElevation = routeSummary.minElevation;
            maxElevation = routeSummary.maxElevation;
            avgCadence = routeSummary.avgCadence;
            maxCadence = routeSummary.maxCadence;
            minHeartRate = routeSummary.minHeartRate;
            maxHeartRate = routeSummary.maxHeartRate;
        }
    }

    /**
     * Status flags are boxed and null until set; RecordNotificationService treats a null paused
     * flag as no notification.
     */
    private ActivityInfo info;
    private RouteSummary summary;
    private Boolean active;
    private Boolean paused;
    private Boolean resumable;
    private Boolean autoPause;
    private Boolean sharing;
    private Boolean muted;

    /**
     * Created on the first putBitmap call and null until then.
     */
    private HashMap<String, Bitmap> bitmapCache;

    public ActivityInfo getInfo()
    {
        return info;
    }

    public Boolean getPaused()
    {
        return paused;
    }

    /**
     * setPaused decides whether RecordNotificationService shows its notification, and setResumable
     * picks its resume or pause action.
     */
    public void setPaused(Boolean pause)
    {
        this.paused = pause;
    }

    public Boolean getResumable()
    {
        return resumable;
    }

    public void setResumable(Boolean resumable)
    {
        this.resumable = resumable;
    }

    public Boolean getAutoPause()
    {
        return autoPause;
    }

    public void setAutoPause(Boolean autoPause)
    {
        this.autoPause = autoPause;
    }

    public void setInfo(ActivityInfo info) { this.info = info; }

    public void setSharing(Boolean sharing)
    {
        this.sharing = sharing;
    }

    public Boolean getMuted()
    {
        return muted;
    }

    public void setMuted(Boolean muted)
    {
        this.muted = muted;
    }

    /**
     * Returns the live shared summary, so changes made through it reach every holder of this
     * state.
     */
    public RouteSummary getSummary()
    {
        return summary;
    }
    /**
     * Requires summary to be set; copies only the metric values into a new object, so later metric
     * changes to either object do not affect the other.
     */
    public RouteSummary copySummary()
    {
        return new RouteSummary(summary);
    }
    public void setSummary(RouteSummary summary)
    {
        this.summary = summary;
    }
    public void setActive(Boolean active)
    {
        this.active = active;
    }
    public Boolean getActive()
    {
        return active;
    }

    public Bitmap getBitmap(String key)
    {
        // With no cache yet there is no bitmap; a missing key also returns null.
        if (bitmapCache == null)
        {
            return null;
        }

        return bitmapCache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap)
    {
        if (bitmapCache == null)
        {
            // Lazy creation means a state that never stores a bitmap never allocates a map.
            bitmapCache = new HashMap<>();
        }

        // An existing entry with the same key is replaced.
        bitmapCache.put(key, bitmap);
    }

    public void removeBitmap(String key)
    {
        if (bitmapCache == null)
        {
            // Removing from a cache that was never created does nothing.
            return;
        }

        bitmapCache.remove(key);
    }
}
