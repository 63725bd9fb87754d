/*
 * Mutable builder for ShapeModel holding four corner treatments, four sizes and four edge values.
 * Callers set the fields or use setUniformSize, then build copies the current references into a
 * new model. Reassigning a builder field after build does not affect models already built.
 */
package unnamed;

public final class ShapeBuilder {
   public FlowFactory firstCorner;
   public FlowFactory secondCorner;
   public FlowFactory thirdCorner;
   public FlowFactory fourthCorner;
   public SizeSpec firstSize;
   public SizeSpec secondSize;
   public SizeSpec thirdSize;
   public SizeSpec fourthSize;
   public AlignmentValues firstEdge;
   public AlignmentValues secondEdge;
   public AlignmentValues thirdEdge;
   public AlignmentValues fourthEdge;

   public ShapeBuilder() {
      // The no-argument constructor fills every slot with a default treatment, a zero size and a
      // byte-0 alignment.
      this.firstCorner = new DefaultTreatment((byte)23);
      this.secondCorner = new DefaultTreatment((byte)23);
      this.thirdCorner = new DefaultTreatment((byte)23);
      this.fourthCorner = new DefaultTreatment((byte)23);
      this.firstSize = new FixedSize(0.0F);
      this.secondSize = new FixedSize(0.0F);
      this.thirdSize = new FixedSize(0.0F);
      this.fourthSize = new FixedSize(0.0F);
      this.firstEdge = new AlignmentValues((byte)0);
      this.secondEdge = new AlignmentValues((byte)0);
      this.thirdEdge = new AlignmentValues((byte)0);
      this.fourthEdge = new AlignmentValues((byte)0);
   }

   public final ShapeModel build() {
      ShapeModel model = new ShapeModel(0);
      model.firstCorner = this.firstCorner;
      model.secondCorner = this.secondCorner;
      model.thirdCorner = this.thirdCorner;
      model.fourthCorner = this.fourthCorner;
      model.firstSize = this.firstSize;
      model.secondSize = this.secondSize;
      model.thirdSize = this.thirdSize;
      model.fourthSize = this.fourthSize;
      model.firstEdge = this.firstEdge;
      model.secondEdge = this.secondEdge;
      model.thirdEdge = this.thirdEdge;
      model.fourthEdge = this.fourthEdge;
      return model;
   }

   public final void setUniformSize(float size) {
      // Each corner gets its own FixedSize instance holding the same value.
      this.firstSize = new FixedSize(size);
      this.secondSize = new FixedSize(size);
      this.thirdSize = new FixedSize(size);
      this.fourthSize = new FixedSize(size);
   }

   /**
    * This form leaves all twelve fields null, so calling build before assigning them copies nulls
    * into the model.
    */
   public ShapeBuilder(int unused) {}
}
