/*
 * Holds only named int constants: every field is public static final with a literal value, and
 * there are no methods, no changing state and no call order to respect. Other code reads these
 * fields by name as fixed integer keys. Because each initializer is a constant expression, javac
 * copies the number into every class that reads the field, so a changed value reaches only callers
 * that are recompiled. The values run from 2131034772 to 2131034910 and no two fields share one,
 * so any of them can sit together as case labels in one switch statement.
 */
package app.resources;

/**
 * Declared final so no subclass can add or hide constants; with no constructor written, the
 * compiler supplies a default one, though nothing here needs an instance.
 */
public final class Dimens {

	/**
	 * The first sixteen fields, down to tooltip_y_offset_touch, are not in value order: they fill
	 * holes in the sorted run below. For example, 2131034781 and 2131034782 fall between
	 * abc_action_bar_overflow_padding_start_material at 2131034780 and
	 * abc_action_bar_subtitle_bottom_margin_material at 2131034783. Java ignores declaration order
	 * for constants, so a new field may go anywhere, but its value must not repeat one already
	 * taken.
	 */
	public static final int abc_action_bar_stacked_max_height  = 2131034781;
	public static final int abc_action_bar_stacked_tab_max_width  = 2131034782;
	public static final int abc_action_button_min_height_material  = 2131034785;
	public static final int abc_action_button_min_width_material  = 2131034786;
	public static final int abc_action_button_min_width_overflow_material  = 2131034787;
	public static final int abc_alert_dialog_button_bar_height  = 2131034788;
	public static final int abc_cascading_menus_min_smallest_width  = 2131034794;
	public static final int abc_config_prefDialogWidth  = 2131034795;
	public static final int abc_dropdownitem_icon_width  = 2131034813;
	public static final int abc_dropdownitem_text_padding_left  = 2131034814;
	public static final int abc_search_view_preferred_height  = 2131034826;
	public static final int abc_search_view_preferred_width  = 2131034827;
	public static final int tooltip_precise_anchor_extra_offset  = 2131034906;
	public static final int tooltip_precise_anchor_threshold  = 2131034907;
	public static final int tooltip_y_offset_non_touch  = 2131034909;
	public static final int tooltip_y_offset_touch  = 2131034910;
	/**
	 * From here on, values rise down the list; together with the sixteen fields above, they cover
	 * every integer from 2131034772 through 2131034849 exactly once.
	 */
	public static final int abc_action_bar_content_inset_material  = 2131034772;
	public static final int abc_action_bar_content_inset_with_nav  = 2131034773;
	public static final int abc_action_bar_default_height_material  = 2131034774;
	public static final int abc_action_bar_default_padding_end_material  = 2131034775;
	public static final int abc_action_bar_default_padding_start_material  = 2131034776;
	public static final int abc_action_bar_elevation_material  = 2131034777;
	public static final int abc_action_bar_icon_vertical_padding_material  = 2131034778;
	public static final int abc_action_bar_overflow_padding_end_material  = 2131034779;
	public static final int abc_action_bar_overflow_padding_start_material  = 2131034780;
	public static final int abc_action_bar_subtitle_bottom_margin_material  = 2131034783;
	public static final int abc_action_bar_subtitle_top_margin_material  = 2131034784;
	public static final int abc_alert_dialog_button_dimen  = 2131034789;
	public static final int abc_button_inset_horizontal_material  = 2131034790;
	public static final int abc_button_inset_vertical_material  = 2131034791;
	public static final int abc_button_padding_horizontal_material  = 2131034792;
	public static final int abc_button_padding_vertical_material  = 2131034793;
	public static final int abc_control_corner_material  = 2131034796;
	public static final int abc_control_inset_material  = 2131034797;
	public static final int abc_control_padding_material  = 2131034798;
	public static final int abc_dialog_corner_radius_material  = 2131034799;
	public static final int abc_dialog_fixed_height_major  = 2131034800;
	public static final int abc_dialog_fixed_height_minor  = 2131034801;
	public static final int abc_dialog_fixed_width_major  = 2131034802;
	public static final int abc_dialog_fixed_width_minor  = 2131034803;
	public static final int abc_dialog_list_padding_bottom_no_buttons  = 2131034804;
	public static final int abc_dialog_list_padding_top_no_title  = 2131034805;
	public static final int abc_dialog_min_width_major  = 2131034806;
	public static final int abc_dialog_min_width_minor  = 2131034807;
	public static final int abc_dialog_padding_material  = 2131034808;
	public static final int abc_dialog_padding_top_material  = 2131034809;
	public static final int abc_dialog_title_divider_material  = 2131034810;
	/**
	 * Each _dark and _light pair in this class is one apart, dark first, as with 2131034811 and
	 * 2131034812 here. Nothing enforces that spacing, so code should name both constants rather
	 * than reach one by adding 1 to the other.
	 */
	public static final int abc_disabled_alpha_material_dark  = 2131034811;
	public static final int abc_disabled_alpha_material_light  = 2131034812;
	public static final int abc_dropdownitem_text_padding_right  = 2131034815;
	public static final int abc_edit_text_inset_bottom_material  = 2131034816;
	public static final int abc_edit_text_inset_horizontal_material  = 2131034817;
	public static final int abc_edit_text_inset_top_material  = 2131034818;
	public static final int abc_floating_window_z  = 2131034819;
	public static final int abc_list_item_height_large_material  = 2131034820;
	public static final int abc_list_item_height_material  = 2131034821;
	public static final int abc_list_item_height_small_material  = 2131034822;
	public static final int abc_list_item_padding_horizontal_material  = 2131034823;
	public static final int abc_panel_menu_list_width  = 2131034824;
	public static final int abc_progress_bar_height_material  = 2131034825;
	public static final int abc_seekbar_track_background_height_material  = 2131034828;
	public static final int abc_seekbar_track_progress_height_material  = 2131034829;
	public static final int abc_select_dialog_padding_start_material  = 2131034830;
	public static final int abc_switch_padding  = 2131034831;
	/**
	 * The abc_text_size fields take the eighteen consecutive values 2131034832 through 2131034849,
	 * ending the unbroken run that began at 2131034772.
	 */
	public static final int abc_text_size_body_1_material  = 2131034832;
	public static final int abc_text_size_body_2_material  = 2131034833;
	public static final int abc_text_size_button_material  = 2131034834;
	public static final int abc_text_size_caption_material  = 2131034835;
	public static final int abc_text_size_display_1_material  = 2131034836;
	public static final int abc_text_size_display_2_material  = 2131034837;
	public static final int abc_text_size_display_3_material  = 2131034838;
	public static final int abc_text_size_display_4_material  = 2131034839;
	public static final int abc_text_size_headline_material  = 2131034840;
	public static final int abc_text_size_large_material  = 2131034841;
	public static final int abc_text_size_medium_material  = 2131034842;
	public static final int abc_text_size_menu_header_material  = 2131034843;
	public static final int abc_text_size_menu_material  = 2131034844;
	public static final int abc_text_size_small_material  = 2131034845;
	public static final int abc_text_size_subhead_material  = 2131034846;
	public static final int abc_text_size_subtitle_material_toolbar  = 2131034847;
	public static final int abc_text_size_title_material  = 2131034848;
	public static final int abc_text_size_title_material_toolbar  = 2131034849;
	/**
	 * The values skip from 2131034849 to 2131034858 here, so 2131034850 through 2131034857 match
	 * no field. Later holes at 2131034867–2131034868, 2131034876–2131034882 and
	 * 2131034898–2131034902 mean that a loop stepping by one across this range would meet numbers
	 * with no name.
	 */
	public static final int compat_button_inset_horizontal_material  = 2131034858;
	public static final int compat_button_inset_vertical_material  = 2131034859;
	public static final int compat_button_padding_horizontal_material  = 2131034860;
	public static final int compat_button_padding_vertical_material  = 2131034861;
	public static final int compat_control_corner_material  = 2131034862;
	public static final int compat_notification_large_icon_max_height  = 2131034863;
	public static final int compat_notification_large_icon_max_width  = 2131034864;
	public static final int disabled_alpha_material_dark  = 2131034865;
	public static final int disabled_alpha_material_light  = 2131034866;
	public static final int highlight_alpha_material_colored  = 2131034869;
	public static final int highlight_alpha_material_dark  = 2131034870;
	public static final int highlight_alpha_material_light  = 2131034871;
	public static final int hint_alpha_material_dark  = 2131034872;
	public static final int hint_alpha_material_light  = 2131034873;
	public static final int hint_pressed_alpha_material_dark  = 2131034874;
	public static final int hint_pressed_alpha_material_light  = 2131034875;
	/**
	 * The fifteen notification fields through notification_top_pad_large_text take consecutive
	 * values 2131034883 to 2131034897.
	 */
	public static final int notification_action_icon_size  = 2131034883;
	public static final int notification_action_text_size  = 2131034884;
	public static final int notification_big_circle_margin  = 2131034885;
	public static final int notification_content_margin_start  = 2131034886;
	public static final int notification_large_icon_height  = 2131034887;
	public static final int notification_large_icon_width  = 2131034888;
	public static final int notification_main_column_padding_top  = 2131034889;
	public static final int notification_media_narrow_margin  = 2131034890;
	public static final int notification_right_icon_size  = 2131034891;
	public static final int notification_right_side_padding_top  = 2131034892;
	public static final int notification_small_icon_background_padding  = 2131034893;
	public static final int notification_small_icon_size_as_large  = 2131034894;
	public static final int notification_subtext_size  = 2131034895;
	public static final int notification_top_pad  = 2131034896;
	public static final int notification_top_pad_large_text  = 2131034897;
	/**
	 * Only four tooltip fields sit here: 2131034903, 2131034904, 2131034905 and 2131034908. The
	 * other four, at 2131034906, 2131034907, 2131034909 and 2131034910, are declared near the top,
	 * so the largest value in the class belongs to tooltip_y_offset_touch, not to the last line.
	 */
	public static final int tooltip_corner_radius  = 2131034903;
	public static final int tooltip_horizontal_padding  = 2131034904;
	public static final int tooltip_margin  = 2131034905;
	public static final int tooltip_vertical_padding  = 2131034908;


}
