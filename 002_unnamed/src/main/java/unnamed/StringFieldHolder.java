/*
 * Shared metadata entry for string fields, built once from the STRING wire type with an empty
 * default.
 */
package unnamed;

public abstract class StringFieldHolder {
   public static final EntryMetadata STRING_FIELD;

   static {
      FieldKind stringType = WireFieldType.STRING;
      STRING_FIELD = new EntryMetadata(stringType, stringType, "");
   }
}
