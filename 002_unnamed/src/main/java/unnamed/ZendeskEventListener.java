/*
 * Single-method callback that is invoked with an AnalyticsEvent.
 */
package unnamed;

public interface ZendeskEventListener {
    public void onEvent(final AnalyticsEvent event);
}
