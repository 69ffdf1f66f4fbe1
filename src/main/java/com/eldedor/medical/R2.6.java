package com.eldedor.medical;

/**
 * Holds one nested class per resource group, each listing named int ids. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. Changing a number
 * here has no effect on already-compiled callers until they are recompiled too.
 */
public final class R2 {
    /**
     * Animation ids run from 1 to 60 without a gap, in name order. Inserting a name in the middle
     * while keeping that order shifts every later number by one. That also moves array and attr,
     * whose numbers start right after this block.
     */
    public static final class anim {
        /**
         * Numbering starts at 1, so no id in this file is 0. Callers can use 0 to mean "no
         * resource" without clashing with any entry here.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * Because these are constants, they can serve as case labels in a switch. Two fields with
         * the same value used in one switch would fail to compile as duplicate labels.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int dialog_actionsheet_dialog_in = 29;
        public static final int dialog_actionsheet_dialog_out = 30;
        public static final int fade_in = 31;
        public static final int fade_in2 = 32;
        public static final int fade_out = 33;
        public static final int fade_out2 = 34;
        public static final int fragment_close_enter = 35;
        public static final int fragment_close_exit = 36;
        public static final int fragment_fade_enter = 37;
        public static final int fragment_fade_exit = 38;
        public static final int fragment_fast_out_extra_slow_in = 39;
        public static final int fragment_open_enter = 40;
        public static final int fragment_open_exit = 41;
        public static final int mtrl_bottom_sheet_slide_in = 42;
        public static final int mtrl_bottom_sheet_slide_out = 43;
        public static final int mtrl_card_lowers_interpolator = 44;
        public static final int pop_alpha_enter = 45;
        public static final int pop_alpha_exit = 46;
        public static final int push_bottom_in = 47;
        public static final int push_bottom_out = 48;
        public static final int push_left_in = 49;
        public static final int push_left_out = 50;
        public static final int push_right_in = 51;
        public static final int push_right_out = 52;
        public static final int push_scale_in = 53;
        public static final int push_scale_out = 54;
        public static final int sel_pic_fade_in = 55;
        public static final int sel_pic_fade_out = 56;
        public static final int sel_pic_hide2bottom = 57;
        public static final int sel_pic_show_from_bottom = 58;
        public static final int sel_pic_top_in = 59;
        public static final int sel_pic_top_out = 60;
    }

    /**
     * Has a single entry, numbered 61, one past the last animation id. That keeps the array and
     * animation ranges apart.
     */
    public static final class array {
        /**
         * A plain int like every other entry. Nothing in the type tells an array id from an
         * animation or attribute id, so passing it where another kind is expected still compiles.
         */
        public static final int material_colors = 61;
    }

