package com.belleren.http.app;

public final class R {
	public static final class array {
		public static final int sql = 2131099648;
	}

	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131034112;
		public static final int activity_vertical_margin = 2131034113;
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837504;
	}

	public static final class id {
		public static final int action_settings = 2131361793;
		public static final int pb = 2131361792;
	}

	public static final class layout {
		public static final int activity_main = 2130903040;
		public static final int dialog_progress = 2130903041;
	}

	public static final class menu {
		public static final int main = 2131296256;
	}

	public static final class raw {
		public static final int aaa = 2130968576;
		public static final int bbb = 2130968577;
		public static final int ccc = 2130968578;
	}

	public static final class string {
		public static final int action_settings = 2131165185;
		public static final int app_name = 2131165184;
		public static final int cancel = 2131165188;
		public static final int confirm = 2131165187;
		public static final int dialog_title_getDataFail = 2131165195;
		public static final int dialog_title_getUserInfoDataFail = 2131165198;
		public static final int dialog_title_newwork_request_timeout = 2131165196;
		public static final int dialog_title_nowData = 2131165197;
		public static final int hello_world = 2131165186;
		public static final int network_show_connectionless = 2131165194;
		public static final int network_show_error = 2131165193;
		public static final int network_show_exit = 2131165192;
		public static final int network_show_msg = 2131165190;
		public static final int network_show_setting = 2131165191;
		public static final int network_show_title = 2131165189;
		public static final int no_img_load = 2131165202;
		public static final int progress_comment = 2131165201;
		public static final int progress_loading = 2131165199;
		public static final int progress_login = 2131165200;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131230720;
		public static final int AppTheme = 2131230721;
	}
}
