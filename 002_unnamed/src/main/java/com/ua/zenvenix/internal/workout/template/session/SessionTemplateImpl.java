/*
 * Session template entity carrying a name, a parameter list and a segment template list, filled by
 * Gson from JSON and stored by SessionTemplateDatabase. It crosses Parcels as BaseEntity state,
 * then the name and both lists in a fixed order. Its self reference is built once from the "self"
 * link and cached.
 */
package com.ua.zenvenix.internal.workout.template.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplate;
import com.ua.zenvenix.internal.workout.template.Parameter;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SessionTemplateImpl extends BaseEntity implements SessionTemplate {

    @SerializedName("name")
    String name;

    @SerializedName("parameters")
    List<Parameter> parameters;

    @SerializedName("segment_templates")
    List<SegmentTemplate> segmentTemplates;

    /**
     * Transient and not parcelled, so copies made by Gson or from a parcel start without it and
     * getRef rebuilds it.
     */
    transient EntityRef<SessionTemplate> selfRef;

    public SessionTemplateImpl() {
    }

    /**
     * readArrayList needs a class loader that can find the element classes; the order here must
     * match writeToParcel.
     */
    private SessionTemplateImpl(Parcel in) {
        super(in);
        name = in.readString();
        parameters = in.readArrayList(Parameter.class.getClassLoader());
        segmentTemplates = in.readArrayList(SegmentTemplate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(name);
        out.writeList(parameters);
        out.writeList(segmentTemplates);
    }

    @Override
    public EntityRef getRef() {
        // While no self link exists, null is returned and the lookup repeats on the next call.
        if (selfRef == null) {
            Link link = getLink("self");
            if (link != null) {
                // Unlike WeatherAssociationRef, this passes both the link's id and its href.
                selfRef = new LinkEntityRef<SessionTemplate>(link.getId(), link.getHref());
            }
        }
        return selfRef;
    }

    public static final Parcelable.Creator<SessionTemplateImpl> CREATOR = new Parcelable.Creator<SessionTemplateImpl>() {
        @Override
        public SessionTemplateImpl createFromParcel(Parcel in) {
            return new SessionTemplateImpl(in);
        }

        @Override
        public SessionTemplateImpl[] newArray(int size) {
            return new SessionTemplateImpl[size];
        }
    };
}
