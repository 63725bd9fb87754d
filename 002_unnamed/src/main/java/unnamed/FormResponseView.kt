/*
 * A vertical LinearLayout that shows a form response as a stack of CardView children inside a
 * rounded, semi-transparent border. State is held in an immutable FormResponseState that render
 * replaces through a builder function. The background, border alpha and cards are rebuilt only
 * when the model inside the state changes. The padding read at construction is reused as each
 * card's margin.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import com.milenex.android2.R

public class FormResponseView(context: Context) : LinearLayout(context, null, 0, 0), RenderableView {
   @JvmField
   public var borderAlpha: Float = 0f
   @JvmField
   public var state: FormResponseState = FormResponseState(FormResponseModel(0.toByte()))
   @JvmField
   public val padding: Int

   init {
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      this.setLayoutParams(LinearLayout.LayoutParams(-1, -2))
      this.padding = context.getResources().getDimensionPixelOffset(R.dimen.zuia_spacing_xsmall)
      this.setPadding(this.padding, this.padding, this.padding, this.padding)
      this.setClipChildren(true)
      // 1 is LinearLayout.VERTICAL, so cards stack top to bottom.
      this.setOrientation(1)
      this.render(RenderLambda(21.toByte()))
   }

   private fun getTheFormResponseBorderAlpha() {
      val value: TypedValue = TypedValue()
      // getFloat only works if the resource is a float-typed dimension; the value lands in
      // borderAlpha for the border colour.
      this.getResources().getValue(R.dimen.zuia_form_response_border_alpha, value, true)
      this.borderAlpha = value.getFloat()
   }

   public override fun render(builder: (FormResponseState) -> FormResponseState) {
      val previous: FormResponseState = this.state
      this.state = builder.invoke(previous) as FormResponseState
      // Compares models by equality, so a builder that returns an equal model leaves the border
      // and cards untouched.
      if (previous.model != this.state.model) {
         this.getTheFormResponseBorderAlpha()
         val context: Context = this.getContext()
         UiUtils.applyRoundedBackground(
            this,
            ColorUtils.adjustAlpha(ColorUtils.resolveColorAttr(context, R.attr.colorOnSurface), this.borderAlpha),
            0.0F,
            this.state.model.cornerRadius,
            6
         )
         // Clears the old cards so that a re-render does not add duplicates.
         this.removeAllViews()
         val iterator = this.state.model.cards.iterator()

         while (iterator.hasNext()) {
            val card: Cardable = iterator.next() as Cardable
            val cardView: CardView = CardView(context)
            cardView.render(CardRenderLambda(card, this, 7.toByte()))
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
            val margin: Int = this.padding
            // The margin equals the container padding, so the gaps between cards match the gap at
            // the edges.
            params.setMargins(margin, margin, margin, margin)
            this.addView(cardView, params)
         }
      }
   }
}
