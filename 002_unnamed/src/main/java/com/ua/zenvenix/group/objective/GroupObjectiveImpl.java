/*
 * Models one group objective: which "type.field" it counts, its start and end dates, its period
 * and its criteria. Gson fills the fields from the API names, or the public constructor sets them
 * for a new objective. getDataType and getDataField split the "type.field" string and resolve each
 * half against the base data types. Parcelling writes and reads the fields in one fixed order
 * after the base entity.
 */
package com.ua.zenvenix.group.objective;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.datapoint.BaseDataTypes;
import com.ua.zenvenix.datapoint.DataField;
import com.ua.zenvenix.datapoint.DataType;
import com.ua.zenvenix.datapoint.DataTypeImpl;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.internal.Period;

import java.util.Date;

/**
 * A group objective as the API gives it: the "type.field" it counts, its dates, period and criteria.
 */
public class GroupObjectiveImpl extends BaseEntity implements GroupObjective {

    /**
     * A type id and a field name joined by a dot. Both data getters return null when this field is
     * null.
     */
    @SerializedName("data_type_field")
    String dataTypeField;

    @SerializedName("start_datetime")
    Date startDate;

    @SerializedName("end_datetime")
    public Date endDate;

    @SerializedName("period")
    Period period;

    @SerializedName("criteria")
    Criteria criteria;

    public GroupObjectiveImpl() {
    }

    /** A new objective: the "type.field" it counts, its dates, its period and its criteria. */
    public GroupObjectiveImpl(String dataTypeField, Date startDate, Date endDate, Period period, Criteria criteria) {
        this.dataTypeField = dataTypeField;
        this.startDate = startDate;
        this.endDate = endDate;
        this.period = period;
        this.criteria = criteria;
    }

    /**
     * The read order must match writeToParcel exactly: base, data type field, start, end, period,
     * criteria. A change to one side without the other shifts every later value.
     */
    private GroupObjectiveImpl(Parcel in) {
        super(in);
        dataTypeField = in.readString();
        // readValue can return null, so an objective without dates unparcels with null dates.
        startDate = (Date) in.readValue(Date.class.getClassLoader());
        endDate = (Date) in.readValue(Date.class.getClassLoader());
        period = in.readParcelable(Period.class.getClassLoader());
        criteria = in.readParcelable(Criteria.class.getClassLoader());
    }

    /**
     * The base type named before the dot of the data type field, or null.
     */
    @Override
    public DataType getDataType() {
        if (dataTypeField == null) {
            return null;
        }
        // Only the part before the first dot is used; for "x.y" that is "x". With no dot, split
        // returns the whole string, so the whole string is compared as a type id.
        String type = dataTypeField.split("\\.")[0];
        for (DataType baseType : BaseDataTypes.ALL_BASE_TYPE) {
            // Compares without regard to case. The cast assumes each base type is a DataTypeImpl.
            if (((DataTypeImpl) baseType).getId().equalsIgnoreCase(type)) {
                return baseType;
            }
        }
        return null;
    }

    /**
     * The base field named after the dot of the data type field, or null.
     */
    @Override
    public DataField getDataField() {
        // Cuts at the first dot, so "x.y.z" asks for the field "y.z". A string with no dot gives
        // null without searching.
        int dot = dataTypeField == null ? -1 : dataTypeField.indexOf('.');
        return dot < 0 ? null : BaseDataTypes.findDataField(dataTypeField.substring(dot + 1));
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public Period getPeriod() {
        return period;
    }

    public Criteria getCriteria() {
        return criteria;
    }

    @Override
    public EntityRef<GroupObjective> getRef() {
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<GroupObjective>(self.getId(), self.getHref());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the parcel constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(dataTypeField);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeParcelable(period, flags);
        dest.writeParcelable(criteria, flags);
    }

    public static final Parcelable.Creator<GroupObjectiveImpl> CREATOR = new Parcelable.Creator<GroupObjectiveImpl>() {
        @Override
        public GroupObjectiveImpl createFromParcel(Parcel in) {
            return new GroupObjectiveImpl(in);
        }

        @Override
        public GroupObjectiveImpl[] newArray(int size) {
            return new GroupObjectiveImpl[size];
        }
    };
}
