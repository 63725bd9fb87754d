/*
 * Lists the picker kinds: photo, map or none.
 */
package unnamed;

public enum PickerType {
   PHOTO,
   MAP,
   NONE;
}
