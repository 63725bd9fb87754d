package com.ua.zenvenix.friendship;

import android.os.Parcelable;

import com.ua.zenvenix.Entity;

/**
 * Represents a friendship.
 */
public interface Friendship extends Entity, Parcelable {
}
