/*
 * Holds one shared descriptor pairing a string kind with an EntryValueMessage kind.
 */
package unnamed;

public abstract class FieldDescriptors2 {
  public static final td7 descriptor =
      new td7(l0e.STRING, l0e.MESSAGE, EntryValueMessage.getDefaultInstance());
}
