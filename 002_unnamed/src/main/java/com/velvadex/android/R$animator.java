/*
 * Holds two property animator IDs, loaded through AnimatorInflater.loadAnimator, not
 * AnimationUtils.
 */
package com.velvadex.android;

public abstract class R$animator
{

	public static int slide_from_left = 0x7f02002d;
	public static int slide_to_right = 0x7f020030;
}
