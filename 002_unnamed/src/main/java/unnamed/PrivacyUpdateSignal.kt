package unnamed

import com.ua.zenvenix.activitystory.ActivityStory
import kotlinx.coroutines.flow.Flow

/** Stories whose privacy was changed from the share flow. */
interface PrivacyUpdateSignal {
    val updates: Flow<ActivityStory?>
}
