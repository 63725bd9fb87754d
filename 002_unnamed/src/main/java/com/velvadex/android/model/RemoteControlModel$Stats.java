/*
 * Holds sixteen nullable Double readings, an optional Location and a growing list of LatLng
 * points, and moves them between Android components as a Parcelable. Callers fill the readings
 * through setters and append points with addPoint. writeToParcel flattens the values in a fixed
 * order, and the Parcel constructor reads them back in that same order. Because each reading is a
 * boxed Double, null means "not set" and survives the round trip.
 */
package com.velvadex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RemoteControlModel$Stats implements Parcelable
{
    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<RemoteControlModel$Stats> CREATOR = new StatsCreator();
    /**
     * Initialised at declaration so addPoint works on an object built with the no-argument
     * constructor, where no other code creates the list.
     */
    public List<LatLng> points = new ArrayList<>();
    private Double distance;
    private Double averageSpeed;
    private Double maxSpeed;
    private Double duration;
    private Double pace;
    private Double cadence;
    private Double heartRate;
    private Double calories;
    private Double steps;
    private Double averageHeartRate;
    private Double elevation;
    private Double maxElevation;
    private Double minElevation;
    private Double ascent;
    private Double descent;
    private Double temperature;
    private Location location;

    /**
     * Leaves every reading and the location null and the point list empty until setters or
     * addPoint fill them.
     */
    public RemoteControlModel$Stats()
    {

    }

    /**
     * The reads must keep exactly the order used in writeToParcel, because Parcel values carry no
     * names. Inserting or reordering a field on only one side shifts every later value into the
     * wrong field. readValue returns null where null was written, so unset readings stay unset.
     */
    private RemoteControlModel$Stats(Parcel in)
    {
        this.distance = (Double) in.readValue(Double.class.getClassLoader());
        this.averageSpeed = (Double) in.readValue(Double.class.getClassLoader());
        this.maxSpeed = (Double) in.readValue(Double.class.getClassLoader());
        this.duration = (Double) in.readValue(Double.class.getClassLoader());
        this.pace = (Double) in.readValue(Double.class.getClassLoader());
        this.cadence = (Double) in.readValue(Double.class.getClassLoader());
        this.heartRate = (Double) in.readValue(Double.class.getClassLoader());
        this.calories = (Double) in.readValue(Double.class.getClassLoader());
        this.steps = (Double) in.readValue(Double.class.getClassLoader());
        this.averageHeartRate = (Double) in.readValue(Double.class.getClassLoader());
        this.elevation = (Double) in.readValue(Double.class.getClassLoader());
        this.maxElevation = (Double) in.readValue(Double.class.getClassLoader());
        this.minElevation = (Double) in.readValue(Double.class.getClassLoader());
        this.ascent = (Double) in.readValue(Double.class.getClassLoader());
        this.descent = (Double) in.readValue(Double.class.getClassLoader());
        this.temperature = (Double) in.readValue(Double.class.getClassLoader());
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        // readTypedList appends into the list it is given, so a fresh empty list is created first
        // to hold only the parcelled points.
        this.points = new ArrayList<>();
        in.readTypedList(this.points, LatLng.CREATOR);
    }

    /**
     * Copies only the sixteen Double references. Sharing them is harmless because Double is
     * immutable. Points and location are not assigned here, so the copy keeps the empty initial
     * list and a null location.
     */
    private RemoteControlModel$Stats(RemoteControlModel$Stats statsCpy)
    {
        this.distance = statsCpy.distance;
        this.averageSpeed = statsCpy.averageSpeed;
        this.maxSpeed = statsCpy.maxSpeed;
        this.duration = statsCpy.duration;
        this.pace = statsCpy.pace;
        this.cadence = statsCpy.cadence;
        this.heartRate = statsCpy.heartRate;
        this.calories = statsCpy.calories;
        this.steps = statsCpy.steps;
        this.averageHeartRate = statsCpy.averageHeartRate;
        this.elevation = statsCpy.elevation;
        this.maxElevation = statsCpy.maxElevation;
        this.minElevation = statsCpy.minElevation;
        this.ascent = statsCpy.ascent;
        this.descent = statsCpy.descent;
        this.temperature = statsCpy.temperature;
    }

    public Double getDistance()
    {
        return distance;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    public void addPoint(LatLng point)
    {
        points.add(point);
    }

    public void setDistance(Double distance)
    {
        this.distance = distance;
    }

    public Double getAverageSpeed()
    {
        return averageSpeed;
    }

    public void setAverageSpeed(Double averageSpeed)
    {
        this.averageSpeed = averageSpeed;
    }

    public Double getMaxSpeed()
    {
        return maxSpeed;
    }

    public void setMaxSpeed(Double maxSpeed)
    {
        this.maxSpeed = maxSpeed;
    }

    public Double getElevation()
    {
        return elevation;
    }

    public void setDuration(Double duration)
    {
        this.duration = duration;
    }
    /**
     * Zero signals that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public Double getMaxElevation()
    {
        return maxElevation;
    }

    public void setPace(Double pace)
    {
        this.pace = pace;
    }

    public Location getLocation()
    {
        return location;
    }

    public void setCadence(Double cadence)
    {
        this.cadence = cadence;
    }

    /**
     * Returns a new ArrayList holding the same LatLng references. Adding to or clearing the
     * returned list does not change this object's points.
     */
    public List getPoints()
    {
        return new ArrayList<>(points);
    }

    public void setHeartRate(Double heartRate)
    {
        this.heartRate = heartRate;
    }

    /**
     * Empties the internal list in place. Lists previously returned by getPoints are separate
     * copies and keep their elements.
     */
    public void clearPoints()
    {
        points.clear();
    }

    public void setCalories(Double calories)
    {
        this.calories = calories;
    }

    public void setSteps(Double steps)
    {
        this.steps = steps;
    }

    public void setAverageHeartRate(Double averageHeartRate)
    {
        this.averageHeartRate = averageHeartRate;
    }

    public void setElevation(Double elevation)
    {
        this.elevation = elevation;
    }

    public void setMaxElevation(Double maxElevation)
    {
        this.maxElevation = maxElevation;
    }

    public void setMinElevation(Double minElevation)
    {
        this.minElevation = minElevation;
    }

    public void setAscent(Double ascent)
    {
        this.ascent = ascent;
    }

    public void setDescent(Double descent)
    {
        this.descent = descent;
    }

    public void setTemperature(Double temperature)
    {
        this.temperature = temperature;
    }

    /**
     * Writes the readings in the same fixed order that the Parcel constructor reads them.
     * writeValue tags each value with its type, which lets a null Double be written and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.distance);
        dest.writeValue(this.averageSpeed);
        dest.writeValue(this.maxSpeed);
        dest.writeValue(this.duration);
        dest.writeValue(this.pace);
        dest.writeValue(this.cadence);
        dest.writeValue(this.heartRate);
        dest.writeValue(this.calories);
        dest.writeValue(this.steps);
        dest.writeValue(this.averageHeartRate);
        dest.writeValue(this.elevation);
        dest.writeValue(this.maxElevation);
        dest.writeValue(this.minElevation);
        dest.writeValue(this.ascent);
        dest.writeValue(this.descent);
        dest.writeValue(this.temperature);
        // writeParcelable records a null marker when no location has been set.
        dest.writeParcelable(this.location, flags);
        // Writes the point count followed by each LatLng, which readTypedList expects when
        // rebuilding.
        dest.writeTypedList(this.points);
    }
}
