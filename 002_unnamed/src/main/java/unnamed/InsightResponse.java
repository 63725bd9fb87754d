/*
 * Gson model for an insight payload. The top-level "insight" object maps to InsightDetail, whose
 * fields take the headline, descriptions, data_type_id and description_title keys. Gson leaves any
 * field null when its key is absent, so every getter can return null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsightResponse {
    @SerializedName("insight")
    private InsightDetail insightDetail;

    /**
     * Declared as an inner (non-static) class, so each instance belongs to an InsightResponse.
     */
    public class InsightDetail {
        @SerializedName("headline")
        private String headline;

        @SerializedName("descriptions")
        private List<String> descriptions;

        @SerializedName("data_type_id")
        private String dataTypeId;

        @SerializedName("description_title")
        private String descriptionTitle;

        public final String getDescriptionTitle() {
            return this.descriptionTitle;
        }

        public final List<String> getDescriptions() {
            return this.descriptions;
        }

        public final String getHeadline() {
            return this.headline;
        }
    }

    public final InsightDetail getInsightDetail() {
        return this.insightDetail;
    }
}
