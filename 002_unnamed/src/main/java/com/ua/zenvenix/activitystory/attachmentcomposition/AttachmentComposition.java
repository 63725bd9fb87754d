/*
 * Holds a photo composition for one workout: a list of layers, which Gson reads and writes under
 * "layers", plus a workout reference and id that Gson skips because they are transient. The object
 * moves between Android components as a Parcelable, and getRef builds its link from the workout id
 * and an index.
 */
package com.ua.zenvenix.activitystory.attachmentcomposition;

import android.os.Parcel;

import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.LinkEntityRef;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AttachmentComposition implements Resource {

    @SerializedName("layers")
    ArrayList<AttachmentCompositionLayer> layers;
    private transient String workoutRef;
    private transient String workoutId;
    private transient int index = 0;

    public AttachmentComposition(String workoutRef, String workoutId) {
        this();
        this.workoutRef = workoutRef;
        this.workoutId = workoutId;
    }

    public ArrayList<AttachmentCompositionLayer> getLayers() {
        return layers;
    }

    public String getWorkoutRef() {
        return workoutRef;
    }

    public void setWorkoutRef(String workoutRef) {
        this.workoutRef = workoutRef;
    }

    /**
     * The other constructors chain here, so layers always starts as an empty list that callers and
     * the database loader can add to directly.
     */
    public AttachmentComposition() {
        layers = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor: layers, then
        // workoutRef, then workoutId.
        out.writeList(layers);
        out.writeString(workoutRef);
        out.writeString(workoutId);
    }

    public static final Creator<AttachmentComposition> CREATOR = new Creator<AttachmentComposition>() {
        public AttachmentComposition createFromParcel(Parcel in) {
            return new AttachmentComposition(in);
        }

        public AttachmentComposition[] newArray(int size) {
            return new AttachmentComposition[size];
        }
    };

    private AttachmentComposition(Parcel in) {
        this();
        layers = in.readArrayList(AttachmentCompositionLayer.class.getClassLoader());
        workoutRef = in.readString();
        workoutId = in.readString();
    }

    @Override
    public Reference getRef() {
        // For workoutId "42" and index 0 this gives the id "workout:42:photo:0" and the path
        // "/composition/workout:42:photo:0". The index is private and has no setter, so it stays
        // 0.
        return new LinkEntityRef<>("workout:" + workoutId + ":photo:" + index, "/composition/".concat("workout:" + workoutId + ":photo:" + index));
    }
}
