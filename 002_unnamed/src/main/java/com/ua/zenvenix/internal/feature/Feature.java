/*
 * Joins Entity with Parcelable so feature objects can be written to and read from an Android
 * Parcel.
 */
package com.ua.zenvenix.internal.feature;

import android.os.Parcelable;

import com.ua.zenvenix.Entity;

public interface Feature extends Entity, Parcelable
{
}
