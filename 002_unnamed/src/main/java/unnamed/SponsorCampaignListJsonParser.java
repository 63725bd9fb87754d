/*
 * Builds a Gson that reads one page of sponsor campaigns as a SponsorCampaignList and parses each
 * campaign through SponsorCampaignAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaign;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaignAdapter;
import com.ua.zenvenix.internal.sponsorship.SponsorCampaignList;

import java.lang.reflect.Modifier;

/**
 * Reads a page of sponsor campaigns; each campaign goes through SponsorCampaignAdapter.
 */
public class SponsorCampaignListJsonParser extends JsonModelAdapter<SponsorCampaignList> {

    public SponsorCampaignListJsonParser() {
        // Reflection binding skips static and transient fields, and campaign entries are read by
        // the registered adapter.
        super(new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(SponsorCampaign.class, new SponsorCampaignAdapter())
                .create());
    }

    @Override
    public Object parseReader(Gson gson, JsonReader reader) {
        // Reads the whole page from the stream as a single SponsorCampaignList.
        return gson.fromJson(reader, SponsorCampaignList.class);
    }
}
