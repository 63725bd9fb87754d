/*
 * An action button that adds a label and a MessageActionSize to the base button, always passing
 * false as the base's fourth constructor argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.model.MessageActionSize;

public final class MessageActionButton extends BaseActionButton {
   public final String label;
   public final MessageActionSize size;

   public MessageActionButton(String id, String text, Function1 onClick, String label, MessageActionSize size) {
      super(id, text, onClick, false);
      this.label = label;
      this.size = size;
   }
}
