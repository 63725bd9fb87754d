package com.ua.zenvenix.internal.workout.template.segment;

import android.os.Parcelable;

/**
 * One segment of a session template.
 */
public interface SegmentTemplate extends Parcelable {
}
