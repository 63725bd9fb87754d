/*
 * Measures one child view of a ConstraintLayout for a constraint widget and writes the outcome
 * into a MeasureResult. measure turns the widget's dimension behaviours into child measure specs
 * from the parent specs and padding held in the fields. It reuses the last measurement when
 * optimization bit 256 allows it. Otherwise it measures the view, clamps the size, applies the
 * ratio and remeasures if the size changed. The spec and padding fields must be set before measure
 * is called.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {
    public final ConstraintLayout layout;
    public final ConstraintLayout layoutCopy;
    public int parentWidthSpec;
    public int parentHeightSpec;
    public int startPadding;
    public int endPadding;
    public int verticalPadding;
    public int extraSpacing;
    
	public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout layoutCopy) {
		this.layout = layout;
		this.layoutCopy = layoutCopy;
	}
	
	/**
	 * True when the specs are identical, or when the new spec is EXACTLY at constraintSize and the
	 * earlier one was AT_MOST or UNSPECIFIED. Example: earlier AT_MOST 500 and new EXACTLY 120
	 * give true with constraintSize 120 and false with 100.
	 */
	public static boolean isMeasureSpecCompatible(int desiredMeasureSpec, int actualMeasureSpec, int constraintSize) {
		if (desiredMeasureSpec == actualMeasureSpec) {
			return true;
		}
		int desiredMeasureSpecMode = View.MeasureSpec.getMode(desiredMeasureSpec);
		int actualMeasureSpecMode = View.MeasureSpec.getMode(actualMeasureSpec);
		int actualSize = View.MeasureSpec.getSize(actualMeasureSpec);
		if(actualMeasureSpecMode == View.MeasureSpec.EXACTLY &&
				(desiredMeasureSpecMode == View.MeasureSpec.AT_MOST ||
				 desiredMeasureSpecMode == View.MeasureSpec.UNSPECIFIED) &&
				constraintSize == actualSize) {
			return true;
		}
		return false;
	}
	
	public final void measure(ConstraintWidget widget, MeasureResult result) {
		int childWidth = 0;
		int childHeight = 0;
		if (widget == null) {
			return;
		}
		ConstraintAnchor widgetKeyStartAnchor = widget.K;
		ConstraintAnchor widgetKeyEndAnchor = widget.I;
		// When h0 equals View.GONE, the result gets zero size and baseline and no measuring
		// happens.
		if (widget.h0 == View.GONE) {
			result.measuredWidth = 0;
			result.measuredHeight = 0;
			result.measuredBaseline = 0;
			return;
		}
		// With U null the result is left untouched. U is cast to ConstraintParent below, and its
		// sizes bound the reuse check.
		if(widget.U == null)
			return;
		ConstraintLayout constraintLayout = this.layout;
		ConstraintLayout.access$000(constraintLayout);
		DimensionBehaviour horizontalBehavior = result.horizontalBehavior;
		DimensionBehaviour verticalBehavior = result.verticalBehavior;
		int horizontalDimension = result.horizontalDimension;
		int verticalDimension = result.verticalDimension;
		int horizontalPadding = this.startPadding + this.endPadding;
		int verticalPadding = this.verticalPadding;
		View widgetCont = widget.g0;
		// ordinals: 0 fixed, 1 wrap content, 2 match constraint, 3 match parent
		switch (horizontalBehavior.ordinal()) {
		case 0:
			childWidth = View.MeasureSpec.makeMeasureSpec(horizontalDimension, View.MeasureSpec.EXACTLY);
			break;
		case 1:
			// With a parent spec of EXACTLY 1080 and padding 32, WRAP_CONTENT yields AT_MOST 1048.
			childWidth = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			break;
		case 2: {
			childWidth = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			// For strategies 1 and 2 the spec is pinned to EXACTLY at widget.r(). The exception is
			// strategy 1 when r is 1, the view's measured height differs from widget.l() and
			// widget.B() is false.
			boolean bool = widget.r == 1;
			if (result.measureStrategy == 1 || result.measureStrategy == 2) {
				boolean verticalDimensionFixed = widgetCont.getMeasuredHeight() == widget.l();
				if (
						result.measureStrategy == 2 ||
								!bool ||
								(bool && verticalDimensionFixed) ||
								widget.B()
								)
				{
					childWidth = View.MeasureSpec.makeMeasureSpec(widget.r(), View.MeasureSpec.EXACTLY);
				}
			}
			break;
		}
		case 3:
			// Match parent also subtracts the g margins of anchors K and I. With EXACTLY 1080,
			// padding 32 and margins of 16 each, the spec is EXACTLY 1016.
			childWidth = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding + (widgetKeyStartAnchor != null ? widget.K.g + (widgetKeyEndAnchor != null ? widget.I.g : 0) : (widgetKeyEndAnchor != null ? widget.I.g : 0)), ConstraintLayout.LayoutParams.MATCH_PARENT);
			break;
		default:
			childWidth = 0;
			break;
		}
		switch (verticalBehavior.ordinal()) {
		case 0:
			childHeight = View.MeasureSpec.makeMeasureSpec(verticalDimension, View.MeasureSpec.EXACTLY);
			break;
		case 1:
			childHeight = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			break;
		case 2: {
			childHeight = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			// Mirrors the horizontal case: pinned to EXACTLY at widget.l(), except under strategy
			// 1 when s is 1, the measured width differs from widget.r() and widget.C() is false.
			boolean bool = widget.s == 1;
			if (result.measureStrategy == 1 || result.measureStrategy == 2) {
				boolean widthUnchanged = widgetCont.getMeasuredWidth() == widget.r();
				if (
						result.measureStrategy == 2 ||
								!bool ||
								(bool && widthUnchanged) ||
								widget.C()
								)
				{
					childHeight = View.MeasureSpec.makeMeasureSpec(widget.l(), View.MeasureSpec.EXACTLY);
				}
			}
			break;
		}
		case 3:
			// Match parent subtracts padding plus the g margins of anchors L and J.
			childHeight = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding + (widgetKeyStartAnchor != null ? widget.L.g + (widgetKeyEndAnchor != null ? widget.J.g : 0) : (widgetKeyEndAnchor != null ? widget.J.g : 0)), ConstraintLayout.LayoutParams.MATCH_PARENT);
			break;
		default:
			childHeight = 0;
			break;
		}
		ConstraintWidget parent = (ConstraintParent) widget.U;
		/*
		 * Reuse the previous measurement when the view still has that size
		 * and the new specs are compatible with it.
		 */
		if (
				parent != null &&
						AnalyticsEvents2.isOptimizationEnabled(constraintLayout.mOptimizationLevel, 256) &&
						widgetCont.getMeasuredWidth() == widget.r() &&
						widgetCont.getMeasuredWidth() < parent.r() &&
						widgetCont.getMeasuredHeight() == widget.l() &&
						widgetCont.getMeasuredHeight() < parent.l() &&
						widgetCont.getBaseline() == widget.b0 &&
						!widget.A() &&
						isMeasureSpecCompatible(widget.G, childWidth, widget.r()) &&
						isMeasureSpecCompatible(widget.H, childHeight, widget.l())
				) {
			// Reuse also needs the view to be strictly smaller than the parent on both axes, its
			// baseline to equal b0 and widget.A() to be false. The last specs in G and H are
			// tested with isMeasureSpecCompatible.
			result.measuredWidth = widget.r();
			result.measuredHeight = widget.l();
			result.measuredBaseline = widget.b0;
		} else {
			final boolean horizontalMatchConstraints = (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT);
			final boolean verticalMatchConstraints = (verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT);
			final boolean verticalBehaviorCompatible =
					verticalBehavior == DimensionBehaviour.MATCH_PARENT || verticalBehavior == DimensionBehaviour.FIXED;
			final boolean horizontalBehaviorCompatible =
					horizontalBehavior == DimensionBehaviour.MATCH_PARENT || horizontalBehavior == DimensionBehaviour.FIXED;
			// Both flags test the same ratio X, which must be positive for the ratio step to
			// apply.
			final boolean horizontalDimensionKnown = horizontalMatchConstraints && widget.X > 0;
			final boolean verticalDimensionKnown = verticalMatchConstraints && widget.X > 0;
			if (widgetCont != null) {
				ConstraintLayoutParams casted = (ConstraintLayoutParams) widgetCont.getLayoutParams();
				int baseline;
				boolean isConclusiveBaseline;
				int newWidth;
				int newHeight;
				// Outside strategies 1 and 2, a widget with match-constraint behaviour on both
				// axes and r and s both 0 gets a zero size and no measure call.
				if (
						result.measureStrategy != 1 &&
								result.measureStrategy != 2 &&
								horizontalMatchConstraints &&
								widget.r == 0 &&
								verticalMatchConstraints &&
								widget.s == 0
								)
				{
					newWidth = 0;
					newHeight = 0;
					baseline = 0;
				}
				else
				{
					// virtual layouts measure themselves together with their widget
					if (!(widgetCont instanceof VirtualLayoutView && widget instanceof VirtualLayoutWidget)) {
						widgetCont.measure(childWidth, childHeight);
					} else {
						VirtualLayoutView customWrapper = (VirtualLayoutView)widgetCont;
						VirtualLayoutWidget rootWidget = (VirtualLayoutWidget)widget;
						customWrapper.measureVirtual(rootWidget, childWidth, childHeight);
					}
					// The specs are saved in G and H so the next pass can test them in the reuse
					// check.
					widget.G = childWidth;
					widget.H = childHeight;
					widget.g = false;
					int measuredWidth = widgetCont.getMeasuredWidth();
					int measuredHeight = widgetCont.getMeasuredHeight();
					newWidth = measuredWidth;
					newHeight = measuredHeight;
					baseline = widgetCont.getBaseline();
					final int min = widget.u;
					// Limits apply only when positive, max first and min second. With a measured
					// 50, u of 80 and v of 60, the width becomes 80, then 60.
					if (min > 0) {
						newWidth = Math.max(min, newWidth);
					}
					final int val = widget.v;
					if (val > 0) {
						newWidth = Math.min(val, newWidth);
					}
					final int min2 = widget.x;
					if (min2 > 0) {
						newHeight = Math.max(min2, newHeight);
					}
					final int val2 = widget.y;
					if (val2 > 0) {
						newHeight = Math.min(val2, newHeight);
					}
					
					// apply the dimension ratio from the side that is known
					if (!AnalyticsEvents2.isOptimizationEnabled(constraintLayout.mOptimizationLevel, 1)) {
						// Runs only when optimization bit 1 is clear. Width becomes height times
						// X, or height becomes width divided by X, rounded. With X of 1.5, a
						// height of 100 gives width 150, and a width of 150 gives height 100.
						if (
								horizontalDimensionKnown &&
										verticalBehaviorCompatible)
						{
							newWidth = (int)(newHeight * widget.X + 0.5f);
						} else if (
								verticalDimensionKnown &&
										horizontalBehaviorCompatible)
						{
							newHeight = (int)(newWidth / widget.X + 0.5f);
						}
					}
					// A changed size is forced with an EXACTLY spec on the changed axis only, then
					// measured again through widgetCont.measure, virtual layouts included.
					if (measuredWidth != newWidth || measuredHeight != newHeight) {
						if (measuredWidth != newWidth) {
							childWidth = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY);
						}
						if (measuredHeight != newHeight) {
							childHeight = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY);
						}
						widgetCont.measure(childWidth, childHeight);
						widget.G = childWidth;
						widget.H = childHeight;
						widget.g = false;
						newWidth = widgetCont.getMeasuredWidth();
						newHeight = widgetCont.getMeasuredHeight();
						baseline = widgetCont.getBaseline();
					}
				}
				// A baseline of -1 means the view reports none; needsBaseline in the layout params
				// marks the baseline conclusive anyway.
				isConclusiveBaseline = baseline != -1;
				// A solver pass is flagged when the size differs from the dimensions handed in, or
				// when a real baseline differs from b0.
				result.measuredNeedsSolverPass = newWidth != result.horizontalDimension || newHeight != result.verticalDimension;
				if (casted.needsBaseline) {
					isConclusiveBaseline = true;
				}
				if (isConclusiveBaseline && baseline != -1 && widget.b0 != baseline) {
					result.measuredNeedsSolverPass = true;
				}
				result.measuredWidth = newWidth;
				result.measuredHeight = newHeight;
				result.measuredHasBaseline = isConclusiveBaseline;
				result.measuredBaseline = baseline;
				ConstraintLayout.access$000(constraintLayout);
			}
		}
	}
}
