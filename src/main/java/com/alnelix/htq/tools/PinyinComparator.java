/*
 * Comparator for SortModelInfo that places entries whose letter is "#", or missing, after all the
 * others. The remaining entries are ordered by their letter string. Ties are broken by comparing
 * the strings CharacterParser.getSelling returns for the two names.
 */
package com.alnelix.htq.tools;

import com.alnelix.htq.bean.SortModelInfo;

import java.util.Comparator;

/**
 * Orders entries by their sort letter A to Z with "#" (not a letter) last, then by the pinyin of
 * their names.
 */
public class PinyinComparator implements Comparator<SortModelInfo> {

    @Override
    public int compare(SortModelInfo o1, SortModelInfo o2) {
        String l1 = letter(o1);
        String l2 = letter(o2);
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        // When exactly one side is "#", that side sorts later. For example, "#" against "A"
        // returns 1.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // Plain String order, so "A" comes before "B". Two "#" entries compare equal here and fall
        // through to the name step.
        int result = l1.compareTo(l2);
        if (result != 0) {
            return result;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }

    private static String letter(SortModelInfo info) {
        // A missing letter is treated as "#".
        return info.getSortLetters() == null ? "#" : info.getSortLetters();
    }
}
