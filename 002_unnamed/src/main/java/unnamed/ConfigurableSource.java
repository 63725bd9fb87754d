package unnamed;

/**
 * Marker interface extending SourceBase that adds no members.
 */
public interface ConfigurableSource extends SourceBase {
}
