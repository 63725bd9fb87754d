/*
 * Static design tokens for floating action buttons: color roles, opacities, sizes, padding, border
 * and shape. Many tokens alias others, so changing a base value changes all its aliases.
 * containerColor, defaultContainerColor and defaultColor all resolve to SurfaceContainerHighest.
 * Every disabled color resolves to OnSurface, and shape resolves to CornerFull.
 */
package unnamed;

public abstract class FabTokens {

	public static final ColorRole containerColor;
	public static final float contentPadding;
	public static final ColorRole defaultColor;
	public static final ColorRole defaultContainerColor;
	public static final float disabledContainerOpacity;
	public static final ColorRole disabledContainerColor;
	public static final float disabledContentOpacity;
	public static final ColorRole disabledContentColor;
	public static final float disabledIconOpacity;
	public static final float disabledLabelOpacity;
	public static final ColorRole disabledColor;
	public static final float fullOpacity;
	public static final float iconSize;
	public static final float largeContainerSize;
	public static final ColorRole onSurfaceColor;
	public static final ColorRole outlineColor;
	public static final ColorRole borderColor;
	public static final float borderWidth;
	public static final ColorRole onPrimaryColor;
	public static final float smallFabSize;
	/**
	 * This is the only token initialized at its declaration; all others are set in the static
	 * block.
	 */
	public static final ColorRole surfaceColor = ColorRole.Surface;
	public static final ColorRole surfaceContainerColor;
	public static final ShapeToken cornerFullShape;
	public static final float mediumFabSize;
	public static final ShapeToken shape;
	public static final float largeFabSize;
	public static final ColorRole primaryColor;
	public static final ColorRole onPrimaryContainerColor;
	
	static {
		
		// Order matters: each alias must be assigned after the token it copies, because the
		// compiler rejects reading a blank final before it is definitely assigned.
		fullOpacity = 1;
		onSurfaceColor = ColorRole.OnSurface;
		// Disabled content, icons and labels use OnSurface at 0.38 opacity, and the disabled
		// container uses it at 0.12.
		disabledContentOpacity = 0.38f;
		disabledContentColor = onSurfaceColor;
		disabledContainerOpacity = 0.12f;
		disabledContainerColor = disabledContentColor;
		disabledIconOpacity = 0.38f;
		surfaceContainerColor = ColorRole.SurfaceContainerHighest;
		disabledLabelOpacity = 0.38f;
		disabledColor = disabledContainerColor;
		largeFabSize = 28;
		onPrimaryColor = ColorRole.OnPrimary;
		iconSize = 24;
		onPrimaryContainerColor = ColorRole.OnPrimaryContainer;
		primaryColor = ColorRole.Primary;
		smallFabSize = 40;
		mediumFabSize = 32;
		borderWidth = 2;
		largeContainerSize = 52;
		outlineColor = ColorRole.Outline;
		contentPadding = 16;
		containerColor = surfaceContainerColor;
		cornerFullShape = ShapeToken.CornerFull;
		shape = cornerFullShape;
		borderColor = outlineColor;
		defaultContainerColor = containerColor;
		defaultColor = defaultContainerColor;
	};
	
}
