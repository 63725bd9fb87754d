package unnamed;

// Companion: returns the serializer for CampaignPathDto
public final class CampaignPathDtoCompanion {
    /**
     * Always returns the same shared CampaignPathDtoSerializer instance.
     */
    public final ValueSerializer serializer() {
        return CampaignPathDtoSerializer.INSTANCE;
    }
}
