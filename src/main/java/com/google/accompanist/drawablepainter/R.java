package com.google.accompanist.drawablepainter;

public final class R {
	private R() {}

	public static final class id {
		private id() {}

		public static final int accessibility_custom_action_0 = 0x7f080012;
		public static final int accessibility_custom_action_1 = 0x7f080013;
		public static final int accessibility_custom_action_10 = 0x7f080014;
		public static final int accessibility_custom_action_11 = 0x7f080015;
		public static final int accessibility_custom_action_12 = 0x7f080016;
		public static final int accessibility_custom_action_13 = 0x7f080017;
		public static final int accessibility_custom_action_14 = 0x7f080018;
		public static final int accessibility_custom_action_15 = 0x7f080019;
		public static final int accessibility_custom_action_16 = 0x7f08001a;
		public static final int accessibility_custom_action_17 = 0x7f08001b;
		public static final int accessibility_custom_action_18 = 0x7f08001c;
		public static final int accessibility_custom_action_19 = 0x7f08001d;
		public static final int accessibility_custom_action_2 = 0x7f08001e;
		public static final int accessibility_custom_action_20 = 0x7f08001f;
		public static final int accessibility_custom_action_21 = 0x7f080020;
		public static final int accessibility_custom_action_22 = 0x7f080021;
		public static final int accessibility_custom_action_23 = 0x7f080022;
		public static final int accessibility_custom_action_24 = 0x7f080023;
		public static final int accessibility_custom_action_25 = 0x7f080024;
		public static final int accessibility_custom_action_26 = 0x7f080025;
		public static final int accessibility_custom_action_27 = 0x7f080026;
		public static final int accessibility_custom_action_28 = 0x7f080027;
		public static final int accessibility_custom_action_29 = 0x7f080028;
		public static final int accessibility_custom_action_3 = 0x7f080029;
		public static final int accessibility_custom_action_30 = 0x7f08002a;
		public static final int accessibility_custom_action_31 = 0x7f08002b;
		public static final int accessibility_custom_action_4 = 0x7f08002c;
		public static final int accessibility_custom_action_5 = 0x7f08002d;
		public static final int accessibility_custom_action_6 = 0x7f08002e;
		public static final int accessibility_custom_action_7 = 0x7f08002f;
		public static final int accessibility_custom_action_8 = 0x7f080030;
		public static final int accessibility_custom_action_9 = 0x7f080031;
		public static final int androidx_compose_ui_view_composition_context = 0x7f080050;
		public static final int compose_view_saveable_id_tag = 0x7f0800e8;
		public static final int hide_in_inspector_tag = 0x7f08014a;
		public static final int inspection_slot_table_set = 0x7f08015b;
		public static final int wrapped_composition_tag = 0x7f080505;
	}

	public static final class string {
		private string() {}

		public static final int close_drawer = 0x7f10009f;
		public static final int close_sheet = 0x7f1000a0;
		public static final int default_error_message = 0x7f1000b1;
		public static final int in_progress = 0x7f100102;
		public static final int indeterminate = 0x7f100103;
		public static final int navigation_menu = 0x7f10019f;
		public static final int not_selected = 0x7f1001a2;
		public static final int off = 0x7f1001a4;
		public static final int on = 0x7f1001a5;
		public static final int selected = 0x7f1001c8;
		public static final int tab = 0x7f1001e4;
		public static final int template_percent = 0x7f1001e5;
	}

	public static final class style {
		private style() {}

		public static final int DialogWindowTheme = 0x7f110118;
	}
}
