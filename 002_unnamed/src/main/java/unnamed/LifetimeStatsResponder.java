/*
 * Service step that answers a characteristic read with mock lifetime statistics bytes.
 */
package unnamed;

public class LifetimeStatsResponder extends ServiceBuilderBase
{
    private RawStatsEncoder mockLifetimeStats;

    public LifetimeStatsResponder(RawStatsEncoder rawStatsEncoder) {
        this.mockLifetimeStats = rawStatsEncoder;
    }

    @Override
    public final void onMemoryLevel(int trimLevel) {}

    @Override
    public final void processObject(ServiceContext context, Object result) {
        // Casts to ServiceResult; any other type throws ClassCastException.
        process(context, (ServiceResult) result);
    }

    @Override
    public final void process(ServiceContext context, ServiceResult parameters) {
        // Reads getRawData from the encoder on every request and passes it with the session id.
        parameters.metadata.onCharacteristicRead(parameters.sessionId, this.mockLifetimeStats.getRawData(), 0);
    }
}
