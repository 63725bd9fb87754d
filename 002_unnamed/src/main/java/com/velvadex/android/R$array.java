/*
 * Maps array resource names to integer IDs under the shared 0x7f03 prefix; callers turn an ID into
 * its entries through Resources, for example getStringArray.
 */
package com.velvadex.android;

public abstract class R$array
{

	public static int feedbackTypes = 0x7f03000f;
	public static int friend_options = 0x7f030010;
	public static int genderArray = 0x7f030011;
	public static int gender_selection = 0x7f030012;
	public static int mvp_onboarding_perks_sub_text = 0x7f030013;
	public static int mvp_onboarding_perks_text = 0x7f030014;
	public static int mvp_upsell_perks_icons = 0x7f030015;
	public static int mvp_upsell_perks_text = 0x7f030016;
	public static int newPrivacyTypes = 0x7f030017;
	public static int recentActivities_pressfill = 0x7f030018;
	public static int recordPrivacyTypes = 0x7f030019;
	/**
	 * IDs here are not consecutive (0x7f030019 is followed by 0x7f03001b), so no array ID may be
	 * computed by offset from another.
	 */
	public static int top_activities = 0x7f03001b;
	public static int units = 0x7f03001c;
}
