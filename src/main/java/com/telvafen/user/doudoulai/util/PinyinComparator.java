/*
 * Orders area entities by their sort-letter strings, placing the "#" group after every other
 * value.
 */
package com.telvafen.user.doudoulai.util;

import com.telvafen.user.doudoulai.model.CompanyAreaEntity;

import java.util.Comparator;

/**
 * 按排序字母比较城市，"#" 排在最后
 */
public class PinyinComparator implements Comparator<CompanyAreaEntity> {

    @Override
    public int compare(CompanyAreaEntity o1, CompanyAreaEntity o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        // Equal letters return 0 before the "#" checks, so two "#" entries tie.
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
