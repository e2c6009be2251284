package com.quanovik.gjj.utils;

import java.util.regex.Pattern;

/** 格式校验。 */
public class Validator {
	/** 身份证号码：15 位数字，或 17 位数字加一位数字或 X。 */
	public static boolean isIDCard(String idCard) {
		return Pattern.matches("^\\d{15}$|^\\d{17}[\\dX]$", idCard);
	}
}
