/*
 * Serializable property set holding a SizeSpec, built from a field mask that must mark its field
 * present.
 */
package unnamed;

@e2b("ResizeProperties")
@f2b
public final class ResizeProperties extends BaseProperties {
    public static final ResizePropertiesCompanion Companion = new ResizePropertiesCompanion();

    public final SizeSpec sizeSpec;

    public ResizeProperties(final int mask, final SizeSpec sizeSpec) {
        super();
        // The first property is required
        if (1 != (mask & 0x1)) {
            i75.W(mask, 1, ResizePropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sizeSpec = sizeSpec;
    }

}
