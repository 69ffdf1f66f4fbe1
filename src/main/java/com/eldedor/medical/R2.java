package com.eldedor.medical;

/**
 * Holder of resource ID constants.
 * The styleable constants here cover the Constraint, CoordinatorLayout, CountdownView,
 * CustomAttribute, Dialog, DrawerArrowToggle, ExtendedFloatingActionButton,
 * FloatingActionButton, FlowLayout, FontFamily, ForegroundLinearLayout, Fragment,
 * GradientColor, GraphStyle, ImageFilterView, Insets, KPSwitchPanelLayout, Key and
 * Layout styleables.
 */
public final class R2 {

  /**
   * Every field is a static final int with a constant initializer, so Java treats it as a
   * compile-time constant. Any class that reads one gets the number copied into its own class
   * file, so changing a value here has no effect on such a class until that class is recompiled.
   * These constants can also be used where the language requires constants, such as annotation
   * arguments and switch case labels.
   */
  public static final class styleable {

    /**
     * Declaration order in this class does not follow the numbers. The Constraint fields run
     * without gaps from 6797 to 6877, which is 81 values for the 81 fields. A new Constraint entry
     * would have to take 6878 or shift its neighbours, because 6878 onward is not used here.
     */
    public static final int Constraint_layout_constraintWidth_percent = 6862;

    public static final int Constraint_visibilityMode = 6877;

    public static final int Constraint_layout_goneMarginTop = 6870;

    public static final int Constraint_layout_constraintVertical_weight = 6858;

    public static final int Constraint_flow_firstVerticalBias = 6805;

    public static final int Constraint_layout_constraintVertical_chainStyle = 6857;

    public static final int Constraint_motionProgress = 6871;

    public static final int Constraint_layout_goneMarginRight = 6868;

    public static final int Constraint_layout_editor_absoluteX = 6863;

    public static final int Constraint_drawPath = 6802;

    public static final int Constraint_transitionPathRotate = 6876;

    public static final int Constraint_flow_verticalStyle = 6819;

    public static final int Constraint_flow_horizontalBias = 6808;

    public static final int Constraint_layout_constraintWidth_min = 6861;

    public static final int Constraint_flow_verticalBias = 6817;

    public static final int Constraint_layout_constraintVertical_bias = 6856;

    public static final int Constraint_layout_constraintCircleRadius = 6830;

    public static final int Constraint_layout_constraintBottom_toTopOf = 6827;

    public static final int Constraint_layout_goneMarginBottom = 6865;

    public static final int Constraint_flow_verticalGap = 6818;

    public static final int Constraint_pathMotionArc = 6873;

    public static final int Constraint_layout_constraintRight_toRightOf = 6849;

    public static final int Constraint_transitionEasing = 6875;

    public static final int Constraint_constraint_referenced_tags = 6801;

    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 6824;

    public static final int Constraint_chainUseRtl = 6799;

    public static final int Constraint_layout_constraintBottom_creator = 6825;

    public static final int Constraint_layout_constraintEnd_toEndOf = 6832;

    public static final int Constraint_flow_lastVerticalStyle = 6814;

    public static final int Constraint_layout_constraintBottom_toBottomOf = 6826;

    /**
     * This is the lowest Constraint value. Sorted by number, the Constraint entries follow their
     * attribute names alphabetically: barrierDirection 6797, barrierMargin 6798, chainUseRtl 6799,
     * constraint_referenced_ids 6800.
     */
    public static final int Constraint_barrierDirection = 6797;

    public static final int Constraint_layout_constraintLeft_toRightOf = 6846;

    public static final int Constraint_flow_lastHorizontalStyle = 6812;

    public static final int Constraint_layout_constraintHorizontal_bias = 6841;

    public static final int Constraint_flow_lastVerticalBias = 6813;

    public static final int Constraint_layout_constraintBaseline_creator = 6823;

    public static final int Constraint_layout_constraintTop_toBottomOf = 6854;

    public static final int Constraint_layout_editor_absoluteY = 6864;

    public static final int Constraint_flow_verticalAlign = 6816;

    public static final int Constraint_layout_constraintRight_toLeftOf = 6848;

    public static final int Constraint_flow_maxElementsWrap = 6815;

    public static final int Constraint_layout_constraintCircleAngle = 6829;

    public static final int Constraint_layout_constrainedHeight = 6821;

    public static final int Constraint_flow_wrapMode = 6820;

    public static final int Constraint_layout_goneMarginEnd = 6866;

