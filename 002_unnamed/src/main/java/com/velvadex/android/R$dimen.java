/*
 * Maps dimension resource names to IDs under the 0x7f07 prefix. A field is an ID, not a size:
 * Resources.getDimension returns the value in pixels as a float, while getDimensionPixelSize
 * rounds it to an int, and both already apply the device density, so callers must not scale the
 * result again.
 */
package com.velvadex.android;

public abstract class R$dimen
{

	public static int activity_vertical_margin = 0x7f070055;
	public static int armourNotationTP = 0x7f070057;
	public static int armourSubtitleTP = 0x7f070058;
	public static int atlas_detail_update_text_inner_margin = 0x7f07005e;
	public static int atlas_detail_update_text_margin = 0x7f07005f;
	public static int atlas_icon_touch_target_height = 0x7f070060;
	public static int atlas_icon_touch_target_width = 0x7f070061;
	public static int atlas_oobe_complete_hovr_margin_bottom = 0x7f070066;
	public static int big_margin = 0x7f070070;
	public static int challenges_home_friend_history_top_padding = 0x7f07008e;
	public static int content_margin = 0x7f07009e;
	public static int feed_media_design_side = 0x7f070156;
	public static int fragment_margin = 0x7f07015d;
	public static int gps_overview_banner_height = 0x7f070180;
	public static int graphLineHeight = 0x7f070181;
	/**
	 * The graph entries from 0x7f070181 to 0x7f070185 skip 0x7f070182, so they cannot be walked as
	 * a contiguous block.
	 */
	public static int graphStrokeSize = 0x7f070183;
	public static int graphTextPadding = 0x7f070184;
	public static int graphTextSize = 0x7f070185;
	public static int map_padding_left = 0x7f0703fe;
	public static int map_padding_normal = 0x7f0703ff;
	/**
	 * Large and small action button widths are separate IDs; which one applies is decided by the
	 * caller, not here.
	 */
	public static int record_action_button_large_width = 0x7f070521;
	public static int record_action_button_small_width = 0x7f070522;
	public static int record_landscape_panel_width = 0x7f070525;
	public static int record_map_margin_end = 0x7f070526;
	public static int record_map_margin_top = 0x7f070527;
	public static int record_stat_medium_text = 0x7f070529;
	public static int record_stat_small_text = 0x7f07052a;
	public static int sign_up_list_drop_down_item_height = 0x7f07053e;
	public static int textViewHeight = 0x7f070557;
	public static int vertical_progress_view_text_size = 0x7f070569;
}
