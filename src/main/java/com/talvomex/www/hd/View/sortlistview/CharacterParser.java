/*
 * Builds a pinyin spelling for sorting. Each character gets its first Hanyu pinyin reading from
 * pinyin4j with the tone digits removed. Characters with no reading are copied as they are.
 */
package com.talvomex.www.hd.View.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音（不带声调），用于按首字母排序；非汉字原样保留。
 */
public class CharacterParser {
	private static final CharacterParser INSTANCE = new CharacterParser();

	public static CharacterParser getInstance() {
		return INSTANCE;
	}

	public String toPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
			// A character with several readings always uses the first one.
			pinyin.append(readings == null ? String.valueOf(c) : readings[0].replaceAll("[0-9]", ""));
		}
		return pinyin.toString();
	}
}