    public static final int Constraint_layout_constraintHeight_max = 6838;

    public static final int Constraint_motionStagger = 6872;

    public static final int Constraint_flow_horizontalStyle = 6810;

    public static final int Constraint_layout_goneMarginStart = 6869;

    public static final int Constraint_layout_constraintRight_creator = 6847;

    public static final int Constraint_layout_constrainedWidth = 6822;

    public static final int Constraint_flow_horizontalGap = 6809;

    public static final int Constraint_constraint_referenced_ids = 6800;

    public static final int Constraint_layout_constraintStart_toEndOf = 6850;

    public static final int Constraint_layout_constraintTop_toTopOf = 6855;

    public static final int Constraint_layout_constraintEnd_toStartOf = 6833;

    public static final int Constraint_layout_constraintDimensionRatio = 6831;

    public static final int Constraint_layout_goneMarginLeft = 6867;

    public static final int Constraint_pivotAnchor = 6874;

    public static final int Constraint_layout_constraintHorizontal_chainStyle = 6842;

    public static final int Constraint_layout_constraintHorizontal_weight = 6843;

    public static final int Constraint_layout_constraintTop_creator = 6853;

    public static final int Constraint_flow_horizontalAlign = 6807;

    public static final int Constraint_layout_constraintHeight_default = 6837;

    public static final int Constraint_layout_constraintWidth_default = 6859;

    public static final int Constraint_layout_constraintStart_toStartOf = 6851;

    public static final int Constraint_barrierMargin = 6798;

    public static final int Constraint_layout_constraintLeft_creator = 6844;

    public static final int Constraint_layout_constraintCircle = 6828;

    public static final int Constraint_layout_constraintHeight_percent = 6840;

    public static final int Constraint_flow_lastHorizontalBias = 6811;

    public static final int Constraint_layout_constraintLeft_toLeftOf = 6845;

    public static final int Constraint_layout_constraintGuide_begin = 6834;

    public static final int Constraint_flow_firstHorizontalStyle = 6804;

    public static final int Constraint_layout_constraintHeight_min = 6839;

    public static final int Constraint_flow_firstHorizontalBias = 6803;

    public static final int Constraint_layout_constraintGuide_end = 6835;

    public static final int Constraint_layout_constraintGuide_percent = 6836;

    public static final int Constraint_flow_firstVerticalStyle = 6806;

    public static final int Constraint_layout_constraintTag = 6852;

    public static final int Constraint_layout_constraintWidth_max = 6860;

    /**
     * The CoordinatorLayout_Layout fields (7085 to 7091) come straight after the two
     * CoordinatorLayout fields (7083 and 7084). From 7083 to 7343 the styleable groups below
     * follow one another with no gaps, each group starting one after the previous group's highest
     * value.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7085;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7089;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7090;

    /**
     * All values in this class are distinct. Any number of them can label cases of one switch,
     * since Java rejects a switch whose case labels repeat a value. A new field that reuses an
     * existing number would stop such a switch from compiling.
     */
    public static final int CoordinatorLayout_statusBarBackground = 7084;

    public static final int CoordinatorLayout_Layout_layout_anchor = 7086;

    public static final int CoordinatorLayout_Layout_layout_keyline = 7091;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7087;

    public static final int CoordinatorLayout_Layout_layout_behavior = 7088;

    public static final int CoordinatorLayout_keylines = 7083;

    /**
     * CountdownView spans 7092 to 7131, which is 40 values for 40 fields. isConvertDaysToHours is
     * the lowest and timeTextSize the highest, in alphabetical order of the attribute names.
     */
    public static final int CountdownView_suffixDayLeftMargin = 7105;

    public static final int CountdownView_timeTextColor = 7130;

    public static final int CountdownView_suffixTextColor = 7120;

    public static final int CountdownView_isTimeTextBold = 7102;

    public static final int CountdownView_isShowTimeBgBorder = 7099;

    public static final int CountdownView_isShowTimeBgDivisionLine = 7100;

    public static final int CountdownView_timeBgDivisionLineColor = 7126;

    public static final int CountdownView_isHideTimeBackground = 7093;

    public static final int CountdownView_suffixMillisecond = 7112;

    public static final int CountdownView_timeBgColor = 7125;

    public static final int CountdownView_isShowMinute = 7097;

    public static final int CountdownView_isShowMillisecond = 7096;

    public static final int CountdownView_isShowHour = 7095;

    public static final int CountdownView_timeBgSize = 7129;

