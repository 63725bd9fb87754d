package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.model.Recurrence;

/**
 * Told the recurrence picked in the friend challenge recurrence dialog.
 */
public interface RecurrenceSelectionListener {
    void onRecurrenceSelected(Recurrence recurrence);
}
