/*
 * Gson-backed adapter that reads a SponsorCampaign by deserializing JSON into the
 * SponsorCampaignImpl class.
 */
package unnamed;

import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaignImpl;

public class SponsorCampaignAdapter extends JsonModelAdapter<SponsorCampaign> {

    public SponsorCampaignAdapter()
    {
        super(GsonProvider.getGson());
    }

    @Override
    public final Object parseReader(com.google.gson.Gson reader, com.google.gson.stream.JsonReader typeOfT)
    {
        // The parameter called reader is the Gson instance, and typeOfT is the JSON stream being
        // read.
        return (SponsorCampaign) reader.fromJson(typeOfT, SponsorCampaignImpl.class);
    }
}
