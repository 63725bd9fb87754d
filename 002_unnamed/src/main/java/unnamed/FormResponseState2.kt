/*
 * Value holder for a form's field responses and its text, background and border colors, with
 * equality and hashing over all four.
 */
package unnamed

public class FormResponseState2(
   val fieldResponses: List<*>,
   val textColor: Int,
   val backgroundColor: Int,
   val borderColor: Int
) {

   /**
    * The label reads FormResponseState, without the 2, and the colors print before fieldResponses.
    */
   override fun toString(): String {
      return "FormResponseState(textColor=" + this.textColor + ", backgroundColor=" + this.backgroundColor + ", borderColor=" + this.borderColor + ", fieldResponses=" + this.fieldResponses + ')'
   }

   /**
    * Hashes in the order textColor, backgroundColor, borderColor, fieldResponses, which differs
    * from the constructor order.
    */
   override fun hashCode(): Int {
      var result = this.textColor.hashCode()
      result = result * 31 + this.backgroundColor.hashCode()
      result = result * 31 + this.borderColor.hashCode()
      result = result * 31 + this.fieldResponses.hashCode()
      return result
   }

   /**
    * Compares the three colors first and the list last, with list equality checked element by
    * element.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is FormResponseState2) {
         return false
      } else {
         val it: FormResponseState2 = other
         if (this.textColor != it.textColor) {
            return false
         } else if (this.backgroundColor != it.backgroundColor) {
            return false
         } else if (this.borderColor != it.borderColor) {
            return false
         } else {
            return this.fieldResponses == it.fieldResponses
         }
      }
   }
}
