/*
 * Channel kinds whose Gson names and value strings are the same lowercase text, so a constant read
 * from JSON and the result of getValue always agree.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ChannelType {
   @SerializedName("android")
   ANDROID("android"),
   @SerializedName("firebase_android")
   FIREBASE("firebase_android"),
   @SerializedName("ios")
   IOS("ios"),
   @SerializedName("email")
   EMAIL("email");

   /**
    * value matches each constant's SerializedName; FIREBASE gives firebase_android.
    */
   private String value;

   private ChannelType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