    /**
     * Attribute ids run from 627 to 1023 with no gaps, in name order. Names with underscores sort
     * after upper-case letters in the same position, for example motionTarget before
     * motion_postLayoutCollision. Follow that same ordering when placing a new entry.
     */
    public static final class attr {
        /**
         * The first attribute id is 627. So this block sits wholly above the animation and array
         * ids and does not overlap them.
         */
        public static final int maxCharacterCount = 627;
        public static final int maxHeight = 628;
        public static final int maxImageSize = 629;
        public static final int maxLines = 630;
        public static final int maxVelocity = 631;
        public static final int maxWidth = 632;
        public static final int measureWithLargestChild = 633;
        public static final int menu = 634;
        public static final int minHeight = 635;
        public static final int minTouchTargetSize = 636;
        public static final int minWidth = 637;
        /**
         * The mlpb_ entries run from 638 to 650 and stay contiguous because they share a prefix.
         * Adding one with that prefix lands inside the run and renumbers everything from there to
         * the end of the class.
         */
        public static final int mlpb_arrow_height = 638;
        public static final int mlpb_arrow_width = 639;
        public static final int mlpb_background_color = 640;
        public static final int mlpb_enable_circle_background = 641;
        public static final int mlpb_inner_radius = 642;
        public static final int mlpb_max = 643;
        public static final int mlpb_progress = 644;
        public static final int mlpb_progress_color = 645;
        public static final int mlpb_progress_stoke_width = 646;
        public static final int mlpb_progress_text_color = 647;
        public static final int mlpb_progress_text_size = 648;
        public static final int mlpb_progress_text_visibility = 649;
        public static final int mlpb_show_arrow = 650;
        public static final int mock_diagonalsColor = 651;
        public static final int mock_label = 652;
        public static final int mock_labelBackgroundColor = 653;
        public static final int mock_labelColor = 654;
        public static final int mock_showDiagonals = 655;
        public static final int mock_showLabel = 656;
        public static final int motionDebug = 657;
        public static final int motionInterpolator = 658;
        public static final int motionPathRotate = 659;
        public static final int motionProgress = 660;
        public static final int motionStagger = 661;
        public static final int motionTarget = 662;
        public static final int motion_postLayoutCollision = 663;
        public static final int motion_triggerOnCollision = 664;
        public static final int moveWhenScrollAtTop = 665;
        public static final int multiChoiceItemLayout = 666;
        public static final int navigationContentDescription = 667;
        public static final int navigationIcon = 668;
        public static final int navigationMode = 669;
        public static final int navigationViewStyle = 670;
        public static final int nestedScrollFlags = 671;
        public static final int number = 672;
        public static final int numericModifiers = 673;
        public static final int onCross = 674;
        public static final int onHide = 675;
        public static final int onNegativeCross = 676;
        public static final int onPositiveCross = 677;
        public static final int onShow = 678;
        public static final int onTouchUp = 679;
        public static final int overlapAnchor = 680;
        public static final int overlay = 681;
        public static final int paddingBottomNoButtons = 682;
        public static final int paddingBottomSystemWindowInsets = 683;
        public static final int paddingEnd = 684;
        public static final int paddingLeftSystemWindowInsets = 685;
        public static final int paddingRightSystemWindowInsets = 686;
        public static final int paddingStart = 687;
        public static final int paddingTopNoTitle = 688;
        public static final int padding_bottom = 689;
        public static final int padding_left = 690;
        public static final int padding_right = 691;
        public static final int padding_top = 692;
        public static final int pager_animation = 693;
        public static final int pager_animation_span = 694;
        public static final int panelBackground = 695;
        public static final int panelMenuListTheme = 696;
        public static final int panelMenuListWidth = 697;
        public static final int passwordToggleContentDescription = 698;
        public static final int passwordToggleDrawable = 699;
        public static final int passwordToggleEnabled = 700;
        public static final int passwordToggleTint = 701;
        public static final int passwordToggleTintMode = 702;
        public static final int pathMotionArc = 703;
        public static final int path_percent = 704;
        public static final int percentHeight = 705;
        public static final int percentWidth = 706;
        public static final int percentX = 707;
        public static final int percentY = 708;
        public static final int perpendicularPath_percent = 709;
        public static final int pivotAnchor = 710;
        public static final int placeholderText = 711;
        public static final int placeholderTextAppearance = 712;
        public static final int placeholderTextColor = 713;
        public static final int placeholder_emptyVisibility = 714;
        public static final int popupMenuBackground = 715;
        public static final int popupMenuStyle = 716;
        public static final int popupTheme = 717;
        public static final int popupWindowStyle = 718;
        public static final int prefixText = 719;
        public static final int prefixTextAppearance = 720;
        public static final int prefixTextColor = 721;
        public static final int preserveIconSpacing = 722;
        public static final int pressedTranslationZ = 723;
        public static final int progressBarPadding = 724;
        public static final int progressBarStyle = 725;
        /**
         * These progress_ ids are separate from the mlpb_ ids, even where the rest of the name
         * matches. For example, progress_arrow_height is 726 while mlpb_arrow_height is 638.
         * Reading one does not give the other.
         */
        public static final int progress_arrow_height = 726;
        public static final int progress_arrow_width = 727;
        public static final int progress_backgroud_color = 728;
        public static final int progress_colors = 729;
        public static final int progress_max_value = 730;
        public static final int progress_show_arrow = 731;
        public static final int progress_show_circle_backgroud = 732;
        public static final int progress_size_type = 733;
        public static final int progress_stoke_width = 734;
        public static final int progress_text_color = 735;
        public static final int progress_text_size = 736;
        public static final int progress_text_visibility = 737;
        public static final int progress_value = 738;
        public static final int queryBackground = 739;
        public static final int queryHint = 740;
        public static final int radioButtonStyle = 741;
        public static final int rangeFillColor = 742;
        public static final int ratingBarStyle = 743;
        public static final int ratingBarStyleIndicator = 744;
        public static final int ratingBarStyleSmall = 745;
        public static final int ratio = 746;
        public static final int recyclerViewStyle = 747;
        public static final int region_heightLessThan = 748;
        public static final int region_heightMoreThan = 749;
        public static final int region_widthLessThan = 750;
        public static final int region_widthMoreThan = 751;
        public static final int reverseLayout = 752;
        public static final int rippleColor = 753;
        public static final int round = 754;
        public static final int roundPercent = 755;
        public static final int saturation = 756;
        public static final int sb_handlerColor = 757;
        public static final int sb_horizontal = 758;
        public static final int sb_indicatorColor = 759;
        public static final int sb_indicatorTextColor = 760;
        public static final int scrimAnimationDuration = 761;
        public static final int scrimBackground = 762;
        public static final int scrimVisibleHeightTrigger = 763;
        public static final int searchHintIcon = 764;
        public static final int searchIcon = 765;
        public static final int searchViewStyle = 766;
        public static final int seekBarStyle = 767;
        public static final int selectableItemBackground = 768;
        public static final int selectableItemBackgroundBorderless = 769;
        public static final int selected_color = 770;
        public static final int selected_drawable = 771;
        public static final int selected_height = 772;
        public static final int selected_padding_bottom = 773;
        public static final int selected_padding_left = 774;
        public static final int selected_padding_right = 775;
        public static final int selected_padding_top = 776;
        public static final int selected_width = 777;
        public static final int selectionRequired = 778;
        public static final int shape = 779;
        public static final int shapeAppearance = 780;
        public static final int shapeAppearanceLargeComponent = 781;
        public static final int shapeAppearanceMediumComponent = 782;
        public static final int shapeAppearanceOverlay = 783;
        public static final int shapeAppearanceSmallComponent = 784;
        public static final int showAsAction = 785;
        public static final int showDividers = 786;
        public static final int showMotionSpec = 787;
        public static final int showPaths = 788;
        public static final int showText = 789;
        public static final int showTitle = 790;
        public static final int shrinkMotionSpec = 791;
        public static final int singleChoiceItemLayout = 792;
        public static final int singleLine = 793;
        public static final int singleSelection = 794;
        public static final int sizePercent = 795;
        public static final int sliderStyle = 796;
        public static final int snackbarButtonStyle = 797;
        public static final int snackbarStyle = 798;
        public static final int snackbarTextViewStyle = 799;
        public static final int spanCount = 800;
        public static final int spinBars = 801;
        public static final int spinnerDropDownItemStyle = 802;
        public static final int spinnerStyle = 803;
        public static final int splitTrack = 804;
        public static final int srcCompat = 805;
        public static final int stackFromEnd = 806;
        public static final int staggered = 807;
        public static final int startIconCheckable = 808;
        public static final int startIconContentDescription = 809;
        public static final int startIconDrawable = 810;
        public static final int startIconTint = 811;
        public static final int startIconTintMode = 812;
        public static final int state_above_anchor = 813;
        public static final int state_collapsed = 814;
        public static final int state_collapsible = 815;
        public static final int state_dragged = 816;
        public static final int state_liftable = 817;
        public static final int state_lifted = 818;
        public static final int statusBarBackground = 819;
        public static final int statusBarForeground = 820;
        public static final int statusBarScrim = 821;
        public static final int strokeColor = 822;
        public static final int strokeWidth = 823;
        public static final int subMenuArrow = 824;
        public static final int submitBackground = 825;
        public static final int subtitle = 826;
        public static final int subtitleTextAppearance = 827;
        public static final int subtitleTextColor = 828;
        public static final int subtitleTextStyle = 829;
        public static final int suffix = 830;
        /**
         * The suffix entries from 830 to 850 sort by the full name, so suffixLRMargin falls
         * between the hour and millisecond entries rather than at the start or end of the run.
         */
        public static final int suffixDay = 831;
        public static final int suffixDayLeftMargin = 832;
        public static final int suffixDayRightMargin = 833;
        public static final int suffixGravity = 834;
        public static final int suffixHour = 835;
        public static final int suffixHourLeftMargin = 836;
        public static final int suffixHourRightMargin = 837;
        public static final int suffixLRMargin = 838;
        public static final int suffixMillisecond = 839;
        public static final int suffixMillisecondLeftMargin = 840;
        public static final int suffixMinute = 841;
        public static final int suffixMinuteLeftMargin = 842;
        public static final int suffixMinuteRightMargin = 843;
        public static final int suffixSecond = 844;
        public static final int suffixSecondLeftMargin = 845;
        public static final int suffixSecondRightMargin = 846;
        public static final int suffixText = 847;
        public static final int suffixTextAppearance = 848;
        public static final int suffixTextColor = 849;
        public static final int suffixTextSize = 850;
        public static final int suggestionRowLayout = 851;
        public static final int switchMinWidth = 852;
        public static final int switchPadding = 853;
        public static final int switchStyle = 854;
        public static final int switchTextAppearance = 855;
        public static final int tabBackground = 856;
        public static final int tabContentStart = 857;
        public static final int tabGravity = 858;
        public static final int tabIconTint = 859;
        public static final int tabIconTintMode = 860;
        public static final int tabIndicator = 861;
        public static final int tabIndicatorAnimationDuration = 862;
        public static final int tabIndicatorColor = 863;
        public static final int tabIndicatorFullWidth = 864;
        public static final int tabIndicatorGravity = 865;
        public static final int tabIndicatorHeight = 866;
        public static final int tabInlineLabel = 867;
        public static final int tabMaxWidth = 868;
        public static final int tabMinWidth = 869;
        public static final int tabMode = 870;
        public static final int tabPadding = 871;
        public static final int tabPaddingBottom = 872;
        public static final int tabPaddingEnd = 873;
        public static final int tabPaddingStart = 874;
        public static final int tabPaddingTop = 875;
        public static final int tabRippleColor = 876;
        public static final int tabSelectedTextColor = 877;
        public static final int tabStyle = 878;
        public static final int tabTextAppearance = 879;
        public static final int tabTextColor = 880;
        public static final int tabUnboundedRipple = 881;
        public static final int targetId = 882;
        public static final int telltales_tailColor = 883;
        public static final int telltales_tailScale = 884;
        public static final int telltales_velocityMode = 885;
        public static final int textAllCaps = 886;
        public static final int textAppearanceBody1 = 887;
        public static final int textAppearanceBody2 = 888;
        public static final int textAppearanceButton = 889;
        public static final int textAppearanceCaption = 890;
        public static final int textAppearanceHeadline1 = 891;
        public static final int textAppearanceHeadline2 = 892;
        public static final int textAppearanceHeadline3 = 893;
        public static final int textAppearanceHeadline4 = 894;
        public static final int textAppearanceHeadline5 = 895;
        public static final int textAppearanceHeadline6 = 896;
        public static final int textAppearanceLargePopupMenu = 897;
        public static final int textAppearanceLineHeightEnabled = 898;
        public static final int textAppearanceListItem = 899;
        public static final int textAppearanceListItemSecondary = 900;
        public static final int textAppearanceListItemSmall = 901;
        public static final int textAppearanceOverline = 902;
        public static final int textAppearancePopupMenuHeader = 903;
        public static final int textAppearanceSearchResultSubtitle = 904;
        public static final int textAppearanceSearchResultTitle = 905;
        public static final int textAppearanceSmallPopupMenu = 906;
        public static final int textAppearanceSubtitle1 = 907;
        public static final int textAppearanceSubtitle2 = 908;
        public static final int textColorAlertDialogListItem = 909;
        public static final int textColorSearchUrl = 910;
        public static final int textEndPadding = 911;
        public static final int textInputLayoutFocusedRectEnabled = 912;
        public static final int textInputStyle = 913;
        public static final int textLocale = 914;
        public static final int textStartPadding = 915;
        public static final int theme = 916;
        public static final int themeLineHeight = 917;
        public static final int thickness = 918;
        public static final int thumbColor = 919;
        public static final int thumbElevation = 920;
        public static final int thumbRadius = 921;
        public static final int thumbTextPadding = 922;
        public static final int thumbTint = 923;
        public static final int thumbTintMode = 924;
        public static final int tickColor = 925;
        public static final int tickColorActive = 926;
        public static final int tickColorInactive = 927;
        public static final int tickMark = 928;
        public static final int tickMarkTint = 929;
        public static final int tickMarkTintMode = 930;
        public static final int timeBgBorderColor = 931;
        public static final int timeBgBorderRadius = 932;
        public static final int timeBgBorderSize = 933;
        public static final int timeBgColor = 934;
        public static final int timeBgDivisionLineColor = 935;
        public static final int timeBgDivisionLineSize = 936;
        public static final int timeBgRadius = 937;
        public static final int timeBgSize = 938;
        public static final int timeTextColor = 939;
        public static final int timeTextSize = 940;
        public static final int tint = 941;
        public static final int tintMode = 942;
        public static final int title = 943;
        public static final int titleEnabled = 944;
        public static final int titleMargin = 945;
        public static final int titleMarginBottom = 946;
        public static final int titleMarginEnd = 947;
        public static final int titleMarginStart = 948;
        public static final int titleMarginTop = 949;
        public static final int titleMargins = 950;
        public static final int titleTextAppearance = 951;
        public static final int titleTextColor = 952;
        public static final int titleTextStyle = 953;
        public static final int toolbarId = 954;
        public static final int toolbarNavigationButtonStyle = 955;
        public static final int toolbarStyle = 956;
        public static final int tooltipForegroundColor = 957;
        public static final int tooltipFrameBackground = 958;
        public static final int tooltipStyle = 959;
        public static final int tooltipText = 960;
        public static final int touchAnchorId = 961;
        public static final int touchAnchorSide = 962;
        public static final int touchRegionId = 963;
        public static final int track = 964;
        public static final int trackColor = 965;
        public static final int trackColorActive = 966;
        public static final int trackColorInactive = 967;
        public static final int trackHeight = 968;
        public static final int trackTint = 969;
        public static final int trackTintMode = 970;
        public static final int transitionDisable = 971;
        public static final int transitionEasing = 972;
        public static final int transitionFlags = 973;
        public static final int transitionPathRotate = 974;
        public static final int transitionShapeAppearance = 975;
        public static final int triggerId = 976;
        public static final int triggerReceiver = 977;
        public static final int triggerSlack = 978;
        /**
         * Fields are listed by name, not grouped by what they relate to. Entries that belong
         * together can end up far apart when their prefixes differ.
         */
        public static final int tsv_type = 979;
        public static final int ttcIndex = 980;
        public static final int unselected_color = 981;
        public static final int unselected_drawable = 982;
        public static final int unselected_height = 983;
        public static final int unselected_padding_bottom = 984;
        public static final int unselected_padding_left = 985;
        public static final int unselected_padding_right = 986;
        public static final int unselected_padding_top = 987;
        public static final int unselected_width = 988;
        public static final int useCompatPadding = 989;
        public static final int useMaterialThemeColors = 990;
        public static final int uvv_autoRotation = 991;
        public static final int uvv_fitXY = 992;
        public static final int uvv_scalable = 993;
        public static final int values = 994;
        public static final int verticalOffset = 995;
        public static final int viewInflaterClass = 996;
        public static final int visibility = 997;
        public static final int visibilityMode = 998;
        public static final int voiceIcon = 999;
        public static final int warmth = 1000;
        public static final int waveDecay = 1001;
        public static final int waveOffset = 1002;
        public static final int wavePeriod = 1003;
        public static final int waveShape = 1004;
        public static final int waveVariesBy = 1005;
        public static final int wave_color = 1006;
        public static final int wave_height_type = 1007;
        public static final int wave_show = 1008;
        public static final int windowActionBar = 1009;
        public static final int windowActionBarOverlay = 1010;
        public static final int windowActionModeOverlay = 1011;
        public static final int windowFixedHeightMajor = 1012;
        public static final int windowFixedHeightMinor = 1013;
        public static final int windowFixedWidthMajor = 1014;
        public static final int windowFixedWidthMinor = 1015;
        public static final int windowMinWidthMajor = 1016;
        public static final int windowMinWidthMinor = 1017;
        public static final int windowNoTitle = 1018;
        public static final int xAxisName = 1019;
        public static final int yAxisName = 1020;
        public static final int yearSelectedStyle = 1021;
        public static final int yearStyle = 1022;
        /**
         * This is the highest id in the file at 1023, well inside the int range. Adding entries
         * after it continues the count from 1024.
         */
        public static final int yearTodayStyle = 1023;
    }
}