    public static final int CountdownView_suffixMillisecondLeftMargin = 7113;

    public static final int CountdownView_isConvertDaysToHours = 7092;

    public static final int CountdownView_suffixHourLeftMargin = 7109;

    public static final int CountdownView_isShowSecond = 7098;

    public static final int CountdownView_suffixDayRightMargin = 7106;

    public static final int CountdownView_suffixTextSize = 7121;

    public static final int CountdownView_timeBgDivisionLineSize = 7127;

    public static final int CountdownView_suffixHour = 7108;

    public static final int CountdownView_suffixSecond = 7117;

    public static final int CountdownView_isShowDay = 7094;

    public static final int CountdownView_timeBgRadius = 7128;

    public static final int CountdownView_suffixLRMargin = 7111;

    public static final int CountdownView_suffixMinute = 7114;

    public static final int CountdownView_suffixSecondRightMargin = 7119;

    public static final int CountdownView_timeBgBorderColor = 7122;

    public static final int CountdownView_suffixMinuteRightMargin = 7116;

    public static final int CountdownView_timeBgBorderRadius = 7123;

    public static final int CountdownView_suffixSecondLeftMargin = 7118;

    public static final int CountdownView_timeBgBorderSize = 7124;

    public static final int CountdownView_suffixHourRightMargin = 7110;

    public static final int CountdownView_timeTextSize = 7131;

    public static final int CountdownView_suffixDay = 7104;

    public static final int CountdownView_suffixMinuteLeftMargin = 7115;

    public static final int CountdownView_suffix = 7103;

    public static final int CountdownView_isSuffixTextBold = 7101;

    public static final int CountdownView_suffixGravity = 7107;

    public static final int CustomAttribute_customFloatValue = 7137;

    public static final int CustomAttribute_customStringValue = 7140;

    public static final int CustomAttribute_customColorValue = 7135;

    public static final int CustomAttribute_customBoolean = 7133;

    public static final int CustomAttribute_customColorDrawableValue = 7134;

    public static final int CustomAttribute_attributeName = 7132;

    public static final int CustomAttribute_customIntegerValue = 7138;

    public static final int CustomAttribute_customDimension = 7136;

    public static final int CustomAttribute_customPixelDimension = 7139;

    public static final int Dialog_DialogTitleAppearance = 7143;

    public static final int Dialog_DialogSpotColor = 7141;

    public static final int Dialog_DialogTitleText = 7144;

    public static final int Dialog_DialogSpotCount = 7142;

    public static final int DrawerArrowToggle_arrowHeadLength = 7145;

    public static final int DrawerArrowToggle_spinBars = 7151;

    public static final int DrawerArrowToggle_barLength = 7147;

    public static final int DrawerArrowToggle_thickness = 7152;

    public static final int DrawerArrowToggle_gapBetweenBars = 7150;

    public static final int DrawerArrowToggle_color = 7148;

    public static final int DrawerArrowToggle_drawableSize = 7149;

    public static final int DrawerArrowToggle_arrowShaftLength = 7146;

    /**
     * The Behavior_Layout entries take the two numbers after the rest of
     * ExtendedFloatingActionButton (7158 and 7159, after 7153 to 7157). They do not have a
     * separate block.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7158;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7159;

    public static final int ExtendedFloatingActionButton_showMotionSpec = 7156;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 7154;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 7155;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7157;

    /**
     * The same attribute name under a different styleable prefix is a separate constant with its
     * own number. ExtendedFloatingActionButton_elevation is 7153 and
     * FloatingActionButton_elevation is 7164. Code must use the prefix of the styleable it is
     * reading.
     */
    public static final int ExtendedFloatingActionButton_elevation = 7153;

    public static final int FloatingActionButton_backgroundTint = 7161;

    public static final int FloatingActionButton_fabCustomSize = 7166;

    /**
     * Within a styleable, the android_-prefixed entries are numbered before the others. Here
     * android_enabled takes 7160, the first FloatingActionButton value, ahead of backgroundTint at
     * 7161.
     */
    public static final int FloatingActionButton_android_enabled = 7160;

    public static final int FloatingActionButton_ensureMinTouchTargetSize = 7165;

    public static final int FloatingActionButton_hideMotionSpec = 7168;

    public static final int FloatingActionButton_backgroundTintMode = 7162;

    public static final int FloatingActionButton_fabSize = 7167;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7169;

