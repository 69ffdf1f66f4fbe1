package com.eldedor.medical;

/**
 * Every field here is a static final int set from a literal, so Java treats each one as a
 * compile-time constant. That lets the names stand in switch case labels and annotation values,
 * which a plain static field cannot. The compiler also copies the number into every class that
 * uses the name, so a changed value reaches only classes compiled again after the change.
 */
public final class R2 {
    /**
     * The numbers in this block run from 7683 to 7928, and no two names share one. Each name in
     * this block also sits above every number in the style block, which stays between 5635 and
     * 5756, so the two blocks never meet. Anything that looks values up or compares them should do
     * so by the number a name holds. The order the lines appear in carries no meaning.
     */
    public static final class styleable {
        public static final int Slider_thumbElevation = 7683;
        public static final int Slider_thumbRadius = 7684;
        public static final int Slider_tickColor = 7685;
        public static final int Slider_tickColorActive = 7686;
        public static final int Slider_tickColorInactive = 7687;
        public static final int Slider_trackColor = 7688;
        public static final int Slider_trackColorActive = 7689;
        public static final int Slider_trackColorInactive = 7690;
        public static final int Slider_trackHeight = 7691;
        /**
         * The line order and the numeric order part ways within this group. actionTextColorAlpha
         * is listed first but holds 7700, while android_maxWidth just below holds 7699. The
         * entries run alphabetically, but the numbers do not follow that order.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 7700;
        public static final int SnackbarLayout_android_maxWidth = 7699;
        public static final int SnackbarLayout_animationMode = 7701;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7702;
        public static final int SnackbarLayout_backgroundTint = 7703;
        public static final int SnackbarLayout_backgroundTintMode = 7704;
        public static final int SnackbarLayout_elevation = 7705;
        public static final int SnackbarLayout_maxActionInlineWidth = 7706;
        /**
         * The Snackbar_ entries hold 7696 to 7698, so they come before every SnackbarLayout_ value
         * even though they appear after them. Code that walks these constants in source order will
         * not meet them in rising numeric order.
         */
        public static final int Snackbar_snackbarButtonStyle = 7696;
        public static final int Snackbar_snackbarStyle = 7697;
        public static final int Snackbar_snackbarTextViewStyle = 7698;
        /**
         * The Spinner_ numbers run 7707 to 7711. Here android_entries holds the lowest and
         * android_dropDownWidth holds 7710, against the order shown.
         */
        public static final int Spinner_android_dropDownWidth = 7710;
        public static final int Spinner_android_entries = 7707;
        public static final int Spinner_android_popupBackground = 7708;
        public static final int Spinner_android_prompt = 7709;
        public static final int Spinner_popupTheme = 7711;
        public static final int State_android_id = 7712;
        public static final int State_constraints = 7713;
        /**
         * StateListDrawableItem_android_drawable holds 7720, one above the highest
         * StateListDrawable_ value. Two names that look alike can still lie apart in number, so a
         * prefix tells you nothing about where a value falls.
         */
        public static final int StateListDrawableItem_android_drawable = 7720;
        public static final int StateListDrawable_android_constantSize = 7717;
        /**
         * Within StateListDrawable_ the numbers follow another order. android_dither holds 7714,
         * android_visible 7715 and android_variablePadding 7716, followed by android_constantSize
         * and the two fade durations.
         */
        public static final int StateListDrawable_android_dither = 7714;
        public static final int StateListDrawable_android_enterFadeDuration = 7718;
        public static final int StateListDrawable_android_exitFadeDuration = 7719;
        public static final int StateListDrawable_android_variablePadding = 7716;
        public static final int StateListDrawable_android_visible = 7715;
        public static final int StateSet_defaultState = 7721;
        /**
         * android_textOn holds 7722 and android_textOff holds 7723, so these two swap places
         * against the alphabetical listing.
         */
        public static final int SwitchCompat_android_textOff = 7723;
        public static final int SwitchCompat_android_textOn = 7722;
        public static final int SwitchCompat_android_thumb = 7724;
        public static final int SwitchCompat_showText = 7725;
        public static final int SwitchCompat_splitTrack = 7726;
        public static final int SwitchCompat_switchMinWidth = 7727;
        public static final int SwitchCompat_switchPadding = 7728;
        public static final int SwitchCompat_switchTextAppearance = 7729;
        public static final int SwitchCompat_thumbTextPadding = 7730;
        public static final int SwitchCompat_thumbTint = 7731;
        public static final int SwitchCompat_thumbTintMode = 7732;
        public static final int SwitchCompat_track = 7733;
        public static final int SwitchCompat_trackTint = 7734;
        public static final int SwitchCompat_trackTintMode = 7735;
        public static final int SwitchMaterial_useMaterialThemeColors = 7736;
        public static final int TabItem_android_icon = 7737;
        public static final int TabItem_android_layout = 7738;
        public static final int TabItem_android_text = 7739;
        public static final int TabLayout_tabBackground = 7740;
        public static final int TabLayout_tabContentStart = 7741;
        public static final int TabLayout_tabGravity = 7742;
        public static final int TabLayout_tabIconTint = 7743;
        public static final int TabLayout_tabIconTintMode = 7744;
        public static final int TabLayout_tabIndicator = 7745;
        public static final int TabLayout_tabIndicatorAnimationDuration = 7746;
        public static final int TabLayout_tabIndicatorColor = 7747;
        public static final int TabLayout_tabIndicatorFullWidth = 7748;
        public static final int TabLayout_tabIndicatorGravity = 7749;
        public static final int TabLayout_tabIndicatorHeight = 7750;
        public static final int TabLayout_tabInlineLabel = 7751;
        public static final int TabLayout_tabMaxWidth = 7752;
        public static final int TabLayout_tabMinWidth = 7753;
        public static final int TabLayout_tabMode = 7754;
        public static final int TabLayout_tabPadding = 7755;
        public static final int TabLayout_tabPaddingBottom = 7756;
        public static final int TabLayout_tabPaddingEnd = 7757;
        public static final int TabLayout_tabPaddingStart = 7758;
        public static final int TabLayout_tabPaddingTop = 7759;
        public static final int TabLayout_tabRippleColor = 7760;
        public static final int TabLayout_tabSelectedTextColor = 7761;
        public static final int TabLayout_tabTextAppearance = 7762;
        public static final int TabLayout_tabTextColor = 7763;
        public static final int TabLayout_tabUnboundedRipple = 7764;
        /**
         * The TextAppearance_ group covers 7765 to 7780. The lowest value belongs to
         * android_textSize, not to the first line shown. After that come android_typeface,
         * android_textStyle, the three text colors, the shadow entries and android_fontFamily at
         * 7775. The names without the android_ prefix follow from 7777.
         */
        public static final int TextAppearance_android_fontFamily = 7775;
        public static final int TextAppearance_android_shadowColor = 7771;
        public static final int TextAppearance_android_shadowDx = 7772;
        public static final int TextAppearance_android_shadowDy = 7773;
        public static final int TextAppearance_android_shadowRadius = 7774;
        public static final int TextAppearance_android_textColor = 7768;
        public static final int TextAppearance_android_textColorHint = 7769;
        public static final int TextAppearance_android_textColorLink = 7770;
        public static final int TextAppearance_android_textSize = 7765;
        public static final int TextAppearance_android_textStyle = 7767;
        public static final int TextAppearance_android_typeface = 7766;
        public static final int TextAppearance_android_textFontWeight = 7776;
        public static final int TextAppearance_fontFamily = 7777;
        public static final int TextAppearance_fontVariationSettings = 7778;
        public static final int TextAppearance_textAllCaps = 7779;
        public static final int TextAppearance_textLocale = 7780;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7781;
        public static final int TextInputLayout_android_enabled = 7782;
        public static final int TextInputLayout_android_hint = 7784;
        /**
         * android_textColorHint holds 7783, which sits between android_enabled at 7782 and
         * android_hint at 7784. The lines here place it after android_hint.
         */
        public static final int TextInputLayout_android_textColorHint = 7783;
        public static final int TextInputLayout_boxBackgroundColor = 7785;
        public static final int TextInputLayout_boxBackgroundMode = 7786;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 7787;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7788;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 7789;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 7790;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 7791;
        public static final int TextInputLayout_boxStrokeColor = 7792;
        public static final int TextInputLayout_boxStrokeErrorColor = 7793;
        public static final int TextInputLayout_boxStrokeWidth = 7794;
        public static final int TextInputLayout_boxStrokeWidthFocused = 7795;
        public static final int TextInputLayout_counterEnabled = 7796;
        public static final int TextInputLayout_counterMaxLength = 7797;
        public static final int TextInputLayout_counterOverflowTextAppearance = 7798;
        public static final int TextInputLayout_counterOverflowTextColor = 7799;
        public static final int TextInputLayout_counterTextAppearance = 7800;
        public static final int TextInputLayout_counterTextColor = 7801;
        public static final int TextInputLayout_endIconCheckable = 7802;
        public static final int TextInputLayout_endIconContentDescription = 7803;
        public static final int TextInputLayout_endIconDrawable = 7804;
        public static final int TextInputLayout_endIconMode = 7805;
        public static final int TextInputLayout_endIconTint = 7806;
        public static final int TextInputLayout_endIconTintMode = 7807;
        public static final int TextInputLayout_errorContentDescription = 7808;
        public static final int TextInputLayout_errorEnabled = 7809;
        public static final int TextInputLayout_errorIconDrawable = 7810;
        public static final int TextInputLayout_errorIconTint = 7811;
        public static final int TextInputLayout_errorIconTintMode = 7812;
        public static final int TextInputLayout_errorTextAppearance = 7813;
        public static final int TextInputLayout_errorTextColor = 7814;
        public static final int TextInputLayout_helperText = 7815;
        public static final int TextInputLayout_helperTextEnabled = 7816;
        public static final int TextInputLayout_helperTextTextAppearance = 7817;
        public static final int TextInputLayout_helperTextTextColor = 7818;
        public static final int TextInputLayout_hintAnimationEnabled = 7819;
        public static final int TextInputLayout_hintEnabled = 7820;
        public static final int TextInputLayout_hintTextAppearance = 7821;
        public static final int TextInputLayout_hintTextColor = 7822;
        public static final int TextInputLayout_passwordToggleContentDescription = 7823;
        public static final int TextInputLayout_passwordToggleDrawable = 7824;
        public static final int TextInputLayout_passwordToggleEnabled = 7825;
        public static final int TextInputLayout_passwordToggleTint = 7826;
        public static final int TextInputLayout_passwordToggleTintMode = 7827;
        public static final int TextInputLayout_placeholderText = 7828;
        public static final int TextInputLayout_placeholderTextAppearance = 7829;
        public static final int TextInputLayout_placeholderTextColor = 7830;
        public static final int TextInputLayout_prefixText = 7831;
        public static final int TextInputLayout_prefixTextAppearance = 7832;
        public static final int TextInputLayout_prefixTextColor = 7833;
        public static final int TextInputLayout_shapeAppearance = 7834;
        public static final int TextInputLayout_shapeAppearanceOverlay = 7835;
        public static final int TextInputLayout_startIconCheckable = 7836;
        public static final int TextInputLayout_startIconContentDescription = 7837;
        public static final int TextInputLayout_startIconDrawable = 7838;
        public static final int TextInputLayout_startIconTint = 7839;
        public static final int TextInputLayout_startIconTintMode = 7840;
        public static final int TextInputLayout_suffixText = 7841;
        public static final int TextInputLayout_suffixTextAppearance = 7842;
        public static final int TextInputLayout_suffixTextColor = 7843;
        public static final int ThemeEnforcement_android_textAppearance = 7844;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7845;
        public static final int ThemeEnforcement_enforceTextAppearance = 7846;
        public static final int Themes_PagerIndicatorStyle = 7847;
        public static final int Themes_SliderStyle = 7848;
        public static final int TimeSelectorView_tsv_type = 7849;
        public static final int Toolbar_android_gravity = 7850;
        public static final int Toolbar_android_minHeight = 7851;
        public static final int Toolbar_buttonGravity = 7852;
        public static final int Toolbar_collapseContentDescription = 7853;
        public static final int Toolbar_collapseIcon = 7854;
        public static final int Toolbar_contentInsetEnd = 7855;
        public static final int Toolbar_contentInsetEndWithActions = 7856;
        public static final int Toolbar_contentInsetLeft = 7857;
        public static final int Toolbar_contentInsetRight = 7858;
        public static final int Toolbar_contentInsetStart = 7859;
        public static final int Toolbar_contentInsetStartWithNavigation = 7860;
        public static final int Toolbar_logo = 7861;
        public static final int Toolbar_logoDescription = 7862;
        public static final int Toolbar_maxButtonHeight = 7863;
        public static final int Toolbar_menu = 7864;
        public static final int Toolbar_navigationContentDescription = 7865;
        public static final int Toolbar_navigationIcon = 7866;
        public static final int Toolbar_popupTheme = 7867;
        public static final int Toolbar_subtitle = 7868;
        public static final int Toolbar_subtitleTextAppearance = 7869;
        public static final int Toolbar_subtitleTextColor = 7870;
        public static final int Toolbar_title = 7871;
        public static final int Toolbar_titleMargin = 7872;
        public static final int Toolbar_titleMarginBottom = 7873;
        public static final int Toolbar_titleMarginEnd = 7874;
        public static final int Toolbar_titleMarginStart = 7875;
        public static final int Toolbar_titleMarginTop = 7876;
        public static final int Toolbar_titleMargins = 7877;
        public static final int Toolbar_titleTextAppearance = 7878;
        public static final int Toolbar_titleTextColor = 7879;
        /**
         * The Tooltip_ numbers run 7880 to 7886 in this order: android_textAppearance,
         * android_padding, android_layout_margin, android_minWidth, android_minHeight,
         * android_text, then backgroundTint.
         */
        public static final int Tooltip_android_textAppearance = 7880;
        public static final int Tooltip_android_layout_margin = 7882;
        public static final int Tooltip_android_minHeight = 7884;
        public static final int Tooltip_android_minWidth = 7883;
        public static final int Tooltip_android_padding = 7881;
        public static final int Tooltip_android_text = 7885;
        public static final int Tooltip_backgroundTint = 7886;
        /**
         * android_elevation is listed first but holds 7897, the highest value in the Transform_
         * group. The group starts at android_transformPivotX, which holds 7887.
         */
        public static final int Transform_android_elevation = 7897;
        public static final int Transform_android_transformPivotX = 7887;
        public static final int Transform_android_transformPivotY = 7888;
        public static final int Transform_android_translationX = 7889;
        public static final int Transform_android_translationY = 7890;
        public static final int Transform_android_scaleX = 7891;
        public static final int Transform_android_scaleY = 7892;
        public static final int Transform_android_rotation = 7893;
        public static final int Transform_android_rotationX = 7894;
        public static final int Transform_android_rotationY = 7895;
        public static final int Transform_android_translationZ = 7896;
        public static final int Transition_android_id = 7898;
        public static final int Transition_autoTransition = 7899;
        public static final int Transition_constraintSetEnd = 7900;
        public static final int Transition_constraintSetStart = 7901;
        public static final int Transition_duration = 7902;
        public static final int Transition_layoutDuringTransition = 7903;
        public static final int Transition_motionInterpolator = 7904;
        public static final int Transition_pathMotionArc = 7905;
        public static final int Transition_staggered = 7906;
        public static final int Transition_transitionDisable = 7907;
        public static final int Transition_transitionFlags = 7908;
        public static final int UniversalMediaController_uvv_scalable = 7909;
        public static final int UniversalVideoView_uvv_autoRotation = 7910;
        public static final int UniversalVideoView_uvv_fitXY = 7911;
        public static final int Variant_constraints = 7912;
        public static final int Variant_region_heightLessThan = 7913;
        public static final int Variant_region_heightMoreThan = 7914;
        public static final int Variant_region_widthLessThan = 7915;
        public static final int Variant_region_widthMoreThan = 7916;
        /**
         * android_theme holds 7917 and android_focusable holds 7918, so the first two View_ lines
         * appear in reverse numeric order.
         */
        public static final int View_android_focusable = 7918;
        public static final int View_android_theme = 7917;
        public static final int View_paddingEnd = 7919;
        public static final int View_paddingStart = 7920;
        public static final int View_theme = 7921;
        public static final int ViewBackgroundHelper_android_background = 7922;
        public static final int ViewBackgroundHelper_backgroundTint = 7923;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7924;
        public static final int ViewPager2_android_orientation = 7925;
        public static final int ViewStubCompat_android_id = 7926;
        /**
         * android_inflatedId holds 7928 and android_layout holds 7927, so the last two lines here
         * also reverse the numeric order.
         */
        public static final int ViewStubCompat_android_inflatedId = 7928;
        public static final int ViewStubCompat_android_layout = 7927;
    }

