package com.prinenia.domainupdater;

public final class R {
	public static final class attr {
		public static final int font = 0x7f0400f0;
		public static final int fontProviderAuthority = 0x7f0400f2;
		public static final int fontProviderCerts = 0x7f0400f3;
		public static final int fontProviderFetchStrategy = 0x7f0400f4;
		public static final int fontProviderFetchTimeout = 0x7f0400f5;
		public static final int fontProviderPackage = 0x7f0400f6;
		public static final int fontProviderQuery = 0x7f0400f7;
		public static final int fontStyle = 0x7f0400f8;
		public static final int fontWeight = 0x7f0400fa;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 0x7f050000;
	}
	public static final class color {
		public static final int notification_action_color_filter = 0x7f0600a4;
		public static final int notification_icon_bg_color = 0x7f0600a5;
		public static final int ripple_material_light = 0x7f0600b0;
		public static final int secondary_text_default_material_light = 0x7f0600b2;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f070057;
		public static final int compat_button_inset_vertical_material = 0x7f070058;
		public static final int compat_button_padding_horizontal_material = 0x7f070059;
		public static final int compat_button_padding_vertical_material = 0x7f07005a;
		public static final int compat_control_corner_material = 0x7f07005b;
		public static final int notification_action_icon_size = 0x7f070110;
		public static final int notification_action_text_size = 0x7f070111;
		public static final int notification_big_circle_margin = 0x7f070112;
		public static final int notification_content_margin_start = 0x7f070113;
		public static final int notification_large_icon_height = 0x7f070114;
		public static final int notification_large_icon_width = 0x7f070115;
		public static final int notification_main_column_padding_top = 0x7f070116;
		public static final int notification_media_narrow_margin = 0x7f070117;
		public static final int notification_right_icon_size = 0x7f070118;
		public static final int notification_right_side_padding_top = 0x7f070119;
		public static final int notification_small_icon_background_padding = 0x7f07011a;
		public static final int notification_small_icon_size_as_large = 0x7f07011b;
		public static final int notification_subtext_size = 0x7f07011c;
		public static final int notification_top_pad = 0x7f07011d;
		public static final int notification_top_pad_large_text = 0x7f07011e;
	}
	public static final class drawable {
		public static final int notification_action_background = 0x7f0800ae;
		public static final int notification_bg = 0x7f0800af;
		public static final int notification_bg_low = 0x7f0800b0;
		public static final int notification_bg_low_normal = 0x7f0800b1;
		public static final int notification_bg_low_pressed = 0x7f0800b2;
		public static final int notification_bg_normal = 0x7f0800b3;
		public static final int notification_bg_normal_pressed = 0x7f0800b4;
		public static final int notification_icon_background = 0x7f0800b5;
		public static final int notification_template_icon_bg = 0x7f0800b6;
		public static final int notification_template_icon_low_bg = 0x7f0800b7;
		public static final int notification_tile_bg = 0x7f0800b8;
		public static final int notify_panel_notification_icon_bg = 0x7f0800b9;
	}
	public static final class id {
		public static final int action_container = 0x7f090021;
		public static final int action_divider = 0x7f090023;
		public static final int action_image = 0x7f090024;
		public static final int action_text = 0x7f09002a;
		public static final int actions = 0x7f09002c;
		public static final int async = 0x7f090033;
		public static final int blocking = 0x7f090038;
		public static final int chronometer = 0x7f090058;
		public static final int forever = 0x7f09008c;
		public static final int icon = 0x7f0900a1;
		public static final int icon_group = 0x7f0900a2;
		public static final int info = 0x7f0900b4;
		public static final int italic = 0x7f0900b6;
		public static final int line1 = 0x7f0900c1;
		public static final int line3 = 0x7f0900c3;
		public static final int normal = 0x7f090101;
		public static final int notification_background = 0x7f090102;
		public static final int notification_main_column = 0x7f090106;
		public static final int notification_main_column_container = 0x7f090107;
		public static final int right_icon = 0x7f09012a;
		public static final int right_side = 0x7f09012b;
		public static final int text = 0x7f090165;
		public static final int text2 = 0x7f090166;
		public static final int time = 0x7f090172;
		public static final int title = 0x7f090173;
	}
	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 0x7f0a000e;
	}
	public static final class layout {
		public static final int notification_action = 0x7f0c0083;
		public static final int notification_action_tombstone = 0x7f0c0084;
		public static final int notification_template_custom_big = 0x7f0c008b;
		public static final int notification_template_icon_group = 0x7f0c008c;
		public static final int notification_template_part_chronometer = 0x7f0c0090;
		public static final int notification_template_part_time = 0x7f0c0091;
	}
	public static final class string {
		public static final int app_name = 0x7f0e003b;
		public static final int status_bar_notification_info_overflow = 0x7f0e0059;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification = 0x7f0f0124;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0125;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0127;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0f012a;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0f012c;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01d3;
		public static final int Widget_Compat_NotificationActionText = 0x7f0f01d4;
	}
	public static final class styleable {
		public static final int[] FontFamily = { 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7 };
		public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 0x7f0400f0, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 0x7f0402cb };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
	}
}
