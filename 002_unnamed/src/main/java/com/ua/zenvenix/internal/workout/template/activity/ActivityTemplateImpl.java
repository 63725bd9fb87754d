/*
 * Carries only the base links. Its reference comes from the first "self" link's id and href, and
 * is null when that link is missing. Parcel support passes everything to the base class.
 */
package com.ua.zenvenix.internal.workout.template.activity;

import android.os.Parcel;

import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * An activity template as the web API gives it: a resource known by its links.
 */
public class ActivityTemplateImpl extends BaseEntity implements ActivityTemplate {

    public ActivityTemplateImpl() {
    }

    protected ActivityTemplateImpl(Parcel in) {
        // Only the links and the local id travel in the parcel, because this class adds no fields.
        super(in);
    }

    @Override
    public EntityRef<ActivityTemplate> getRef() {
        Link link = getLink("self");
        return link == null ? null : new LinkEntityRef<>(link.getId(), link.getHref());
    }

    public static final Creator<ActivityTemplateImpl> CREATOR = new Creator<ActivityTemplateImpl>() {
        @Override
        public ActivityTemplateImpl createFromParcel(Parcel in) {
            return new ActivityTemplateImpl(in);
        }

        @Override
        public ActivityTemplateImpl[] newArray(int size) {
            return new ActivityTemplateImpl[size];
        }
    };
}
