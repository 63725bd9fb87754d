/*
 * An immutable description of how a message receipt is shown: its label text, its position,
 * whether an icon appears, optional label and icon colours, and whether it animates. Equality,
 * hashing and the string form cover all six fields in declaration order.
 */
package unnamed

public data class MessageReceiptState(
   public val label: String,
   public val messageReceiptPosition: MessageReceiptPosition,
   public val showIcon: Boolean,
   public val labelColor: Int?,
   public val iconColor: Int?,
   public val shouldAnimateReceipt: Boolean
) {
   /**
    * Stops at the first differing field; the nullable colours compare equal when both are null.
    */
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is MessageReceiptState) {
         return false
      } else {
         if (this.label != other.label) {
            return false
         } else if (this.messageReceiptPosition != other.messageReceiptPosition) {
            return false
         } else if (this.showIcon != other.showIcon) {
            return false
         } else if (this.labelColor != other.labelColor) {
            return false
         } else if (this.iconColor != other.iconColor) {
            return false
         } else {
            return this.shouldAnimateReceipt == other.shouldAnimateReceipt
         }
      }
   }

   /**
    * Folds the field hashes with multiplier 31, with Int overflow wrapping silently; a null colour
    * adds 0, e.g. with all other hashes zero, labelColor 5 and iconColor null give 5*31*31 = 4805.
    */
   public override fun hashCode(): Int {
      val labelHash: Int = this.label.hashCode()
      val positionHash: Int = this.messageReceiptPosition.hashCode()
      val showIconHash: Int = this.showIcon.hashCode()

      val labelColorHash: Int
      if (this.labelColor == null) {
         labelColorHash = 0
      } else {
         labelColorHash = this.labelColor.hashCode()
      }

      val iconColorHash: Int
      if (this.iconColor == null) {
         iconColorHash = 0
      } else {
         iconColorHash = this.iconColor.hashCode()
      }

      val animateHash: Int = this.shouldAnimateReceipt.hashCode()

      return ((((labelHash * 31 + positionHash) * 31 + showIconHash) * 31 + labelColorHash) * 31 + iconColorHash) * 31 + animateHash
   }

   /**
    * Null colours print as "null", e.g. labelColor=null.
    */
   public override fun toString(): String {
      val builder: StringBuilder = StringBuilder()
      builder.append("MessageReceiptState(label=")
      builder.append(this.label)
      builder.append(", messageReceiptPosition=")
      builder.append(this.messageReceiptPosition)
      builder.append(", showIcon=")
      builder.append(this.showIcon)
      builder.append(", labelColor=")
      builder.append(this.labelColor)
      builder.append(", iconColor=")
      builder.append(this.iconColor)
      builder.append(", shouldAnimateReceipt=")
      builder.append(this.shouldAnimateReceipt)
      builder.append(")")
      return builder.toString()
   }
}
