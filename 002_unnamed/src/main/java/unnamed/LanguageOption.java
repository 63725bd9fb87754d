/*
 * Holds two flags and an optional ISO code for one language choice; values are set only by the
 * constructors and read through getters.
 */
package unnamed;

public class LanguageOption {
    private boolean isContent;
    private boolean isExpanded;
    private String isoCode;

    /**
     * isExpanded comes before isContent in the argument list; isoCode stays null with this
     * constructor.
     */
    public LanguageOption(boolean isExpanded, boolean isContent) {
        this.isContent = isContent;
        this.isExpanded = isExpanded;
    }

    public LanguageOption(boolean isExpanded, boolean isContent, String isoCode) {
        this.isContent = isContent;
        this.isExpanded = isExpanded;
        this.isoCode = isoCode;
    }

    public final String getIsoCode() {
        return this.isoCode;
    }

    public final boolean isContent() {
        return this.isContent;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }
}
