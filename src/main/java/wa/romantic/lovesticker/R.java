package wa.romantic.lovesticker;

public final class R {

    public static final class anim {
        public static int item_from_bottom = 2130771997;
        public static int layout_anim_grid_bottom = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static int adl_cardBackgroundColor = 2130968626;
        public static int adl_customBehavior = 2130968627;
        public static int adl_drawerElevation = 2130968628;
        public static int adl_viewElevation = 2130968629;
        public static int adl_viewScale = 2130968630;
        public static int adl_viewScrimColor = 2130968631;
        public static int layoutCustomNativeAd = 2130969336;
        public static int layoutLoading = 2130969339;
        public static int layoutPlaceHolder = 2130969341;

        private attr() {
        }
    }

    public static final class color {
        public static int app_color = 2131099677;
        public static int black = 2131099682;
        public static int blue = 2131099683;
        public static int btn_col = 2131099695;
        public static int colorPrimary = 2131099707;
        public static int lightTransparent = 2131099798;
        public static int main_app_color_code = 2131100405;
        public static int new_text_color = 2131100625;
        public static int shimmer_color = 2131100645;
        public static int textCol = 2131100653;
        public static int text_col = 2131100655;
        public static int textcol = 2131100657;
        public static int textsec = 2131100658;
        public static int transparent = 2131100661;
        public static int white = 2131100662;

        private color() {
        }
    }

    public static final class dimen {
        public static int sticker_pack_details_image_padding = 2131167013;
        public static int sticker_pack_details_image_size = 2131167014;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_fram = 2131230931;
        public static int ad_fram2 = 2131230932;
        public static int app_icon = 2131230939;
        public static int application = 2131230940;
        public static int ar = 2131230941;
        public static int arrow_for = 2131230942;
        public static int arrow_forwad = 2131230943;
        public static int arrow_left = 2131230944;
        public static int au = 2131230945;
        public static int back = 2131230948;
        public static int bg_card_ads = 2131230949;
        public static int bn = 2131230953;
        public static int border_radius_ad_new = 2131230954;
        public static int bottom_sheet_back = 2131230955;
        public static int btn_cta = 2131230960;
        public static int btn_cta2_new = 2131230961;
        public static int btn_next = 2131230962;
        public static int btn_sp = 2131230967;
        public static int btn_sp_gradient = 2131230968;
        public static int btn_sss = 2131230969;
        public static int btn_stroke = 2131230970;
        public static int bz = 2131230971;
        public static int ch = 2131230972;
        public static int check_box = 2131230973;
        public static int close = 2131230974;
        public static int cta2 = 2131231017;
        public static int cta_meta = 2131231018;
        public static int dialog_background = 2131231024;
        public static int dot_1 = 2131231025;
        public static int dot_2 = 2131231026;
        public static int dot_3 = 2131231027;
        public static int dot_4 = 2131231028;
        public static int dot_5 = 2131231029;
        public static int dot_6 = 2131231030;
        public static int drawar = 2131231031;
        public static int eg = 2131231032;
        public static int emoji__1_ = 2131231033;
        public static int emoji__2_ = 2131231034;
        public static int emoji__3_ = 2131231035;
        public static int emoji__4_ = 2131231036;
        public static int es = 2131231037;
        public static int flag_united_states = 2131231038;
        public static int global__2_ = 2131231039;
        public static int gr = 2131231044;
        public static int group__2_ = 2131231045;
        public static int hi = 2131231046;
        public static int ic_add_to_whatsapp = 2131231047;
        public static int ic_check_done = 2131231056;
        public static int ic_close = 2131231059;
        public static int ic_star_empty = 2131231083;
        public static int ic_star_filled = 2131231084;
        public static int ic_wa = 2131231086;
        public static int ic_whats_app = 2131231088;
        public static int icon = 2131231089;
        public static int img1 = 2131231090;
        public static int img10 = 2131231091;
        public static int img2 = 2131231092;
        public static int img3 = 2131231093;
        public static int img4 = 2131231094;
        public static int img5 = 2131231095;
        public static int img6 = 2131231096;
        public static int img7 = 2131231097;
        public static int img8 = 2131231098;
        public static int img9 = 2131231099;
        public static int in = 2131231100;
        public static int languageback = 2131231101;
        public static int languageback_check = 2131231102;
        public static int menu = 2131231125;
        public static int next_btn_shape = 2131231173;
        public static int nl = 2131231174;
        public static int nz = 2131231188;
        public static int ob1 = 2131231189;
        public static int ob2 = 2131231190;
        public static int ob3 = 2131231191;
        public static int ob5 = 2131231192;
        public static int ob6 = 2131231193;
        public static int onboarding_bg3 = 2131231196;
        public static int one = 2131231197;
        public static int pk = 2131231198;
        public static int privacy_po = 2131231200;
        public static int pt = 2131231201;
        public static int ru = 2131231203;
        public static int sa = 2131231204;
        public static int sg = 2131231208;
        public static int shape = 2131231209;
        public static int shape2 = 2131231210;
        public static int shape_1 = 2131231211;
        public static int shape_10 = 2131231212;
        public static int shape_2 = 2131231213;
        public static int shape_3 = 2131231214;
        public static int shape_4 = 2131231215;
        public static int shape_5 = 2131231216;
        public static int shape_6 = 2131231217;
        public static int shape_7 = 2131231218;
        public static int shape_8 = 2131231219;
        public static int shape_9 = 2131231220;
        public static int shape_fav_unsel = 2131231224;
        public static int shape_sel = 2131231225;
        public static int share = 2131231226;
        public static int share_app = 2131231227;
        public static int sp_bg = 2131231228;
        public static int sp_layer = 2131231229;
        public static int star_rate = 2131231230;
        public static int sticker_error = 2131231244;
        public static int tick_fav_sel = 2131231232;
        public static int tick_green = 2131231233;
        public static int two = 2131231236;
        public static int uncheck = 2131231237;
        public static int uncheck_fav = 2131231238;
        public static int uninstall = 2131231239;
        public static int us = 2131231240;
        public static int usa = 2131231241;
        public static int vector = 2131231242;
        public static int welcome_back = 2131231243;

