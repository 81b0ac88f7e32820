package com.britezo.seastar;

public final class R {
  private R() {}

  public static final class color {
    public static final int app_bar = 0x7f05001d;

    public static final int black = 0x7f050022;

    public static final int gray = 0x7f05006c;

    public static final int navigation_bar = 0x7f050255;

    public static final int purple_200 = 0x7f050260;

    public static final int purple_500 = 0x7f050261;

    public static final int purple_700 = 0x7f050262;

    public static final int status_bar = 0x7f050269;

    public static final int teal_200 = 0x7f050270;

    public static final int teal_700 = 0x7f050271;

    public static final int white = 0x7f050274;

    private color() {}
  }

  public static final class drawable {
    public static final int background_ad = 0x7f070075;

    public static final int ic_add_favorite = 0x7f070098;

    public static final int ic_arrow_back = 0x7f070099;

    public static final int ic_delete_favorite = 0x7f07009b;

    public static final int ic_download = 0x7f07009c;

    public static final int ic_ellipse = 0x7f07009d;

    public static final int ic_favorite = 0x7f07009e;

    public static final int ic_heart = 0x7f07009f;

    public static final int ic_launcher_background = 0x7f0700a1;

    public static final int ic_privacy = 0x7f0700a9;

    public static final int ic_set_wallpaper = 0x7f0700aa;

    public static final int ic_star = 0x7f0700ab;

    public static final int ic_wallpaper = 0x7f0700ac;

    public static final int icon_notification = 0x7f0700ad;

    public static final int loading = 0x7f0700ae;

    public static final int navigation_logo = 0x7f0700e7;

    public static final int spinner = 0x7f0700f4;

    public static final int splash = 0x7f0700f5;

    public static final int sponge_1 = 0x7f0700f6;

    public static final int sponge_10 = 0x7f0700f7;

    public static final int sponge_100 = 0x7f0700f8;

    public static final int sponge_101 = 0x7f0700f9;

    public static final int sponge_102 = 0x7f0700fa;

    public static final int sponge_103 = 0x7f0700fb;

    public static final int sponge_104 = 0x7f0700fc;

    public static final int sponge_105 = 0x7f0700fd;

    public static final int sponge_106 = 0x7f0700fe;

    public static final int sponge_107 = 0x7f0700ff;

    public static final int sponge_11 = 0x7f070100;

    public static final int sponge_12 = 0x7f070101;

    public static final int sponge_13 = 0x7f070102;

    public static final int sponge_14 = 0x7f070103;

    public static final int sponge_15 = 0x7f070104;

    public static final int sponge_16 = 0x7f070105;

    public static final int sponge_17 = 0x7f070106;

    public static final int sponge_18 = 0x7f070107;

    public static final int sponge_19 = 0x7f070108;

    public static final int sponge_2 = 0x7f070109;

    public static final int sponge_20 = 0x7f07010a;

    public static final int sponge_21 = 0x7f07010b;

    public static final int sponge_22 = 0x7f07010c;

    public static final int sponge_23 = 0x7f07010d;

    public static final int sponge_24 = 0x7f07010e;

    public static final int sponge_25 = 0x7f07010f;

    public static final int sponge_26 = 0x7f070110;

    public static final int sponge_27 = 0x7f070111;

    public static final int sponge_28 = 0x7f070112;

    public static final int sponge_29 = 0x7f070113;

    public static final int sponge_3 = 0x7f070114;

    public static final int sponge_30 = 0x7f070115;

    public static final int sponge_31 = 0x7f070116;

    public static final int sponge_32 = 0x7f070117;

    public static final int sponge_33 = 0x7f070118;

    public static final int sponge_34 = 0x7f070119;

    public static final int sponge_35 = 0x7f07011a;

    public static final int sponge_36 = 0x7f07011b;

    public static final int sponge_37 = 0x7f07011c;

    public static final int sponge_38 = 0x7f07011d;

    public static final int sponge_39 = 0x7f07011e;

    public static final int sponge_4 = 0x7f07011f;

