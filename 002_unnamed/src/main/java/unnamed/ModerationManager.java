package unnamed;

import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.moderation.ModerationAction;

/**
 * Reports content (a story, a comment ...) to the web API's moderation.
 */
public interface ModerationManager {

    ModerationAction createModerationAction(LinkEntityRef linkEntityRef) throws ActivityTypeException;
}
