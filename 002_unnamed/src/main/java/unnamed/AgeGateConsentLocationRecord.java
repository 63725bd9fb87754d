/*
 * Holds an age gate, a GDPR ISO code and a standard bound to the JSON keys age, gdprIsoCode and
 * standard, with read-only getters.
 */
package unnamed;

public class AgeGateConsentLocationRecord {
    @JsonName("age")
    @Exposed
    private int ageGate;

    @JsonName("gdprIsoCode")
    @Exposed
    private String isoCode;

    @JsonName("standard")
    @Exposed
    private String standard;

    public final int getAgeGate() {
        return this.ageGate;
    }

    public final String getIsoCode() {
        return this.isoCode;
    }

    public final String getStandard() {
        return this.standard;
    }
}
