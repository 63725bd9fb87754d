/*
 * Holds integer IDs for view animation resources, all sharing the 0x7f01 prefix; each is passed to
 * AnimationUtils.loadAnimation rather than used as a value itself.
 */
package com.velvadex.android;

public abstract class R$anim
{

	public static int blink = 0x7f01000c;
	public static int fade_in = 0x7f01002b;
	public static int fade_out = 0x7f01002c;
	public static int form_coaching_stat_fade_in = 0x7f01002d;
	public static int form_coaching_takeover_expand = 0x7f01002e;
	public static int form_coaching_takeover_fade_out = 0x7f01002f;
	public static int ripple = 0x7f010046;
	public static int slide_in_right = 0x7f010047;
	public static int slide_out_left = 0x7f010049;
}
