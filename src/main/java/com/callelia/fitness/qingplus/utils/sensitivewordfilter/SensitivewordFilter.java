package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import android.app.Activity;

import java.util.Map;

/**
 * Finds sensitive words in a text with the trie that SensitiveWordInit builds (DFA matching:
 * from each position, follow the characters through the nested maps until a node says isEnd "1").
 */
public class SensitivewordFilter {

    /** Stop at the shortest word that matches. */
    public static int minMatchTYpe = 1;
    /** Go on to the longest word that matches. */
    public static int maxMatchType = 2;

    @SuppressWarnings("rawtypes")
    private final Map sensitiveWordMap;

    public SensitivewordFilter(Activity activity) {
        sensitiveWordMap = new SensitiveWordInit().initKeyWord(activity);
    }

    /** Whether the text holds any sensitive word. */
    public boolean isContaintSensitiveWord(String txt, int matchType) {
        if (txt == null) {
            return false;
        }
        for (int i = 0; i < txt.length(); i++) {
            if (checkSensitiveWord(txt, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The length of the sensitive word that starts at beginIndex, 0 when none does. */
    @SuppressWarnings("rawtypes")
    int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        int matchFlag = 0;
        int found = 0;
        Map nowMap = sensitiveWordMap;
        for (int i = beginIndex; i < txt.length(); i++) {
            nowMap = (Map) nowMap.get(txt.charAt(i));
            if (nowMap == null) {
                break;
            }
            matchFlag++;
            if ("1".equals(nowMap.get("isEnd"))) {
                found = matchFlag;
                if (matchType == minMatchTYpe) {
                    break;
                }
            }
        }
        return found;
    }
}
