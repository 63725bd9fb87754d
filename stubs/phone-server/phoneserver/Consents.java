/*
 * Stand-in for the consent service (GET consents/status?iso_code=XX, consents/locations, consents/age-gate?iso_code=XX): the
 * regions as locations (their ISO code and English name, which the sign-up's country list shows), a region's age below
 * which a guardian consents (once published), its terms of service (its primary consent) and its other consents, each with
 * whether it stands accepted, whether every required one does and how far that reaches (consentLevel), and the rules it
 * follows (consentStandard, once published). The consents are the maker's: the service starts with the regions of its
 * data file (PhoneServer.publishCatalogue; none: a status answers 404) and publish() adds more; the region published
 * last is the default, which answers for a region with none of its own. setAvailable(false) takes the service down (503).
 */
package phoneserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Consents {
    private final Map<String, JsonObject> regions = new LinkedHashMap<>();
    private final Map<String, JsonObject> ageGates = new LinkedHashMap<>();
    private final List<String> asked = new ArrayList<>();
    private String latest;
    private boolean available = true;

    /**
     * Publishes a region's consents as the service's JSON objects (id, title, status, isRequired, contentUrl,
     * contentSummary): its primary consent (null for none) and the others.
     */
    public synchronized void publish(String isoCode, String primary, String... consents) {
        JsonObject region = new JsonObject();
        region.addProperty("isoCode", isoCode);
        if (primary != null) {
            region.add("primaryConsent", JsonParser.parseString(primary));
        }
        JsonArray list = new JsonArray();
        for (String consent : consents) {
            list.add(JsonParser.parseString(consent));
        }
        region.add("consents", list);
        regions.put(isoCode.toUpperCase(Locale.ROOT), region);
        latest = isoCode.toUpperCase(Locale.ROOT);
    }

    /** Publishes the rules that the region's consents follow (its status's consentStandard: "EU1", "EU2", "US"). */
    public synchronized void publishStandard(String isoCode, String standard) {
        regions.get(isoCode.toUpperCase(Locale.ROOT)).addProperty("consentStandard", standard);
    }

    /** Publishes the age below which the region asks for a guardian's consent (its age gate). */
    public synchronized void publishAgeGate(String isoCode, int age) {
        JsonObject gate = new JsonObject();
        gate.addProperty("gdprIsoCode", isoCode.toUpperCase(Locale.ROOT));
        gate.addProperty("age", age);
        ageGates.put(isoCode.toUpperCase(Locale.ROOT), gate);
    }

    /** The regions whose status was asked, in order (null where none was named). */
    public synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    public synchronized void setAvailable(boolean available) {
        this.available = available;
    }

    synchronized void serve(PhoneServer.Call call, String path) throws IOException {
        if (!available) {
            call.answer(503, PhoneServer.Call.error("unavailable"));
        } else if (!call.method.equals("GET")) {
            call.answer(405, PhoneServer.Call.error("method_not_allowed"));
        } else if (path.equals("locations")) {
            JsonArray locations = new JsonArray();
            regions.values().forEach(region -> {
                JsonObject location = new JsonObject();
                location.add("isoCode", region.get("isoCode"));
                location.addProperty("displayName", new Locale("", region.get("isoCode").getAsString()).getDisplayCountry(Locale.ENGLISH));
                locations.add(location);
            });
            call.answer(200, locations);
        } else if (path.equals("status")) {
            String isoCode = call.queryParams().get("iso_code");
            asked.add(isoCode);
            JsonObject region = isoCode == null ? null : regions.get(isoCode.toUpperCase(Locale.ROOT));
            if (region == null && latest != null) {
                region = regions.get(latest);
            }
            if (region == null) {
                call.answer(404, PhoneServer.Call.error("not_found"));
            } else {
                call.answer(200, status(region));
            }
        } else if (path.equals("age-gate")) {
            String isoCode = call.queryParams().get("iso_code");
            JsonObject gate = isoCode == null ? null : ageGates.get(isoCode.toUpperCase(Locale.ROOT));
            if (gate == null) {
                call.answer(404, PhoneServer.Call.error("not_found"));
            } else {
                call.answer(200, gate);
            }
        } else {
            call.answer(404, PhoneServer.Call.error("not_found"));
        }
    }

    /** The region's consents with hasAccepted (every required one accepted) and the level that reaches. */
    private static JsonObject status(JsonObject region) {
        JsonObject status = region.deepCopy();
        boolean termsAccepted = !region.has("primaryConsent") || accepted(region.get("primaryConsent"));
        boolean requiredAccepted = termsAccepted;
        for (JsonElement consent : region.getAsJsonArray("consents")) {
            JsonObject fields = consent.getAsJsonObject();
            if (fields.has("isRequired") && fields.get("isRequired").getAsBoolean() && !accepted(consent)) {
                requiredAccepted = false;
            }
        }
        status.addProperty("hasAccepted", requiredAccepted);
        status.addProperty("consentLevel", !termsAccepted ? "MISSING_TOS" : requiredAccepted ? "CONSENTED" : "MISSING_REQUIRED");
        return status;
    }

    private static boolean accepted(JsonElement consent) {
        JsonObject fields = consent.getAsJsonObject();
        return fields.has("status") && fields.get("status").getAsBoolean();
    }
}