    /**
     * This is the last FloatingActionButton value (7177). FloatingActionButton and its
     * Behavior_Layout entry together cover 7160 to 7177 with no gaps.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7177;

    public static final int FloatingActionButton_borderWidth = 7163;

    public static final int FloatingActionButton_shapeAppearance = 7173;

    public static final int FloatingActionButton_maxImageSize = 7170;

    public static final int FloatingActionButton_pressedTranslationZ = 7171;

    public static final int FloatingActionButton_showMotionSpec = 7175;

    public static final int FloatingActionButton_rippleColor = 7172;

    public static final int FloatingActionButton_shapeAppearanceOverlay = 7174;

    public static final int FloatingActionButton_useCompatPadding = 7176;

    public static final int FloatingActionButton_elevation = 7164;

    public static final int FlowLayout_lineSpacing = 7179;

    public static final int FlowLayout_itemSpacing = 7178;

    public static final int FontFamily_fontProviderCerts = 7181;

    public static final int FontFamily_fontProviderFetchTimeout = 7183;

    public static final int FontFamily_fontProviderPackage = 7184;

    public static final int FontFamily_fontProviderQuery = 7185;

    public static final int FontFamily_fontProviderFetchStrategy = 7182;

    public static final int FontFamily_fontProviderAuthority = 7180;

    /**
     * FontFamilyFont is numbered apart from FontFamily. Its android_ entries take 7186 to 7190,
     * and the unprefixed font, fontStyle, fontVariationSettings, fontWeight and ttcIndex follow at
     * 7191 to 7195. Each pair such as android_fontWeight (7187) and fontWeight (7194) consists of
     * two different constants.
     */
    public static final int FontFamilyFont_fontVariationSettings = 7193;

    public static final int FontFamilyFont_fontStyle = 7192;

    public static final int FontFamilyFont_android_ttcIndex = 7189;

    public static final int FontFamilyFont_android_fontWeight = 7187;

    public static final int FontFamilyFont_android_font = 7186;

    public static final int FontFamilyFont_font = 7191;

    public static final int FontFamilyFont_android_fontVariationSettings = 7190;

    public static final int FontFamilyFont_fontWeight = 7194;

    public static final int FontFamilyFont_ttcIndex = 7195;

    public static final int FontFamilyFont_android_fontStyle = 7188;

    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7198;

    public static final int ForegroundLinearLayout_android_foreground = 7196;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 7197;

    public static final int Fragment_android_tag = 7201;

    public static final int Fragment_android_id = 7200;

    public static final int Fragment_android_name = 7199;

    /**
     * FragmentContainerView_android_name (7202) and Fragment_android_name (7199) are different
     * values, even though the attribute name is the same.
     */
    public static final int FragmentContainerView_android_name = 7202;

    public static final int FragmentContainerView_android_tag = 7203;

    /**
     * Every GradientColor entry is android_-prefixed, and together they fill 7204 to 7215. Their
     * order follows no alphabetical pattern. GradientColorItem continues at 7216 and 7217.
     */
    public static final int GradientColor_android_tileMode = 7210;

    public static final int GradientColor_android_centerY = 7208;

    public static final int GradientColor_android_endX = 7214;

    public static final int GradientColor_android_startX = 7212;

    public static final int GradientColor_android_endY = 7215;

    public static final int GradientColor_android_startColor = 7204;

    public static final int GradientColor_android_startY = 7213;

    public static final int GradientColor_android_gradientRadius = 7209;

    public static final int GradientColor_android_centerColor = 7211;

    public static final int GradientColor_android_centerX = 7207;

    public static final int GradientColor_android_type = 7206;

    public static final int GradientColor_android_endColor = 7205;

    public static final int GradientColorItem_android_color = 7216;

    public static final int GradientColorItem_android_offset = 7217;

    public static final int GraphStyle_xAxisName = 7221;

    public static final int GraphStyle_graphTitle = 7220;

    public static final int GraphStyle_axisTextColor = 7218;

    public static final int GraphStyle_yAxisName = 7222;

    public static final int GraphStyle_axisTextSize = 7219;

    public static final int ImageFilterView_brightness = 7224;

    public static final int ImageFilterView_saturation = 7230;

    public static final int ImageFilterView_roundPercent = 7229;

    public static final int ImageFilterView_round = 7228;

    public static final int ImageFilterView_crossfade = 7226;

    public static final int ImageFilterView_overlay = 7227;

    public static final int ImageFilterView_contrast = 7225;

    public static final int ImageFilterView_warmth = 7231;

    public static final int ImageFilterView_altSrc = 7223;

