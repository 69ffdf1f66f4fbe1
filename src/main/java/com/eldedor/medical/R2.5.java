package com.eldedor.medical;

// Resource id constants for the views of item layouts.
public final class R2 {

	/**
	 * The nested class holds 363 consecutive values, 0x1026 (4134) through 0x1190 (4496). Since
	 * 4496 - 4134 + 1 = 363 and there is one field per value, no two names share a value. Each
	 * field is a static final int set from a literal, so it is a compile-time constant. The
	 * compiler copies the number into every class that reads it, and a class built against an old
	 * value keeps that old number until it is recompiled as well. Being constants, these fields
	 * can also serve as switch case labels and annotation values. Dropping final or computing the
	 * value would stop those uses from compiling.
	 */
	public static final class id {

		/**
		 * Fields run in ASCII order of their names, and each value is exactly one more than the
		 * one above, starting here at 0x1026. Appending after the last field leaves every existing
		 * value unchanged. Inserting a name in the middle shifts every later value up by one. Any
		 * class still holding the old inlined numbers would then point at the neighbouring name's
		 * id.
		 */
		public static final int item_choice_doctor_appCompatTextView_name = 0x1026;
		public static final int item_choice_doctor_appCompatTextView_position = 0x1027;
		public static final int item_choice_doctor_appCompatTextView_price = 0x1028;
		/**
		 * The ordering compares raw characters. Here '_' (0x5F) sorts before 'f' (0x66), so
		 * item_choice_patient_ comes before item_choicefollow_ even though the shorter word reads
		 * first.
		 */
		public static final int item_choice_patient_appCompatImageView_selected = 0x1029;
		public static final int item_choice_patient_appCompatTextView_infos = 0x102a;
		public static final int item_choicefollow_textView_line = 0x102b;
		public static final int item_choicefollow_textView_title = 0x102c;
		public static final int item_chooseKeShi_relative_add_background = 0x102d;
		public static final int item_chooseKeShi_textView_followed = 0x102e;
		public static final int item_chooseKeShi_textView_keshiName = 0x102f;
		public static final int item_chooseKeShi_textView_noFollow = 0x1030;
		/**
		 * The digit '2' (0x32) sorts before '_' (0x5F), so all item_circle2_ fields take lower
		 * values than the item_circle_ fields that follow.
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
		 * The four numbered image views hold consecutive values from 0x106f. The value is 0x106f
		 * plus the number in the name minus one, so imageView_3 is 0x106f + 2 = 0x1071.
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
		 * Uppercase 'P' (0x50) sorts before '_' (0x5F), so the item_homePage_ group precedes the
		 * item_home_ group.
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
		 * Lowercase 'p' (0x70) sorts after '_', so this all-lowercase spelling lands after
		 * item_home_tag_ rather than beside item_homePage_ at 0x10ad. The two spellings are
		 * distinct names with distinct values.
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
		/**
		 * 'V' (0x56) sorts before 'v' (0x76), so textView_title (0x10d4) comes before
		 * textview_browsenum (0x10d5). Case decides both the identity of a name and its position.
		 */
		public static final int item_layout_meetingList_textview_browsenum = 0x10d5;
		public static final int item_layout_meetingList_textview_type = 0x10d6;
		public static final int item_layout_meeting_imageView_logo = 0x10d7;
		public static final int item_layout_meeting_textView_describe = 0x10d8;
		public static final int item_layout_meetinglist_linear_top = 0x10d9;
		public static final int item_lesson_answer1_ll_back = 0x10da;
		public static final int item_lesson_answer2_iv_check = 0x10db;
		public static final int item_lesson_answer2_ll_back = 0x10dc;
		public static final int item_lesson_answer2_tv_text = 0x10dd;
		public static final int item_lesson_answer4_ll_back = 0x10de;
		public static final int item_lesson_answer4_tv_analysis = 0x10df;
		public static final int item_lesson_answer_tv_order = 0x10e0;
		public static final int item_lesson_answer_tv_title = 0x10e1;
		public static final int item_lesson_details_linear_top = 0x10e2;
		/**
		 * 'T' (0x54) sorts before '_', so the listTextView names precede list_imageView_Noplay
		 * even though "list" starts both.
		 */
		public static final int item_lesson_details_listTextViewLength = 0x10e3;
		public static final int item_lesson_details_listTextViewPlaying = 0x10e4;
		public static final int item_lesson_details_listTextViewSort = 0x10e5;
		public static final int item_lesson_details_list_imageView_Noplay = 0x10e6;
		public static final int item_lesson_details_list_textView_title = 0x10e7;
		public static final int item_lesson_imageView_logo = 0x10e8;
		/**
		 * Names compare character by character, not by numeric value, so line10 directly follows
		 * line1. A name ending in line2 would sort after line10 and need a value above 0x10ea,
		 * shifting every field from 0x10eb on.
		 */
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
		/**
		 * 'C' (0x43) sorts before '_', so the item_myCollected_ fields precede item_my_account_
		 * even though "my" starts both.
		 */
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
		/**
		 * This name and the next differ only in 'I' versus 'i'. 'I' (0x49) sorts first, so
		 * ImageView takes 0x113b and imageView_delete takes 0x113c.
		 */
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
		public static final int item_touch_helper_previous_elevation = 0x1173;
		public static final int item_view_pay_pass_keybord_iv_delete = 0x1174;
		public static final int item_view_pay_pass_keybord_tv_number = 0x1175;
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
		 * 'L' (0x4C) sorts before every lowercase letter, so List_top takes 0x118c ahead of
		 * imageView_logo. The same words in lowercase would sort after linear_group.
		 */
		public static final int item_yl_teacher_List_top = 0x118c;
		public static final int item_yl_teacher_imageView_logo = 0x118d;
		public static final int item_yl_teacher_linear_group = 0x118e;
		public static final int item_yl_teacher_list_imageView_logo = 0x118f;
		/**
		 * This is the highest value, 0x1190. A field appended after it would take 0x1191 without
		 * moving any value above it.
		 */
		public static final int item_yl_teacher_list_textView_hospital = 0x1190;
	}
}
