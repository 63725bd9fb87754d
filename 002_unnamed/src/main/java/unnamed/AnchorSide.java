package unnamed;

// Enum: TOP | BOTTOM | HORIZONTAL
public enum AnchorSide { TOP, BOTTOM, HORIZONTAL }
