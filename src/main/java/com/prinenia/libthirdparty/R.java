package com.prinenia.libthirdparty;

public final class R {
	public static final class drawable {
		public static final int jpush_ic_richpush_actionbar_back = 0x7f080096;
		public static final int jpush_ic_richpush_actionbar_divider = 0x7f080097;
		public static final int jpush_richpush_btn_selector = 0x7f080098;
		public static final int jpush_richpush_progressbar = 0x7f080099;
	}
	public static final class id {
		public static final int actionbarLayoutId = 0x7f09002b;
		public static final int fullWebView = 0x7f09008d;
		public static final int imgRichpushBtnBack = 0x7f0900ad;
		public static final int imgView = 0x7f0900ae;
		public static final int notification_bar_image = 0x7f090103;
		public static final int notification_large_icon1 = 0x7f090104;
		public static final int notification_large_icon2 = 0x7f090105;
		public static final int notification_text = 0x7f090108;
		public static final int notification_title = 0x7f090109;
		public static final int popLayoutId = 0x7f090118;
		public static final int pushPrograssBar = 0x7f09011c;
		public static final int push_notification_bg = 0x7f09011d;
		public static final int push_notification_big_icon = 0x7f09011e;
		public static final int push_notification_content = 0x7f09011f;
		public static final int push_notification_date = 0x7f090120;
		public static final int push_notification_dot = 0x7f090121;
		public static final int push_notification_layout_lefttop = 0x7f090122;
		public static final int push_notification_small_icon = 0x7f090123;
		public static final int push_notification_title = 0x7f090124;
		public static final int push_root_view = 0x7f090125;
		public static final int rlRichpushTitleBar = 0x7f09012d;
		public static final int tvRichpushTitle = 0x7f090181;
		public static final int upush_notification1 = 0x7f090198;
		public static final int upush_notification2 = 0x7f090199;
		public static final int wvPopwin = 0x7f0901a9;
	}
	public static final class layout {
		public static final int jpush_popwin_layout = 0x7f0c0061;
		public static final int jpush_webview_layout = 0x7f0c0062;
		public static final int push_notification = 0x7f0c0093;
		public static final int upush_bar_image_notification = 0x7f0c0099;
		public static final int upush_notification = 0x7f0c009a;
	}
	public static final class string {
		public static final int app_name = 0x7f0e003b;
	}
	public static final class style {
		public static final int MyDialogStyle = 0x7f0f00d4;
	}
}
