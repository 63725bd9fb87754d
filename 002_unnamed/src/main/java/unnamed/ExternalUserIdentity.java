/*
 * Immutable pair of a onesignalId and an externalId that can be written out as a JSON object under
 * those two keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExternalUserIdentity {
   private final String onesignalId;
   private final String externalId;

   public ExternalUserIdentity(String onesignalId, String externalId) {
      this.onesignalId = onesignalId;
      this.externalId = externalId;
   }

   public final String getExternalId() {
      return this.externalId;
   }

   public final String getOnesignalId() {
      return this.onesignalId;
   }

   /**
    * org.json's put drops a key whose value is null, so a null ID is left out of the object.
    */
   public final JSONObject toJSONObject() throws JSONException {
      return new JSONObject()
         .put("onesignalId", this.onesignalId)
         .put("externalId", this.externalId);
   }
}
