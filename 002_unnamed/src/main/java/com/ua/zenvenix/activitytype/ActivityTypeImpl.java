package com.ua.zenvenix.activitytype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.stream.JsonReader;

/**
 * An activity type as the API gives it. ActivityTypeAdapter keeps its "mets_speed" and "template"
 * objects as raw JSON text; the template is read from it when asked for.
 */
public class ActivityTypeImpl extends BaseEntity implements ActivityType {

    @SerializedName("name")
    String name;

    @SerializedName("location_aware")
    Boolean locationAware;

    @SerializedName("has_steps")
    Boolean hasSteps;

    @SerializedName("has_children")
    Boolean hasChildren;

    transient String metsSpeedRaw;

    transient String templateRaw;

    private transient ActivityTypeTemplate template;

    public ActivityTypeImpl() {
    }

    private ActivityTypeImpl(Parcel in) {
        super(in);
        name = in.readString();
        locationAware = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasSteps = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasChildren = (Boolean) in.readValue(Boolean.class.getClassLoader());
        metsSpeedRaw = in.readString();
        templateRaw = in.readString();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isLocationAware() {
        return locationAware != null && locationAware;
    }

    /**
     * The list's has_steps flag; null when the type does not say.
     */
    public Boolean getHasSteps() {
        return hasSteps;
    }

    /** True when other types are kinds of this one (the list's has_children). */
    public boolean isParent() {
        return hasChildren != null && hasChildren;
    }

    /** True for a root type (no parent link): a category that holds other sports. */
    public boolean isMultiSport() {
        return getParentRef() == null;
    }

    /**
     * The raw "mets_speed" JSON array ("[]" when the API gave none).
     */
    public String getMetsSpeedRaw() {
        return metsSpeedRaw;
    }

    @Override
    public ActivityTypeTemplate getTemplate() {
        if (template == null && templateRaw != null) {
            try {
                template = (ActivityTypeTemplate) new ActivityTypeTemplateAdapter()
                        .read(new JsonReader(new StringReader(templateRaw)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return template;
    }

    @Override
    public ActivityTypeRef getRef() {
        return toRef(getLink("self"));
    }

    public ActivityTypeRef getParentRef() {
        return toRef(getLink("parent"));
    }

    public ActivityTypeRef getRootRef() {
        return toRef(getLink("root"));
    }

    private static ActivityTypeRef toRef(Link link) {
        return link == null ? null : new ActivityTypeRef(link.getId(), link.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeValue(locationAware);
        dest.writeValue(hasSteps);
        dest.writeValue(hasChildren);
        dest.writeString(metsSpeedRaw);
        dest.writeString(templateRaw);
    }

    public static final Parcelable.Creator<ActivityTypeImpl> CREATOR = new Parcelable.Creator<ActivityTypeImpl>() {
        @Override
        public ActivityTypeImpl createFromParcel(Parcel in) {
            return new ActivityTypeImpl(in);
        }

        @Override
        public ActivityTypeImpl[] newArray(int size) {
            return new ActivityTypeImpl[size];
        }
    };
}
