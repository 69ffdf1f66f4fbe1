/*
 * Expert detail page. It reads the Expert from the "data" extra, which must be present, and shows
 * the expert's title, department and hospital as one subtitle. Subclasses change only the heading,
 * through getPageTitle.
 */
package com.eldedor.medical.activity;

import android.os.Bundle;

import com.eldedor.medical.lsh.Expert;

/**
 * 专家详情，Intent 中 "data" 为 Expert
 */
public class ZhuanJiaDetailsActivity extends TextDetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Expert data = (Expert) getIntent().getSerializableExtra(KEY_DATA);
		String hospital = data.getHospitalName() != null ? data.getHospitalName() : data.getChooseHospitalName();
		showDetails(getPageTitle(), data.getPicUrl(), data.getName(),
				join(data.getTitleName(), data.getDepartmentName(), hospital), data.getContent());
	}

	protected String getPageTitle() {
		return "专家详情";
	}

	/**
	 * Skips null and empty parts and puts two spaces between the rest; for example ("Chief", null,
	 * "Renji") gives "Chief  Renji".
	 */
	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String s : parts) {
			if (s != null && s.length() > 0) {
				sb.append(sb.length() > 0 ? "  " : "").append(s);
			}
		}
		return sb.toString();
	}
}