        private drawable() {
        }
    }


    public static final class font {
        public static int inter_bold = 2131296256;
        public static int inter_medium = 2131296257;
        public static int inter_regular = 2131296258;
        public static int inter_semibold = 2131296259;

        private font() {
        }
    }

    public static final class id {
        public static int SingleSticImage = 2131361816;
        public static int aaa = 2131361822;
        public static int adLabel = 2131361881;
        public static int adLine = 2131361882;
        public static int ad_app_icon = 2131361884;
        public static int ad_body = 2131361885;
        public static int ad_call_to_action = 2131361886;
        public static int ad_choices_container_load = 2131361888;
        public static int ad_container = 2131361889;
        public static int ad_headline = 2131361890;
        public static int ad_media = 2131361891;
        public static int ad_view_banner = 2131362630;
        public static int addWa = 2131361898;
        public static int add_button_on_list = 2131361899;
        public static int add_button_on_list15 = 2131361900;
        public static int add_to_whatsapp_button = 2131361901;
        public static int already_added = 2131361909;
        public static int author = 2131361919;
        public static int backArrow = 2131361929;
        public static int back_btn_conversation_activity = 2131361930;
        public static int bannerFrameLayout = 2131361931;
        public static int banner_container = 2131361932;
        public static int bg_lay = 2131361939;
        public static int bottomL = 2131361942;
        public static int bottomLay = 2131361943;
        public static int btnAddToWhatsapp = 2131361955;
        public static int btnDownload = 2131361957;
        public static int btnWatch = 2131361960;
        public static int btn_close = 2131361961;
        public static int btn_exit = 2131361962;
        public static int btn_next_step = 2131361963;
        public static int btn_submit = 2131361964;
        public static int btnclick = 2131361965;
        public static int button2 = 2131361967;
        public static int button_container = 2131361969;
        public static int buttonsLayout = 2131361970;
        public static int cancel = 2131361973;
        public static int chinaimg = 2131361987;
        public static int clButtons = 2131361990;
        public static int clToolbar = 2131361991;
        public static int close = 2131361996;
        public static int constraintLayout = 2131362013;
        public static int constraintLayout11 = 2131362014;
        public static int constraintLayout2 = 2131362015;
        public static int constraintLayout3 = 2131362016;
        public static int constraintLayout7 = 2131362017;
        public static int counti = 2131362026;
        public static int cv_app_icon = 2131362032;
        public static int data_lyt = 2131362035;
        public static int detailed_banner_add_text = 2131362631;
        public static int dontUninstallYet = 2131362058;
        public static int drawer_layout = 2131362067;
        public static int exitApp = 2131362086;
        public static int fav = 2131362091;
        public static int flAdContainer = 2131362102;
        public static int flAdContainer2 = 2131362103;
        public static int flAdNative = 2131362104;
        public static int fl_shimemr = 2131362106;
        public static int fr_ads = 2131362111;
        public static int getAgain = 2131362115;
        public static int getAgain1 = 2131362116;
        public static int header = 2131362131;
        public static int homeButton = 2131362138;
        public static int horizatalScroll = 2131362140;
        public static int image = 2131362150;
        public static int imageView2 = 2131362151;
        public static int imageView21 = 2131362152;
        public static int imageView2111 = 2131362153;
        public static int imageView21113 = 2131362154;
        public static int imageView2112 = 2131362155;
        public static int imageView2w = 2131362156;
        public static int imageView3 = 2131362157;
        public static int imageView30 = 2131362158;
        public static int imageView4 = 2131362159;
        public static int imageView5 = 2131362160;
        public static int imageView6 = 2131362161;
        public static int imageView9 = 2131362162;
        public static int image_onboarding = 2131362163;
        public static int imv_close_ad = 2131362172;
        public static int includeShimmer = 2131362173;
        public static int ivDownload = 2131362182;
        public static int ivSelectedIssue1 = 2131362183;
        public static int ivSelectedIssue2 = 2131362184;
        public static int ivSelectedIssue3 = 2131362185;
        public static int ivSelectedIssue4 = 2131362186;
        public static int ivSelectedIssue5 = 2131362187;
        public static int ivSticker = 2131362188;
        public static int ivSticker1 = 2131362189;
        public static int ivStickerdd = 2131362190;
        public static int ivWhatsapp = 2131362191;
        public static int iv_back = 2131362192;
        public static int iv_checked = 2131362193;
        public static int iv_country_flag = 2131362195;
        public static int iv_selected = 2131362196;
        public static int koreaBack = 2131362199;
        public static int korlay = 2131362200;
        public static int langauge = 2131362202;
        public static int linearLayout10 = 2131362214;
        public static int linearLayout11 = 2131362215;
        public static int linearLayout12 = 2131362216;
        public static int linearLayout2 = 2131362217;
        public static int linearLayout4 = 2131362219;
        public static int linearLayout5 = 2131362220;
        public static int linearLayout6 = 2131362221;
        public static int linearLayout7 = 2131362222;
        public static int linearLayout71 = 2131362223;
        public static int linearLayout8 = 2131362224;
        public static int linearLayout9 = 2131362225;
        public static int llPages = 2131362228;
        public static int ll_ads = 2131362229;
        public static int loading_dialog_tv = 2131362230;
        public static int lottieAnimation = 2131362232;
        public static int main = 2131362236;
        public static int mainCat = 2131362237;
        public static int mainImg = 2131362238;
        public static int moreApp = 2131362275;
        public static int moreApps = 2131362276;
        public static int native_ad_icon_load = 2131362304;
        public static int native_ad_sponsored_label_load = 2131362308;
        public static int native_ad_title = 2131362309;
        public static int open_drawer_icon = 2131362341;
        public static int optionLayout1 = 2131362360;
        public static int optionLayout2 = 2131362361;
        public static int optionLayout3 = 2131362362;
        public static int optionLayout4 = 2131362363;
        public static int optionLayout5 = 2131362364;
        public static int optionsLayout = 2131362365;
        public static int pack_name = 2131362369;
        public static int pack_size = 2131362370;
        public static int pageIndicator = 2131362373;
        public static int policy = 2131362385;
        public static int progress = 2131362629;
        public static int progressBar = 2131362392;
        public static int progressText = 2131362393;
        public static int progress_circular = 2131362395;
        public static int progress_text = 2131362397;
        public static int progresstime = 2131362398;
        public static int rateUs = 2131362401;
        public static int reScan = 2131362403;
        public static int reccc = 2131362404;
        public static int recyList = 2131362406;
        public static int relativeLayout = 2131362408;
        public static int relativeLayout2 = 2131362409;
        public static int rv_languages = 2131362423;
        public static int sahreApp = 2131362424;
        public static int scrollView2 = 2131362434;
        public static int shareButton = 2131362451;
        public static int shimmer = 2131362454;
        public static int shimmer_container_banner = 2131362455;
        public static int shimmer_container_native = 2131362456;
        public static int shimmer_view_container = 2131362457;
        public static int skip = 2131362463;
        public static int spin_kit = 2131362476;
        public static int star1 = 2131362488;
        public static int star2 = 2131362489;
        public static int star3 = 2131362490;
        public static int star4 = 2131362491;
        public static int star5 = 2131362492;
        public static int startButton = 2131362628;
        public static int sticker = 2131362632;
        public static int sticker_list = 2131362501;
        public static int sticker_pack_filesize = 2131362502;
        public static int sticker_pack_info = 2131362503;
        public static int sticker_pack_list = 2131362504;
        public static int sticker_pack_list_item_dot = 2131362505;
        public static int sticker_pack_publisher = 2131362506;
        public static int sticker_pack_subtitle = 2131362507;
        public static int sticker_pack_title = 2131362508;
        public static int sticker_packs_list_item_image_list = 2131362509;
        public static int sticker_preview = 2131362633;
        public static int sticker_store_row_container = 2131362510;
        public static int stillWantToUninstallButton = 2131362511;
        public static int textView10 = 2131362541;
        public static int textView12 = 2131362542;
        public static int textView19 = 2131362543;
        public static int textView20 = 2131362545;
        public static int textView23 = 2131362546;
        public static int textView24 = 2131362547;
        public static int textView3 = 2131362548;
        public static int textView4 = 2131362549;
        public static int textView6 = 2131362551;
        public static int textView7 = 2131362552;
        public static int textView8 = 2131362553;
        public static int textView9 = 2131362554;
        public static int texta = 2131362559;
        public static int textb = 2131362560;
        public static int title = 2131362568;
        public static int title1 = 2131362569;
        public static int toolbar = 2131362573;
        public static int tray_image = 2131362589;
        public static int tvAddWa = 2131362591;
        public static int tvProgressText = 2131362592;
        public static int tvTitle = 2131362593;
        public static int tv_app_name = 2131362594;
        public static int tv_help_description1 = 2131362595;
        public static int tv_help_description2 = 2131362596;
        public static int tv_title = 2131362600;
        public static int tvname = 2131362601;
        public static int uninstall = 2131362611;
        public static int userImg = 2131362616;
        public static int userImg1 = 2131362617;
        public static int username_tv = 2131362618;
        public static int view = 2131362621;
        public static int view11 = 2131362622;
        public static int view2 = 2131362623;
        public static int view22 = 2131362624;
        public static int view33 = 2131362625;
        public static int view44 = 2131362626;
        public static int viewPager = 2131362627;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_download_progress = 2131558428;
        public static int activity_drawar = 2131558429;
        public static int activity_english = 2131558430;
        public static int activity_exit = 2131558431;
        public static int activity_hindi = 2131558432;
        public static int activity_how_to = 2131558433;
        public static int activity_individual_sticker_pack_details = 2131558650;
        public static int activity_language2 = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_onboarding = 2131558436;
        public static int activity_single_sticker = 2131558437;
        public static int activity_splash = 2131558438;
        public static int activity_sub_cat = 2131558439;
        public static int activity_sub_category_detail = 2131558440;
        public static int activity_uninstall_reason = 2131558441;
        public static int activity_uninstall_sorry = 2131558442;
        public static int activity_welcome = 2131558443;
        public static int activity_wellcome = 2131558649;
        public static int bottom_sheet_layout_exit = 2131558445;
        public static int custom_admob_native_layout_1 = 2131558453;
        public static int custom_admob_native_layout_1_new = 2131558454;
        public static int custom_download_dialog = 2131558456;
        public static int custom_download_dialog_internet = 2131558457;
        public static int custom_native_call_small = 2131558463;
        public static int custom_native_full_screen = 2131558464;
        public static int custom_native_full_screen_meta = 2131558465;
        public static int custom_native_meta_layout = 2131558469;
        public static int dialog_download_progress = 2131558485;
        public static int dialog_prepair_loading_ads = 2131558487;
        public static int dialog_rating = 2131558488;
        public static int dialog_report_spam = 2131558490;
        public static int dialog_watch_ad = 2131558492;
        public static int fragment_blank = 2131558497;
        public static int fragment_onboarding1 = 2131558498;
        public static int fragment_onboarding2 = 2131558499;
        public static int fragment_onboarding3 = 2131558500;
        public static int fragment_onboarding4 = 2131558501;
        public static int fragment_onboarding5 = 2131558502;
        public static int fragment_onboarding6 = 2131558503;
        public static int fragment_onboarding_full_scr = 2131558504;
        public static int intrest_item = 2131558508;
        public static int item_ad_layout = 2131558509;
        public static int item_ad_layout_new = 2131558510;
        public static int item_category = 2131558511;
        public static int item_shimmer = 2131558512;
        public static int item_shimmer_sub_cat = 2131558513;
        public static int item_sticker = 2131558514;
        public static int item_sticker_detail = 2131558515;
        public static int item_sticker_main = 2131558516;
        public static int item_sub_category = 2131558517;
        public static int item_view_languages = 2131558518;
        public static int language_items_layout = 2131558519;
        public static int layout_banner_control1 = 2131558521;
        public static int layout_banner_control2 = 2131558522;
        public static int load_fb_banner1 = 2131558530;
        public static int load_fb_banner2 = 2131558531;
        public static int loading_custom_native_admob_media_medium = 2131558535;
        public static int native_medium_ad_layout_new = 2131558600;
        public static int native_medium_meta = 2131558601;
        public static int shimmer_item_sticker = 2131558638;
        public static int shimmer_layout = 2131558639;
        public static int show_dialog_layout = 2131558652;
        public static int sticker_image = 2131558651;
        public static int waiting_dialog = 2131558647;
        public static int waiting_dialog_ad = 2131558648;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon_head_portrait_inner_shape = 2131689472;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int crying = 2131820544;
        public static int exit_animation = 2131820545;
        public static int inter_anim = 2131820548;
        public static int loading_ad = 2131820549;
        public static int loading_anim = 2131820550;
        public static int lotianim = 2131820551;
        public static int love = 2131820552;
        public static int rating_star = 2131820553;

