/*
 * Lazy singleton that uses pinyin4j to convert text to lower-case pinyin without tones, one char
 * at a time. The output format is set once in the constructor and shared by every call.
 */
package com.alnelix.htq.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin, for sorting and searching lists by pronunciation.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // WITH_V writes ü as v, so for example 绿 gives lv.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Synchronized so two threads asking at the same moment get the same instance; every later
     * call still takes the lock.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of each Chinese character in lower case without tones ("北京" gives "beijing");
     * other characters are kept as they are. Null gives "".
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        if (chs == null) {
            return "";
        }
        // Works per char, so a character outside the Basic Multilingual Plane splits into two
        // surrogates, and each surrogate is copied as it is.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // Only the first reading is used when a character has several, so a polyphone may sort
            // under an unintended reading. Non-Chinese chars yield null here and are copied
            // unchanged.
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // This format combination is valid, so the catch is not expected to run; if it
                // did, the char would be kept as it is.
                pinyin = null;
            }
            if (pinyin != null && pinyin.length > 0) {
                buffer.append(pinyin[0]);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
