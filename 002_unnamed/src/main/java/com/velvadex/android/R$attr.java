/*
 * Lists theme attribute IDs under the 0x7f04 prefix. An attribute ID names a slot, not a value:
 * the actual color, font size or style is found by resolving it against the current theme, for
 * instance with Theme.resolveAttribute or obtainStyledAttributes, so the same ID can yield
 * different results under different themes.
 */
package com.velvadex.android;

public abstract class R$attr
{

	public static int baselayer_background = 0x7f040088;
	public static int baselayer_brand_primary = 0x7f04008d;
	public static int baselayer_font_h1 = 0x7f04009c;
	public static int baselayer_font_h2b = 0x7f04009e;
	public static int baselayer_foreground_inverse = 0x7f0400b0;
	public static int baselayer_foreground_primary = 0x7f0400b1;
	public static int baselayer_foreground_quaternary = 0x7f0400b2;
	public static int baselayer_foreground_secondary = 0x7f0400b4;
	public static int baselayer_foreground_tertiary = 0x7f0400b5;
	public static int baselayer_midground = 0x7f0400b6;
	public static int baselayer_positive = 0x7f0400b8;
	public static int baselayer_text_size_button1 = 0x7f0400c5;
	public static int baselayer_text_size_button2 = 0x7f0400c6;
	public static int baselayer_ua = 0x7f0400c8;
	public static int buttonStyle = 0x7f040122;
	public static int checkboxStyle = 0x7f040157;
	public static int checkedTextViewStyle = 0x7f040162;
	public static int editTextStyle = 0x7f040291;
	public static int shoeHomeButtonStyle = 0x7f0405bf;
	public static int textViewStyle = 0x7f0406c5;
	public static int toggleButtonStyle = 0x7f0406fb;
}
