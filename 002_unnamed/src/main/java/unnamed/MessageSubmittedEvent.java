/*
 * Analytics event named message_submitted that carries the submitted text and the given time.
 */
package unnamed;

import java.util.Date;

public final class MessageSubmittedEvent extends AnalyticsEvent {
    public final String text;

    public MessageSubmittedEvent(String str, Date date) {
        super("message_submitted", date);
        this.text = str;
    }
}
