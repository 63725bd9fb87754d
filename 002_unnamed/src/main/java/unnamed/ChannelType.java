package unnamed;

public enum ChannelType {
   @JsonName("android")
   ANDROID("android"),
   @JsonName("firebase_android")
   FIREBASE("firebase_android"),
   @JsonName("ios")
   IOS("ios"),
   @JsonName("email")
   EMAIL("email");

   /**
    * value matches each constant's JsonName; FIREBASE gives firebase_android.
    */
   private String value;

   private ChannelType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
