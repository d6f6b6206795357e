/*
 * Holds a fixed table of named integer identifiers in the nested Id class; nothing here computes
 * or reads the values, so other classes use them only by name. In the shown order, every value is
 * larger than the one above it, which also keeps them distinct. All but two fields are constant
 * variables set in their declarations. The two statusbarutil fields are blank finals that get
 * their values in the static initializer at the end of Id.
 */
package com.app.resources;

/**
 * Only nested static members are declared; being final, the class cannot be subclassed, but with
 * no declared constructor Java still gives it a public no-argument one.
 */
public final class AppResources {
    /**
     * Fields with an int literal initializer are constant variables, so javac copies their values
     * into every class that reads them; after changing a value, every class using it must be
     * recompiled or it keeps the old number.
     */
    public static final class Id {
        /**
         * Names are ordered by character code, which puts the all-uppercase names first, and
         * values rise along that order: ALT 2131296256, CTRL 2131296263, FUNCTION 2131296264.
         */
        public static final int ALT                                = 2131296256;
        public static final int CTRL                               = 2131296263;
        public static final int FUNCTION                           = 2131296264;
        public static final int META                               = 2131296269;
        public static final int SHIFT                              = 2131296273;
        public static final int SYM                                = 2131296274;
        /**
         * The step between neighbours is not fixed: SYM is 2131296274 and action0 is 2131296316, a
         * gap of 42 that no field here fills.
         */
        public static final int action0                            = 2131296316;
        /**
         * action0 sorts before action_bar because the digit 0 has a lower character code than the
         * underscore, and its value 2131296316 is one below this 2131296317.
         */
        public static final int action_bar                         = 2131296317;
        public static final int action_bar_activity_content        = 2131296318;
        public static final int action_bar_container               = 2131296319;
        public static final int action_bar_root                    = 2131296320;
        public static final int action_bar_spinner                 = 2131296321;
        public static final int action_bar_subtitle                = 2131296322;
        public static final int action_bar_title                   = 2131296323;
        public static final int action_container                   = 2131296324;
        public static final int action_context_bar                 = 2131296325;
        public static final int action_divider                     = 2131296326;
        public static final int action_image                       = 2131296327;
        public static final int action_menu_divider                = 2131296328;
        public static final int action_menu_presenter               = 2131296329;
        public static final int action_mode_bar                    = 2131296330;
        public static final int action_mode_bar_stub               = 2131296331;
        public static final int action_mode_close_button           = 2131296332;
        public static final int action_text                        = 2131296333;
        /**
         * actions follows action_text because the underscore sorts before the letter s, keeping
         * the rise from 2131296333 to 2131296334.
         */
        public static final int actions                            = 2131296334;
        public static final int activity_chooser_view_content      = 2131296335;
        /**
         * activity_chooser_view_content is 2131296335 and add is 2131296337, so no field here
         * holds 2131296336.
         */
        public static final int add                                = 2131296337;
        public static final int alertTitle                         = 2131296338;
        /**
         * all sorts after alertTitle since e precedes l in the third character; the value jumps
         * from 2131296338 to 2131296359.
         */
        public static final int all                                = 2131296359;
        public static final int always                             = 2131296360;
        public static final int async                              = 2131296365;
        public static final int auto                               = 2131296366;
        public static final int beginning                          = 2131296401;
        public static final int blocking                           = 2131296404;
        public static final int bottom                             = 2131296405;
        public static final int buttonPanel                        = 2131296439;
        public static final int cancel_action         = 2131296448;
        public static final int center                  = 2131296458;
        public static final int center_horizontal      = 2131296459;
        public static final int center_vertical        = 2131296460;
        public static final int checkbox                           = 2131296502;
        public static final int chronometer                        = 2131296509;
        public static final int clip_horizontal        = 2131296513;
        public static final int clip_vertical          = 2131296514;
        public static final int collapseActionView                 = 2131296515;
        public static final int container                          = 2131296528;
        public static final int contentPanel                       = 2131296530;
        public static final int coordinator                        = 2131296531;
        public static final int custom                             = 2131296534;
        public static final int customPanel                        = 2131296535;
        public static final int decor_content_parent               = 2131296540;
        public static final int default_activity_button            = 2131296541;
        public static final int design_bottom_sheet                = 2131296542;
        public static final int design_menu_item_action_area                 = 2131296543;
        public static final int design_menu_item_action_area_stub            = 2131296544;
        public static final int design_menu_item_text                        = 2131296545;
        public static final int design_navigation_view                       = 2131296546;
        public static final int disableHome                = 2131296559;
        public static final int edit_query                 = 2131296566;
        public static final int end                        = 2131296599;
        public static final int end_padder                 = 2131296600;
        public static final int enterAlways                = 2131296601;
        public static final int enterAlwaysCollapsed       = 2131296602;
        public static final int exitUntilCollapsed         = 2131296607;
        /**
         * expand_activities_button comes before expanded_menu because the underscore sorts before
         * the letter e, and 2131296608 is one below 2131296609.
         */
        public static final int expand_activities_button                = 2131296608;
        public static final int expanded_menu              = 2131296609;
        public static final int fill                                 = 2131296611;
        public static final int fill_horizontal        = 2131296615;
        public static final int fill_vertical          = 2131296616;
        public static final int fixed              = 2131296624;
        public static final int forever            = 2131296631;
        public static final int ghost_view         = 2131296638;
        public static final int home                               = 2131296664;
        public static final int homeAsUp                           = 2131296665;
        public static final int icon                               = 2131296679;
        public static final int icon_group                         = 2131296680;
        public static final int ifRoom                             = 2131296681;
        public static final int image                              = 2131296686;
        public static final int info                               = 2131296767;
        public static final int italic                             = 2131296769;
        public static final int item_touch_helper_previous_elevation = 2131296789;
        public static final int largeLabel         = 2131296886;
        public static final int left        = 2131296957;
        public static final int line1       = 2131296960;
        public static final int line3        = 2131296961;
        /**
         * listMode falls between line3 and list_item because uppercase M sorts before the
         * underscore; its 2131297234 is 273 above line3's 2131296961 and one below list_item.
         */
        public static final int listMode                           = 2131297234;
        public static final int list_item                          = 2131297235;
        public static final int masked                   = 2131297267;
        public static final int media_actions          = 2131297268;
        public static final int message                            = 2131297270;
        public static final int middle                     = 2131297273;
        public static final int mini                 = 2131297274;
        public static final int multiply                 = 2131297304;
        public static final int navigation_header_container    = 2131297307;
        public static final int never                  = 2131297309;
        public static final int none               = 2131297311;
        public static final int normal             = 2131297312;
        public static final int notification_background = 2131297313;
        public static final int notification_main_column = 2131297314;
        public static final int notification_main_column_container = 2131297315;
        public static final int parallax                 = 2131297330;
        public static final int parentPanel                        = 2131297332;
        public static final int parent_matrix               = 2131297333;
        public static final int pin                      = 2131297341;
        public static final int progress_circular  = 2131297355;
        public static final int progress_horizontal    = 2131297356;
        public static final int radio                              = 2131297358;
        public static final int right           = 2131297427;
        public static final int right_icon                            = 2131297428;
        public static final int right_side         = 2131297429;
        public static final int save_non_transition_alpha   = 2131297508;
        public static final int screen                 = 2131297511;
        public static final int scroll             = 2131297512;
        public static final int scrollIndicatorDown         = 2131297513;
        public static final int scrollIndicatorUp           = 2131297514;
        /**
         * scrollView precedes scrollable because uppercase V sorts before lowercase a, and their
         * values 2131297515 and 2131297520 keep the rising order.
         */
        public static final int scrollView                         = 2131297515;
        public static final int scrollable         = 2131297520;
        public static final int search_badge                      = 2131297531;
        public static final int search_bar                         = 2131297532;
        public static final int search_button                      = 2131297533;
        public static final int search_close_btn                   = 2131297534;
        public static final int search_edit_frame                  = 2131297535;
        public static final int search_go_btn                      = 2131297536;
        public static final int search_mag_icon                    = 2131297537;
        public static final int search_plate                       = 2131297538;
        public static final int search_src_text                    = 2131297540;
        public static final int search_voice_btn  = 2131297541;
        public static final int select_dialog_listview             = 2131297542;
        public static final int shortcut                           = 2131297548;
        public static final int showCustom                         = 2131297549;
        public static final int showHome                           = 2131297550;
        public static final int showTitle                          = 2131297551;
        public static final int smallLabel         = 2131297562;
        public static final int snackbar_action                    = 2131297563;
        public static final int snackbar_text                      = 2131297564;
        /**
         * Spacing inside a declaration has no effect on the value, so the uneven alignment from
         * here on changes nothing.
         */
        public static final int snap = 2131297565;
        public static final int spacer = 2131297576;
        public static final int split_action_bar           = 2131297579;
        public static final int src_atop = 2131297582;
        public static final int src_in                 = 2131297583;
        public static final int src_over                 = 2131297584;
        public static final int start         = 2131297592;
        /**
         * The two names handled below belong in name order between this field at 2131297593 and
         * submenuarrow at 2131297599.
         */
        public static final int status_bar_latest_event_content = 2131297593;
        /**
         * Declared final with no initializer, so Java requires the static block below to assign it
         * exactly once. Because it is not a constant variable, other classes read it at run time
         * instead of inlining it, and it cannot serve as a switch case label or annotation value.
         */
        public static final int statusbarutil_fake_status_bar_view;
        /**
         * Follows the same blank-final rules as the field above; its static-block value 2131297595
         * is one more than that field's.
         */
        public static final int statusbarutil_translucent_view;
        public static final int submenuarrow               = 2131297599;
        public static final int submit_area                = 2131297601;
        public static final int tabMode                = 2131297611;
        public static final int tag_transition_group       = 2131297637;
        public static final int text       = 2131297646;
        public static final int text2       = 2131297647;
        public static final int textSpacerNoButtons                = 2131297649;
        public static final int textSpacerNoTitle                  = 2131297650;
        public static final int textinput_counter               = 2131297658;
        public static final int textinput_error                    = 2131297659;
        public static final int time                       = 2131297667;
        public static final int title                              = 2131297669;
        /**
         * titleDividerNoCustom precedes title_template because uppercase D sorts before the
         * underscore; their values are 2131297671 and 2131297674.
         */
        public static final int titleDividerNoCustom               = 2131297671;
        public static final int title_template                     = 2131297674;
        public static final int top        = 2131297680;
        public static final int topPanel                           = 2131297681;
        public static final int touch_outside                   = 2131297682;
        public static final int transition_current_scene   = 2131297684;
        public static final int transition_layout_save      = 2131297685;
        public static final int transition_position        = 2131297686;
        public static final int transition_scene_layoutid_cache = 2131297687;
        public static final int transition_transform       = 2131297688;
        /**
         * The largest gap in the table: transition_transform is 2131297688 and uniform is
         * 2131298256, a difference of 568.
         */
        public static final int uniform = 2131298256;
        public static final int up         = 2131298258;
        public static final int useLogo                            = 2131298260;
        public static final int view_offset_helper                 = 2131298301;
        public static final int visible            = 2131298330;
        public static final int withText                           = 2131298342;
        /**
         * wrap_content is the last and largest value, 2131298344, which is 2088 above ALT's
         * 2131296256; with far fewer fields than that range holds, most numbers in it belong to no
         * field here.
         */
        public static final int wrap_content                       = 2131298344;

        static {
            // Runs once when Id is initialized, for instance on first access to one of these two
            // fields; reading a constant-variable field of Id does not by itself initialize the
            // class. 2131297594 is one above status_bar_latest_event_content, keeping the rising
            // order.
            statusbarutil_fake_status_bar_view = 2131297594;
            // 2131297595 completes the pair and stays below submenuarrow's 2131297599.
            statusbarutil_translucent_view   = 2131297595;
        }
    }
}
