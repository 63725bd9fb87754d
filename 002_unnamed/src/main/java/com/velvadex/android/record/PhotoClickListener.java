/*
 * Single-method callback contract: an implementer receives one RecordPhotoAdapter.PhotoPair per
 * photoClicked call.
 */
package com.velvadex.android.record;

public interface PhotoClickListener {
	void photoClicked(RecordPhotoAdapter.PhotoPair photoPair);
}
