package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.model.Duration;

/**
 * Told the duration picked in the friend challenge create flow's duration dialog.
 */
public interface DurationSelectionListener {
    void onDurationSelected(Duration duration);
}