    public static final int sponge_40 = 0x7f070120;

    public static final int sponge_41 = 0x7f070121;

    public static final int sponge_42 = 0x7f070122;

    public static final int sponge_43 = 0x7f070123;

    public static final int sponge_44 = 0x7f070124;

    public static final int sponge_45 = 0x7f070125;

    public static final int sponge_46 = 0x7f070126;

    public static final int sponge_47 = 0x7f070127;

    public static final int sponge_48 = 0x7f070128;

    public static final int sponge_49 = 0x7f070129;

    public static final int sponge_5 = 0x7f07012a;

    public static final int sponge_50 = 0x7f07012b;

    public static final int sponge_51 = 0x7f07012c;

    public static final int sponge_52 = 0x7f07012d;

    public static final int sponge_53 = 0x7f07012e;

    public static final int sponge_54 = 0x7f07012f;

    public static final int sponge_55 = 0x7f070130;

    public static final int sponge_56 = 0x7f070131;

    public static final int sponge_57 = 0x7f070132;

    public static final int sponge_58 = 0x7f070133;

    public static final int sponge_59 = 0x7f070134;

    public static final int sponge_6 = 0x7f070135;

    public static final int sponge_60 = 0x7f070136;

    public static final int sponge_61 = 0x7f070137;

    public static final int sponge_62 = 0x7f070138;

    public static final int sponge_63 = 0x7f070139;

    public static final int sponge_64 = 0x7f07013a;

    public static final int sponge_65 = 0x7f07013b;

    public static final int sponge_66 = 0x7f07013c;

    public static final int sponge_67 = 0x7f07013d;

    public static final int sponge_68 = 0x7f07013e;

    public static final int sponge_69 = 0x7f07013f;

    public static final int sponge_7 = 0x7f070140;

    public static final int sponge_70 = 0x7f070141;

    public static final int sponge_71 = 0x7f070142;

    public static final int sponge_72 = 0x7f070143;

    public static final int sponge_73 = 0x7f070144;

    public static final int sponge_74 = 0x7f070145;

    public static final int sponge_75 = 0x7f070146;

    public static final int sponge_76 = 0x7f070147;

    public static final int sponge_77 = 0x7f070148;

    public static final int sponge_78 = 0x7f070149;

    public static final int sponge_79 = 0x7f07014a;

    public static final int sponge_8 = 0x7f07014b;

    public static final int sponge_80 = 0x7f07014c;

    public static final int sponge_81 = 0x7f07014d;

    public static final int sponge_82 = 0x7f07014e;

    public static final int sponge_83 = 0x7f07014f;

    public static final int sponge_84 = 0x7f070150;

    public static final int sponge_85 = 0x7f070151;

    public static final int sponge_86 = 0x7f070152;

    public static final int sponge_87 = 0x7f070153;

    public static final int sponge_88 = 0x7f070154;

    public static final int sponge_89 = 0x7f070155;

    public static final int sponge_9 = 0x7f070156;

    public static final int sponge_90 = 0x7f070157;

    public static final int sponge_91 = 0x7f070158;

    public static final int sponge_92 = 0x7f070159;

    public static final int sponge_93 = 0x7f07015a;

    public static final int sponge_94 = 0x7f07015b;

    public static final int sponge_95 = 0x7f07015c;

    public static final int sponge_96 = 0x7f07015d;

    public static final int sponge_97 = 0x7f07015e;

    public static final int sponge_98 = 0x7f07015f;

    public static final int sponge_99 = 0x7f070160;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_app_icon = 0x7f080046;

    public static final int ad_body = 0x7f080047;

    public static final int ad_call_to_action = 0x7f080048;

    public static final int ad_headline = 0x7f080049;

    public static final int app_bar_main = 0x7f080057;

    public static final int btn_add_favorite = 0x7f08006f;

    public static final int btn_back = 0x7f080070;

    public static final int btn_download = 0x7f080071;

    public static final int btn_set_wallpaper = 0x7f080072;

    public static final int card_wallpaper = 0x7f080077;

