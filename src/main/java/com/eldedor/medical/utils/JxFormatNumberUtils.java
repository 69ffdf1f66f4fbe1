/*
 * Formats numbers as grouped text with DecimalFormat, either with two decimals or with none.
 */
package com.eldedor.medical.utils;

import java.text.DecimalFormat;

public class JxFormatNumberUtils {

	public static String formatNumber(double count) throws Exception {

		// Example: 1234567.891 becomes 1,234,567.89, and 0.5 becomes 0.50.
		DecimalFormat df = new DecimalFormat("#,##0.00"); 
		return df.format(count);
	}

	public static String formatNumberNoDecimals(double count) throws Exception {

		DecimalFormat df = new DecimalFormat("#,###");
		return df.format(count);
	}

	
}
