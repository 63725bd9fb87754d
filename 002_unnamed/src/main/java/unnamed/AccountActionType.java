package unnamed;

/**
 * Each constant is serialized under its JsonName string, not its Java name.
 */
public enum AccountActionType {
   @JsonName("verify_email")
   VERIFY_EMAIL,
   @JsonName("password_change")
   PASSWORD_CHANGE,
   @JsonName("update_email")
   UPDATE_EMAIL,
   @JsonName("unipro_photo_full_view")
   UNIPRO_PHOTO_FULL_VIEW;
}
