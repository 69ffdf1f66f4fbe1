/*
 * Declares only int constants, sorted into static nested classes by resource kind, with no methods
 * and no mutable state, so callers read values such as R2.string.app_name directly. Each field is
 * static final with a constant initializer, which makes it a compile-time constant: the compiler
 * copies its value into every class that uses it, so a changed value reaches a caller only when
 * that caller is recompiled. The kinds use disjoint ranges: anim 1–60, array 61, attr 627–1023, id
 * 4134–4496, menu 5454, plurals 5455, string 5456–5632, style 5635–6383 and styleable 6797–7928.
 */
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
     * Attribute constants are filed here under a group prefix, and the prefix, not the attribute
     * name alone, fixes the number: motionProgress is 6871 under Constraint_, 7250 under
     * KeyAttribute_, 7266 under KeyCycle_ and 7298 under KeyTimeCycle_. Most groups are packed
     * against their neighbours, with CountdownView ending at 7131 and CustomAttribute starting at
     * 7132, so the integer after a group's top value usually belongs to the next group already.
     */
    public static final class styleable {

    /**
     * The 81 Constraint_ constants cover 6797 through 6877, each number used exactly once.
     * Declaration order says nothing about the number, so a new entry has to be checked against
     * the whole block rather than against its neighbours. barrierDirection holds the lowest value
     * and visibilityMode the highest.
     */
    public static final int Constraint_layout_constraintWidth_percent = 6862;

    /**
     * At 6877 this is the top of the Constraint_ block. The next styleable value anywhere in this
     * class is 7083, CoordinatorLayout_keylines, so no field here holds 6878 to 7082.
     */
    public static final int Constraint_visibilityMode = 6877;

    /**
     * The six layout_goneMargin constants take 6865 to 6870: Bottom 6865, End 6866, Left 6867,
     * Right 6868, Start 6869 and Top 6870. The numbers follow the alphabetical order of the side,
     * not the scattered order in which the lines appear.
     */
    public static final int Constraint_layout_goneMarginTop = 6870;

    /**
     * The Vertical_ trio is bias 6856, chainStyle 6857 and weight 6858. The matching Horizontal_
     * trio sits at 6841 to 6843, so each Vertical_ value is exactly 15 above its Horizontal_ twin.
     */
    public static final int Constraint_layout_constraintVertical_weight = 6858;

    /**
     * This is one of 18 flow_ constants that together fill 6803 to 6820 with no gap. The run
     * starts at flow_firstHorizontalBias 6803 and ends at flow_wrapMode 6820.
     */
    public static final int Constraint_flow_firstVerticalBias = 6805;

    public static final int Constraint_layout_constraintVertical_chainStyle = 6857;

    /**
     * motionProgress at 6871 opens the run 6871 to 6877. That run is shared with motionStagger,
     * pathMotionArc, pivotAnchor, transitionEasing, transitionPathRotate and visibilityMode, the
     * seven highest Constraint_ values.
     */
    public static final int Constraint_motionProgress = 6871;

    public static final int Constraint_layout_goneMarginRight = 6868;

    /**
     * The editor_absoluteX and editor_absoluteY pair holds 6863 and 6864. It sits directly between
     * layout_constraintWidth_percent at 6862 and the goneMargin block that begins at 6865.
     */
    public static final int Constraint_layout_editor_absoluteX = 6863;

    /**
     * At 6802 this is the last of six values below the flow_ block: barrierDirection 6797,
     * barrierMargin 6798, chainUseRtl 6799, constraint_referenced_ids 6800,
     * constraint_referenced_tags 6801 and this one. KeyPosition_drawPath is a separate constant at
     * 7275.
     */
    public static final int Constraint_drawPath = 6802;

    /**
     * transitionPathRotate is 6876 here, 7253 under KeyAttribute_, 7269 under KeyCycle_ and 7301
     * under KeyTimeCycle_. Swapping one group's constant for another's therefore yields a
     * different number, even though the names end the same.
     */
    public static final int Constraint_transitionPathRotate = 6876;

    public static final int Constraint_flow_verticalStyle = 6819;

    public static final int Constraint_flow_horizontalBias = 6808;

    /**
     * layout_constraintWidth_ takes four values: default 6859, max 6860, min 6861 and percent
     * 6862. These mirror layout_constraintHeight_ at 6837 to 6840, and each Width value is exactly
     * 22 above its Height counterpart.
     */
    public static final int Constraint_layout_constraintWidth_min = 6861;

    public static final int Constraint_flow_verticalBias = 6817;

    public static final int Constraint_layout_constraintVertical_bias = 6856;

    /**
     * The circle constraint uses three consecutive values: layout_constraintCircle 6828,
     * CircleAngle 6829 and CircleRadius 6830. The Layout_ group repeats the same three names at
     * 7338 to 7340, each one 510 higher.
     */
    public static final int Constraint_layout_constraintCircleRadius = 6830;

    /**
     * The Bottom_ anchors are creator 6825, toBottomOf 6826 and toTopOf 6827. Top_ uses the same
     * three suffixes at 6853 to 6855, which is 28 higher in each case.
     */
    public static final int Constraint_layout_constraintBottom_toTopOf = 6827;

    public static final int Constraint_layout_goneMarginBottom = 6865;

    public static final int Constraint_flow_verticalGap = 6818;

    public static final int Constraint_pathMotionArc = 6873;

    public static final int Constraint_layout_constraintRight_toRightOf = 6849;

    public static final int Constraint_transitionEasing = 6875;

    public static final int Constraint_constraint_referenced_tags = 6801;

    /**
     * Baseline_ has two entries, creator 6823 and toBaselineOf 6824. They sit between
     * layout_constrainedWidth at 6822 and the Bottom_ trio beginning at 6825.
     */
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 6824;

    public static final int Constraint_chainUseRtl = 6799;

    public static final int Constraint_layout_constraintBottom_creator = 6825;

    /**
     * End_ and Start_ each have two anchors and no creator. End_toEndOf is 6832 and End_toStartOf
     * 6833; Start_toEndOf is 6850 and Start_toStartOf 6851.
     */
    public static final int Constraint_layout_constraintEnd_toEndOf = 6832;

    public static final int Constraint_flow_lastVerticalStyle = 6814;

    public static final int Constraint_layout_constraintBottom_toBottomOf = 6826;

    public static final int Constraint_barrierDirection = 6797;

    /**
     * Left_ and Right_ each carry a creator plus two anchors, in one run of six: Left_creator
     * 6844, toLeftOf 6845, toRightOf 6846, then Right_creator 6847, toLeftOf 6848, toRightOf 6849.
     */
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

    /**
     * layout_constrainedHeight 6821 and layout_constrainedWidth 6822 are different constants from
     * the constraintHeight_ and constraintWidth_ entries, such as constraintHeight_default at
     * 6837. Because both spellings exist, mixing them up still compiles and silently selects the
     * other attribute's number.
     */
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

    /**
     * layout_constraintDimensionRatio sits at 6831, between CircleRadius 6830 and End_toEndOf
     * 6832. Layout_ has its own copy of this name at 7341.
     */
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

    /**
     * The guide values are begin 6834, end 6835 and percent 6836. This block of three sits
     * directly below constraintHeight_default at 6837.
     */
    public static final int Constraint_layout_constraintGuide_begin = 6834;

    public static final int Constraint_flow_firstHorizontalStyle = 6804;

    public static final int Constraint_layout_constraintHeight_min = 6839;

    public static final int Constraint_flow_firstHorizontalBias = 6803;

    public static final int Constraint_layout_constraintGuide_end = 6835;

    public static final int Constraint_layout_constraintGuide_percent = 6836;

    public static final int Constraint_flow_firstVerticalStyle = 6806;

    /**
     * layout_constraintTag at 6852 falls between the Start_ pair, which ends at 6851, and
     * Top_creator at 6853. It is a separate constant from constraint_referenced_tags at 6801,
     * despite the similar name.
     */
    public static final int Constraint_layout_constraintTag = 6852;

    public static final int Constraint_layout_constraintWidth_max = 6860;

    /**
     * The CoordinatorLayout constants span 7083 to 7091. keylines 7083 and statusBarBackground
     * 7084 come first, then the seven CoordinatorLayout_Layout_ entries at 7085 to 7091. Among
     * those seven, android_layout_gravity takes the lowest value and layout_keyline the highest.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7085;

    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7089;

    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7090;

    public static final int CoordinatorLayout_statusBarBackground = 7084;

    /**
     * The other CoordinatorLayout_Layout_ entries are anchor 7086, anchorGravity 7087, behavior
     * 7088, dodgeInsetEdges 7089, insetEdge 7090 and keyline 7091. Their lines appear in a
     * different order from these numbers.
     */
    public static final int CoordinatorLayout_Layout_layout_anchor = 7086;

    public static final int CoordinatorLayout_Layout_layout_keyline = 7091;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7087;

    public static final int CoordinatorLayout_Layout_layout_behavior = 7088;

    public static final int CoordinatorLayout_keylines = 7083;

    /**
     * CountdownView uses forty consecutive values, 7092 to 7131, each taken once. Its bounds are
     * tight: CoordinatorLayout ends at 7091 just below, and CustomAttribute starts at 7132 just
     * above.
     */
    public static final int CountdownView_suffixDayLeftMargin = 7105;

    public static final int CountdownView_timeTextColor = 7130;

    public static final int CountdownView_suffixTextColor = 7120;

    /**
     * The eleven is-prefixed flags take 7092 to 7102. They run from isConvertDaysToHours at 7092
     * to isTimeTextBold at 7102.
     */
    public static final int CountdownView_isTimeTextBold = 7102;

    public static final int CountdownView_isShowTimeBgBorder = 7099;

    public static final int CountdownView_isShowTimeBgDivisionLine = 7100;

    public static final int CountdownView_timeBgDivisionLineColor = 7126;

    public static final int CountdownView_isHideTimeBackground = 7093;

    /**
     * The nineteen suffix entries fill 7103 to 7121. suffix itself is 7103; the Day, Gravity,
     * Hour, LRMargin, Millisecond, Minute and Second variants follow; suffixTextColor 7120 and
     * suffixTextSize 7121 end the run.
     */
    public static final int CountdownView_suffixMillisecond = 7112;

    /**
     * The eight timeBg entries cover 7122 to 7129: BorderColor, BorderRadius and BorderSize first,
     * then Color at 7125, DivisionLineColor, DivisionLineSize, Radius and Size at 7129.
     * timeTextColor 7130 and timeTextSize 7131 close the group.
     */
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

    /**
     * The attr class holds suffixTextSize at 850, so the styleable and attr constants for one name
     * are different numbers.
     */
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

    /**
     * CustomAttribute fills 7132 to 7140. attributeName takes 7132, and the eight custom entries
     * follow, from customBoolean at 7133 to customStringValue at 7140.
     */
    public static final int CustomAttribute_customFloatValue = 7137;

    public static final int CustomAttribute_customStringValue = 7140;

    public static final int CustomAttribute_customColorValue = 7135;

    public static final int CustomAttribute_customBoolean = 7133;

    public static final int CustomAttribute_customColorDrawableValue = 7134;

    public static final int CustomAttribute_attributeName = 7132;

    public static final int CustomAttribute_customIntegerValue = 7138;

    public static final int CustomAttribute_customDimension = 7136;

    public static final int CustomAttribute_customPixelDimension = 7139;

    /**
     * The four Dialog_ constants are SpotColor 7141, SpotCount 7142, TitleAppearance 7143 and
     * TitleText 7144. DialogSpotColor is the lowest even though it appears second.
     */
    public static final int Dialog_DialogTitleAppearance = 7143;

    public static final int Dialog_DialogSpotColor = 7141;

    public static final int Dialog_DialogTitleText = 7144;

    public static final int Dialog_DialogSpotCount = 7142;

    /**
     * DrawerArrowToggle takes eight values, 7145 to 7152, in the order arrowHeadLength,
     * arrowShaftLength, barLength, color, drawableSize, gapBetweenBars, spinBars, thickness.
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 7145;

    public static final int DrawerArrowToggle_spinBars = 7151;

    public static final int DrawerArrowToggle_barLength = 7147;

    public static final int DrawerArrowToggle_thickness = 7152;

    public static final int DrawerArrowToggle_gapBetweenBars = 7150;

    public static final int DrawerArrowToggle_color = 7148;

    public static final int DrawerArrowToggle_drawableSize = 7149;

    public static final int DrawerArrowToggle_arrowShaftLength = 7146;

    /**
     * ExtendedFloatingActionButton covers 7153 to 7159. Its two Behavior_Layout entries, autoHide
     * 7158 and autoShrink 7159, take the top of the block, while elevation takes the bottom at
     * 7153.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7158;

    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7159;

    /**
     * The four motion specs here are extend 7154, hide 7155, show 7156 and shrink 7157.
     * FloatingActionButton has its own hideMotionSpec at 7168 and showMotionSpec at 7175.
     */
    public static final int ExtendedFloatingActionButton_showMotionSpec = 7156;

    public static final int ExtendedFloatingActionButton_extendMotionSpec = 7154;

    public static final int ExtendedFloatingActionButton_hideMotionSpec = 7155;

    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7157;

    public static final int ExtendedFloatingActionButton_elevation = 7153;

    /**
     * FloatingActionButton has 18 constants on 7160 to 7177, each number used once.
     * android_enabled at 7160 is the lowest and Behavior_Layout_behavior_autoHide at 7177 the
     * highest, the same placement of Behavior_Layout entries at the top that
     * ExtendedFloatingActionButton shows.
     */
    public static final int FloatingActionButton_backgroundTint = 7161;

    public static final int FloatingActionButton_fabCustomSize = 7166;

    public static final int FloatingActionButton_android_enabled = 7160;

    public static final int FloatingActionButton_ensureMinTouchTargetSize = 7165;

    public static final int FloatingActionButton_hideMotionSpec = 7168;

    public static final int FloatingActionButton_backgroundTintMode = 7162;

    public static final int FloatingActionButton_fabSize = 7167;

    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 7169;

    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 7177;

    public static final int FloatingActionButton_borderWidth = 7163;

    public static final int FloatingActionButton_shapeAppearance = 7173;

    public static final int FloatingActionButton_maxImageSize = 7170;

    public static final int FloatingActionButton_pressedTranslationZ = 7171;

    public static final int FloatingActionButton_showMotionSpec = 7175;

    public static final int FloatingActionButton_rippleColor = 7172;

    public static final int FloatingActionButton_shapeAppearanceOverlay = 7174;

    public static final int FloatingActionButton_useCompatPadding = 7176;

    /**
     * FloatingActionButton_elevation at 7164 and ExtendedFloatingActionButton_elevation at 7153
     * share a name but not a value; they are eleven apart.
     */
    public static final int FloatingActionButton_elevation = 7164;

    /**
     * FlowLayout has two values, itemSpacing 7178 and lineSpacing 7179. The lower one is declared
     * second.
     */
    public static final int FlowLayout_lineSpacing = 7179;

    public static final int FlowLayout_itemSpacing = 7178;

    /**
     * The six FontFamily_ provider constants run 7180 to 7185 in the order Authority, Certs,
     * FetchStrategy, FetchTimeout, Package, Query. FontFamilyFont continues directly at 7186.
     */
    public static final int FontFamily_fontProviderCerts = 7181;

    public static final int FontFamily_fontProviderFetchTimeout = 7183;

    public static final int FontFamily_fontProviderPackage = 7184;

    public static final int FontFamily_fontProviderQuery = 7185;

    public static final int FontFamily_fontProviderFetchStrategy = 7182;

    public static final int FontFamily_fontProviderAuthority = 7180;

    /**
     * FontFamilyFont holds ten values, 7186 to 7195. The five android_ entries take 7186 to 7190
     * in the order font, fontWeight, fontStyle, ttcIndex, fontVariationSettings. The same five
     * names without the prefix take 7191 to 7195 in the order font, fontStyle,
     * fontVariationSettings, fontWeight, ttcIndex, so the two sets are ordered differently.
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

    /**
     * ForegroundLinearLayout takes 7196 to 7198. Its two android_ entries are lowest, foreground
     * 7196 and foregroundGravity 7197, and foregroundInsidePadding is last at 7198. Low numbers
     * for android_ entries also show in FontFamilyFont, KeyAttribute and Layout.
     */
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 7198;

    public static final int ForegroundLinearLayout_android_foreground = 7196;

    public static final int ForegroundLinearLayout_android_foregroundGravity = 7197;

    /**
     * Fragment uses 7199 to 7201 in the order name, id, tag. FragmentContainerView repeats two of
     * those names at 7202 and 7203.
     */
    public static final int Fragment_android_tag = 7201;

    public static final int Fragment_android_id = 7200;

    public static final int Fragment_android_name = 7199;

    public static final int FragmentContainerView_android_name = 7202;

    public static final int FragmentContainerView_android_tag = 7203;

    /**
     * GradientColor has twelve android_ constants on 7204 to 7215: startColor 7204, endColor 7205,
     * type 7206, centerX 7207, centerY 7208, gradientRadius 7209, tileMode 7210, centerColor 7211,
     * startX 7212, startY 7213, endX 7214, endY 7215. That order is neither alphabetical nor the
     * order of these lines.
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

    /**
     * GradientColorItem follows GradientColor directly, with color at 7216 and offset at 7217.
     */
    public static final int GradientColorItem_android_color = 7216;

    public static final int GradientColorItem_android_offset = 7217;

    /**
     * GraphStyle takes five values, 7218 to 7222, in the order axisTextColor, axisTextSize,
     * graphTitle, xAxisName, yAxisName. The attr class separately holds xAxisName at 1019 and
     * yAxisName at 1020.
     */
    public static final int GraphStyle_xAxisName = 7221;

    public static final int GraphStyle_graphTitle = 7220;

    public static final int GraphStyle_axisTextColor = 7218;

    public static final int GraphStyle_yAxisName = 7222;

    public static final int GraphStyle_axisTextSize = 7219;

    /**
     * ImageFilterView covers 7223 to 7231, from altSrc at 7223 through brightness, contrast,
     * crossfade, overlay, round, roundPercent and saturation to warmth at 7231. The attr class
     * keeps round 754, roundPercent 755 and saturation 756 as separate numbers.
     */
    public static final int ImageFilterView_brightness = 7224;

    public static final int ImageFilterView_saturation = 7230;

    public static final int ImageFilterView_roundPercent = 7229;

    public static final int ImageFilterView_round = 7228;

    public static final int ImageFilterView_crossfade = 7226;

    public static final int ImageFilterView_overlay = 7227;

    public static final int ImageFilterView_contrast = 7225;

    public static final int ImageFilterView_warmth = 7231;

    public static final int ImageFilterView_altSrc = 7223;

    /**
     * Insets has three padding constants, Bottom 7232, Left 7233 and Right 7234. They are declared
     * in the reverse order: Right, Left, Bottom.
     */
    public static final int Insets_paddingRightSystemWindowInsets = 7234;

    public static final int Insets_paddingLeftSystemWindowInsets = 7233;

    public static final int Insets_paddingBottomSystemWindowInsets = 7232;

    /**
     * This is the only constant with this prefix. At 7235 it sits between Insets, which ends at
     * 7234, and KeyAttribute, which starts at 7236.
     */
    public static final int KPSwitchPanelLayout_ignore_recommend_height = 7235;

    /**
     * KeyAttribute spans 7236 to 7253. Twelve android_ transform values take 7236 to 7247, from
     * alpha through transformPivotX/Y, translationX/Y, scaleX/Y, rotation and rotationX/Y to
     * translationZ and elevation. Then come curveFit 7248, framePosition 7249, motionProgress
     * 7250, motionTarget 7251, transitionEasing 7252 and transitionPathRotate 7253.
     */
    public static final int KeyAttribute_android_scaleX = 7241;

    public static final int KeyAttribute_android_translationZ = 7246;

    public static final int KeyAttribute_android_elevation = 7247;

    public static final int KeyAttribute_android_translationX = 7239;

    public static final int KeyAttribute_transitionEasing = 7252;

    /**
     * motionTarget is 7251 here, 7267 in KeyCycle, 7278 in KeyPosition, 7299 in KeyTimeCycle and
     * 7307 in KeyTrigger. attr.motionTarget is 662.
     */
    public static final int KeyAttribute_motionTarget = 7251;

    public static final int KeyAttribute_transitionPathRotate = 7253;

    /**
     * framePosition has a separate value in each Key group: KeyAttribute 7249, KeyCycle 7265,
     * KeyPosition 7276, KeyTimeCycle 7297 and KeyTrigger 7306.
     */
    public static final int KeyAttribute_framePosition = 7249;

    public static final int KeyAttribute_android_rotationX = 7244;

    public static final int KeyAttribute_android_rotationY = 7245;

    public static final int KeyAttribute_android_transformPivotX = 7237;

    public static final int KeyAttribute_android_scaleY = 7242;

    public static final int KeyAttribute_android_transformPivotY = 7238;

    public static final int KeyAttribute_android_alpha = 7236;

    /**
     * curveFit is likewise separate per group: KeyAttribute 7248, KeyCycle 7264, KeyPosition 7274
     * and KeyTimeCycle 7296.
     */
    public static final int KeyAttribute_curveFit = 7248;

    public static final int KeyAttribute_android_rotation = 7243;

    public static final int KeyAttribute_motionProgress = 7250;

    public static final int KeyAttribute_android_translationY = 7240;

    /**
     * KeyCycle fills 7254 to 7273, twenty values. Ten android_ entries take 7254 to 7263, from
     * alpha to elevation. Then come curveFit 7264, framePosition 7265, motionProgress 7266,
     * motionTarget 7267, transitionEasing 7268 and transitionPathRotate 7269, followed by four
     * wave entries.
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

    /**
     * The wave entries here are waveOffset 7270, wavePeriod 7271, waveShape 7272 and waveVariesBy
     * 7273. KeyTimeCycle has waveDecay, waveOffset, wavePeriod and waveShape at 7302 to 7305.
     */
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

    /**
     * KeyPosition takes 12 values, 7274 to 7285, none with the android_ prefix: curveFit 7274,
     * drawPath 7275, framePosition 7276, keyPositionType 7277, motionTarget 7278, pathMotionArc
     * 7279, percentHeight 7280, percentWidth 7281, percentX 7282, percentY 7283, sizePercent 7284,
     * transitionEasing 7285.
     */
    public static final int KeyPosition_sizePercent = 7284;

    public static final int KeyPosition_keyPositionType = 7277;

    public static final int KeyPosition_framePosition = 7276;

    /**
     * transitionEasing has five numbers in this class: Constraint 6875, KeyAttribute 7252,
     * KeyCycle 7268, KeyPosition 7285 and KeyTimeCycle 7300.
     */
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
     * KeyTimeCycle covers 7286 to 7305, twenty values. The android_ entries take 7286 to 7295;
     * then come curveFit 7296, framePosition 7297, motionProgress 7298, motionTarget 7299,
     * transitionEasing 7300 and transitionPathRotate 7301, and the four wave entries take 7302 to
     * 7305.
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
     * KeyTrigger fills 7306 to 7315: framePosition 7306, motionTarget 7307,
     * motion_postLayoutCollision 7308, motion_triggerOnCollision 7309, onCross 7310,
     * onNegativeCross 7311, onPositiveCross 7312, triggerId 7313, triggerReceiver 7314,
     * triggerSlack 7315. motionTarget comes before the motion_ names because a capital T sorts
     * ahead of an underscore.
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
     * Layout_ holds 28 values, 7316 to 7343, each used once. Its nine android_ entries take the
     * bottom nine: orientation 7316, layout_width 7317, layout_height 7318 and the six margins
     * 7319 to 7324. The rest start at barrierAllowsGoneWidgets 7325.
     */
    public static final int Layout_constraint_referenced_tags = 7330;

    public static final int Layout_android_orientation = 7316;

    public static final int Layout_android_layout_width = 7317;

    /**
     * Several Layout_ names repeat Constraint_ names with new values: barrierMargin is 7327
     * against 6798, chainUseRtl 7328 against 6799, and layout_constraintCircleRadius 7340 against
     * 6830.
     */
    public static final int Layout_layout_constraintCircleRadius = 7340;

    public static final int Layout_layout_constraintEnd_toEndOf = 7342;

    public static final int Layout_layout_constraintDimensionRatio = 7341;

    public static final int Layout_layout_constrainedHeight = 7331;

    public static final int Layout_barrierMargin = 7327;

    public static final int Layout_layout_constraintBottom_toTopOf = 7337;

    public static final int Layout_layout_constraintBottom_creator = 7335;

    public static final int Layout_layout_constraintCircleAngle = 7339;

    /**
     * The margins are numbered Left 7319, Top 7320, Right 7321, Bottom 7322, Start 7323 and End
     * 7324. That side order differs from the Constraint_ goneMargin constants at 6865 to 6870.
     */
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

    /**
     * Although this is the last Layout_ line, it is not the highest Layout_ value; that is
     * layout_constraintEnd_toStartOf at 7343. The next line, Slider_thumbElevation, jumps to 7683.
     */
    public static final int Layout_android_layout_height = 7318;

        /**
         * The Slider_ entries run 7683 to 7691 in line order. No field in this class holds 7344 to
         * 7682, the span between the last Layout_ value and this one.
         */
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
         * SnackbarLayout is listed before Snackbar but numbered after it, 7699 to 7706 against
         * 7696 to 7698. Within the group, android_maxWidth at 7699 is the lowest value although it
         * appears second. No field takes 7692 to 7695.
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
         * Snackbar's three style constants take 7696 to 7698. The attr class holds the same names
         * as snackbarButtonStyle 797, snackbarStyle 798 and snackbarTextViewStyle 799.
         */
        public static final int Snackbar_snackbarButtonStyle = 7696;
        public static final int Snackbar_snackbarStyle = 7697;
        public static final int Snackbar_snackbarTextViewStyle = 7698;
        /**
         * Spinner runs 7707 to 7711: android_entries 7707, popupBackground 7708, prompt 7709 and
         * dropDownWidth 7710, then popupTheme 7711. Toolbar_popupTheme is a separate value, 7867.
         */
        public static final int Spinner_android_dropDownWidth = 7710;
        public static final int Spinner_android_entries = 7707;
        public static final int Spinner_android_popupBackground = 7708;
        public static final int Spinner_android_prompt = 7709;
        public static final int Spinner_popupTheme = 7711;
        /**
         * State uses 7712 and 7713. Variant_constraints at 7912 shares the constraints name but
         * has a different value.
         */
        public static final int State_android_id = 7712;
        public static final int State_constraints = 7713;
        /**
         * StateListDrawableItem_android_drawable is 7720, one above the six StateListDrawable
         * entries that follow it here: dither 7714, visible 7715, variablePadding 7716,
         * constantSize 7717, enterFadeDuration 7718 and exitFadeDuration 7719.
         */
        public static final int StateListDrawableItem_android_drawable = 7720;
        public static final int StateListDrawable_android_constantSize = 7717;
        public static final int StateListDrawable_android_dither = 7714;
        public static final int StateListDrawable_android_enterFadeDuration = 7718;
        public static final int StateListDrawable_android_exitFadeDuration = 7719;
        public static final int StateListDrawable_android_variablePadding = 7716;
        public static final int StateListDrawable_android_visible = 7715;
        /**
         * StateSet_defaultState at 7721 falls between StateListDrawableItem at 7720 and the first
         * SwitchCompat value at 7722.
         */
        public static final int StateSet_defaultState = 7721;
        /**
         * SwitchCompat fills 7722 to 7735, fourteen values. android_textOn at 7722 sits below
         * android_textOff at 7723 although textOff is listed first; the rest follow line order
         * from android_thumb 7724 to trackTintMode 7735.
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
        /**
         * SwitchMaterial has the single value 7736. The attr constant of the same name,
         * useMaterialThemeColors, is 990.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 7736;
        /**
         * TabItem's three android_ entries take 7737 to 7739 in line order: icon, layout, text.
         */
        public static final int TabItem_android_icon = 7737;
        public static final int TabItem_android_layout = 7738;
        public static final int TabItem_android_text = 7739;
        /**
         * TabLayout runs 7740 to 7764 in line order, 25 entries. tabBackground is 856 in attr and
         * 7740 here, 6884 apart, and that gap holds through tabSelectedTextColor (877 and 7761).
         * From tabTextAppearance on the gap is 6883, because attr also holds tabStyle at 878 and
         * this group does not.
         */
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
         * TextAppearance uses 7765 to 7780. Twelve android_ entries take 7765 to 7776 in the order
         * textSize, typeface, textStyle, textColor, textColorHint, textColorLink, shadowColor,
         * shadowDx, shadowDy, shadowRadius, fontFamily, textFontWeight. Then come fontFamily 7777,
         * fontVariationSettings 7778, textAllCaps 7779 and textLocale 7780.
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
        /**
         * TextAppearance_fontFamily at 7777 and TextAppearance_android_fontFamily at 7775 are two
         * distinct constants, two apart. Dropping android_ from the name selects the other one and
         * still compiles.
         */
        public static final int TextAppearance_fontFamily = 7777;
        public static final int TextAppearance_fontVariationSettings = 7778;
        public static final int TextAppearance_textAllCaps = 7779;
        public static final int TextAppearance_textLocale = 7780;
        /**
         * TextInputEditText has one value, 7781. In attr, textInputLayoutFocusedRectEnabled is
         * 912.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7781;
        /**
         * TextInputLayout holds 62 values, 7782 to 7843. The first three are android_enabled 7782,
         * android_textColorHint 7783 and android_hint 7784, with hint listed before textColorHint.
         * From boxBackgroundColor at 7785 onward the values follow line order up to
         * suffixTextColor at 7843.
         */
        public static final int TextInputLayout_android_enabled = 7782;
        public static final int TextInputLayout_android_hint = 7784;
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
        /**
         * The five passwordToggle entries take 7823 to 7827 here and 698 to 702 in attr, a
         * constant gap of 7125 for each name.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 7823;
        public static final int TextInputLayout_passwordToggleDrawable = 7824;
        public static final int TextInputLayout_passwordToggleEnabled = 7825;
        public static final int TextInputLayout_passwordToggleTint = 7826;
        public static final int TextInputLayout_passwordToggleTintMode = 7827;
        public static final int TextInputLayout_placeholderText = 7828;
        public static final int TextInputLayout_placeholderTextAppearance = 7829;
        public static final int TextInputLayout_placeholderTextColor = 7830;
        /**
         * prefixText, prefixTextAppearance and prefixTextColor are 7831 to 7833 here against 719
         * to 721 in attr, 7112 apart.
         */
        public static final int TextInputLayout_prefixText = 7831;
        public static final int TextInputLayout_prefixTextAppearance = 7832;
        public static final int TextInputLayout_prefixTextColor = 7833;
        public static final int TextInputLayout_shapeAppearance = 7834;
        public static final int TextInputLayout_shapeAppearanceOverlay = 7835;
        /**
         * The startIcon entries take 7836 to 7840 here and 808 to 812 in attr, 7028 apart for each
         * of the five.
         */
        public static final int TextInputLayout_startIconCheckable = 7836;
        public static final int TextInputLayout_startIconContentDescription = 7837;
        public static final int TextInputLayout_startIconDrawable = 7838;
        public static final int TextInputLayout_startIconTint = 7839;
        public static final int TextInputLayout_startIconTintMode = 7840;
        public static final int TextInputLayout_suffixText = 7841;
        public static final int TextInputLayout_suffixTextAppearance = 7842;
        public static final int TextInputLayout_suffixTextColor = 7843;
        /**
         * ThemeEnforcement takes 7844 to 7846, with the android_ entry lowest.
         */
        public static final int ThemeEnforcement_android_textAppearance = 7844;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7845;
        public static final int ThemeEnforcement_enforceTextAppearance = 7846;
        /**
         * Themes_ has PagerIndicatorStyle 7847 and SliderStyle 7848. attr.sliderStyle, spelled
         * with a lower-case s, is 796.
         */
        public static final int Themes_PagerIndicatorStyle = 7847;
        public static final int Themes_SliderStyle = 7848;
        /**
         * TimeSelectorView_tsv_type is 7849, while attr.tsv_type is 979.
         */
        public static final int TimeSelectorView_tsv_type = 7849;
        /**
         * Toolbar covers 7850 to 7879 in line order, thirty entries, starting with android_gravity
         * 7850 and android_minHeight 7851. titleMargin at 7872 and titleMargins at 7877 are
         * separate constants five apart.
         */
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
         * Tooltip runs 7880 to 7886 but not in line order: android_textAppearance 7880, padding
         * 7881, layout_margin 7882, minWidth 7883, minHeight 7884, text 7885, then backgroundTint
         * 7886.
         */
        public static final int Tooltip_android_textAppearance = 7880;
        public static final int Tooltip_android_layout_margin = 7882;
        public static final int Tooltip_android_minHeight = 7884;
        public static final int Tooltip_android_minWidth = 7883;
        public static final int Tooltip_android_padding = 7881;
        public static final int Tooltip_android_text = 7885;
        public static final int Tooltip_backgroundTint = 7886;
        /**
         * Transform holds eleven android_ entries on 7887 to 7897. android_elevation is listed
         * first but has the highest value, 7897; the others follow line order from transformPivotX
         * at 7887 to translationZ at 7896.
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
        /**
         * Transition fills 7898 to 7908 in line order, with android_id first. pathMotionArc here
         * is 7905, against 6873 in Constraint_ and 7279 in KeyPosition_.
         */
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
        /**
         * uvv_scalable is 7909 under UniversalMediaController, and UniversalVideoView's
         * uvv_autoRotation and uvv_fitXY take 7910 and 7911. In attr the same three names are 993,
         * 991 and 992.
         */
        public static final int UniversalMediaController_uvv_scalable = 7909;
        public static final int UniversalVideoView_uvv_autoRotation = 7910;
        public static final int UniversalVideoView_uvv_fitXY = 7911;
        /**
         * Variant takes 7912 to 7916: constraints, then region_heightLessThan, heightMoreThan,
         * widthLessThan and widthMoreThan. The four region names sit at 748 to 751 in attr, 7165
         * lower.
         */
        public static final int Variant_constraints = 7912;
        public static final int Variant_region_heightLessThan = 7913;
        public static final int Variant_region_heightMoreThan = 7914;
        public static final int Variant_region_widthLessThan = 7915;
        public static final int Variant_region_widthMoreThan = 7916;
        /**
         * View uses 7917 to 7921. android_theme at 7917 is below android_focusable at 7918
         * although it is listed second, and View_theme at 7921 is a separate constant from
         * View_android_theme.
         */
        public static final int View_android_focusable = 7918;
        public static final int View_android_theme = 7917;
        public static final int View_paddingEnd = 7919;
        public static final int View_paddingStart = 7920;
        public static final int View_theme = 7921;
        /**
         * ViewBackgroundHelper takes 7922 to 7924 in line order: android_background,
         * backgroundTint, backgroundTintMode.
         */
        public static final int ViewBackgroundHelper_android_background = 7922;
        public static final int ViewBackgroundHelper_backgroundTint = 7923;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7924;
        /**
         * ViewPager2_android_orientation is 7925, one above ViewBackgroundHelper's last value and
         * one below ViewStubCompat's first.
         */
        public static final int ViewPager2_android_orientation = 7925;
        /**
         * ViewStubCompat ends the class with 7926 to 7928 in the order android_id, android_layout,
         * android_inflatedId. At 7928, inflatedId is the highest styleable value even though it is
         * listed second.
         */
        public static final int ViewStubCompat_android_id = 7926;
        public static final int ViewStubCompat_android_inflatedId = 7928;
        public static final int ViewStubCompat_android_layout = 7927;
    }


    /**
     * Style values fall into three runs: 5635–5714, 5748–5756, and 5995 up to 6383. The last run
     * switches from decimal to hexadecimal literals partway, so a text search for a decimal value
     * misses the hex lines.
     */
    public static final class style {
        /**
         * This takes 5635, the lowest style value. From here to
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 5714, each line is one more than
         * the line above, 80 values in all.
         */
        public static final int ActionSheetDialogAnimation = 5635;
        public static final int ActionSheetDialogStyle = 5636;
        public static final int AlertDialog_AppCompat = 5637;
        public static final int AlertDialog_AppCompat_Light = 5638;
        public static final int AlertDialogStyle = 5639;
        /**
         * The three AndroidImageSlider_ styles take 5640 to 5642, between AlertDialogStyle at 5639
         * and AndroidThemeColorAccentYellow at 5643.
         */
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 5640;
        public static final int AndroidImageSlider_Corner_Oval_Orange = 5641;
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 5642;
        public static final int AndroidThemeColorAccentYellow = 5643;
        public static final int Animation_AppCompat_Dialog = 5644;
        public static final int Animation_AppCompat_DropDownUp = 5645;
        public static final int Animation_AppCompat_Tooltip = 5646;
        public static final int Animation_Design_BottomSheetDialog = 5647;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5648;
        /**
         * AppTheme is 5649. AppTheme_NoActionBar (5650) and AppThemeNoActionBar (5651) are two
         * different constants whose names differ only by an underscore, so a slip between them
         * compiles and yields the other style.
         */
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
        /**
         * The Base_TextAppearance_AppCompat family runs 5663 to 5707, 45 values. Four
         * MaterialComponents entries follow at 5708 to 5711, and three Widget entries at 5712 to
         * 5714.
         */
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
         * Base_ThemeOverlay_AppCompat jumps to 5748, so no field of this class holds 5715 to 5747.
         * The nine overlay entries then run one by one from 5748 to 5756.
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

        /**
         * Values resume at 5995 and reach 6269 at Widget_MaterialComponents_BottomNavigationView:
         * 275 distinct values over 275 lines. A few blocks are locally reordered, noted below.
         */
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5995;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5996;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5997;
        public static final int TextAppearance_AppCompat_Widget_Switch=5998;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5999;
        /**
         * The ten TextAppearance_Compat_Notification styles take 6000 to 6009 in line order, each
         * Media variant directly after its base entry.
         */
        public static final int TextAppearance_Compat_Notification=6000;
        public static final int TextAppearance_Compat_Notification_Info=6001;
        public static final int TextAppearance_Compat_Notification_Info_Media=6002;
        public static final int TextAppearance_Compat_Notification_Line2=6003;
        public static final int TextAppearance_Compat_Notification_Line2_Media=6004;
        public static final int TextAppearance_Compat_Notification_Media=6005;
        public static final int TextAppearance_Compat_Notification_Time=6006;
        public static final int TextAppearance_Compat_Notification_Time_Media=6007;
        public static final int TextAppearance_Compat_Notification_Title=6008;
        public static final int TextAppearance_Compat_Notification_Title_Media=6009;
        /**
         * The TextAppearance_Design_ styles fill 6010 to 6020, eleven values, from
         * CollapsingToolbar_Expanded to Tab.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded=6010;
        public static final int TextAppearance_Design_Counter=6011;
        public static final int TextAppearance_Design_Counter_Overflow=6012;
        public static final int TextAppearance_Design_Error=6013;
        public static final int TextAppearance_Design_HelperText=6014;
        public static final int TextAppearance_Design_Hint=6015;
        public static final int TextAppearance_Design_Placeholder=6016;
        public static final int TextAppearance_Design_Prefix=6017;
        public static final int TextAppearance_Design_Snackbar_Message=6018;
        public static final int TextAppearance_Design_Suffix=6019;
        public static final int TextAppearance_Design_Tab=6020;
        /**
         * The sixteen TextAppearance_MaterialComponents_ styles take 6021 to 6036, from Badge to
         * Tooltip.
         */
        public static final int TextAppearance_MaterialComponents_Badge=6021;
        public static final int TextAppearance_MaterialComponents_Body1=6022;
        public static final int TextAppearance_MaterialComponents_Body2=6023;
        public static final int TextAppearance_MaterialComponents_Button=6024;
        public static final int TextAppearance_MaterialComponents_Caption=6025;
        public static final int TextAppearance_MaterialComponents_Chip=6026;
        public static final int TextAppearance_MaterialComponents_Headline1=6027;
        public static final int TextAppearance_MaterialComponents_Headline2=6028;
        public static final int TextAppearance_MaterialComponents_Headline3=6029;
        public static final int TextAppearance_MaterialComponents_Headline4=6030;
        public static final int TextAppearance_MaterialComponents_Headline5=6031;
        public static final int TextAppearance_MaterialComponents_Headline6=6032;
        public static final int TextAppearance_MaterialComponents_Overline=6033;
        public static final int TextAppearance_MaterialComponents_Subtitle1=6034;
        public static final int TextAppearance_MaterialComponents_Subtitle2=6035;
        public static final int TextAppearance_MaterialComponents_Tooltip=6036;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6037;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6038;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=6039;
        /**
         * Theme_AppCompat is 6040. The Theme_AppCompat_ family runs to Theme_AppCompat_NoActionBar
         * at 6061.
         */
        public static final int Theme_AppCompat=6040;
        public static final int Theme_AppCompat_CompactMenu=6041;
        public static final int Theme_AppCompat_DayNight=6042;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=6043;
        public static final int Theme_AppCompat_DayNight_Dialog=6044;
        /**
         * DialogWhenLarge is listed above Dialog_Alert and Dialog_MinWidth but numbered after
         * them, 6047 against 6045 and 6046. The same swap recurs for the other dialog themes
         * below, so the neighbouring line does not give the next or previous number.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6047;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=6045;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6046;
        public static final int Theme_AppCompat_DayNight_NoActionBar=6048;
        public static final int Theme_AppCompat_Dialog=6049;
        /**
         * The same swap: Theme_AppCompat_DialogWhenLarge is 6052, while the Dialog_Alert and
         * Dialog_MinWidth lines below it hold 6050 and 6051.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=6052;
        public static final int Theme_AppCompat_Dialog_Alert=6050;
        public static final int Theme_AppCompat_Dialog_MinWidth=6051;
        public static final int Theme_AppCompat_Empty=6053;
        public static final int Theme_AppCompat_Light=6054;
        public static final int Theme_AppCompat_Light_DarkActionBar=6055;
        public static final int Theme_AppCompat_Light_Dialog=6056;
        /**
         * Light_DialogWhenLarge is 6059, two above Light_Dialog_Alert at 6057 and
         * Light_Dialog_MinWidth at 6058, which are declared after it.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge=6059;
        public static final int Theme_AppCompat_Light_Dialog_Alert=6057;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=6058;
        public static final int Theme_AppCompat_Light_NoActionBar=6060;
        public static final int Theme_AppCompat_NoActionBar=6061;
        /**
         * The six Theme_Design_ styles take 6062 to 6067 in line order.
         */
        public static final int Theme_Design=6062;
        public static final int Theme_Design_BottomSheetDialog=6063;
        public static final int Theme_Design_Light=6064;
        public static final int Theme_Design_Light_BottomSheetDialog=6065;
        public static final int Theme_Design_Light_NoActionBar=6066;
        public static final int Theme_Design_NoActionBar=6067;
        /**
         * Theme_MaterialComponents starts a run of 49 themes, 6068 to 6116, ending with
         * NoActionBar_Bridge. In this run each Bridge variant takes the number right after its
         * base entry, as with Theme_MaterialComponents_Bridge at 6070.
         */
        public static final int Theme_MaterialComponents=6068;
        public static final int Theme_MaterialComponents_BottomSheetDialog=6069;
        public static final int Theme_MaterialComponents_Bridge=6070;
        public static final int Theme_MaterialComponents_CompactMenu=6071;
        public static final int Theme_MaterialComponents_DayNight=6072;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=6073;
        public static final int Theme_MaterialComponents_DayNight_Bridge=6074;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar=6075;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=6076;
        public static final int Theme_MaterialComponents_DayNight_Dialog=6077;
        /**
         * Here DialogWhenLarge is 6085, while the seven Dialog_ entries after it take 6078 to
         * 6084. Dialog at 6077 and the NoActionBar pair at 6086 and 6087 complete the block from
         * 6077 to 6087.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=6085;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=6078;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=6079;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=6080;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=6081;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=6082;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=6083;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=6084;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar=6086;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=6087;
        public static final int Theme_MaterialComponents_Dialog=6088;
        /**
         * Theme_MaterialComponents_DialogWhenLarge is 6096, after the Dialog_ entries at 6089 to
         * 6095 that follow it in the listing.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge=6096;
        public static final int Theme_MaterialComponents_Dialog_Alert=6089;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=6090;
        public static final int Theme_MaterialComponents_Dialog_Bridge=6091;
        public static final int Theme_MaterialComponents_Dialog_FixedSize=6092;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=6093;
        public static final int Theme_MaterialComponents_Dialog_MinWidth=6094;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=6095;
        public static final int Theme_MaterialComponents_Light=6097;
        public static final int Theme_MaterialComponents_Light_BarSize=6098;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog=6099;
        public static final int Theme_MaterialComponents_Light_Bridge=6100;
        public static final int Theme_MaterialComponents_Light_DarkActionBar=6101;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=6102;
        public static final int Theme_MaterialComponents_Light_Dialog=6103;
        /**
         * Light_DialogWhenLarge is 6111, above the six Light_Dialog_ entries at 6104 to 6110 that
         * are listed after it.
         */
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge=6111;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert=6104;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=6105;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge=6106;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=6107;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=6108;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6109;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6110;
        public static final int Theme_MaterialComponents_Light_LargeTouch=6112;
        public static final int Theme_MaterialComponents_Light_NoActionBar=6113;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6114;
        public static final int Theme_MaterialComponents_NoActionBar=6115;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge=6116;
        /**
         * The ThemeOverlay_ styles run 6117 to 6163, then ThemeOverlayColorAccentRed takes 6164.
         * ThemeOverlay_ comes first because an underscore sorts ahead of a capital C in these
         * names.
         */
        public static final int ThemeOverlay_AppCompat=6117;
        public static final int ThemeOverlay_AppCompat_ActionBar=6118;
        public static final int ThemeOverlay_AppCompat_Dark=6119;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar=6120;
        public static final int ThemeOverlay_AppCompat_DayNight=6121;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=6122;
        public static final int ThemeOverlay_AppCompat_Dialog=6123;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert=6124;
        public static final int ThemeOverlay_AppCompat_Light=6125;
        public static final int ThemeOverlay_Design_TextInputEditText=6126;
        public static final int ThemeOverlay_MaterialComponents=6127;
        public static final int ThemeOverlay_MaterialComponents_ActionBar=6128;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=6129;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=6130;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=6131;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=6132;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6133;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=6134;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6135;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=6136;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=6137;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=6138;
        public static final int ThemeOverlay_MaterialComponents_Dark=6139;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=6140;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=6141;
        public static final int ThemeOverlay_MaterialComponents_Dialog=6142;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=6143;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6144;
        public static final int ThemeOverlay_MaterialComponents_Light=6145;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=6146;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6147;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=6148;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=6149;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=6150;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=6151;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=6152;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=6153;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=6154;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=6155;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=6156;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText=6157;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=6158;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=6159;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=6160;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6161;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=6162;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=6163;
        /**
         * ToolBarTheme at 6165 and ToolbarMenuTextSize at 6166 differ in the case of the B. Java
         * names are case-sensitive, so the two spellings cannot be swapped.
         */
        public static final int ThemeOverlayColorAccentRed=6164;
        public static final int ToolBarTheme=6165;
        public static final int ToolbarMenuTextSize=6166;
        /**
         * Universal_Widget_ProgressBar at 6167 is a separate constant from
         * Widget_AppCompat_ProgressBar at 6224.
         */
        public static final int Universal_Widget_ProgressBar=6167;
        /**
         * The Widget_AppCompat_ styles span 6168 to 6240, 73 values, from ActionBar to
         * Toolbar_Button_Navigation.
         */
        public static final int Widget_AppCompat_ActionBar=6168;
        public static final int Widget_AppCompat_ActionBar_Solid=6169;
        public static final int Widget_AppCompat_ActionBar_TabBar=6170;
        public static final int Widget_AppCompat_ActionBar_TabText=6171;
        public static final int Widget_AppCompat_ActionBar_TabView=6172;
        public static final int Widget_AppCompat_ActionButton=6173;
        public static final int Widget_AppCompat_ActionButton_CloseMode=6174;
        public static final int Widget_AppCompat_ActionButton_Overflow=6175;
        public static final int Widget_AppCompat_ActionMode=6176;
        public static final int Widget_AppCompat_ActivityChooserView=6177;
        public static final int Widget_AppCompat_AutoCompleteTextView=6178;
        public static final int Widget_AppCompat_Button=6179;
        /**
         * ButtonBar at 6185 and ButtonBar_AlertDialog at 6186 are listed above the Button_ entries
         * but numbered after them. Button_Borderless through Button_Small take 6180 to 6184.
         */
        public static final int Widget_AppCompat_ButtonBar=6185;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=6186;
        public static final int Widget_AppCompat_Button_Borderless=6180;
        public static final int Widget_AppCompat_Button_Borderless_Colored=6181;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6182;
        public static final int Widget_AppCompat_Button_Colored=6183;
        public static final int Widget_AppCompat_Button_Small=6184;
        public static final int Widget_AppCompat_CompoundButton_CheckBox=6187;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=6188;
        public static final int Widget_AppCompat_CompoundButton_Switch=6189;
        public static final int Widget_AppCompat_DrawerArrowToggle=6190;
        public static final int Widget_AppCompat_DropDownItem_Spinner=6191;
        public static final int Widget_AppCompat_EditText=6192;
        public static final int Widget_AppCompat_ImageButton=6193;
        public static final int Widget_AppCompat_Light_ActionBar=6194;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=6195;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6196;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=6197;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6198;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=6199;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6200;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=6201;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6202;
        public static final int Widget_AppCompat_Light_ActionButton=6203;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6204;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=6205;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=6206;
        public static final int Widget_AppCompat_Light_ActivityChooserView=6207;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=6208;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6209;
        public static final int Widget_AppCompat_Light_ListPopupWindow=6210;
        public static final int Widget_AppCompat_Light_ListView_DropDown=6211;
        public static final int Widget_AppCompat_Light_PopupMenu=6212;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6213;
        public static final int Widget_AppCompat_Light_SearchView=6214;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6215;
        public static final int Widget_AppCompat_ListMenuView=6216;
        public static final int Widget_AppCompat_ListPopupWindow=6217;
        public static final int Widget_AppCompat_ListView=6218;
        public static final int Widget_AppCompat_ListView_DropDown=6219;
        public static final int Widget_AppCompat_ListView_Menu=6220;
        public static final int Widget_AppCompat_PopupMenu=6221;
        public static final int Widget_AppCompat_PopupMenu_Overflow=6222;
        public static final int Widget_AppCompat_PopupWindow=6223;
        public static final int Widget_AppCompat_ProgressBar=6224;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=6225;
        public static final int Widget_AppCompat_RatingBar=6226;
        public static final int Widget_AppCompat_RatingBar_Indicator=6227;
        public static final int Widget_AppCompat_RatingBar_Small=6228;
        public static final int Widget_AppCompat_SearchView=6229;
        public static final int Widget_AppCompat_SearchView_ActionBar=6230;
        public static final int Widget_AppCompat_SeekBar=6231;
        public static final int Widget_AppCompat_SeekBar_Discrete=6232;
        public static final int Widget_AppCompat_Spinner=6233;
        public static final int Widget_AppCompat_Spinner_DropDown=6234;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6235;
        public static final int Widget_AppCompat_Spinner_Underlined=6236;
        public static final int Widget_AppCompat_TextView=6237;
        public static final int Widget_AppCompat_TextView_SpinnerItem=6238;
        public static final int Widget_AppCompat_Toolbar=6239;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=6240;
        /**
         * The two Widget_Compat_ styles take 6241 and 6242. The eleven Widget_Design_ styles
         * follow at 6243 to 6253.
         */
        public static final int Widget_Compat_NotificationActionContainer=6241;
        public static final int Widget_Compat_NotificationActionText=6242;
        public static final int Widget_Design_AppBarLayout=6243;
        public static final int Widget_Design_BottomNavigationView=6244;
        public static final int Widget_Design_BottomSheet_Modal=6245;
        public static final int Widget_Design_CollapsingToolbar=6246;
        public static final int Widget_Design_FloatingActionButton=6247;
        public static final int Widget_Design_NavigationView=6248;
        public static final int Widget_Design_ScrimInsetsFrameLayout=6249;
        public static final int Widget_Design_Snackbar=6250;
        public static final int Widget_Design_TabLayout=6251;
        public static final int Widget_Design_TextInputEditText=6252;
        public static final int Widget_Design_TextInputLayout=6253;
        /**
         * The Widget_MaterialComponents_ run begins at 6254 and continues past the switch to hex
         * literals below, without a break in the numbers.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary=6254;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=6255;
        public static final int Widget_MaterialComponents_ActionBar_Solid=6256;
        public static final int Widget_MaterialComponents_ActionBar_Surface=6257;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=6258;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=6259;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=6260;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=6261;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6262;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=6263;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6264;
        public static final int Widget_MaterialComponents_Badge=6265;
        public static final int Widget_MaterialComponents_BottomAppBar=6266;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=6267;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=6268;
        public static final int Widget_MaterialComponents_BottomNavigationView=6269;


        /**
         * From here the literals are hexadecimal: 0x187e is 6144 + 126 = 6270, so this line
         * continues directly from 6269 on the line above. Each later hex literal in this class is
         * one higher than the one before.
         */
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x187e;

        /**
         * This declaration is only wrapped for width. 0x187f is 6271.
         */
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface =
                0x187f;

        public static final int Widget_MaterialComponents_BottomSheet = 0x1880;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x1881;

        public static final int Widget_MaterialComponents_Button = 0x1882;

        public static final int Widget_MaterialComponents_Button_Icon = 0x1883;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x1884;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x1885;

        public static final int Widget_MaterialComponents_Button_TextButton = 0x1886;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x1887;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x1888;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x1889;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x188a;

        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x188b;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x188c;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x188d;

        public static final int Widget_MaterialComponents_CardView = 0x188e;

        public static final int Widget_MaterialComponents_CheckedTextView = 0x188f;

        /**
         * The four Chip styles take 0x1890 to 0x1893, which is 6288 to 6291. ChipGroup follows at
         * 0x1894, 6292.
         */
        public static final int Widget_MaterialComponents_Chip_Action = 0x1890;

        public static final int Widget_MaterialComponents_Chip_Choice = 0x1891;

        public static final int Widget_MaterialComponents_Chip_Entry = 0x1892;

        public static final int Widget_MaterialComponents_Chip_Filter = 0x1893;

        public static final int Widget_MaterialComponents_ChipGroup = 0x1894;

        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x1895;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x1896;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x1897;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x1898;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x1899;

        public static final int Widget_MaterialComponents_FloatingActionButton = 0x189a;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x189b;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x189c;

        /**
         * The MaterialCalendar styles run 0x189d to 0x18ae, 6301 to 6318: eighteen entries from
         * the calendar itself through its Day, Header, Item and Year variants.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar = 0x189d;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x189e;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x189f;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x18a0;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x18a1;

        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x18a2;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x18a3;

        /**
         * 0x18a4 is 6308. The wrap changes nothing about the value.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton =
                0x18a4;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x18a5;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x18a6;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x18a7;

        /**
         * 0x18a8 is 6144 + 168 = 6312, four above HeaderConfirmButton at 6308.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen =
                0x18a8;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x18a9;

        /**
         * 0x18aa is 6314.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton =
                0x18aa;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x18ab;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x18ac;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x18ad;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x18ae;

        public static final int Widget_MaterialComponents_NavigationView = 0x18af;

        public static final int Widget_MaterialComponents_PopupMenu = 0x18b0;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x18b1;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x18b2;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x18b3;

        public static final int Widget_MaterialComponents_ShapeableImageView = 0x18b4;

        public static final int Widget_MaterialComponents_Slider = 0x18b5;

        public static final int Widget_MaterialComponents_Snackbar = 0x18b6;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x18b7;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 0x18b8;

        public static final int Widget_MaterialComponents_TabLayout = 0x18b9;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x18ba;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x18bb;

        /**
         * The TextInputEditText boxes take 0x18bc to 0x18bf (6332 to 6335). The TextInputLayout
         * boxes follow at 0x18c0 to 0x18c7 (6336 to 6343).
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x18bc;

        /**
         * 0x18bd is 6333.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense =
                0x18bd;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x18be;

        /**
         * 0x18bf is 6335, the last TextInputEditText entry.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense =
                0x18bf;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x18c0;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x18c1;

        /**
         * 0x18c2 is 6338, placed between FilledBox_Dense at 6337 and FilledBox_ExposedDropdownMenu
         * at 6339.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu =
                0x18c2;

        /**
         * 0x18c3 is 6339.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu =
                0x18c3;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x18c4;

        /**
         * 0x18c5 is 6341.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense =
                0x18c5;

        /**
         * 0x18c6 is 6342.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu =
                0x18c6;

        /**
         * 0x18c7 is 6343, the last TextInputLayout style.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu =
                0x18c7;

        public static final int Widget_MaterialComponents_TextView = 0x18c8;

        public static final int Widget_MaterialComponents_Toolbar = 0x18c9;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 0x18ca;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x18cb;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 0x18cc;

        /**
         * Tooltip is 0x18cd (6349), and Widget_Support_CoordinatorLayout below it is 0x18ce
         * (6350).
         */
        public static final int Widget_MaterialComponents_Tooltip = 0x18cd;

        public static final int Widget_Support_CoordinatorLayout = 0x18ce;

        /**
         * At 0x18cf, 6351, this line starts the lower-case names, which continue the same sequence
         * to the last line. Upper-case names take lower numbers throughout this class.
         */
        public static final int activity_topicDetails_imagewh = 0x18cf;

        public static final int dialog_change_clarity = 0x18d0;

        public static final int dialog_loading_style = 0x18d1;

        public static final int dialog_pay_theme = 0x18d2;

        public static final int full_screen = 0x18d3;

        public static final int hasseedoctor_tb_style = 0x18d4;

        public static final int sel_pic_popupwindow_anim_style = 0x18d5;

        /**
         * The style_ names fill 0x18d6 to 0x18eb, 6358 to 6379, twenty-two values in line order.
         */
        public static final int style_activity_myinformation_image = 0x18d6;

        public static final int style_activity_myinformation_textView = 0x18d7;

        public static final int style_activity_myinformation_textView_base = 0x18d8;

        public static final int style_activity_myinformation_textView_content = 0x18d9;

        public static final int style_activity_recharege_textView = 0x18da;

        public static final int style_activity_updatePwd_editText = 0x18db;

        public static final int style_app_titlebar_text = 0x18dc;

        public static final int style_fragment_me_img_params = 0x18dd;

        public static final int style_fragment_me_linear_params = 0x18de;

        public static final int style_fragment_me_relative_params = 0x18df;

        public static final int style_integral_shop_linear_topText1 = 0x18e0;

        public static final int style_integral_shop_linear_topText2 = 0x18e1;

        public static final int style_integral_shop_linear_topText3 = 0x18e2;

        public static final int style_integral_shop_linear_topText4 = 0x18e3;

        public static final int style_integral_shop_linear_topText5 = 0x18e4;

        public static final int style_integral_shop_linear_topback = 0x18e5;

        public static final int style_line = 0x18e6;

        public static final int style_linear_me_textView_params = 0x18e7;

        public static final int style_rating = 0x18e8;

        public static final int style_register_text_red_rating = 0x18e9;

        public static final int style_regsiterok_editText = 0x18ea;

        public static final int style_text_1 = 0x18eb;

        /**
         * The three text_ styles take 0x18ec to 0x18ee, 6380 to 6382.
         */
        public static final int text_11_ffffffff = 0x18ec;

        public static final int text_15_blue_white = 0x18ed;

        public static final int text_15_ffffffff = 0x18ee;

        /**
         * 0x18ef is 6383, the highest style value. The next free number in this class is 0x18f0,
         * 6384.
         */
        public static final int time_text_style = 0x18ef;
    }

    /**
     * Strings run in hex from 0x1550 to 0x1602, one value per line in line order, 179 entries. The
     * block starts one above plurals at 0x154f; its top value, 5632, is three below the first
     * style value, 5635.
     */
    public static final class string {

        /**
         * This holds 0x1550, which is 5376 + 80 = 5456, the lowest string value. It comes first in
         * both position and value.
         */
        public static final int HD = 0x1550;

        /**
         * The 27 abc_ strings take 0x1551 to 0x156b, 5457 to 5483. action_settings follows at
         * 0x156c, 5484.
         */
        public static final int abc_action_bar_home_description = 0x1551;

        public static final int abc_action_bar_up_description = 0x1552;

        public static final int abc_action_menu_overflow_description = 0x1553;

        public static final int abc_action_mode_done = 0x1554;

        public static final int abc_activity_chooser_view_see_all = 0x1555;

        public static final int abc_activitychooserview_choose_application = 0x1556;

        public static final int abc_capital_off = 0x1557;

        public static final int abc_capital_on = 0x1558;

        public static final int abc_menu_alt_shortcut_label = 0x1559;

        public static final int abc_menu_ctrl_shortcut_label = 0x155a;

        public static final int abc_menu_delete_shortcut_label = 0x155b;

        public static final int abc_menu_enter_shortcut_label = 0x155c;

        public static final int abc_menu_function_shortcut_label = 0x155d;

        public static final int abc_menu_meta_shortcut_label = 0x155e;

        public static final int abc_menu_shift_shortcut_label = 0x155f;

        public static final int abc_menu_space_shortcut_label = 0x1560;

        public static final int abc_menu_sym_shortcut_label = 0x1561;

        public static final int abc_prepend_shortcut_label = 0x1562;

        public static final int abc_search_hint = 0x1563;

        public static final int abc_searchview_description_clear = 0x1564;

        public static final int abc_searchview_description_query = 0x1565;

        public static final int abc_searchview_description_search = 0x1566;

        public static final int abc_searchview_description_submit = 0x1567;

        public static final int abc_searchview_description_voice = 0x1568;

        public static final int abc_shareactionprovider_share_with = 0x1569;

        public static final int abc_shareactionprovider_share_with_application = 0x156a;

        public static final int abc_toolbar_collapse_description = 0x156b;

        public static final int action_settings = 0x156c;

        /**
         * The activity_ strings run 0x156d to 0x1596, 5485 to 5526, 42 entries. Within that run,
         * names with a capital after the underscore, as in activity_homeSearch_, come before
         * activity_homesearch_.
         */
        public static final int activity_about_title_text = 0x156d;

        public static final int activity_curriculum_title_text = 0x156e;

        public static final int activity_doctorprove_title_text = 0x156f;

        public static final int activity_forget_pwd_title_text = 0x1570;

        public static final int activity_homeSearch_button_clearHistory_text = 0x1571;

        public static final int activity_homesearch_textView_history_text = 0x1572;

        public static final int activity_homesearch_textView_hotSearch_text = 0x1573;

        public static final int activity_living_title_text = 0x1574;

        /**
         * The seven activity_login_ strings take 0x1575 to 0x157b. activity_login_title, at
         * 0x157b, is the highest of them.
         */
        public static final int activity_login_confirm_button_text = 0x1575;

        public static final int activity_login_editText_PleaseInputPwd_text = 0x1576;

        public static final int activity_login_editText_PleseInputNum = 0x1577;

        public static final int activity_login_textView_forgetPwd_text = 0x1578;

        public static final int activity_login_tip_please_input_phone = 0x1579;

        public static final int activity_login_tip_please_input_pwd = 0x157a;

        public static final int activity_login_title = 0x157b;

        public static final int activity_meeting_title_text = 0x157c;

        public static final int activity_message_title_text = 0x157d;

        public static final int activity_mycollected_title_text = 0x157e;

        public static final int activity_mycurriculumactivity_purchased_text = 0x157f;

        public static final int activity_mycurriculumactivity_text_bianji = 0x1580;

        public static final int activity_myfollow_app_title_text = 0x1581;

        public static final int activity_myinformation_title_text = 0x1582;

        /**
         * The five activity_register_ strings take 0x1583 to 0x1587.
         */
        public static final int activity_register_againvalidatecode_text = 0x1583;

        public static final int activity_register_button_validateCode_text = 0x1584;

        public static final int activity_register_editText_phoneNum_text = 0x1585;

        public static final int activity_register_editText_validateCode_text = 0x1586;

        public static final int activity_register_textView_tip1_text = 0x1587;

        public static final int activity_resetpwd_button_confirm_text = 0x1588;

        public static final int activity_resetpwd_editText_repassPwd_hit = 0x1589;

        public static final int activity_resetpwd_tip1 = 0x158a;

        public static final int activity_resetpwd_tip2 = 0x158b;

        public static final int activity_resetpwd_tip3 = 0x158c;

        public static final int activity_resetpwd_tip4 = 0x158d;

        public static final int activity_set_relative_about_bolow_textView_text = 0x158e;

        public static final int activity_set_relative_logout_below_textView_text = 0x158f;

        public static final int activity_set_relative_updatePwd_blow_textView_text = 0x1590;

        public static final int activity_set_title_text = 0x1591;

        public static final int activity_suggestionback_title_text = 0x1592;

        public static final int activity_updatePwd_button_submit_text = 0x1593;

        public static final int activity_updatePwd_editText_newPwd_hit = 0x1594;

        public static final int activity_updatePwd_editText_oldPwd_hit = 0x1595;

        public static final int activity_updatePwd_editText_repassNewPwd_hint = 0x1596;

        /**
         * all_images at 0x1597, 5527, is the first string after the activity_ block.
         */
        public static final int all_images = 0x1597;

        public static final int app_login_cancel = 0x1598;

        public static final int app_name = 0x1599;

        public static final int app_search_tip_no_data = 0x159a;

        public static final int app_tip_no_login = 0x159b;

        public static final int app_tip_no_net = 0x159c;

        public static final int app_tip_pleaseInputSearchContent = 0x159d;

        public static final int appbar_scrolling_view_behavior = 0x159e;

        public static final int bottom_sheet_behavior = 0x159f;

        /**
         * The four brvah_ strings take 0x15a0 to 0x15a3, 5536 to 5539.
         */
        public static final int brvah_load_complete = 0x15a0;

        public static final int brvah_load_end = 0x15a1;

        public static final int brvah_load_failed = 0x15a2;

        public static final int brvah_loading = 0x15a3;

        public static final int certificateTip = 0x15a4;

        public static final int character_counter_content_description = 0x15a5;

        public static final int character_counter_overflowed_content_description = 0x15a6;

        public static final int character_counter_pattern = 0x15a7;

        public static final int chip_text = 0x15a8;

        public static final int clear_text_end_icon_content_description = 0x15a9;

        public static final int click_two_exit_app = 0x15aa;

        public static final int complete = 0x15ab;

        public static final int consumptionrecord_title_text = 0x15ac;

        public static final int error_icon_content_description = 0x15ad;

        public static final int exposed_dropdown_menu_content_description = 0x15ae;

        public static final int fab_transformation_scrim_behavior = 0x15af;

        public static final int fab_transformation_sheet_behavior = 0x15b0;

        public static final int hide_bottom_view_on_scroll_behavior = 0x15b1;

        public static final int icon_content_description = 0x15b2;

        public static final int ijkplayer_dummy = 0x15b3;

        public static final int item_view_role_description = 0x15b4;

        public static final int listview_header_hint_normal = 0x15b5;

        public static final int listview_header_hint_release = 0x15b6;

        public static final int listview_header_last_time = 0x15b7;

        public static final int listview_loading = 0x15b8;

        public static final int loading_done = 0x15b9;

        public static final int material_slider_range_end = 0x15ba;

        public static final int material_slider_range_start = 0x15bb;

        public static final int meeting_comment_tip = 0x15bc;

        public static final int meeting_comment_tip_success = 0x15bd;

        /**
         * The mtrl_ strings span 0x15be to 0x15e0, 5566 to 5600, 35 entries. The picker strings
         * among them start at 0x15c2, 5570.
         */
        public static final int mtrl_badge_numberless_content_description = 0x15be;

        public static final int mtrl_chip_close_icon_content_description = 0x15bf;

        public static final int mtrl_exceed_max_badge_number_content_description = 0x15c0;

        public static final int mtrl_exceed_max_badge_number_suffix = 0x15c1;

        public static final int mtrl_picker_a11y_next_month = 0x15c2;

        public static final int mtrl_picker_a11y_prev_month = 0x15c3;

        public static final int mtrl_picker_announce_current_selection = 0x15c4;

        public static final int mtrl_picker_cancel = 0x15c5;

        public static final int mtrl_picker_confirm = 0x15c6;

        public static final int mtrl_picker_date_header_selected = 0x15c7;

        public static final int mtrl_picker_date_header_title = 0x15c8;

        public static final int mtrl_picker_date_header_unselected = 0x15c9;

        public static final int mtrl_picker_day_of_week_column_header = 0x15ca;

        public static final int mtrl_picker_invalid_format = 0x15cb;

        public static final int mtrl_picker_invalid_format_example = 0x15cc;

        public static final int mtrl_picker_invalid_format_use = 0x15cd;

        public static final int mtrl_picker_invalid_range = 0x15ce;

        public static final int mtrl_picker_navigate_to_year_description = 0x15cf;

        public static final int mtrl_picker_out_of_range = 0x15d0;

        public static final int mtrl_picker_range_header_only_end_selected = 0x15d1;

        public static final int mtrl_picker_range_header_only_start_selected = 0x15d2;

        public static final int mtrl_picker_range_header_selected = 0x15d3;

        public static final int mtrl_picker_range_header_title = 0x15d4;

        public static final int mtrl_picker_range_header_unselected = 0x15d5;

        public static final int mtrl_picker_save = 0x15d6;

        public static final int mtrl_picker_text_input_date_hint = 0x15d7;

        public static final int mtrl_picker_text_input_date_range_end_hint = 0x15d8;

        public static final int mtrl_picker_text_input_date_range_start_hint = 0x15d9;

        public static final int mtrl_picker_text_input_day_abbr = 0x15da;

        public static final int mtrl_picker_text_input_month_abbr = 0x15db;

        public static final int mtrl_picker_text_input_year_abbr = 0x15dc;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x15dd;

        public static final int mtrl_picker_toggle_to_day_selection = 0x15de;

        public static final int mtrl_picker_toggle_to_text_input_mode = 0x15df;

        public static final int mtrl_picker_toggle_to_year_selection = 0x15e0;

        public static final int nomore_loading = 0x15e1;

        public static final int password_toggle_content_description = 0x15e2;

        /**
         * The four path_password strings take 0x15e3 to 0x15e6, 5603 to 5606.
         */
        public static final int path_password_eye = 0x15e3;

        public static final int path_password_eye_mask_strike_through = 0x15e4;

        public static final int path_password_eye_mask_visible = 0x15e5;

        public static final int path_password_strike_through = 0x15e6;

        public static final int piece = 0x15e7;

        /**
         * The thirteen pref_key_ strings run 0x15e8 to 0x15f4, 5608 to 5620, in line order.
         */
        public static final int pref_key_enable_background_play = 0x15e8;

        public static final int pref_key_enable_detached_surface_texture = 0x15e9;

        public static final int pref_key_enable_no_view = 0x15ea;

        public static final int pref_key_enable_surface_view = 0x15eb;

        public static final int pref_key_enable_texture_view = 0x15ec;

        public static final int pref_key_last_directory = 0x15ed;

        public static final int pref_key_media_codec_handle_resolution_change = 0x15ee;

        public static final int pref_key_pixel_format = 0x15ef;

        public static final int pref_key_player = 0x15f0;

        public static final int pref_key_using_media_codec = 0x15f1;

        public static final int pref_key_using_media_codec_auto_rotate = 0x15f2;

        public static final int pref_key_using_mediadatasource = 0x15f3;

        public static final int pref_key_using_opensl_es = 0x15f4;

        public static final int query_self_tip = 0x15f5;

        public static final int recordaddTip2 = 0x15f6;

        public static final int refresh_done = 0x15f7;

        public static final int refreshing = 0x15f8;

        public static final int register_pass_digits = 0x15f9;

        public static final int search_menu_title = 0x15fa;

        public static final int select_complete = 0x15fb;

        public static final int serviceIntroduc = 0x15fc;

        public static final int smooth = 0x15fd;

        public static final int standard = 0x15fe;

        public static final int status_bar_notification_info_overflow = 0x15ff;

        public static final int title_activity_advertisement = 0x1600;

        public static final int yl_teacher_title_text = 0x1601;

        /**
         * 0x1602 is 5376 + 256 = 5632, the highest string value.
         */
        public static final int you_have_a_select_limit = 0x1602;
    }

    /**
     * This holds one plurals constant, 0x154f = 5455. It sits between the menu value at 5454 and
     * the first string at 5456.
     */
    public static final class plurals {

        public static final int mtrl_badge_content_description = 0x154f;
    }

    /**
     * This holds one menu constant, 0x154e = 5454, the lowest value among menu, plurals and
     * string.
     */
    public static final class menu {

        public static final int menu_patient_center = 0x154e;
    }

    /**
     * Ids run from 0x1026 to 0x1190, 4134 to 4496, one per line in line order, 363 entries. Values
     * follow the character-code order of the names, so item_homePage_ (0x10ad) comes before
     * item_home_ (0x10b6), which comes before item_homepage_ (0x10c3): a capital sorts before an
     * underscore, and an underscore before a small letter.
     */
    public static final class id {

        /**
         * 0x1026 is 4096 + 38 = 4134, the lowest id. The three item_choice_doctor_ ids take 0x1026
         * to 0x1028.
         */
        public static final int item_choice_doctor_appCompatTextView_name = 0x1026;
        public static final int item_choice_doctor_appCompatTextView_position = 0x1027;
        public static final int item_choice_doctor_appCompatTextView_price = 0x1028;
        public static final int item_choice_patient_appCompatImageView_selected = 0x1029;
        public static final int item_choice_patient_appCompatTextView_infos = 0x102a;
        public static final int item_choicefollow_textView_line = 0x102b;
        public static final int item_choicefollow_textView_title = 0x102c;
        public static final int item_chooseKeShi_relative_add_background = 0x102d;
        public static final int item_chooseKeShi_textView_followed = 0x102e;
        public static final int item_chooseKeShi_textView_keshiName = 0x102f;
        public static final int item_chooseKeShi_textView_noFollow = 0x1030;
        /**
         * The nine item_circle2_ ids take 0x1031 to 0x1039, 4145 to 4153. They come before
         * item_circle_ because the digit 2 sorts ahead of an underscore.
         */
        public static final int item_circle2_imageView_ding = 0x1031;
        public static final int item_circle2_imageView_pic = 0x1032;
        public static final int item_circle2_textView_circleName = 0x1033;
        public static final int item_circle2_textView_commentnum = 0x1034;
        public static final int item_circle2_textView_date = 0x1035;
        public static final int item_circle2_textView_description = 0x1036;
        public static final int item_circle2_textView_likenum = 0x1037;
        public static final int item_circle2_textView_name = 0x1038;
        public static final int item_circle2_textView_title = 0x1039;
        /**
         * The four item_circle_case_details_ ids take 0x103a to 0x103d.
         */
        public static final int item_circle_case_details_imageViewPic = 0x103a;
        public static final int item_circle_case_details_textViewContent = 0x103b;
        public static final int item_circle_case_details_textViewDate = 0x103c;
        public static final int item_circle_case_details_textViewName = 0x103d;
        public static final int item_circle_details_imageView_pic = 0x103e;
        public static final int item_circle_details_textView_commentnum = 0x103f;
        public static final int item_circle_details_textView_date = 0x1040;
        public static final int item_circle_details_textView_description = 0x1041;
        public static final int item_circle_details_textView_likenum = 0x1042;
        public static final int item_circle_details_textView_name = 0x1043;
        public static final int item_circle_details_textView_title = 0x1044;
        public static final int item_circle_group_list_imageView_headImage = 0x1045;
        public static final int item_circle_group_list_textView_userInfos = 0x1046;
        public static final int item_circle_group_list_textView_userName = 0x1047;
        public static final int item_circle_imageView_pic = 0x1048;
        public static final int item_circle_list_imageView_pic = 0x1049;
        public static final int item_circle_list_textView_attention = 0x104a;
        public static final int item_circle_list_textView_attentioned = 0x104b;
        public static final int item_circle_list_textView_name = 0x104c;
        public static final int item_circle_list_textView_nums = 0x104d;
        public static final int item_circle_my_comment_linear_back = 0x104e;
        public static final int item_circle_my_comment_textView_content = 0x104f;
        public static final int item_circle_my_comment_textView_date = 0x1050;
        public static final int item_circle_my_publish_linearBack = 0x1051;
        public static final int item_circle_my_publish_textView_date = 0x1052;
        public static final int item_circle_my_publish_textView_title = 0x1053;
        public static final int item_circle_tag_linear_back = 0x1054;
        public static final int item_circle_tag_textView_title = 0x1055;
        public static final int item_circle_textView_name = 0x1056;
        public static final int item_circle_textView_nums = 0x1057;
        public static final int item_city_name = 0x1058;
        public static final int item_cloude_subject_textView_text = 0x1059;
        public static final int item_cme_textView_date = 0x105a;
        public static final int item_cme_textView_name = 0x105b;
        public static final int item_cme_textView_position = 0x105c;
        public static final int item_cme_userPic = 0x105d;
        public static final int item_collected_imageView_lessonPic = 0x105e;
        public static final int item_collected_linear_delete = 0x105f;
        public static final int item_collected_textView_author = 0x1060;
        public static final int item_collected_textView_duration = 0x1061;
        public static final int item_collected_textView_price = 0x1062;
        public static final int item_collected_textView_title = 0x1063;
        public static final int item_comment_imageView_image = 0x1064;
        public static final int item_comment_relative_top = 0x1065;
        public static final int item_comment_textView_content = 0x1066;
        public static final int item_comment_textView_date = 0x1067;
        public static final int item_comment_textView_name = 0x1068;
        public static final int item_comment_textView_zang = 0x1069;
        public static final int item_consultation_house_linearCustom = 0x106a;
        public static final int item_consultation_house_linearCustomBack = 0x106b;
        public static final int item_consultation_house_textViewCustomJieLun = 0x106c;
        public static final int item_consultation_house_textViewCustomType = 0x106d;
        public static final int item_consultation_house_textViewCustomZhenDuan = 0x106e;
        /**
         * The item_consultroom_ ids span 0x106f to 0x108d, 4207 to 4237, 31 entries, the largest
         * single prefix among these ids.
         */
        public static final int item_consultroom_imageView_1 = 0x106f;
        public static final int item_consultroom_imageView_2 = 0x1070;
        public static final int item_consultroom_imageView_3 = 0x1071;
        public static final int item_consultroom_imageView_4 = 0x1072;
        public static final int item_consultroom_imageView_leftImg = 0x1073;
        public static final int item_consultroom_imageView_leftImg_user = 0x1074;
        public static final int item_consultroom_imageView_leftVoice_play = 0x1075;
        public static final int item_consultroom_imageView_leftVoice_user = 0x1076;
        public static final int item_consultroom_imageView_left_imge = 0x1077;
        public static final int item_consultroom_imageView_rightImg = 0x1078;
        public static final int item_consultroom_imageView_rightImg_user = 0x1079;
        public static final int item_consultroom_imageView_rightVoice_play = 0x107a;
        public static final int item_consultroom_imageView_rightVoice_user = 0x107b;
        public static final int item_consultroom_imageView_right_image = 0x107c;
        public static final int item_consultroom_linear_image_back = 0x107d;
        public static final int item_consultroom_linear_jielun = 0x107e;
        public static final int item_consultroom_linear_left = 0x107f;
        public static final int item_consultroom_linear_left_img = 0x1080;
        public static final int item_consultroom_linear_left_voice = 0x1081;
        public static final int item_consultroom_linear_right = 0x1082;
        public static final int item_consultroom_linear_right_img = 0x1083;
        public static final int item_consultroom_linear_right_voice = 0x1084;
        public static final int item_consultroom_linear_top = 0x1085;
        public static final int item_consultroom_textView_chubuzhanduan = 0x1086;
        public static final int item_consultroom_textView_chuliyijian = 0x1087;
        public static final int item_consultroom_textView_date = 0x1088;
        public static final int item_consultroom_textView_explain = 0x1089;
        public static final int item_consultroom_textView_jielun = 0x108a;
        public static final int item_consultroom_textView_leftText = 0x108b;
        public static final int item_consultroom_textView_rightText = 0x108c;
        public static final int item_consultroom_textView_title = 0x108d;
        public static final int item_consumptionrecord_listView_record = 0x108e;
        public static final int item_consumptionrecord_textView_money = 0x108f;
        public static final int item_consumptionrecord_textView_month = 0x1090;
        public static final int item_consumptionrecord_textView_record = 0x1091;
        /**
         * The four item_curriculum_appraise_ ids take 0x1092 to 0x1095.
         */
        public static final int item_curriculum_appraise_imageView_headImg = 0x1092;
        public static final int item_curriculum_appraise_textView_content = 0x1093;
        public static final int item_curriculum_appraise_textView_date = 0x1094;
        public static final int item_curriculum_appraise_textView_name = 0x1095;
        public static final int item_disease_textView_name = 0x1096;
        public static final int item_doctor_hospital_imageViewLogo = 0x1097;
        public static final int item_doctor_hospital_textViewLevel = 0x1098;
        public static final int item_doctor_hospital_textViewName = 0x1099;
        public static final int item_doctor_imageView_doctorPic = 0x109a;
        public static final int item_doctor_record_textView_date = 0x109b;
        public static final int item_doctor_record_textView_name = 0x109c;
        public static final int item_doctor_record_textView_payStatus = 0x109d;
        public static final int item_doctor_record_textView_sicknessBingName = 0x109e;
        public static final int item_doctor_record_textView_status = 0x109f;
        public static final int item_doctor_textView_doctorInfo = 0x10a0;
        public static final int item_doctor_textView_doctorName = 0x10a1;
        public static final int item_expend_details_date = 0x10a2;
        public static final int item_expend_details_money = 0x10a3;
        public static final int item_expend_details_type = 0x10a4;
        public static final int item_fans_imageView_head = 0x10a5;
        public static final int item_fans_linear_back1 = 0x10a6;
        public static final int item_fans_textView_is_guanzhu = 0x10a7;
        public static final int item_fans_textView_name = 0x10a8;
        public static final int item_fans_textView_position = 0x10a9;
        public static final int item_fans_textView_status = 0x10aa;
        public static final int item_followArea_chooseOption_textView = 0x10ab;
        public static final int item_header_textView_text = 0x10ac;
        /**
         * The nine item_homePage_ ids take 0x10ad to 0x10b5, 4269 to 4277.
         */
        public static final int item_homePage_imageView_pic = 0x10ad;
        public static final int item_homePage_linear_1 = 0x10ae;
        public static final int item_homePage_textView_collectionsNum = 0x10af;
        public static final int item_homePage_textView_curriculumPlayNum = 0x10b0;
        public static final int item_homePage_textView_curriculumTime = 0x10b1;
        public static final int item_homePage_textView_money = 0x10b2;
        public static final int item_homePage_textView_name = 0x10b3;
        public static final int item_homePage_textView_tip = 0x10b4;
        public static final int item_homePage_textView_title = 0x10b5;
        /**
         * item_home_recommed_ starts at 0x10b6, 4278, directly after the last item_homePage_ id.
         */
        public static final int item_home_recommed_imageView_logo = 0x10b6;
        public static final int item_home_recommed_relative_top = 0x10b7;
        public static final int item_home_recommed_textView_author = 0x10b8;
        public static final int item_home_recommed_textView_browse_number = 0x10b9;
        public static final int item_home_recommed_textView_price = 0x10ba;
        public static final int item_home_recommed_textView_title = 0x10bb;
        public static final int item_home_special_imageView_pic = 0x10bc;
        public static final int item_home_special_list_imageView_pic = 0x10bd;
        public static final int item_home_special_list_textView_isOne = 0x10be;
        public static final int item_home_special_list_textView_title = 0x10bf;
        public static final int item_home_special_textView_title = 0x10c0;
        public static final int item_home_tag_textView_text = 0x10c1;
        public static final int item_home_tag_textView_text_line = 0x10c2;
        /**
         * 0x10c3 is 4291. item_homepage_ sorts after item_home_tag_ because a small p follows an
         * underscore in character order.
         */
        public static final int item_homepage_search_textView_text = 0x10c3;
        public static final int item_information_imageView_advertisment = 0x10c4;
        public static final int item_information_imageView_logo = 0x10c5;
        public static final int item_information_linear_item = 0x10c6;
        public static final int item_information_relative_rightData = 0x10c7;
        public static final int item_information_textView_advertisment = 0x10c8;
        public static final int item_information_textView_date = 0x10c9;
        public static final int item_information_textView_line = 0x10ca;
        public static final int item_information_textView_tip = 0x10cb;
        public static final int item_information_textView_title = 0x10cc;
        public static final int item_inquiry_textView_date = 0x10cd;
        public static final int item_inquiry_textView_description = 0x10ce;
        public static final int item_inquiry_textView_info = 0x10cf;
        public static final int item_inquiry_textView_price = 0x10d0;
        public static final int item_inquiry_textView_status = 0x10d1;
        public static final int item_keshiDetails_list_chooseArea_relative_back = 0x10d2;
        public static final int item_layout_meetingList_imageView_img = 0x10d3;
        public static final int item_layout_meetingList_textView_title = 0x10d4;
        public static final int item_layout_meetingList_textview_browsenum = 0x10d5;
        public static final int item_layout_meetingList_textview_type = 0x10d6;
        public static final int item_layout_meeting_imageView_logo = 0x10d7;
        public static final int item_layout_meeting_textView_describe = 0x10d8;
        public static final int item_layout_meetinglist_linear_top = 0x10d9;
        /**
         * The item_lesson_answer ids run 0x10da to 0x10e1. Digits such as answer1 and answer2 sort
         * before answer_.
         */
        public static final int item_lesson_answer1_ll_back = 0x10da;
        public static final int item_lesson_answer2_iv_check = 0x10db;
        public static final int item_lesson_answer2_ll_back = 0x10dc;
        public static final int item_lesson_answer2_tv_text = 0x10dd;
        public static final int item_lesson_answer4_ll_back = 0x10de;
        public static final int item_lesson_answer4_tv_analysis = 0x10df;
        public static final int item_lesson_answer_tv_order = 0x10e0;
        public static final int item_lesson_answer_tv_title = 0x10e1;
        public static final int item_lesson_details_linear_top = 0x10e2;
        public static final int item_lesson_details_listTextViewLength = 0x10e3;
        /**
         * item_lesson_details_listTextViewSort at 0x10e5 precedes
         * item_lesson_details_list_imageView_Noplay at 0x10e6, again capital before underscore.
         */
        public static final int item_lesson_details_listTextViewPlaying = 0x10e4;
        public static final int item_lesson_details_listTextViewSort = 0x10e5;
        public static final int item_lesson_details_list_imageView_Noplay = 0x10e6;
        public static final int item_lesson_details_list_textView_title = 0x10e7;
        public static final int item_lesson_imageView_logo = 0x10e8;
        public static final int item_lesson_line1 = 0x10e9;
        public static final int item_lesson_line10 = 0x10ea;
        public static final int item_lesson_linear_back = 0x10eb;
        public static final int item_lesson_subject_textView_text = 0x10ec;
        public static final int item_lesson_textView_author = 0x10ed;
        public static final int item_lesson_textView_browseNum = 0x10ee;
        public static final int item_lesson_textView_price = 0x10ef;
        public static final int item_lesson_textView_title = 0x10f0;
        public static final int item_lingxianTeacher_imageView_head = 0x10f1;
        public static final int item_lingxianTeacher_textView_name = 0x10f2;
        public static final int item_live_back_imageView_isth_logo = 0x10f3;
        public static final int item_live_back_imageView_logo = 0x10f4;
        public static final int item_live_back_linear_top = 0x10f5;
        public static final int item_live_back_textView_author = 0x10f6;
        public static final int item_live_back_textView_browse_number = 0x10f7;
        public static final int item_live_back_textView_describe = 0x10f8;
        public static final int item_live_back_textView_privce = 0x10f9;
        /**
         * The fifteen item_live_yugao_ ids span 0x10fa to 0x1108, 4346 to 4360.
         */
        public static final int item_live_yugao_imageView_logo = 0x10fa;
        public static final int item_live_yugao_imageView_sign_up = 0x10fb;
        public static final int item_live_yugao_imageView_yugao_details = 0x10fc;
        public static final int item_live_yugao_linear_sign_up = 0x10fd;
        public static final int item_live_yugao_linear_yugao_details = 0x10fe;
        public static final int item_live_yugao_textView_daojishi = 0x10ff;
        public static final int item_live_yugao_textView_daojishi_tip = 0x1100;
        public static final int item_live_yugao_textView_date = 0x1101;
        public static final int item_live_yugao_textView_descirbe = 0x1102;
        public static final int item_live_yugao_textView_hospital = 0x1103;
        public static final int item_live_yugao_textView_position = 0x1104;
        public static final int item_live_yugao_textView_price = 0x1105;
        public static final int item_live_yugao_textView_sign_up = 0x1106;
        public static final int item_live_yugao_textView_title = 0x1107;
        public static final int item_live_yugao_textView_yugao_details = 0x1108;
        public static final int item_meetingSearchResult_imageView_pic = 0x1109;
        public static final int item_meetingSearchResult_textView_text = 0x110a;
        public static final int item_meetingSearchResult_textView_tip = 0x110b;
        public static final int item_myCollected_imageView_typeIcon = 0x110c;
        public static final int item_myCollected_textView_typeDescribe = 0x110d;
        public static final int item_myCollected_textView_typeTip = 0x110e;
        public static final int item_my_account_textView_date = 0x110f;
        public static final int item_my_account_textView_price = 0x1110;
        public static final int item_my_account_textView_type = 0x1111;
        public static final int item_my_consulation_appcompat_textView_date = 0x1112;
        public static final int item_my_consulation_appcompat_textView_doctors = 0x1113;
        public static final int item_my_consulation_appcompat_textView_infos = 0x1114;
        public static final int item_my_consulation_appcompat_textView_jibing = 0x1115;
        public static final int item_my_consulation_appcompat_textView_status = 0x1116;
        /**
         * The twelve item_myorder_ ids take 0x1117 to 0x1122, 4375 to 4386.
         */
        public static final int item_myorder_imageView_orderPic = 0x1117;
        public static final int item_myorder_linear_orderIspay = 0x1118;
        public static final int item_myorder_textView_cancelOrder = 0x1119;
        public static final int item_myorder_textView_line = 0x111a;
        public static final int item_myorder_textView_line1 = 0x111b;
        public static final int item_myorder_textView_orderDate = 0x111c;
        public static final int item_myorder_textView_orderNum = 0x111d;
        public static final int item_myorder_textView_orderStatus = 0x111e;
        public static final int item_myorder_textView_orderTitle = 0x111f;
        public static final int item_myorder_textView_orderTotalPrice = 0x1120;
        public static final int item_myorder_textView_orderUnitPrice = 0x1121;
        public static final int item_myorder_textView_payOrder = 0x1122;
        public static final int item_newAndRecommendLesson_imageView_pic = 0x1123;
        public static final int item_newAndRecommendLesson_textView_infos = 0x1124;
        public static final int item_newAndRecommendLesson_textView_title = 0x1125;
        public static final int item_offcies_linearBackground = 0x1126;
        public static final int item_offcies_textViewTitle = 0x1127;
        public static final int item_offcies_textView_tip = 0x1128;
        public static final int item_order_details_textView_name = 0x1129;
        public static final int item_order_details_textView_status = 0x112a;
        public static final int item_order_details_textView_ticketNo = 0x112b;
        public static final int item_patientDetails_textViewContent = 0x112c;
        public static final int item_patientDetails_textViewMothDay = 0x112d;
        public static final int item_patientDetails_textViewTitle = 0x112e;
        public static final int item_patientDetails_textViewYear = 0x112f;
        public static final int item_patientDetails_textViewtype = 0x1130;
        public static final int item_patient_evaluate_ratingBar = 0x1131;
        public static final int item_patient_evaluate_textView_comment = 0x1132;
        public static final int item_patient_evaluate_textView_date = 0x1133;
        public static final int item_patient_evaluate_textView_name = 0x1134;
        public static final int item_patient_evaluate_textView_type = 0x1135;
        public static final int item_patient_report_imageView_headImg = 0x1136;
        public static final int item_patient_report_textView_accept = 0x1137;
        public static final int item_patient_report_textView_info = 0x1138;
        public static final int item_patientmanage_textView_zizhuBaodaoName = 0x1139;
        public static final int item_patientmanage_textView_zizhuBaodaoNum = 0x113a;
        public static final int item_publish_ImageView = 0x113b;
        public static final int item_publish_imageView_delete = 0x113c;
        public static final int item_publish_linear_tip_selectPic = 0x113d;
        public static final int item_purchasedcurriculum_Linear_youxiaoqi = 0x113e;
        public static final int item_purchasedcurriculum_imageView_pic = 0x113f;
        public static final int item_purchasedcurriculum_textView_author = 0x1140;
        public static final int item_purchasedcurriculum_textView_duration = 0x1141;
        public static final int item_purchasedcurriculum_textView_youxiaoqi = 0x1142;
        public static final int item_purchasedcurriculum_title = 0x1143;
        public static final int item_reply_content_text = 0x1144;
        public static final int item_search_hospital_name = 0x1145;
        public static final int item_searchmeeting_textView_searchText = 0x1146;
        public static final int item_show_picture_appCompatIamgeView_image = 0x1147;
        public static final int item_socre_toast_textView_text = 0x1148;
        public static final int item_specialties_select_pictrue_appCompatImageView_delete = 0x1149;
        public static final int item_specialties_select_pictrue_appCompatImageView_pic = 0x114a;
        public static final int item_study_card_imageView_logo = 0x114b;
        public static final int item_study_card_textView_No = 0x114c;
        public static final int item_study_card_textView_Pwd = 0x114d;
        public static final int item_suggestion_imageView_kf = 0x114e;
        public static final int item_suggestion_imageView_self = 0x114f;
        public static final int item_suggestion_relative_left = 0x1150;
        public static final int item_suggestion_relative_right = 0x1151;
        public static final int item_suggestion_textView_kf = 0x1152;
        public static final int item_suggestion_textView_self = 0x1153;
        public static final int item_teacher_details_imageView_logo = 0x1154;
        public static final int item_teacher_details_relative_top = 0x1155;
        public static final int item_teacher_details_textView_author = 0x1156;
        public static final int item_teacher_details_textView_browse_number = 0x1157;
        public static final int item_teacher_details_textView_price = 0x1158;
        public static final int item_teacher_details_textView_title = 0x1159;
        public static final int item_topicFragment_linear_comment = 0x115a;
        public static final int item_topic_details_circleImage_headImg = 0x115b;
        public static final int item_topic_details_linear_reply = 0x115c;
        public static final int item_topic_details_textView_comment = 0x115d;
        public static final int item_topic_details_textView_date = 0x115e;
        public static final int item_topic_details_textView_name = 0x115f;
        /**
         * The sixteen item_topicfragment_ ids span 0x1160 to 0x116f, 4448 to 4463.
         */
        public static final int item_topicfragment_ImageView_admire = 0x1160;
        public static final int item_topicfragment_imageView_1 = 0x1161;
        public static final int item_topicfragment_imageView_2 = 0x1162;
        public static final int item_topicfragment_imageView_3 = 0x1163;
        public static final int item_topicfragment_liear_1 = 0x1164;
        public static final int item_topicfragment_line = 0x1165;
        public static final int item_topicfragment_linear_pic = 0x1166;
        public static final int item_topicfragment_relative_pic3 = 0x1167;
        public static final int item_topicfragment_textView_admire = 0x1168;
        public static final int item_topicfragment_textView_browseNum = 0x1169;
        public static final int item_topicfragment_textView_content = 0x116a;
        public static final int item_topicfragment_textView_date = 0x116b;
        public static final int item_topicfragment_textView_line = 0x116c;
        public static final int item_topicfragment_textView_picNum = 0x116d;
        public static final int item_topicfragment_textView_talk = 0x116e;
        public static final int item_topicfragment_textView_title = 0x116f;
        public static final int item_topiclist_linear_comment = 0x1170;
        public static final int item_topiclist_textView_date = 0x1171;
        public static final int item_topiclist_textView_title = 0x1172;
        /**
         * 0x1173 is 4467.
         */
        public static final int item_touch_helper_previous_elevation = 0x1173;
        public static final int item_view_pay_pass_keybord_iv_delete = 0x1174;
        public static final int item_view_pay_pass_keybord_tv_number = 0x1175;
        /**
         * The item_yl_ ids run 0x1176 to 0x1190, 4470 to 4496, 27 entries, and close the class.
         */
        public static final int item_yl_chat_recipe_tv_transGuige = 0x1176;
        public static final int item_yl_chat_recipe_tv_transName = 0x1177;
        public static final int item_yl_chat_recipe_tv_transNo = 0x1178;
        public static final int item_yl_chat_recipe_tv_transYiZhu = 0x1179;
        public static final int item_yl_chat_recipe_tv_transZhenDuan = 0x117a;
        public static final int item_yl_drags_et_dragsInfo = 0x117b;
        public static final int item_yl_drags_iv_deleteDrag = 0x117c;
        public static final int item_yl_drags_iv_dragEdit = 0x117d;
        public static final int item_yl_drags_tv_add = 0x117e;
        public static final int item_yl_drags_tv_dragGuige = 0x117f;
        public static final int item_yl_drags_tv_dragName = 0x1180;
        public static final int item_yl_drags_tv_num = 0x1181;
        public static final int item_yl_drags_tv_sub = 0x1182;
        public static final int item_yl_medication_types_tv_left_rect = 0x1183;
        public static final int item_yl_medication_types_tv_title = 0x1184;
        public static final int item_yl_patient_list_iv_userName = 0x1185;
        public static final int item_yl_perscription_records_drug_tv_name = 0x1186;
        public static final int item_yl_perscription_records_drug_tv_usage = 0x1187;
        public static final int item_yl_perscription_records_linear_drugs = 0x1188;
        public static final int item_yl_perscription_records_tv_Date = 0x1189;
        public static final int item_yl_perscription_records_tv_No = 0x118a;
        public static final int item_yl_perscription_records_tv_Status = 0x118b;
        /**
         * item_yl_teacher_List_top at 0x118c comes before item_yl_teacher_imageView_logo at 0x118d
         * because a capital L sorts before a small i.
         */
        public static final int item_yl_teacher_List_top = 0x118c;
        public static final int item_yl_teacher_imageView_logo = 0x118d;
        public static final int item_yl_teacher_linear_group = 0x118e;
        public static final int item_yl_teacher_list_imageView_logo = 0x118f;
        /**
         * 0x1190 is 4096 + 400 = 4496, the highest id.
         */
        public static final int item_yl_teacher_list_textView_hospital = 0x1190;
    }

    /**
     * Anim values start at 1 and climb by one per line to 60. Array's single value, 61, continues
     * straight on from there.
     */
    public static final class anim {
        /**
         * The twelve abc_ animations take 1 to 12.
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
         * The btn_ animations take 13 to 24: checkbox 13 to 18, radio 19 to 24.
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
        /**
         * The design_ animations take 25 to 28. dialog_actionsheet_ follows at 29 and 30.
         */
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int dialog_actionsheet_dialog_in = 29;
        public static final int dialog_actionsheet_dialog_out = 30;
        /**
         * The fade animations take 31 to 34, with fade_in2 at 32 between fade_in and fade_out.
         */
        public static final int fade_in = 31;
        public static final int fade_in2 = 32;
        public static final int fade_out = 33;
        public static final int fade_out2 = 34;
        /**
         * The seven fragment_ animations take 35 to 41.
         */
        public static final int fragment_close_enter = 35;
        public static final int fragment_close_exit = 36;
        public static final int fragment_fade_enter = 37;
        public static final int fragment_fade_exit = 38;
        public static final int fragment_fast_out_extra_slow_in = 39;
        public static final int fragment_open_enter = 40;
        public static final int fragment_open_exit = 41;
        /**
         * The three mtrl_ animations take 42 to 44, and pop_alpha_ follows at 45 and 46.
         */
        public static final int mtrl_bottom_sheet_slide_in = 42;
        public static final int mtrl_bottom_sheet_slide_out = 43;
        public static final int mtrl_card_lowers_interpolator = 44;
        public static final int pop_alpha_enter = 45;
        public static final int pop_alpha_exit = 46;
        /**
         * The eight push_ animations take 47 to 54.
         */
        public static final int push_bottom_in = 47;
        public static final int push_bottom_out = 48;
        public static final int push_left_in = 49;
        public static final int push_left_out = 50;
        public static final int push_right_in = 51;
        public static final int push_right_out = 52;
        public static final int push_scale_in = 53;
        public static final int push_scale_out = 54;
        /**
         * The six sel_pic_ animations take 55 to 60, ending the anim range.
         */
        public static final int sel_pic_fade_in = 55;
        public static final int sel_pic_fade_out = 56;
        public static final int sel_pic_hide2bottom = 57;
        public static final int sel_pic_show_from_bottom = 58;
        public static final int sel_pic_top_in = 59;
        public static final int sel_pic_top_out = 60;
    }

    /**
     * Its only constant, 61, is one above the last anim value.
     */
    public static final class array {
        public static final int material_colors = 61;
    }

    /**
     * Attr values run from 627 to 1023 in line order, 397 entries. An attr value differs from any
     * styleable value of the same name; suffixDay, for example, is 831 here and 7104 as
     * CountdownView_suffixDay.
     */
    public static final class attr {
        /**
         * maxCharacterCount at 627 is the lowest attr value. The six max entries take 627 to 632.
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
         * The thirteen mlpb_ attrs take 638 to 650, in line order.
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
        /**
         * The six mock_ attrs take 651 to 656.
         */
        public static final int mock_diagonalsColor = 651;
        public static final int mock_label = 652;
        public static final int mock_labelBackgroundColor = 653;
        public static final int mock_labelColor = 654;
        public static final int mock_showDiagonals = 655;
        public static final int mock_showLabel = 656;
        /**
         * The motion attrs take 657 to 664. motionTarget at 662 comes before
         * motion_postLayoutCollision at 663 because a capital T sorts before an underscore.
         */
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
        /**
         * The padding attrs run 682 to 692. The camel-case names come first, up to
         * paddingTopNoTitle at 688, and the underscored padding_bottom to padding_top follow at
         * 689 to 692.
         */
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
        /**
         * passwordToggleContentDescription starts the five passwordToggle attrs at 698 to 702.
         * TextInputLayout's copies are each 7125 higher.
         */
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
        /**
         * progressBarPadding 724 and progressBarStyle 725 come before the thirteen progress_ attrs
         * at 726 to 738, because a capital B sorts before an underscore.
         */
        public static final int progressBarPadding = 724;
        public static final int progressBarStyle = 725;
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
        /**
         * The four region_ attrs take 748 to 751.
         */
        public static final int region_heightLessThan = 748;
        public static final int region_heightMoreThan = 749;
        public static final int region_widthLessThan = 750;
        public static final int region_widthMoreThan = 751;
        public static final int reverseLayout = 752;
        public static final int rippleColor = 753;
        public static final int round = 754;
        public static final int roundPercent = 755;
        public static final int saturation = 756;
        /**
         * The four sb_ attrs take 757 to 760.
         */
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
        /**
         * The eight selected_ attrs take 770 to 777. Each unselected_ attr of the same suffix, at
         * 981 to 988, is exactly 211 higher.
         */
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
        /**
         * The suffix attrs fill 830 to 850. CountdownView_suffix is 7103, 6273 above this one, and
         * that gap holds through suffixSecondRightMargin. At suffixTextColor it drops to 6271,
         * because suffixText and suffixTextAppearance sit here at 847 and 848.
         */
        public static final int suffix = 830;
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
        /**
         * The tab attrs fill 856 to 881, 26 entries, including tabStyle at 878.
         */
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
        /**
         * The 22 textAppearance attrs take 887 to 908, from Body1 to Subtitle2.
         */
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
        /**
         * The timeBg attrs take 931 to 938 and timeText 939 to 940. The CountdownView constants of
         * the same ten names are each exactly 6191 higher.
         */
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
         * tsv_type is 979 here and 7849 under TimeSelectorView_.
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
        /**
         * The uvv_ attrs take 991 to 993 in the order autoRotation, fitXY, scalable.
         */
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
        /**
         * The wave attrs take 1001 to 1008: waveDecay to waveVariesBy first, then wave_color,
         * wave_height_type and wave_show.
         */
        public static final int waveDecay = 1001;
        public static final int waveOffset = 1002;
        public static final int wavePeriod = 1003;
        public static final int waveShape = 1004;
        public static final int waveVariesBy = 1005;
        public static final int wave_color = 1006;
        public static final int wave_height_type = 1007;
        public static final int wave_show = 1008;
        /**
         * The ten window attrs take 1009 to 1018.
         */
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
         * 1023 is the highest attr value.
         */
        public static final int yearTodayStyle = 1023;
    }
}