    public static final int Insets_paddingRightSystemWindowInsets = 7234;

    public static final int Insets_paddingLeftSystemWindowInsets = 7233;

    public static final int Insets_paddingBottomSystemWindowInsets = 7232;

    /**
     * KPSwitchPanelLayout has a single entry here, 7235. It sits between Insets (ending at 7234)
     * and KeyAttribute (starting at 7236).
     */
    public static final int KPSwitchPanelLayout_ignore_recommend_height = 7235;

    /**
     * KeyAttribute, KeyCycle, KeyPosition, KeyTimeCycle and KeyTrigger share several attribute
     * names, such as framePosition, motionTarget, curveFit and transitionEasing. Each shared name
     * has a different number per styleable. For example, framePosition is 7249 here, 7265 in
     * KeyCycle, 7276 in KeyPosition, 7297 in KeyTimeCycle and 7306 in KeyTrigger.
     */
    public static final int KeyAttribute_android_scaleX = 7241;

    public static final int KeyAttribute_android_translationZ = 7246;

    public static final int KeyAttribute_android_elevation = 7247;

    public static final int KeyAttribute_android_translationX = 7239;

    public static final int KeyAttribute_transitionEasing = 7252;

    public static final int KeyAttribute_motionTarget = 7251;

    public static final int KeyAttribute_transitionPathRotate = 7253;

    public static final int KeyAttribute_framePosition = 7249;

    public static final int KeyAttribute_android_rotationX = 7244;

    public static final int KeyAttribute_android_rotationY = 7245;

    public static final int KeyAttribute_android_transformPivotX = 7237;

    public static final int KeyAttribute_android_scaleY = 7242;

    public static final int KeyAttribute_android_transformPivotY = 7238;

    public static final int KeyAttribute_android_alpha = 7236;

    public static final int KeyAttribute_curveFit = 7248;

    public static final int KeyAttribute_android_rotation = 7243;

    public static final int KeyAttribute_motionProgress = 7250;

    public static final int KeyAttribute_android_translationY = 7240;

    /**
     * KeyCycle spans 7254 to 7273. Its android_ entries come first (7254 to 7263), then the
     * unprefixed names in alphabetical order from curveFit 7264 to waveVariesBy 7273.
     */
    public static final int KeyCycle_waveOffset = 7270;

    public static final int KeyCycle_curveFit = 7264;

    public static final int KeyCycle_android_rotation = 7259;

    public static final int KeyCycle_motionProgress = 7266;

    public static final int KeyCycle_framePosition = 7265;

    public static final int KeyCycle_transitionEasing = 7268;

    public static final int KeyCycle_android_translationX = 7255;

    public static final int KeyCycle_android_elevation = 7263;

    public static final int KeyCycle_android_rotationY = 7261;

    public static final int KeyCycle_waveShape = 7272;

    public static final int KeyCycle_wavePeriod = 7271;

    public static final int KeyCycle_android_scaleY = 7258;

    public static final int KeyCycle_android_translationZ = 7262;

    public static final int KeyCycle_android_alpha = 7254;

    public static final int KeyCycle_motionTarget = 7267;

    public static final int KeyCycle_waveVariesBy = 7273;

    public static final int KeyCycle_transitionPathRotate = 7269;

    public static final int KeyCycle_android_scaleX = 7257;

    public static final int KeyCycle_android_rotationX = 7260;

    public static final int KeyCycle_android_translationY = 7256;

    public static final int KeyPosition_sizePercent = 7284;

    public static final int KeyPosition_keyPositionType = 7277;

    public static final int KeyPosition_framePosition = 7276;

    public static final int KeyPosition_transitionEasing = 7285;

    public static final int KeyPosition_curveFit = 7274;

    public static final int KeyPosition_motionTarget = 7278;

    public static final int KeyPosition_percentWidth = 7281;

    public static final int KeyPosition_pathMotionArc = 7279;

    public static final int KeyPosition_percentX = 7282;

    public static final int KeyPosition_drawPath = 7275;

    public static final int KeyPosition_percentHeight = 7280;

    public static final int KeyPosition_percentY = 7283;

    /**
     * KeyTimeCycle spans 7286 to 7305. It has waveDecay (7302), which KeyCycle lacks, and it lacks
     * waveVariesBy, which KeyCycle has. Because the ranges differ in content, a constant from one
     * of these styleables cannot stand in for the other.
     */
    public static final int KeyTimeCycle_framePosition = 7297;

    public static final int KeyTimeCycle_waveDecay = 7302;

