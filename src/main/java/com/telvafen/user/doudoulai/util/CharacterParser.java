/*
 * Replaces each non-ASCII character with a lowercase initial letter for sorting. A small table of
 * extra place-name characters is checked first. Otherwise the character is encoded as GB2312 and
 * its two bytes are turned into a row-times-100-plus-position number, which is looked up among
 * ascending section boundaries. ASCII characters and anything that cannot be resolved pass through
 * unchanged.
 */
package com.telvafen.user.doudoulai.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（按 GB2312 一级汉字的拼音分段表，另补常见地名用字），用于城市列表的排序字母
 */
public class CharacterParser {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * GB2312 区位码（区*100+位）中各拼音首字母的起始位置，最后一项为一级汉字的结束位置
     */
    private static final int[] SECTION_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Entry i belongs to the range from SECTION_START[i] up to SECTION_START[i+1]; this array is
     * one element shorter, so the lookup never reads past either end.
     */
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 常见地名中不在一级汉字里的字（二级汉字按部首排列，不能按分段表查）：字 + 首字母
     */
    private static final String EXTRA_LETTERS = "衢q亳b濮p漯l儋d泸l滕t兖y溧l邳p睢s沭s泗s盱x婺w嵊s岑c阆l莒j邗h鄞y涿z醴l浏l耒l圳z";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把字符串中每个汉字换成其拼音首字母（小写），其他字符原样保留；查不到的汉字也原样保留
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        if (chs == null) {
            return sb.toString();
        }
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII is copied as is and never looked up, so the ASCII letters stored in
            // EXTRA_LETTERS can never be matched as characters.
            if (c < 128) {
                sb.append(c);
            } else {
                sb.append(firstLetter(c));
            }
        }
        return sb.toString();
    }

    private char firstLetter(char c) {
        // EXTRA_LETTERS alternates character and letter, so the letter sits right after the match.
        int extra = EXTRA_LETTERS.indexOf(c);
        if (extra >= 0) {
            return EXTRA_LETTERS.charAt(extra + 1);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        // Each byte minus 160 gives row and position; bytes 0xB0 0xA1 give (176-160)*100 +
        // (161-160) = 1601, the first section, so 'a'.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SECTION_START[i] && code < SECTION_START[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        // Codes below 1601, or at or above the last boundary, fall through unchanged.
        return c;
    }
}
