/*
 * Holds a token, app version and timestamp and converts them to and from JSON. The no-argument
 * constructor instead fills both object fields with FloatTrack instances, which putFloats appends
 * to.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenEntry {
   public final Object token;
   public final Object appVersion;
   public long timestamp;

   public TokenEntry(String token, String appVersion, long timestamp) {
      this.token = token;
      this.appVersion = appVersion;
      this.timestamp = timestamp;
   }

   public TokenEntry() {
      FilterKind filterKind = FilterKind.Lsq2;
      this.token = new FloatTrack();
      this.appVersion = new FloatTrack();
   }

   /**
    * On a JSONException the failure is logged and null is returned instead of a string.
    */
   public static String encodeToken(long timestamp, String token, String appVersion) {
      String encoded;
      try {
         JSONObject object = new JSONObject();
         object.put("token", token);
         object.put("appVersion", appVersion);
         object.put("timestamp", timestamp);
         encoded = object.toString();
      } catch (JSONException e) {
         Log.w("FirebaseMessaging", "Failed to encode token: " + e);
         encoded = null;
      }

      return encoded;
   }

   public static TokenEntry decodeToken(String value) {
      TokenEntry entry;
      // A null or empty string gives null, and a string starting with { is parsed as JSON; any
      // other string becomes a bare token, so "abc" yields token "abc", appVersion null and
      // timestamp 0.
      if (TextUtils.isEmpty(value)) {
         entry = null;
      } else if (value.startsWith("{")) {
         // A missing key or a value of the wrong type is logged and yields null.
         try {
            JSONObject object = new JSONObject(value);
            entry = new TokenEntry(object.getString("token"), object.getString("appVersion"), object.getLong("timestamp"));
            return entry;
         } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to parse token: " + e);
            return null;
         }
      } else {
         entry = new TokenEntry(value, (String)null, 0L);
      }

      return entry;
   }

   // Splits the packed value into its high and low float halves
   public void putFloats(long time, long packed) {
      ((FloatTrack)this.token).add(time, Float.intBitsToFloat((int)(packed >> 32)));
      ((FloatTrack)this.appVersion).add(time, Float.intBitsToFloat((int)(packed & 4294967295L)));
   }
}
