package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant is serialized under its SerializedName string, not its Java name.
 */
public enum AccountActionType {
   @SerializedName("verify_email")
   VERIFY_EMAIL,
   @SerializedName("password_change")
   PASSWORD_CHANGE,
   @SerializedName("update_email")
   UPDATE_EMAIL,
   @SerializedName("unipro_photo_full_view")
   UNIPRO_PHOTO_FULL_VIEW;
}
