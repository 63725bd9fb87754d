/*
 * Maps color resource names to integer IDs, all under the 0x7f06 prefix. Each field is an ID, not
 * an ARGB value, so drawing code must first resolve it, for example with ContextCompat.getColor,
 * which also applies any theme or night-mode variant of the resource. The fields are public and
 * non-final, so they are not compile-time constants and cannot be used as switch case labels.
 */
package com.velvadex.android;

public abstract class R$color
{

	/**
	 * Values rise with the field names in ASCII order throughout this class, for example
	 * textNormal at 0x7f0604c6 comes before text_black at 0x7f0604c7 because an uppercase N sorts
	 * before an underscore.
	 */
	public static int actionRed = 0x7f06001e;
	public static int atlas_shoe_home_bg_gradient_pod_version_v2_end = 0x7f060028;
	public static int atlas_shoe_home_bg_gradient_pod_version_v2_start = 0x7f060029;
	public static int atlas_shoe_home_bg_gradient_pod_version_v2x_end = 0x7f06002a;
	public static int atlas_shoe_home_bg_gradient_pod_version_v2x_start = 0x7f06002b;
	public static int atlas_shoe_home_retired_shoe_button = 0x7f06002c;
	public static int atlas_shoe_home_update_available_yellow = 0x7f060030;
	/**
	 * black, ua_black and text_black are three independent IDs; resolving one says nothing about
	 * the others' values.
	 */
	public static int black = 0x7f060037;
	public static int calibration_blue = 0x7f06005f;
	public static int calibration_gray = 0x7f060060;
	public static int challengeNameAccent = 0x7f060069;
	public static int common_ua_text_color_red = 0x7f060088;
	public static int dialogButtonTextColor = 0x7f0600b3;
	public static int drawerItemBackgroundSelected = 0x7f0600dc;
	public static int drawerItemIcon = 0x7f0600dd;
	public static int drawerItemTextNormal = 0x7f0600de;
	public static int drawerItemTextSelected = 0x7f0600df;
	public static int elevationGraphFillColor = 0x7f0600e1;
	/**
	 * The five gait coaching entries form one group, with the in-range, mixed-range and
	 * out-of-range colors at consecutive IDs 0x7f0600fa to 0x7f0600fc.
	 */
	public static int gait_coaching_actual = 0x7f0600f8;
	public static int gait_coaching_grey = 0x7f0600f9;
	public static int gait_coaching_in_range = 0x7f0600fa;
	public static int gait_coaching_mixed_range = 0x7f0600fb;
	public static int gait_coaching_out_of_range = 0x7f0600fc;
	public static int graphFillColorHr = 0x7f060104;
	public static int graphGridColor = 0x7f060105;
	public static int graphStrokeColor = 0x7f060107;
	public static int graphTextColor = 0x7f060108;
	public static int greenButton = 0x7f06010b;
	public static int greyBackground = 0x7f06010d;
	public static int headLineText = 0x7f060113;
	public static int intensity_graph_legend_active_recovery = 0x7f060118;
	public static int intensity_graph_legend_endurance = 0x7f060119;
	public static int intensity_graph_legend_high_intensity = 0x7f06011a;
	public static int intensity_graph_legend_race_pace = 0x7f06011b;
	public static int intensity_graph_legend_tempo = 0x7f06011c;
	public static int intensity_graph_legend_text = 0x7f06011d;
	/**
	 * The nine interval colors are ordered only by name, so each must be referenced by its own
	 * field rather than by an offset from intervalFast.
	 */
	public static int intervalFast = 0x7f06011e;
	public static int intervalJogging = 0x7f06011f;
	public static int intervalMaximum = 0x7f060120;
	public static int intervalModerate = 0x7f060121;
	public static int intervalTempo = 0x7f060122;
	public static int intervalVeryFast = 0x7f060123;
	public static int intervalWalking = 0x7f060124;
	public static int intervalWalkingFast = 0x7f060125;
	public static int intervalWarmUp = 0x7f060126;
	public static int lightGray = 0x7f060127;
	public static int lightStatusBar = 0x7f060129;
	public static int link_blue = 0x7f06012d;
	/**
	 * The IDs jump here from 0x7f06012d to 0x7f060437, so a value lying between the first and last
	 * ID in this class is not necessarily one of its colors.
	 */
	public static int mmfBackgroundDefault = 0x7f060437;
	public static int mmfLightGray = 0x7f060438;
	public static int mmfMainText = 0x7f060439;
	public static int mmfMediumGray = 0x7f06043a;
	public static int mmfSeparatorBar = 0x7f06043b;
	public static int mvp_upsell_gray_button_background = 0x7f06047e;
	public static int mvp_upsell_green_button_background = 0x7f06047f;
	public static int mvp_upsell_green_save_background = 0x7f060480;
	public static int notificationDelete = 0x7f060482;
	public static int orangeButtonDown = 0x7f06048b;
	public static int premium_test_color = 0x7f06048e;
	public static int primary = 0x7f06048f;
	/**
	 * red, actionRed, ua_red and common_ua_text_color_red each resolve separately, so restyling
	 * reds means updating every one that is referenced.
	 */
	public static int red = 0x7f06049a;
	public static int selected_workout_green = 0x7f0604a8;
	public static int splits_graph_fillcolor = 0x7f0604b1;
	public static int splits_grid_lines = 0x7f0604b2;
	public static int splits_gridline = 0x7f0604b3;
	public static int splits_pace_no_shoe = 0x7f0604b4;
	public static int splits_pace_with_shoe = 0x7f0604b5;
	public static int splits_stride_length = 0x7f0604b6;
	public static int splits_time_header_text = 0x7f0604b7;
	public static int splits_time_header_text_new = 0x7f0604b8;
	public static int textAccent = 0x7f0604c4;
	public static int textDisabled = 0x7f0604c5;
	public static int textNormal = 0x7f0604c6;
	public static int text_black = 0x7f0604c7;
	public static int tpBackgroundGray = 0x7f0604d3;
	public static int tpDarkBlue = 0x7f0604d5;
	public static int tpHeadLineText = 0x7f0604d7;
	public static int tpLightBlue = 0x7f0604d8;
	public static int tpSeparator = 0x7f0604d9;
	public static int tpSubTextLightGray = 0x7f0604da;
	public static int transparent = 0x7f0604dc;
	public static int transparentBlack = 0x7f0604dd;
	public static int transparentDim = 0x7f0604de;
	public static int ua_black = 0x7f0604e4;
	public static int ua_gray = 0x7f0604ef;
	public static int ua_red = 0x7f0604f9;
	public static int weekday_x_label_selected = 0x7f060507;
	public static int weekday_x_label_unselected = 0x7f060508;
	public static int white = 0x7f060509;
}
