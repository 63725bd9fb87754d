/*
 * Holds one node's text styling, where -1, null, Float.MAX_VALUE or a false has-flag means the
 * field is unset. inherit fills every unset field from an ancestor style and keeps those already
 * set. A null ancestor leaves the style unchanged, and a field the ancestor also leaves unset
 * stays unset.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
	private static final int UNSPECIFIED = -1;

	public int bold = UNSPECIFIED;
	public int italic = UNSPECIFIED;
	public int underline = UNSPECIFIED;
	public int lineThrough = UNSPECIFIED;

	public int color;
	public boolean hasColor;

	public String fontFamily;

	public int textCombine = UNSPECIFIED;
	public int verticalType = UNSPECIFIED;

	public int fontSizeUnit = UNSPECIFIED;
	public float fontSize;

	public int rubyPosition = UNSPECIFIED;
	public String language;

	public float lineHeight = Float.MAX_VALUE;
	public int backgroundColor;
	public boolean hasBackground;

	public Layout.Alignment alignment;
	public Layout.Alignment verticalAlignment;

	public RubyAnnotation rubyAnnotation;

	public final void inherit(TextStyle ancestorStyle) {
		if (ancestorStyle == null) {
			return;
		}
		// Colors are tracked by flags instead of a sentinel, and a color is copied only when the
		// ancestor has one.
		if (!hasColor && ancestorStyle.hasColor) {
			color = ancestorStyle.color;
			hasColor = true;
		}
		if (underline == UNSPECIFIED) {
			underline = ancestorStyle.underline;
		}
		if (lineThrough == UNSPECIFIED) {
			lineThrough = ancestorStyle.lineThrough;
		}
		if (fontFamily == null) {
			fontFamily = ancestorStyle.fontFamily;
		}
		// Example: an own bold of -1 with an ancestor bold of 1 gives 1, while an own bold of 0
		// stays 0.
		if (bold == UNSPECIFIED) {
			bold = ancestorStyle.bold;
		}
		if (italic == UNSPECIFIED) {
			italic = ancestorStyle.italic;
		}
		if (textCombine == UNSPECIFIED) {
			textCombine = ancestorStyle.textCombine;
		}
		if (alignment == null) {
			alignment = ancestorStyle.alignment;
		}
		if (verticalAlignment == null) {
			verticalAlignment = ancestorStyle.verticalAlignment;
		}
		if (rubyPosition == UNSPECIFIED) {
			rubyPosition = ancestorStyle.rubyPosition;
		}
		// The size travels with its unit, so an unset unit also replaces any fontSize already set
		// here.
		if (fontSizeUnit == UNSPECIFIED) {
			fontSizeUnit = ancestorStyle.fontSizeUnit;
			fontSize = ancestorStyle.fontSize;
		}
		if (rubyAnnotation == null) {
			rubyAnnotation = ancestorStyle.rubyAnnotation;
		}
		if (lineHeight == Float.MAX_VALUE) {
			lineHeight = ancestorStyle.lineHeight;
		}
		if (!hasBackground && ancestorStyle.hasBackground) {
			backgroundColor = ancestorStyle.backgroundColor;
			hasBackground = true;
		}
		if (verticalType == UNSPECIFIED) {
			verticalType = ancestorStyle.verticalType;
		}
	}
}
