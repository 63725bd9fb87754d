package unnamed;

// no methods
public interface EmptyMarker2 {}