    public static final int drawer_layout = 0x7f0800b8;

    public static final int frame_ads = 0x7f0800d7;

    public static final int iv_add_favorite = 0x7f0800f8;

    public static final int iv_download = 0x7f0800f9;

    public static final int iv_no_favorites = 0x7f0800fa;

    public static final int iv_set_wallpaper = 0x7f0800fb;

    public static final int iv_splash = 0x7f0800fc;

    public static final int iv_wallpaper = 0x7f0800fd;

    public static final int main_container = 0x7f08010d;

    public static final int native_ad_view = 0x7f080147;

    public static final int nav_favorites = 0x7f080149;

    public static final int nav_list = 0x7f08014b;

    public static final int nav_privacy_policy = 0x7f08014c;

    public static final int nav_rate_us = 0x7f08014d;

    public static final int nav_view = 0x7f08014e;

    public static final int navigation_main = 0x7f080156;

    public static final int rating_bar = 0x7f08017a;

    public static final int rv_wallpapers = 0x7f080185;

    public static final int toolbar = 0x7f0801e8;

    public static final int tv_home_and_lock_screen = 0x7f0801f4;

    public static final int tv_home_screen = 0x7f0801f5;

    public static final int tv_lock_screen = 0x7f0801f6;

    public static final int tv_no_favorites = 0x7f0801f7;

    public static final int tv_whoops = 0x7f0801f8;

    private id() {}
  }

  public static final class layout {
    public static final int activity_details = 0x7f0b001c;

    public static final int activity_main = 0x7f0b001d;

    public static final int activity_start = 0x7f0b001e;

    public static final int app_bar_main = 0x7f0b001f;

    public static final int card_ads_native = 0x7f0b0022;

    public static final int card_wallpaper = 0x7f0b0023;

    public static final int content_main = 0x7f0b0024;

    public static final int dialog_set_wallpaper = 0x7f0b0035;

    public static final int fragment_wallpaper_favorites = 0x7f0b0036;

    public static final int fragment_wallpapers_list = 0x7f0b0037;

    public static final int native_ads = 0x7f0b0068;

    public static final int nav_header_main = 0x7f0b0069;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_foreground = 0x7f0e0001;

    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int navigation_main = 0x7f0f0000;

    private navigation() {}
  }

  public static final class string {
    public static final int ad = 0x7f12001b;

    public static final int app_name = 0x7f12001d;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120029;

    public static final int default_web_client_id = 0x7f12003d;

    public static final int favorite = 0x7f120046;

    public static final int favorite_text = 0x7f120047;

    public static final int gcm_defaultSenderId = 0x7f120048;

    public static final int google_api_key = 0x7f120049;

    public static final int google_app_id = 0x7f12004a;

    public static final int google_crash_reporting_api_key = 0x7f12004b;

    public static final int google_storage_bucket = 0x7f12004c;

    public static final int home_screen = 0x7f12004e;

    public static final int home_screen_and_lock_screen = 0x7f12004f;

    public static final int learn_more = 0x7f120052;

    public static final int lock_screen = 0x7f120053;

    public static final int privacy_policy = 0x7f1200b9;

    public static final int project_id = 0x7f1200ba;

    public static final int rate_us = 0x7f1200bb;

    public static final int set_wallpaper_as = 0x7f1200c4;

    public static final int wallpaper = 0x7f1200c6;

    public static final int whoops = 0x7f1200c7;

    private string() {}
  }

  public static final class style {
    public static final int RatingBar = 0x7f130132;

    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f1301fb;

    public static final int Theme_SeaStarWallpaper = 0x7f13024b;

    public static final int Theme_SeaStarWallpaper_AppBarOverlay = 0x7f13024c;

    public static final int Theme_SeaStarWallpaper_NoActionBar = 0x7f13024d;

    public static final int Theme_SeaStarWallpaper_PopupOverlay = 0x7f13024e;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;

    public static final int data_extraction_rules = 0x7f150001;

    public static final int remote_config_defaults = 0x7f150003;

    private xml() {}
  }
}
