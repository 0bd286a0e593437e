package com.dalridex;

/**
 * Integer IDs for the app's string resources. Each value packs three parts: 0x7f for the app
 * package, 0x06 for the string type in this build, and an entry index in the low 16 bits. For
 * example, 0x7f060029 is entry 0x0029. Pass these to Resources.getString rather than writing the
 * numbers out elsewhere.
 */
public final class R$string {

	/**
	 * Every field here is a static final int literal, so it is a compile-time constant. Java
	 * copies it into each class that reads it, which is also why it can be used as a switch case
	 * label. If the IDs are regenerated, any class compiled against the old numbers keeps them
	 * until it is rebuilt. The numbers can change between builds, so do not store them in
	 * preferences or files.
	 */
	public static final int Library_frag = 0x7f060029;
	public static final int a = 0x7f06002a;
	/**
	 * Entry indices do not follow field order. This one is 0x0000, but the field above is 0x0029.
	 * Never infer one ID from a neighbour's value or from its position in the file.
	 */
	public static final int abc_action_bar_home_description = 0x7f060000;
	/**
	 * Here the index jumps from 0x0000 on the line above to 0x0083. This shows that
	 * contiguous-looking groups are not contiguous ranges.
	 */
	public static final int abc_action_bar_home_description_format = 0x7f060083;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f060084;
	public static final int abc_action_bar_up_description = 0x7f060001;
	public static final int abc_action_menu_overflow_description = 0x7f060002;
	public static final int abc_action_mode_done = 0x7f060003;
	public static final int abc_activity_chooser_view_see_all = 0x7f060004;
	public static final int abc_activitychooserview_choose_application = 0x7f060005;
	public static final int abc_search_hint = 0x7f060085;
	public static final int abc_searchview_description_clear = 0x7f060006;
	public static final int abc_searchview_description_query = 0x7f060007;
	public static final int abc_searchview_description_search = 0x7f060008;
	public static final int abc_searchview_description_submit = 0x7f060009;
	public static final int abc_searchview_description_voice = 0x7f06000a;
	public static final int abc_shareactionprovider_share_with = 0x7f06000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
	public static final int abc_toolbar_collapse_description = 0x7f060086;
	public static final int accept = 0x7f060087;
	public static final int action_settings = 0x7f06002b;
	public static final int admobID = 0x7f06002c;
	public static final int advertMsg = 0x7f06002d;
	public static final int alarm = 0x7f06002e;
	public static final int alarmdegisti = 0x7f06002f;
	public static final int aliveli = 0x7f060030;
	public static final int appId = 0x7f060031;
	public static final int app_name = 0x7f060032;
	public static final int ara = 0x7f060033;
	public static final int ayarlansinmi = 0x7f060034;
	public static final int b = 0x7f060035;
	public static final int bedave = 0x7f060036;
	public static final int bildirim = 0x7f060037;
	public static final int bildirimdegisti = 0x7f060038;
	public static final int c = 0x7f060039;
	public static final int clientid = 0x7f06003a;
	public static final int cloud = 0x7f06003b;
	public static final int common_android_wear_notification_needs_update_text = 0x7f06000d;
	public static final int common_android_wear_update_text = 0x7f06000e;
	public static final int common_android_wear_update_title = 0x7f06000f;
	public static final int common_google_play_services_enable_button = 0x7f060010;
	public static final int common_google_play_services_enable_text = 0x7f060011;
	public static final int common_google_play_services_enable_title = 0x7f060012;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060013;
	public static final int common_google_play_services_install_button = 0x7f060014;
	public static final int common_google_play_services_install_text_phone = 0x7f060015;
	public static final int common_google_play_services_install_text_tablet = 0x7f060016;
	public static final int common_google_play_services_install_title = 0x7f060017;
	public static final int common_google_play_services_invalid_account_text = 0x7f060018;
	public static final int common_google_play_services_invalid_account_title = 0x7f060019;
	public static final int common_google_play_services_needs_enabling_title = 0x7f06001a;
	public static final int common_google_play_services_network_error_text = 0x7f06001b;
	public static final int common_google_play_services_network_error_title = 0x7f06001c;
	public static final int common_google_play_services_notification_needs_installation_title = 0x7f06001d;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f06001e;
	public static final int common_google_play_services_notification_ticker = 0x7f06001f;
	public static final int common_google_play_services_unknown_issue = 0x7f060020;
	public static final int common_google_play_services_unsupported_text = 0x7f060021;
	public static final int common_google_play_services_unsupported_title = 0x7f060022;
	public static final int common_google_play_services_update_button = 0x7f060023;
	public static final int common_google_play_services_update_text = 0x7f060024;
	public static final int common_google_play_services_update_title = 0x7f060025;
	public static final int common_open_on_phone = 0x7f060026;
	public static final int common_signin_button_text = 0x7f060027;
	public static final int common_signin_button_text_long = 0x7f060028;
	public static final int create_calendar_message = 0x7f060088;
	public static final int create_calendar_title = 0x7f060089;
	public static final int d = 0x7f06003c;
	public static final int decline = 0x7f06008a;
	public static final int devId = 0x7f06003d;
	public static final int dinle = 0x7f06003e;
	public static final int e = 0x7f06003f;
	public static final int edit_error = 0x7f060040;
	public static final int emptylist = 0x7f060041;
	public static final int f = 0x7f060042;
	public static final int faceBanner = 0x7f060043;
	public static final int faceIntersal = 0x7f060044;
	public static final int folder = 0x7f060045;
    public static final int hello_world = 0x7f060046;
	public static final int inp = 0x7f060047;
	public static final int intersalId = 0x7f060048;
	public static final int iptal = 0x7f060049;
	public static final int mail = 0x7f06004a;
	public static final int mediacalinamiyor = 0x7f06004b;
	public static final int moresound = 0x7f06004c;
	public static final int myphone_frag = 0x7f06004d;
	public static final int netmsg = 0x7f06004e;
	public static final int newapp = 0x7f06004f;
	public static final int no = 0x7f060050;
	public static final int nofound = 0x7f060051;
	public static final int nosong = 0x7f060052;
	public static final int options_info = 0x7f060053;
	public static final int options_mess = 0x7f060054;
	public static final int oyhakkinda = 0x7f060055;
	public static final int oyver = 0x7f060056;
	public static final int paylas = 0x7f060057;
	public static final int player_frag = 0x7f060058;
	public static final int player_fray = 0x7f060059;
	public static final int q = 0x7f06005a;
	public static final int reklam = 0x7f06005b;
	public static final int repeatoff = 0x7f06005c;
	public static final int repeaton = 0x7f06005d;
	public static final int sahte = 0x7f06005e;
	public static final int searchhint = 0x7f06005f;
	public static final int secretid = 0x7f060060;
	public static final int sil = 0x7f060061;
	public static final int silemin = 0x7f060062;
	public static final int silindi = 0x7f060063;
	public static final int silinemedi = 0x7f060064;
	public static final int sonuc = 0x7f060065;
	public static final int status_bar_notification_info_overflow = 0x7f06008b;
	public static final int store_picture_message = 0x7f06008c;
	public static final int store_picture_title = 0x7f06008d;
	public static final int sure = 0x7f060066;
	public static final int telif = 0x7f060067;
	public static final int tembel = 0x7f060068;
	public static final int tub = 0x7f060069;
	public static final int web_play_error = 0x7f06006a;
	/**
	 * These fields are ordered by name as text, so x10 comes right after x1. As a result, x2 is
	 * 0x7f060073 while x10 is 0x7f06006d. The ID for xN cannot be computed as x0 plus N. Read each
	 * field directly by name.
	 */
	public static final int x0 = 0x7f06006b;
	public static final int x1 = 0x7f06006c;
	/**
	 * x10 through x15 take indices 0x006d to 0x0072, which fall between x1 and x2. Adding a new xN
	 * field can shift the indices of the ones sorted after it.
	 */
	public static final int x10 = 0x7f06006d;
	public static final int x11 = 0x7f06006e;
	public static final int x12 = 0x7f06006f;
	public static final int x13 = 0x7f060070;
	public static final int x14 = 0x7f060071;
	public static final int x15 = 0x7f060072;
	public static final int x2 = 0x7f060073;
	public static final int x3 = 0x7f060074;
	public static final int x4 = 0x7f060075;
	public static final int x5 = 0x7f060076;
	public static final int x6 = 0x7f060077;
	public static final int x7 = 0x7f060078;
	public static final int x8 = 0x7f060079;
	public static final int x9 = 0x7f06007a;
	public static final int yaklasik = 0x7f06007b;
	public static final int yes = 0x7f06007c;
	public static final int yukle = 0x7f06007d;
	public static final int yukle_frag = 0x7f06007e;
	public static final int yukle_title = 0x7f06007f;
	public static final int yuklemsg = 0x7f060080;
	public static final int zil = 0x7f060081;
	public static final int zildegisti = 0x7f060082;
	
}