        private raw() {
        }
    }

    public static final class string {
        public static int Add_WA_Inter = 2131886080;
        public static int Add_to_WA_Banner = 2131886081;
        public static int Back_Press_Interstitial = 2131886082;
        public static int Category_Native = 2131886083;
        public static int Downloading_swap_Native_1 = 2131886084;
        public static int Downloading_swap_Native_2 = 2131886085;
        public static int Downloading_swap_Native_3 = 2131886086;
        public static int Exit_Inter = 2131886087;
        public static int Exit_Native = 2131886088;
        public static int Full_Native_3 = 2131886089;
        public static int Home_Banner = 2131886090;
        public static int Home_Interstitial = 2131886091;
        public static int Home_Native = 2131886092;
        public static int Language_Native_1 = 2131886093;
        public static int Language_Native_1_Dub = 2131886094;
        public static int Language_Native_2 = 2131886095;
        public static int Language_Native_2_Dub = 2131886096;
        public static int OB_1 = 2131886097;
        public static int OB_2 = 2131886098;
        public static int OB_3 = 2131886099;
        public static int OB_4 = 2131886100;
        public static int OB_6 = 2131886101;
        public static int OB_Full_Native_1 = 2131886102;
        public static int OB_Full_Native_2 = 2131886103;
        public static int RewaredInter = 2131886104;
        public static int Second_Inter_OB_Start = 2131886105;
        public static int Single_Banner = 2131886106;
        public static int Splash_Banner = 2131886107;
        public static int Splash_Interstitial = 2131886108;
        public static int Sticker_Add_Loading_Native = 2131886109;
        public static int Sub_Category_Banner = 2131886110;
        public static int Uninstall_Native = 2131886111;
        public static int add_button_content_description = 2131886139;
        public static int add_single_sticker = 2131886140;
        public static int add_to_whatsapp = 2131886141;
        public static int admob_app_Open_id = 2131886144;
        public static int admob_app_id = 2131886145;
        public static int adorable_arab_couples = 2131886146;
        public static int adorable_birthday_couple = 2131886147;
        public static int already_added = 2131886148;
        public static int app_is_not_responsive = 2131886150;
        public static int app_name = 2131886151;
        public static int app_name1 = 2131886152;
        public static int arab_couple_moments = 2131886155;
        public static int arab_love_expressions = 2131886156;
        public static int arab_love_stories = 2131886157;
        public static int arabian_romance = 2131886158;
        public static int arabic_couple = 2131886159;
        public static int arabic_stickers1 = 2131886160;
        public static int bad = 2131886162;
        public static int beautiful_love = 2131886163;
        public static int because_every_kiss_deserves_a_sticker = 2131886164;
        public static int bike_vibes = 2131886165;
        public static int birthday_cake_couple = 2131886166;
        public static int birthday_celebration = 2131886167;
        public static int birthday_couple = 2131886168;
        public static int birthday_forever_love = 2131886169;
        public static int birthday_love_moments = 2131886170;
        public static int bride_groom_love = 2131886176;
        public static int by_clicking_get_started_you_agree_to_our_privacy_policy_and_terms_of_service = 2131886178;
        public static int can_you_help_us_know_what_went_wrong = 2131886186;
        public static int cancel = 2131886187;
        public static int car_couple = 2131886188;
        public static int catalogue_url = 2131886600;
        public static int change_language = 2131886189;
        public static int charming_arab_memories = 2131886193;
        public static int choose_sticker_categories_that_nyou_like_to_explore = 2131886194;
        public static int christmas_couple = 2131886195;
        public static int classic_desi_romance = 2131886196;
        public static int click_on_a_sticker_to_send_it_separately = 2131886198;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886200;
        public static int comfort_kiss = 2131886224;
        public static int comforting_hug = 2131886225;
        public static int couple_birthday_date = 2131886247;
        public static int couple_birthday_wishes = 2131886248;
        public static int couple_hug_stickers = 2131886249;
        public static int couple_mood_vibes = 2131886250;
        public static int couple_workout = 2131886251;
        public static int cute_couple_hug = 2131886252;
        public static int cute_couple_kiss = 2131886253;
        public static int cute_couple_vibes = 2131886254;
        public static int cute_cozy_and_full_of_love = 2131886255;
        public static int cute_desi_couple = 2131886256;
        public static int cute_surprises = 2131886257;
        public static int daily_love_vibes = 2131886258;
        public static int default_web_client_id = 2131886259;
        public static int desi_couple = 2131886260;
        public static int desi_couple_feelings = 2131886261;
        public static int desi_couple_magic = 2131886262;
        public static int desi_love_moments = 2131886263;
        public static int desi_lovey_dovey = 2131886264;
        public static int desi_pyara_collection = 2131886265;
        public static int desi_romance_vibes = 2131886266;
        public static int don_t_uninstall_yet = 2131886267;
        public static int download_full_sticker_pack = 2131886268;
        public static int eid_couple = 2131886269;
        public static int eid_love = 2131886270;
        public static int emotional_kiss = 2131886271;
        public static int exit = 2131886602;
        public static int express_your_feelings_with_stickers_that_nspeak_from_the_heart = 2131886277;
        public static int express_your_feelings_with_stickers_that_speak_from_the_heart = 2131886278;
        public static int family_fun_time = 2131886284;
        public static int family_love = 2131886285;
        public static int family_love1 = 2131886286;
        public static int family_time = 2131886287;
        public static int family_unity = 2131886288;
        public static int feel_it_show_it_sticker_it = 2131886292;
        public static int festival_romance = 2131886293;
        public static int festival_romance1 = 2131886294;
        public static int fifa_love_duo = 2131886295;
        public static int first_kiss = 2131886296;
        public static int fit_love_duo = 2131886297;
        public static int for_you_cutie = 2131886298;
        public static int for_you_stickers = 2131886299;
        public static int forever_hug = 2131886300;
        public static int forever_kiss = 2131886301;
        public static int forever_together = 2131886302;
        public static int gcm_defaultSenderId = 2131886303;
        public static int get_started = 2131886304;
        public static int google_api_key = 2131886306;
        public static int google_app_id = 2131886307;
        public static int google_crash_reporting_api_key = 2131886308;
        public static int google_storage_bucket = 2131886309;
        public static int graceful_arab_romance = 2131886310;
        public static int gym_partner_goals = 2131886311;
        public static int halloween_couple = 2131886312;
        public static int happy = 2131886313;
        public static int happy_diwali = 2131886314;
        public static int happy_family_vibes = 2131886315;
        public static int happy_holi = 2131886316;
        public static int happy_home_moment = 2131886317;
        public static int happy_new_year = 2131886318;
        public static int happy_reunion_hug = 2131886319;
        public static int hello_blank_fragment = 2131886320;
        public static int how_was_your_experience_today = 2131886322;
        public static int how_would_you_rate_your_experience = 2131886323;
        public static int hug_stickers = 2131886324;
        public static int hug_stickers1 = 2131886325;
        public static int i_found_another_app_that_is_more_suitable = 2131886326;
        public static int interface_is_difficult_to_use = 2131886332;
        public static int just_for_you = 2131886334;
        public static int just_married_stickers = 2131886335;
        public static int kalmzee = 2131886336;
        public static int kiss_stickers = 2131886337;
        public static int kiss_stickers1 = 2131886338;
        public static int lip_kiss = 2131886339;
        public static int loading_please_wait = 2131886341;
        public static int love = 2131886342;
        public static int love_expression_pack = 2131886343;
        public static int love_stickers = 2131886344;
        public static int lovely_family = 2131886345;
        public static int lovey_dovey_desi = 2131886346;
        public static int loving_family_bonds = 2131886347;
        public static int made_for_you = 2131886365;
        public static int make_a_single_sticker_and_send_it_on_whatsapp = 2131886367;
        public static int message_for_you = 2131886390;
        public static int more_apps = 2131886392;
        public static int my_heart = 2131886459;
        public static int new_collection = 2131886465;
        public static int new_year_love = 2131886466;
        public static int newly_wed_couple = 2131886467;
        public static int next = 2131886468;
        public static int no_internet_connection = 2131886603;
        public static int noble_arab_couple = 2131886469;
        public static int not_as_feature_rich_as_expected = 2131886470;
        public static int ok = 2131886484;
        public static int onboard_des3 = 2131886485;
        public static int onboard_title3 = 2131886486;
        public static int only_for_love = 2131886487;
        public static int our_little_world = 2131886488;
        public static int passionate_kiss = 2131886489;
        public static int pick_you_fav_catageroy = 2131886495;
        public static int pilot_couple = 2131886496;
        public static int please_wait = 2131886498;
        public static int privacy_policy_url = 2131886601;
        public static int privacy_policynew = 2131886500;
        public static int private_jet = 2131886501;
        public static int project_id = 2131886502;
        public static int protective_hug = 2131886503;
        public static int pure_family_love = 2131886504;
        public static int rate_our_app = 2131886505;
        public static int rate_us = 2131886507;
        public static int romantic_arab_scenes = 2131886511;
        public static int romantic_birthday = 2131886512;
        public static int romantic_desi_scenes = 2131886513;
        public static int romantic_hug = 2131886514;
        public static int romantic_kiss = 2131886515;
        public static int romantic_stickers = 2131886516;
        public static int romantic_stickers1 = 2131886517;
        public static int romantic_wedding_poses = 2131886518;
        public static int sad = 2131886526;
        public static int saving_image_nplease_wait = 2131886527;
        public static int say_it_with_love_one_sticker_at_a_time = 2131886528;
        public static int select_app_language = 2131886533;
        public static int send_stickers_chat = 2131886534;
        public static int share_app = 2131886535;
        public static int single_sticker = 2131886538;
        public static int snowfall_romance_couple = 2131886539;
        public static int soccer_love_vibes = 2131886540;
        public static int sports_couple = 2131886541;
        public static int sports_couple1 = 2131886542;
        public static int spread_love_one_sticker_at_a_time = 2131886543;
        public static int surprise_hug = 2131886547;
        public static int surprise_kiss = 2131886548;
        public static int sweet_bike_couple = 2131886549;
        public static int sweet_couple = 2131886550;
        public static int sweet_family_vibes = 2131886551;
        public static int sweet_hug = 2131886552;
        public static int sweet_kiss = 2131886553;
        public static int sweet_wedding_memories = 2131886554;
        public static int sweetheart_birthday = 2131886555;
        public static int tap_to_add_this_to_your_whatsapp = 2131886556;
        public static int thank_you = 2131886557;
        public static int thanks_for_using_this_app_hope_to_see_you_again_soon = 2131886559;
        public static int this_may_contains_ads = 2131886561;
        public static int tight_embrace = 2131886562;
        public static int together_on_birthday = 2131886563;
        public static int too_many_ads = 2131886564;
        public static int top_love_stickers = 2131886565;
        public static int traditional_arab_lovers = 2131886566;
        public static int trending_love = 2131886567;
        public static int trending_love1 = 2131886568;
        public static int trending_love_vibes = 2131886569;
        public static int trending_moments_pack = 2131886570;
        public static int trendy_couple_poses = 2131886571;
        public static int uninstall = 2131886572;
        public static int valentine_day = 2131886575;
        public static int view_all = 2131886576;
        public static int viral_cute_love_pack = 2131886577;
        public static int viral_love_pack = 2131886578;
        public static int warm_hug = 2131886581;
        public static int warm_hugs_for_couples_sticker = 2131886582;
        public static int watch_ad_amp_download = 2131886583;
        public static int watch_an_ad_to_continue = 2131886584;
        public static int watch_video_ad_to_add_stickers_pack_in_nyour_watsapp = 2131886585;
        public static int we_re_truly_sorry = 2131886588;
        public static int we_will_miss_you_are_you_sure_you_want_to_exit_nthe_app = 2131886589;
        public static int wedding_celebration = 2131886590;
        public static int wedding_ceremony_moments = 2131886591;
        public static int wedding_couple = 2131886592;
        public static int wedding_couple1 = 2131886593;
        public static int wedding_couple_moments = 2131886594;
        public static int wedding_day_vibes = 2131886595;
        public static int welcome_to = 2131886596;
        public static int why_do_you_uninstall = 2131886598;
        public static int you_can_change_this_later_in_settings = 2131886599;

