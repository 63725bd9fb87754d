package com.ua.zenvenix.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.group.objective.GroupObjective;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A group as the API returns it; its links carry its ref.
 */
public class GroupImpl extends BaseEntity implements Group {

    /** What the group's members compete on, and its dates. */
    @SerializedName("group_objective")
    GroupObjective objective;

    /** The group's name. */
    @SerializedName("name")
    String name;

    public GroupImpl() {
    }

    /** A new group to create, with its name and objective. */
    public GroupImpl(String name, GroupObjective objective) {
        this.name = name;
        this.objective = objective;
    }

    private GroupImpl(Parcel in) {
        super(in);
        objective = in.readParcelable(GroupObjective.class.getClassLoader());
        name = in.readString();
    }

    public GroupObjective getObjective() {
        return objective;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(objective, flags);
        dest.writeString(name);
    }

    /**
     * Built from the "self" link; null when the entity has none.
     */
    @Override
    public EntityRef<Group> getRef() {
        Link link = getLink("self");
        if (link == null) {
            return null;
        }
        return new LinkEntityRef<Group>(link.getId(), link.getHref());
    }

    public static final Parcelable.Creator<GroupImpl> CREATOR = new Parcelable.Creator<GroupImpl>() {
        @Override
        public GroupImpl createFromParcel(Parcel in) {
            return new GroupImpl(in);
        }

        @Override
        public GroupImpl[] newArray(int size) {
            return new GroupImpl[size];
        }
    };
}
