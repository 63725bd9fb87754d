/*
 * Per-view constraint record. constraint holds anchors, margins, biases and sizing; motion, layout
 * and propertySet hold animation, visibility and transform values; and id names the view. The
 * constructor fills every spec with defaults. loadFromLayoutParams copies a view's layout params
 * into the constraint spec and sets id, and applyToLayoutParams writes that spec back onto params
 * and validates them. clone gives a copy with its own spec objects, which can be edited without
 * touching the original.
 */
package unnamed;

import java.util.HashMap;

public final class ConstraintSetState {
   public final LayoutSpec layout;
   /**
    * The constructor does not create this, so it stays null until assigned.
    */
   public TransformSpec transform;
   public final ConstraintSpec constraint;
   public final PropertySetSpec propertySet;
   /**
    * Starts as an empty map.
    */
   public HashMap customConstraints;
   public int id;
   public String idString;
   public final MotionSpec motion;

   /**
    * Anchor fields are copied unchanged, including the constructor's default of -1. The spec's
    * width and height defaults, maximums, minimums and percents go to the matchConstraint fields.
    */
   public final void applyToLayoutParams(LayoutParamsBase params) {
      ConstraintSpec spec = this.constraint;
      params.leftToLeft = spec.leftToLeft;
      params.leftToRight = spec.leftToRight;
      params.rightToLeft = spec.rightToLeft;
      params.rightToRight = spec.rightToRight;
      params.topToTop = spec.topToTop;
      params.topToBottom = spec.topToBottom;
      params.bottomToTop = spec.bottomToTop;
      params.bottomToBottom = spec.bottomToBottom;
      params.baselineToBaseline = spec.baselineToBaseline;
      params.baselineToTop = spec.baselineToTop;
      params.baselineToBottom = spec.baselineToBottom;
      params.startToEnd = spec.startToEnd;
      params.startToStart = spec.startToStart;
      params.endToStart = spec.endToStart;
      params.endToEnd = spec.endToEnd;
      params.leftMargin = spec.leftMargin;
      params.rightMargin = spec.rightMargin;
      params.topMargin = spec.topMargin;
      params.bottomMargin = spec.bottomMargin;
      params.goneStartMargin = spec.goneStartMargin;
      params.goneEndMargin = spec.goneEndMargin;
      params.goneTopMargin = spec.goneTopMargin;
      params.goneBottomMargin = spec.goneBottomMargin;
      params.horizontalBias = spec.horizontalBias;
      params.verticalBias = spec.verticalBias;
      params.circleConstraint = spec.circleConstraint;
      params.circleRadius = spec.circleRadius;
      params.circleAngle = spec.circleAngle;
      params.dimensionRatio = spec.dimensionRatio;
      params.editorAbsoluteX = spec.editorAbsoluteX;
      params.editorAbsoluteY = spec.editorAbsoluteY;
      params.verticalWeight = spec.verticalWeight;
      params.horizontalWeight = spec.horizontalWeight;
      params.verticalChainStyle = spec.verticalChainStyle;
      params.horizontalChainStyle = spec.horizontalChainStyle;
      params.constrainedWidth = spec.constrainedWidth;
      params.constrainedHeight = spec.constrainedHeight;
      params.matchConstraintDefaultWidth = spec.widthDefault;
      params.matchConstraintDefaultHeight = spec.heightDefault;
      params.matchConstraintMaxWidth = spec.widthMax;
      params.matchConstraintMaxHeight = spec.heightMax;
      params.matchConstraintMinWidth = spec.widthMin;
      params.matchConstraintMinHeight = spec.heightMin;
      params.matchConstraintPercentWidth = spec.widthPercent;
      params.matchConstraintPercentHeight = spec.heightPercent;
      params.orientation = spec.orientation;
      params.guidePercent = spec.guidePercent;
      params.guideBegin = spec.guideBegin;
      params.guideEnd = spec.guideEnd;
      params.width = spec.width;
      params.height = spec.height;
      // A null tag leaves whatever tag params already carry instead of clearing it.
      String tag = spec.constraintTag;
      if (tag != null) {
         params.constraintTag = tag;
      }
      params.wrapBehaviorInParent = spec.wrapBehavior;
      // Start and end margins go through the setters after the plain margins, and both come from
      // the same constraint spec.
      params.setMarginStart(spec.startMargin);
      params.setMarginEnd(this.constraint.endMargin);
      // Runs after every field is set, so it sees the whole new state at once.
      params.validate();
   }

