/*
 * Describes a selectable workout template option: a label, a declared value type whose JSON names
 * are lowercase, and typed views of its value.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public interface Option extends Parcelable {

    enum Type {
        @SerializedName("integer") INTEGER,
        @SerializedName("float") FLOAT,
        @SerializedName("string") STRING,
    }

    String getLabel();
    Type getType();
    Long getValueLong();
    Double getValueDouble();
    String getValueString();
}
