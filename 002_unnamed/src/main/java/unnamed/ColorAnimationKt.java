/*
 * Exposes a color value as animated Compose state. The converter for the color's color space is
 * cached in the composer's remembered slot and passed along with the color and spec to
 * animateValueAsState.
 */
package unnamed;

public abstract class ColorAnimationKt
{
	static
	{
		AnalyticsEvents2.spring(0.0F, 0.0F, null, 7);
	}

	public static final ElevationStateFlow colorAnimation(long color, ScaleSpec stiffness, Composer composer)
	{
		ComposerImpl composerImpl = (ComposerImpl)composer;
		var colorSpace = ColorValues.getColorSpace(color);

		var changed = composerImpl.changed(colorSpace);
		Object remembered = composerImpl.rememberedValue();
		Object value = remembered;

		// The converter is rebuilt only on the first composition (empty slot) or when the color
		// space changes. Otherwise the remembered converter is reused.
		if (changed || remembered == ComposerDefaults.empty)
		{
			value = (ValueConverter)ColorConverters.colorConverter.invoke(ColorValues.getColorSpace(color));
			composerImpl.updateRememberedValue(value);
		}


		var converter = (ValueConverter)value;
		return ValueAnimations.animateValueAsState(new ColorValues(color), converter, stiffness, null, "ColorAnimation", composerImpl, 0, 8);
	}
}
