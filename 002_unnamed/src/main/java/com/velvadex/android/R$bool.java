/*
 * Holds boolean resource IDs; the flag itself comes from Resources.getBoolean and can differ by
 * configuration qualifiers.
 */
package com.velvadex.android;

public abstract class R$bool
{

	public static int beta = 0x7f050003;
	public static int mvpEnabled = 0x7f050009;
	public static int record_landscape_layout = 0x7f05000a;
	public static int release = 0x7f05000b;
	public static int workout_details_two_pane = 0x7f05000d;
}
