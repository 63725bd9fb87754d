/*
 * Zero-argument callback for the privacy center navigation host that logs which user action
 * happened, then runs the wrapped callback and returns Unit. The action byte only picks the log
 * message; every case runs the same callback once after logging.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyCenterNavAction implements Function0 {
    public final FeatureLogger logger;
    public final Function0 callback;
    public final byte action;

    public PrivacyCenterNavAction(FeatureLogger logger, Function0 callback, byte action) {
        this.action = action;
        this.logger = logger;
        this.callback = callback;
    }

    public final Object invoke() {
        // Codes 0 to 6 each have their own message; any other value, such as 7, logs the
        // delete-account-from-RemoveConsents message.
        switch (this.action) {
            case 0:
                logger.debug("PrivacyCenterNavHost", "Finish from Main screen");
                // Logging comes before the callback, so the message is written even if the
                // callback throws.
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                logger.debug("PrivacyCenterNavHost", "NavigateToPrivacyChoices requested from Main screen");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                logger.debug("PrivacyCenterNavHost", "LogOut requested from Main screen");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                logger.debug("PrivacyCenterNavHost", "ContactSupport requested from Main screen");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                logger.debug("PrivacyCenterNavHost", "DeleteAccount requested from Main screen");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                // Cases 0 to 4 log events from the Main screen; case 5 logs the data-export click,
                // and case 6 and the default log clicks from RemoveConsents.
                logger.debug("PrivacyCenterNavHost", "Request Data Export clicked");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                logger.debug("PrivacyCenterNavHost", "Contact Support clicked from RemoveConsents");
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                logger.debug("PrivacyCenterNavHost", "Delete Account clicked from RemoveConsents");
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
