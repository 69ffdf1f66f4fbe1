package com.eldedor.medical;

/**
 * Every field in this file is a static final int initialised with a literal, so each is a
 * compile-time constant. Java copies such values into any class that refers to them when that
 * class is compiled. If a number here changes, classes compiled against the old number keep it
 * until they are rebuilt. Being constants also lets these fields appear as annotation arguments
 * and as switch case labels, which a non-final field could not.
 */
public final class R2 {
    /**
     * The nested class is named in lower case to match the Android R layout. There, each resource
     * type gets its own inner class, and a reference reads as R2.style.Some_Name. Renaming this
     * class would break every such reference.
     */
    public static final class style {
        /**
         * Field names follow the Android convention where the dots in a style name become
         * underscores. For example, a style written as TextAppearance.AppCompat.Widget.Switch
         * appears here as TextAppearance_AppCompat_Widget_Switch. The values in this block run
         * from 5995 here to 6269 on the last field, with no gaps. That makes 275 fields, and no
         * two share a number.
         */
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5995;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5996;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5997;
        public static final int TextAppearance_AppCompat_Widget_Switch=5998;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5999;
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
        public static final int Theme_AppCompat=6040;
        public static final int Theme_AppCompat_CompactMenu=6041;
        public static final int Theme_AppCompat_DayNight=6042;
        public static final int Theme_AppCompat_DayNight_DarkActionBar=6043;
        public static final int Theme_AppCompat_DayNight_Dialog=6044;
        /**
         * Source order and numeric order are not the same. This field is 6047, yet it is listed
         * between 6044 and the next two fields, 6045 and 6046. Names ending in a longer word after
         * "Dialog" sort ahead of the "Dialog_" names in the listing, while taking higher numbers.
         * Code that walks these fields in declaration order must not assume the numbers increase.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6047;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert=6045;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6046;
        public static final int Theme_AppCompat_DayNight_NoActionBar=6048;
        public static final int Theme_AppCompat_Dialog=6049;
        /**
         * Same ordering split as the DayNight group above. This field is 6052 but sits ahead of
         * 6050 and 6051, and the block continues at 6053 after them.
         */
        public static final int Theme_AppCompat_DialogWhenLarge=6052;
        public static final int Theme_AppCompat_Dialog_Alert=6050;
        public static final int Theme_AppCompat_Dialog_MinWidth=6051;
        public static final int Theme_AppCompat_Empty=6053;
        public static final int Theme_AppCompat_Light=6054;
        public static final int Theme_AppCompat_Light_DarkActionBar=6055;
        public static final int Theme_AppCompat_Light_Dialog=6056;
        public static final int Theme_AppCompat_Light_DialogWhenLarge=6059;
        public static final int Theme_AppCompat_Light_Dialog_Alert=6057;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth=6058;
        public static final int Theme_AppCompat_Light_NoActionBar=6060;
        public static final int Theme_AppCompat_NoActionBar=6061;
        public static final int Theme_Design=6062;
        public static final int Theme_Design_BottomSheetDialog=6063;
        public static final int Theme_Design_Light=6064;
        public static final int Theme_Design_Light_BottomSheetDialog=6065;
        public static final int Theme_Design_Light_NoActionBar=6066;
        public static final int Theme_Design_NoActionBar=6067;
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
         * Here the gap is wider. This field is 6085, and the eight Dialog_ variants listed after
         * it take 6078 through 6084 before the list resumes at 6086.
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
         * Same pattern as the DayNight group. This field is 6096, and the following seven fields
         * fill 6089 through 6095.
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
         * Same pattern again. This field is 6111, and the Light Dialog_ variants below it take
         * 6104 through 6110 before 6112 resumes the run.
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
         * From here the listing moves from the ThemeOverlay_ names to names without that
         * underscore prefix. The numbers still continue in step, 6164 following 6163, so the
         * numeric run is unbroken across this change in naming.
         */
        public static final int ThemeOverlayColorAccentRed=6164;
        public static final int ToolBarTheme=6165;
        public static final int ToolbarMenuTextSize=6166;
        public static final int Universal_Widget_ProgressBar=6167;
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
         * Two fields out of step with the lines after them. ButtonBar is 6185 and
         * ButtonBar_AlertDialog is 6186, while the Button_ variants listed next take 6180 through
         * 6184. Sorting this block by name would not give sorted numbers.
         */
        public static final int Widget_AppCompat_ButtonBar=6185;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=6186;
        public static final int Widget_AppCompat_Button_Borderless=6180;
        public static final int Widget_AppCompat_Button_Borderless_Colored=6181;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6182;
        public static final int Widget_AppCompat_Button_Colored=6183;
        public static final int Widget_AppCompat_Button_Small=6184;
        /**
         * After the ButtonBar detour, the run picks up again at 6187, one past the highest value
         * used above. Every number from 6179 through 6186 is therefore taken exactly once across
         * the preceding eight fields.
         */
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
        /**
         * This is the highest value in the block, 6269. With the range dense from 5995 up to here,
         * a number in that range maps back to exactly one field name in this class. A new field
         * given a number already used here would break that one-to-one mapping.
         */
        public static final int Widget_MaterialComponents_BottomNavigationView=6269;
    }
}