        private string() {
        }
    }

    public static final class style {
        public static int AdAttributionCallRound1 = 2131951616;
        public static int AdAttributionRounded = 2131951617;
        public static int AppTheme2 = 2131951632;
        public static int CircleImageView = 2131951916;
        public static int NormalMediumText = 2131951958;
        public static int NormalRegularText = 2131951959;
        public static int OverFlow = 2131951960;
        public static int SemiBoldText = 2131952023;
        public static int Theme_langaugeTheme = 2131952424;
        public static int Theme_splashScreen1 = 2131952425;
        public static int Theme_splashScreen2 = 2131952426;
        public static int UploadDialog2 = 2131952547;
        public static int UploadDialogBottom = 2131952548;
        public static int normalButton = 2131952970;
        public static int screenHeading = 2131952971;
        public static int sticker_packs_list_item_author_style = 2131952972;

        private style() {
        }
    }

    public static final class styleable {
        public static int AperoNativeAdView_layoutCustomNativeAd = 0;
        public static int AperoNativeAdView_layoutLoading = 1;
        public static int AperoNativeAdView_layoutPlaceHolder = 2;
        public static int[] AperoNativeAdView = {R.attr.layoutCustomNativeAd, R.attr.layoutLoading, R.attr.layoutPlaceHolder};
        public static int[] advDrawerLayout = {R.attr.adl_cardBackgroundColor, R.attr.adl_customBehavior, R.attr.adl_drawerElevation, R.attr.adl_viewElevation, R.attr.adl_viewScale, R.attr.adl_viewScrimColor};
        public static int advDrawerLayout_adl_cardBackgroundColor = 0;
        public static int advDrawerLayout_adl_customBehavior = 1;
        public static int advDrawerLayout_adl_drawerElevation = 2;
        public static int advDrawerLayout_adl_viewElevation = 3;
        public static int advDrawerLayout_adl_viewScale = 4;
        public static int advDrawerLayout_adl_viewScrimColor = 5;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082689;
        public static int data_extraction_rules = 2132082690;
        public static int file_paths = 2132082691;
        public static int remote_config_defaults = 2132082698;

        private xml() {
        }
    }

    private R() {
    }
}
