package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;

import java.io.OutputStreamWriter;

/**
 * Writes a sponsor campaign with the shared Gson its adapter reads with.
 */
public class SponsorCampaignJsonWriter extends JsonBodyWriter<SponsorCampaign> {

    public SponsorCampaignJsonWriter() {
        super(GsonProvider.getGson());
    }

    @Override
    public void writeJson(SponsorCampaign campaign, Gson gson, OutputStreamWriter writer) {
        gson.toJson(campaign, campaign.getClass(), writer);
    }
}
