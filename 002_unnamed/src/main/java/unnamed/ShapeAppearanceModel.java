/*
 * Describes a shape's four corner treatments, four corner sizes and four edge treatments, and
 * builds ShapeBuilder instances from theme styles. createFromAttributes reads a theme id and an
 * overlay id from view attributes and defers to createFromStyleRes. That method wraps the context
 * in the theme, applies the overlay, and reads corner families and sizes, with per-corner values
 * falling back to shared ones. The no-argument constructor fills every slot with an ArcShape2
 * corner, a zero absolute size and an AlignmentValues edge; toBuilder copies the current slots
 * into a builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {
  public FlowFactory topLeftCorner;
  public FlowFactory topRightCorner;
  public FlowFactory bottomRightCorner;
  public FlowFactory bottomLeftCorner;
  
  public CornerSize topLeftCornerSize;
  public CornerSize topRightCornerSize;
  public CornerSize bottomRightCornerSize;
  public CornerSize bottomLeftCornerSize;
  public AlignmentValues topEdge;
  
  public static final RelativeCornerSize RELATIVE_HALF_SIZE = new RelativeCornerSize(0.5f);
  
  public AlignmentValues rightEdge;
  public AlignmentValues bottomEdge;
  public AlignmentValues leftEdge;
  
  /**
   * Same as createFromStyleRes with a zero absolute default size, but the theme id comes before
   * the context here.
   */
  public static ShapeBuilder createFromStyle(int themeResId, Context context, int shapeAppearanceOverlayResId) {
    return createFromStyleRes(context, themeResId, shapeAppearanceOverlayResId, new AbsoluteCornerSize(0f));
  }
  
  public static ShapeBuilder createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    CornerSize defaultCornerSize = new AbsoluteCornerSize(0f);
    TypedArray a = context.obtainStyledAttributes(attrs, 
        StyleableIds.attrSet27, defStyleAttr, defStyleRes);
    // Index 0 holds the theme id and index 1 the overlay id; 0 means the attribute is absent.
    int themeResId = a.getResourceId(0, 0);
    int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
    // Recycled before building because only the two ids are needed from it.
    a.recycle();
    return createFromStyleRes(context, themeResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }
  
  public static ShapeBuilder createFromStyleRes(Context context, int themeResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
    context = new ContextThemeWrapper(context, themeResId);
    // An overlay of 0 is skipped; otherwise it is applied with force true, so its values replace
    // those of the base theme.
    if (shapeAppearanceOverlayResId != 0) {
      context.getTheme().applyStyle(shapeAppearanceOverlayResId, true);
    }
    TypedArray a = context.obtainStyledAttributes(StyleableIds.attrSet37);
    ShapeBuilder shapeAppearanceModel = null;
    try {
      // Index 0 is the shared corner family and the default for each per-corner read. Example:
      // shared 1 with only index 3 set to 0 gives top-left 0 and the other three corners 1.
      int cornerFamily = a.getInt(0, 0);
      int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
      int cornerFamilyTopRight = a.getInt(4, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);
      // The shared size at index 5 replaces the passed default, then serves as the fallback for
      // the four sizes at indices 6 to 9.
      defaultCornerSize = getCornerSize(a, 5, defaultCornerSize);
      CornerSize edgeSize = getCornerSize(a, 8, defaultCornerSize);
      CornerSize edgeSizeRight = getCornerSize(a, 9, defaultCornerSize);
      CornerSize edgeSizeBottom = getCornerSize(a, 7, defaultCornerSize);
      CornerSize edgeSizeLeft = getCornerSize(a, 6, defaultCornerSize);
      shapeAppearanceModel = new ShapeBuilder();
      shapeAppearanceModel.topLeftCorner = AppUtils2.
          createAnimator(cornerFamilyTopLeft);
      shapeAppearanceModel.strokeColors = edgeSize;
      shapeAppearanceModel.topRightCorner = AppUtils2.
          createAnimator(cornerFamilyTopRight);
      shapeAppearanceModel.striped = edgeSizeRight;
      shapeAppearanceModel.bottomRightCorner = AppUtils2.
          createAnimator(cornerFamilyBottomRight);
      shapeAppearanceModel.cornerSize = edgeSizeBottom;
      shapeAppearanceModel.cornerSize2 = AppUtils2.
          createAnimator(cornerFamilyBottomLeft);
      shapeAppearanceModel.brandBorderGradient = edgeSizeLeft;
      return shapeAppearanceModel;
    } finally {
      a.recycle();
    }
  }
  
  
  /**
   * Dimensions become an absolute pixel size and fractions a relative size; a missing value or any
   * other type returns defaultValue. Example: 8dp at density 2.0 gives AbsoluteCornerSize(16), and
   * 50% gives RelativeCornerSize(0.5).
   */
  public static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(
          value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    return defaultValue;
  }
  
  public ShapeAppearanceModel() {
    topLeftCorner = new ArcShape2((byte) 23);
    topRightCorner = new ArcShape2((byte) 23);
    bottomRightCorner = new ArcShape2((byte) 23);
    bottomLeftCorner = new ArcShape2((byte) 23);
    topLeftCornerSize = new AbsoluteCornerSize(0f);
    topRightCornerSize = new AbsoluteCornerSize(0f);
    bottomRightCornerSize = new AbsoluteCornerSize(0f);
    bottomLeftCornerSize = new AbsoluteCornerSize(0f);
    topEdge = new AlignmentValues((byte) 0);
    rightEdge = new AlignmentValues((byte) 0);
    bottomEdge = new AlignmentValues((byte) 0);
    leftEdge = new AlignmentValues((byte) 0);
  }
  
  /**
   * True only when all four corners are ArcShape2; subclasses also pass because instanceof is
   * used.
   */
  public boolean hasRoundedCornerTreatments() {
    return topRightCorner instanceof ArcShape2
        && topLeftCorner instanceof ArcShape2
        && bottomRightCorner instanceof ArcShape2
        && bottomLeftCorner instanceof ArcShape2;
  }
  
  public boolean isRoundRect(RectF bounds) {
    // Uses exact class equality, so an edge that is a subclass of AlignmentValues makes this
    // false.
    boolean arePercentagesValid =
        leftEdge.getClass().equals(AlignmentValues.class)
            && rightEdge.getClass().equals(AlignmentValues.class)
            && topEdge.getClass().equals(AlignmentValues.class)
            && bottomEdge.getClass().equals(AlignmentValues.class);
    
    // Sizes are resolved against these bounds, so all four must give the same float for this
    // rectangle.
    float tlCornerSize = topLeftCornerSize.getCornerSize(bounds);
    boolean cornerSizesAreEqual =
        topRightCornerSize.getCornerSize(bounds) == tlCornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == tlCornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == tlCornerSize;
    
    return arePercentagesValid && cornerSizesAreEqual && hasRoundedCornerTreatments();
  }
  
  public ShapeBuilder toBuilder() {
    // Copies references, so the builder shares the same corner, size and edge objects as this
    // model.
    ShapeBuilder builder = new ShapeBuilder(0);
    builder.topLeftCorner = topLeftCorner;
    builder.topRightCorner = topRightCorner;
    builder.bottomRightCorner = bottomRightCorner;
    builder.cornerSize2 = bottomLeftCorner;
    builder.strokeColors = topLeftCornerSize;
    builder.striped = topRightCornerSize;
    builder.cornerSize = bottomRightCornerSize;
    builder.brandBorderGradient = bottomLeftCornerSize;
    builder.topEdge = topEdge;
    builder.rightEdge = rightEdge;
    builder.bottomEdge = bottomEdge;
    builder.leftEdge = leftEdge;
    return builder;
  }
  
  @Override
  public final String toString() {
    // Lists only the four corner sizes, clockwise from top left.
    return "[" + topLeftCornerSize + ", " + topRightCornerSize + ", " + bottomRightCornerSize + ", "+bottomLeftCornerSize + "]";
  }
  
  /** Creates an instance whose corners, corner sizes and edges are left unset. */
  public ShapeAppearanceModel(int unused) {}
}
