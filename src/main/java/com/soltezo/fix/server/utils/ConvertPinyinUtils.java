/*
 * Converts Chinese text to pinyin with pinyin4j: getPinyin spells out full syllables and
 * getPinYinHeadChar keeps only their initials. Both return "" for null or empty input.
 */
package com.soltezo.fix.server.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 把汉字转换成拼音
 */

public class ConvertPinyinUtils {


	public static String getPinyin(String inputString) throws Exception {

		if (inputString == null || inputString.length() == 0) {
			return "";
		}

		char[] input = inputString.toCharArray();
		StringBuffer output = new StringBuffer("");

		String[] temp = new String[input.length];

		// 设置汉字拼音输出的格式

		HanyuPinyinOutputFormat formatter = new HanyuPinyinOutputFormat();

		formatter.setCaseType(HanyuPinyinCaseType.LOWERCASE);

		formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		formatter.setVCharType(HanyuPinyinVCharType.WITH_V);

		// 判断是否为汉字字符

		for (char curchar : input) {

			try {

				// Only chars in U+4E00 to U+9FA5 are converted, each to its first listed reading
				// in lowercase without tones and with ü written as v. Every other char is copied
				// unchanged, so "中A" becomes "zhongA".
				if (java.lang.Character.toString(curchar).matches(
						"[\\u4E00-\\u9FA5]+")) {

					temp = PinyinHelper.toHanyuPinyinStringArray(curchar,
							formatter);

					output.append(temp[0]);

				} else {

					output.append(java.lang.Character.toString(curchar));

				}

			} catch (BadHanyuPinyinOutputFormatCombination e) {

				throw e;

			}

		}

		return output.toString();

	}

	/**
	 * 获取拼音首字符
	 */
	public static String getPinYinHeadChar(String inputString) {
		if (inputString == null || inputString.length() == 0) {
			return "";
		}
		String convert = "";
		// Unlike getPinyin there is no range check: any char with a pinyin4j reading contributes
		// that reading's first letter, and other chars are kept. The whole result is then
		// uppercased, e.g. "中a1" gives "ZA1".
		for (int j = 0; j < inputString.length(); j++) {
			char word = inputString.charAt(j);
			// 提取汉字的首字母
			String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
			if (pinyinArray != null) {
				convert += pinyinArray[0].charAt(0);
			} else {
				convert += word;
			}
		}
		return convert.toUpperCase();
	}


}