   @Override
   public final ConstraintSetState clone() {
      // The copy starts from fresh default spec objects of its own, which are then filled from
      // this one through copyFrom.
      ConstraintSetState copy = new ConstraintSetState();
      copy.constraint.copyFrom(this.constraint);
      copy.motion.copyFrom(this.motion);
      LayoutSpec source = this.layout;
      // LayoutSpec is copied field by field: applied, visibility, alpha, progress and
      // visibilityMode.
      boolean applied = source.applied;
      LayoutSpec target = copy.layout;
      target.applied = applied;
      target.visibility = source.visibility;
      target.alpha = source.alpha;
      target.progress = source.progress;
      target.visibilityMode = source.visibilityMode;
      copy.propertySet.copyFrom(this.propertySet);
      // id and the transform reference carry over, so both instances share one transform. idString
      // and the entries of customConstraints do not carry over.
      copy.id = this.id;
      copy.transform = this.transform;
      return copy;
   }

   /**
    * Inverse of applyToLayoutParams: sets id first, then reads every anchor, margin, bias, guide
    * and sizing field from params into the constraint spec.
    */
   public final void loadFromLayoutParams(int id, LayoutParamsBase params) {
      this.id = id;
      int leftToLeft = params.leftToLeft;
      ConstraintSpec spec = this.constraint;
      spec.leftToLeft = leftToLeft;
      spec.leftToRight = params.leftToRight;
      spec.rightToLeft = params.rightToLeft;
      spec.rightToRight = params.rightToRight;
      spec.topToTop = params.topToTop;
      spec.topToBottom = params.topToBottom;
      spec.bottomToTop = params.bottomToTop;
      spec.bottomToBottom = params.bottomToBottom;
      spec.baselineToBaseline = params.baselineToBaseline;
      spec.baselineToTop = params.baselineToTop;
      spec.baselineToBottom = params.baselineToBottom;
      spec.startToEnd = params.startToEnd;
      spec.startToStart = params.startToStart;
      spec.endToStart = params.endToStart;
      spec.endToEnd = params.endToEnd;
      spec.horizontalBias = params.horizontalBias;
      spec.verticalBias = params.verticalBias;
      spec.dimensionRatio = params.dimensionRatio;
      spec.circleConstraint = params.circleConstraint;
      spec.circleRadius = params.circleRadius;
      spec.circleAngle = params.circleAngle;
      spec.editorAbsoluteX = params.editorAbsoluteX;
      spec.editorAbsoluteY = params.editorAbsoluteY;
      spec.orientation = params.orientation;
      spec.guidePercent = params.guidePercent;
      spec.guideBegin = params.guideBegin;
      spec.guideEnd = params.guideEnd;
      spec.width = params.width;
      spec.height = params.height;
      spec.leftMargin = params.leftMargin;
      spec.rightMargin = params.rightMargin;
      spec.topMargin = params.topMargin;
      spec.bottomMargin = params.bottomMargin;
      spec.baselineMargin = params.baselineMargin;
      spec.verticalWeight = params.verticalWeight;
      spec.horizontalWeight = params.horizontalWeight;
      spec.verticalChainStyle = params.verticalChainStyle;
      spec.horizontalChainStyle = params.horizontalChainStyle;
      spec.constrainedWidth = params.constrainedWidth;
      spec.constrainedHeight = params.constrainedHeight;
      spec.widthDefault = params.matchConstraintDefaultWidth;
      spec.heightDefault = params.matchConstraintDefaultHeight;
      spec.widthMax = params.matchConstraintMaxWidth;
      spec.heightMax = params.matchConstraintMaxHeight;
      spec.widthMin = params.matchConstraintMinWidth;
      spec.heightMin = params.matchConstraintMinHeight;
      spec.widthPercent = params.matchConstraintPercentWidth;
      spec.heightPercent = params.matchConstraintPercentHeight;
      // The tag is copied even when null, replacing any earlier tag in the spec.
      spec.constraintTag = params.constraintTag;
      spec.goneTopMargin = params.goneTopMargin;
      spec.goneBottomMargin = params.goneBottomMargin;
      spec.goneLeftMargin = params.goneLeftMargin;
      spec.goneRightMargin = params.goneRightMargin;
      spec.goneStartMargin = params.goneStartMargin;
      spec.goneEndMargin = params.goneEndMargin;
      spec.goneBaselineMargin = params.goneBaselineMargin;
      spec.wrapBehavior = params.wrapBehaviorInParent;
      // End and start margins come from the getters rather than from direct fields.
      spec.endMargin = params.getMarginEnd();
      this.constraint.startMargin = params.getMarginStart();
   }

