/*
 * Single-use builder for a vector image. It holds the size, viewport, tint and mirroring settings
 * and a stack of groups with the root group at the bottom, and addPath adds paths to the group on
 * top. build closes every open group into an Outline2 child of its parent, wraps the root the same
 * way and returns a TextStyleSpec. After build, isConsumed is set, so any later addPath or build
 * call reaches Logger2.fail.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {

   public final
   String name;

   public final
   float defaultWidth;

   public final
   float defaultHeight;

   public final
   float viewportWidth;

   public final
   float viewportHeight;

   public final
   long tint;

   public final
   int tintBlendMode;

   public final
   boolean autoMirror;

   public final
   ArrayList groupStack;

   public final
   GroupParams rootGroup;

   public boolean isConsumed;

   public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
                             float viewportHeight, long tint, int tintBlendMode, boolean autoMirror,
                             int defaults)
   {
      // Each set bit in defaults selects the default value for that argument.
      this.name = (defaults & 0x1) != 0 ? "" : name;
      // Width, height and viewport values have no default bit and are always stored as passed.
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      // Example: defaults 0x61 sets bits 0x1, 0x20 and 0x40, so name becomes empty, tint becomes
      // ColorValues.UNSPECIFIED and the blend mode becomes 5, while autoMirror keeps the passed
      // value.
      this.tint = (defaults & 0x20) != 0 ? ColorValues.UNSPECIFIED : tint;
      this.tintBlendMode = (defaults & 0x40) != 0 ? 5 : tintBlendMode;
      this.autoMirror = (defaults & 0x80) != 0 ? false : autoMirror;
      this.groupStack = new ArrayList();
      // The root group is pushed first, so the stack is never empty and addPath always has a group
      // to add to.
      this.rootGroup = new GroupParams(null, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, null, 1023);

      ArrayList stack = this.groupStack;
      stack.add(this.rootGroup);
   }

   /**
    * Adds a filled path to whichever group is currently innermost on the builder's stack.
    */
   public static void addPath(ImageVectorBuilder builder, ArrayList nodes, FillPaint fill)
   {
      if (builder.isConsumed)
         Logger2.fail("ImageVector.Builder is single use, create "+
             "a new instance to create a new ImageVector");

      // The element one from the end of the stack is the innermost open group.
      GroupParams newGroup = (GroupParams) StringFormatter.fromEnd(1, builder.groupStack);
      ArrayList children = newGroup.children;

      // Only the nodes and the fill come from the caller; the name is empty and every other
      // styling value is fixed.
      ShapeStyle pathData = new ShapeStyle(
            "", nodes, 0, fill, 1.0f, null,
            1.0f, 1.0f, 0, 2, 1.0f,
            0.0f, 1.0f, 0.0f);

      children.add(pathData);
   }

   /**
    * Produces the image from the current stack and root group, then marks the builder consumed.
    */
   public final TextStyleSpec build()
   {
      if (this.isConsumed)
         Logger2.fail("ImageVector.Builder is single "+
             "use, create a new instance to create a new ImageVector");

      ArrayList groupStack = this.groupStack;

      // Open groups are closed innermost first. With a stack of [root, A, B], B becomes a child of
      // A, and then A becomes a child of root.
      while (groupStack.size() > 1)
      {
         if (this.isConsumed)
            Logger2.fail("ImageVector.Builder is single "+
                "use, create a new instance to create a new ImageVector");

         GroupParams oldGroup = (GroupParams) groupStack.remove(groupStack.size() - 1);
         ArrayList children = ((GroupParams) StringFormatter.fromEnd(1, groupStack)).children;

         children.add(
            new Outline2(
               oldGroup.name,
               oldGroup.rotate,
               oldGroup.pivotX,
               oldGroup.pivotY,
               oldGroup.scaleX,
               oldGroup.scaleY,
               oldGroup.translationX,
               oldGroup.translationY,
               oldGroup.clipPathData,
               oldGroup.children
            )
         );
      }

      int counter = TextStyleSpec.counter;
      GroupParams root = this.rootGroup;
      Outline2 group = new Outline2(
            root.name,
            root.rotate,
            root.pivotX,
            root.pivotY,
            root.scaleX,
            root.scaleY,
            root.translationX,
            root.translationY,
            root.clipPathData,
            root.children
      );

      int blendMode = this.tintBlendMode;
      boolean autoMirror = this.autoMirror;
      String name = this.name;
      float defaultWidth = this.defaultWidth;
      float defaultHeight = this.defaultHeight;
      float viewportWidth = this.viewportWidth;
      float viewportHeight = this.viewportHeight;
      long tint = this.tint;

      TextStyleSpec imageVector = new TextStyleSpec(
            name, defaultWidth, defaultHeight,
            viewportWidth, viewportHeight,
            group, tint, blendMode, autoMirror);

      // The flag is set only after the image has been built, and from then on every addPath or
      // build call fails the check.
      this.isConsumed = true;

      return imageVector;
   }
}