    /**
     * The values in this block climb in step with the line order. They rise by one from 5635 to
     * 5714, and the Base_ThemeOverlay_ entries then go on from 5748. All of them stay below the
     * styleable block's lowest number, 7683.
     */
    public static final class style {
        public static final int ActionSheetDialogAnimation = 5635;
        public static final int ActionSheetDialogStyle = 5636;
        public static final int AlertDialog_AppCompat = 5637;
        public static final int AlertDialog_AppCompat_Light = 5638;
        public static final int AlertDialogStyle = 5639;
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 5640;
        public static final int AndroidImageSlider_Corner_Oval_Orange = 5641;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 5642;
        public static final int AndroidThemeColorAccentYellow = 5643;
        public static final int Animation_AppCompat_Dialog = 5644;
        public static final int Animation_AppCompat_DropDownUp = 5645;
        public static final int Animation_AppCompat_Tooltip = 5646;
        public static final int Animation_Design_BottomSheetDialog = 5647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5648;
        public static final int AppTheme = 5649;
        public static final int AppTheme_NoActionBar = 5650;
        public static final int AppThemeNoActionBar = 5651;
        public static final int Base_AlertDialog_AppCompat = 5652;
        public static final int Base_AlertDialog_AppCompat_Light = 5653;
        public static final int Base_Animation_AppCompat_Dialog = 5654;
        public static final int Base_Animation_AppCompat_DropDownUp = 5655;
        public static final int Base_Animation_AppCompat_Tooltip = 5656;
        public static final int Base_CardView = 5657;
        public static final int Base_DialogWindowTitle_AppCompat = 5658;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5659;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5660;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5661;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5662;
        public static final int Base_TextAppearance_AppCompat = 5663;
        public static final int Base_TextAppearance_AppCompat_Body1 = 5664;
        public static final int Base_TextAppearance_AppCompat_Body2 = 5665;
        public static final int Base_TextAppearance_AppCompat_Button = 5666;
        public static final int Base_TextAppearance_AppCompat_Caption = 5667;
        public static final int Base_TextAppearance_AppCompat_Display1 = 5668;
        public static final int Base_TextAppearance_AppCompat_Display2 = 5669;
        public static final int Base_TextAppearance_AppCompat_Display3 = 5670;
        public static final int Base_TextAppearance_AppCompat_Display4 = 5671;
        public static final int Base_TextAppearance_AppCompat_Headline = 5672;
        public static final int Base_TextAppearance_AppCompat_Inverse = 5673;
        public static final int Base_TextAppearance_AppCompat_Large = 5674;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5675;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5676;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5677;
        public static final int Base_TextAppearance_AppCompat_Medium = 5678;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5679;
        public static final int Base_TextAppearance_AppCompat_Menu = 5680;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5681;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5682;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5683;
        public static final int Base_TextAppearance_AppCompat_Small = 5684;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5685;
        public static final int Base_TextAppearance_AppCompat_Subhead = 5686;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5687;
        public static final int Base_TextAppearance_AppCompat_Title = 5688;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5689;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5690;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5691;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5692;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5693;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5694;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5695;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5696;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5697;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5698;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5699;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5700;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5701;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5702;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5703;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5704;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5705;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5706;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5707;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5708;
        public static final int Base_TextAppearance_MaterialComponents_Button = 5709;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5710;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5711;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5712;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5713;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5714;
        /**
         * The gap between 5714 and 5748 means a value of 5715 cannot be read as "the next style
         * after Base_TextAppearance_Widget_AppCompat_Toolbar_Title". Adjacent lines only get
         * adjacent numbers where the file shows them.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5748;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5749;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5750;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5751;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5752;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5753;
        public static final int Base_ThemeOverlay_AppCompat_Light = 5754;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5755;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5756;
    }
}