   public ConstraintSetState() {
      // Layout defaults are not applied, visibility 0, mode 0, alpha 1 (fully opaque) and a NaN
      // progress.
      LayoutSpec layoutSpec = new LayoutSpec();
      layoutSpec.applied = false;
      layoutSpec.visibility = 0;
      layoutSpec.visibilityMode = 0;
      layoutSpec.alpha = 1.0F;
      layoutSpec.progress = Float.NaN;
      this.layout = layoutSpec;
      // Motion defaults use -1 or NaN for most numeric values and null for the easing and
      // interpolator strings.
      MotionSpec motionSpec = new MotionSpec();
      motionSpec.applied = false;
      motionSpec.animateRelativeTo = -1;
      motionSpec.animateCircleAngleTo = 0;
      motionSpec.transitionEasing = null;
      motionSpec.pathMotionArc = -1;
      motionSpec.drawPath = 0;
      motionSpec.motionStagger = Float.NaN;
      motionSpec.pathRotate = Float.NaN;
      motionSpec.quantizeMotionPhase = Float.NaN;
      motionSpec.quantizeMotionSteps = -1;
      motionSpec.quantizeInterpolatorString = null;
      motionSpec.quantizeInterpolatorType = -3;
      motionSpec.quantizeInterpolatorId = -1;
      this.motion = motionSpec;
      // Constraint defaults set every anchor and guide value to -1 and both biases to 0.5. Margins
      // are 0, weights -1 and percents 1.
      ConstraintSpec spec = new ConstraintSpec();
      spec.isGuideline = false;
      spec.applied = false;
      spec.guideBegin = -1;
      spec.guideEnd = -1;
      spec.guidePercent = -1.0F;
      spec.guidelineUseRtl = true;
      spec.leftToLeft = -1;
      spec.leftToRight = -1;
      spec.rightToLeft = -1;
      spec.rightToRight = -1;
      spec.topToTop = -1;
      spec.topToBottom = -1;
      spec.bottomToTop = -1;
      spec.bottomToBottom = -1;
      spec.baselineToBaseline = -1;
      spec.baselineToTop = -1;
      spec.baselineToBottom = -1;
      spec.startToEnd = -1;
      spec.startToStart = -1;
      spec.endToStart = -1;
      spec.endToEnd = -1;
      spec.horizontalBias = 0.5F;
      spec.verticalBias = 0.5F;
      spec.dimensionRatio = null;
      spec.circleConstraint = -1;
      spec.circleRadius = 0;
      spec.circleAngle = 0.0F;
      spec.editorAbsoluteX = -1;
      spec.editorAbsoluteY = -1;
      spec.orientation = -1;
      spec.leftMargin = 0;
      spec.rightMargin = 0;
      spec.topMargin = 0;
      spec.bottomMargin = 0;
      spec.endMargin = 0;
      spec.startMargin = 0;
      spec.baselineMargin = 0;
      // Gone margins start at Integer.MIN_VALUE rather than 0, so a stored 0 differs from the
      // untouched default.
      spec.goneLeftMargin = Integer.MIN_VALUE;
      spec.goneTopMargin = Integer.MIN_VALUE;
      spec.goneRightMargin = Integer.MIN_VALUE;
      spec.goneBottomMargin = Integer.MIN_VALUE;
      spec.goneEndMargin = Integer.MIN_VALUE;
      spec.goneStartMargin = Integer.MIN_VALUE;
      spec.goneBaselineMargin = Integer.MIN_VALUE;
      spec.verticalWeight = -1.0F;
      spec.horizontalWeight = -1.0F;
      spec.horizontalChainStyle = 0;
      spec.verticalChainStyle = 0;
      spec.widthDefault = 0;
      spec.heightDefault = 0;
      spec.widthMax = 0;
      spec.heightMax = 0;
      spec.widthMin = 0;
      spec.heightMin = 0;
      spec.widthPercent = 1.0F;
      spec.heightPercent = 1.0F;
      spec.barrierDirection = -1;
      spec.barrierMargin = 0;
      spec.helperType = -1;
      spec.constrainedWidth = false;
      spec.constrainedHeight = false;
      spec.barrierAllowsGoneWidgets = true;
      spec.wrapBehavior = 0;
      this.constraint = spec;
      // Transform defaults are the identity: no rotation or translation, scale 1 and elevation 0,
      // with NaN pivots and nothing applied.
      PropertySetSpec properties = new PropertySetSpec();
      properties.applied = false;
      properties.rotation = 0.0F;
      properties.rotationX = 0.0F;
      properties.rotationY = 0.0F;
      properties.scaleX = 1.0F;
      properties.scaleY = 1.0F;
      properties.pivotX = Float.NaN;
      properties.pivotY = Float.NaN;
      properties.pivotTarget = -1;
      properties.translationX = 0.0F;
      properties.translationY = 0.0F;
      properties.translationZ = 0.0F;
      properties.applyElevation = false;
      properties.elevation = 0.0F;
      this.propertySet = properties;
      this.customConstraints = new HashMap();
   }
}
