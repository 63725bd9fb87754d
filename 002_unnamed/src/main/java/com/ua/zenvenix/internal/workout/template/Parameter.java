/*
 * Describes a configurable workout template parameter with an id, label, description, declared
 * type, a list of Option choices, and typed views of both its default and current value.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public interface Parameter extends Parcelable {

    enum Type {
        @SerializedName("integer") INTEGER,
        @SerializedName("float") FLOAT,
        @SerializedName("string") STRING,
    }

    String getId();
    String getLabel();
    String getDescription();
    Type getType();
    List<Option> getOptions();
    Long getDefaultLong();
    Double getDefaultDouble();
    String getDefaultString();
    Long getValueLong();
    Double getValueDouble();
    String getValueString();
}