    public static final int KeyTimeCycle_waveOffset = 7303;

    public static final int KeyTimeCycle_android_alpha = 7286;

    public static final int KeyTimeCycle_android_elevation = 7295;

    public static final int KeyTimeCycle_android_rotationY = 7293;

    public static final int KeyTimeCycle_curveFit = 7296;

    public static final int KeyTimeCycle_android_scaleY = 7290;

    public static final int KeyTimeCycle_android_translationX = 7287;

    public static final int KeyTimeCycle_motionProgress = 7298;

    public static final int KeyTimeCycle_android_rotation = 7291;

    public static final int KeyTimeCycle_android_translationZ = 7294;

    public static final int KeyTimeCycle_motionTarget = 7299;

    public static final int KeyTimeCycle_android_rotationX = 7292;

    public static final int KeyTimeCycle_transitionEasing = 7300;

    public static final int KeyTimeCycle_android_scaleX = 7289;

    public static final int KeyTimeCycle_transitionPathRotate = 7301;

    public static final int KeyTimeCycle_waveShape = 7305;

    public static final int KeyTimeCycle_wavePeriod = 7304;

    public static final int KeyTimeCycle_android_translationY = 7288;

    /**
     * KeyTrigger fills 7306 to 7315, with framePosition lowest at 7306 and triggerSlack highest at
     * 7315.
     */
    public static final int KeyTrigger_motion_postLayoutCollision = 7308;

    public static final int KeyTrigger_motionTarget = 7307;

    public static final int KeyTrigger_motion_triggerOnCollision = 7309;

    public static final int KeyTrigger_triggerReceiver = 7314;

    public static final int KeyTrigger_triggerSlack = 7315;

    public static final int KeyTrigger_onPositiveCross = 7312;

    public static final int KeyTrigger_onCross = 7310;

    public static final int KeyTrigger_triggerId = 7313;

    public static final int KeyTrigger_framePosition = 7306;

    public static final int KeyTrigger_onNegativeCross = 7311;

    /**
     * Many Layout names match Constraint names, but the values differ.
     * Layout_constraint_referenced_tags is 7330 and Constraint_constraint_referenced_tags is 6801.
     * Code reading one styleable must not use the other's constant. Layout runs from 7316 to 7343,
     * which is 28 values for 28 fields.
     */
    public static final int Layout_constraint_referenced_tags = 7330;

    /**
     * The android_ Layout entries take 7316 to 7324, ahead of barrierAllowsGoneWidgets at 7325.
     * Their order (orientation, layout_width, layout_height, then the margins) is not
     * alphabetical.
     */
    public static final int Layout_android_orientation = 7316;

    public static final int Layout_android_layout_width = 7317;

    public static final int Layout_layout_constraintCircleRadius = 7340;

    public static final int Layout_layout_constraintEnd_toEndOf = 7342;

    public static final int Layout_layout_constraintDimensionRatio = 7341;

    public static final int Layout_layout_constrainedHeight = 7331;

    /**
     * Layout_barrierMargin (7327) and Constraint_barrierMargin (6798) are separate constants.
     * Layout also has barrierAllowsGoneWidgets (7325), which has no Constraint counterpart here.
     */
    public static final int Layout_barrierMargin = 7327;

    public static final int Layout_layout_constraintBottom_toTopOf = 7337;

    public static final int Layout_layout_constraintBottom_creator = 7335;

    public static final int Layout_layout_constraintCircleAngle = 7339;

    public static final int Layout_android_layout_marginEnd = 7324;

    public static final int Layout_layout_constraintBottom_toBottomOf = 7336;

    public static final int Layout_constraint_referenced_ids = 7329;

    public static final int Layout_android_layout_marginRight = 7321;

    public static final int Layout_layout_constraintCircle = 7338;

    public static final int Layout_layout_constraintEnd_toStartOf = 7343;

    public static final int Layout_layout_constrainedWidth = 7332;

    public static final int Layout_android_layout_marginStart = 7323;

    public static final int Layout_barrierDirection = 7326;

    public static final int Layout_android_layout_marginBottom = 7322;

    public static final int Layout_android_layout_marginTop = 7320;

    public static final int Layout_barrierAllowsGoneWidgets = 7325;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 7334;

    public static final int Layout_chainUseRtl = 7328;

    public static final int Layout_android_layout_marginLeft = 7319;

    public static final int Layout_layout_constraintBaseline_creator = 7333;

    public static final int Layout_android_layout_height = 7318;
  }
}
