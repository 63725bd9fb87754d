package unnamed;

public final class NavigationEventBus {
    /**
     * Emit through events. Collectors get eventFlow, which is a read-only view of it.
     */
    public final MarkerEventContainer events = FlowFactory.createEventFlow(0, 1, null, 5);
    public final ReadOnlyFlowAdapter eventFlow = new ReadOnlyFlowAdapter(events);
}
