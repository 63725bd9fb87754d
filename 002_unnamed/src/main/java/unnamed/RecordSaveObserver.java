/*
 * Routes activity results back to a record-save fragment, choosing the fragment's static handler
 * by type. Types 1 to 4 forward lists of picked photos to four separate handlers, type 5 forwards
 * a single Uri, and any other type, including 0, forwards a PhotoPickerOutput. onDiscard passes a
 * bundle to the discard handler whatever the type.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.velvadex.android.record.finish.fragment.RecordSaveFragment;

import java.util.List;

public final class RecordSaveObserver implements ActivityCallback {
    public final byte type;
    public final RecordSaveFragment fragment;

    public RecordSaveObserver(RecordSaveFragment recordSaveFragment, byte type) {
        this.type = type;
        this.fragment = recordSaveFragment;
    }

    public void onDiscard(Bundle bundle) {
        RecordSaveFragment.onDiscardRequestResult(this.fragment, bundle);
    }

    @Override
    public void onResult(Object result) {
        switch (this.type) {
            case 1:
                RecordSaveFragment.forwardPhotoPicker2Result(this.fragment, (List) result);
                return;

            case 2:
                RecordSaveFragment.forwardPhotoPicker3Result(this.fragment, (List) result);
                return;

            case 3:
                RecordSaveFragment.forwardPhotoPicker4Result(this.fragment, (List) result);
                return;

            case 4:
                RecordSaveFragment.forwardPhotoPicker5Result(this.fragment, (List) result);
                return;

            case 5:
                RecordSaveFragment.forwardSinglePhotoResult(this.fragment, (Uri) result);
                return;
            // Each branch casts the result directly, so its class must match the type chosen at
            // construction.
            default:
                RecordSaveFragment.forwardWorkoutPhotosResult(this.fragment, (PhotoPickerOutput) result);
                return;
        }
    }
}
