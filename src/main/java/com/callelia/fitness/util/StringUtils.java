package com.callelia.fitness.util;

import android.text.Editable;
import android.widget.EditText;

import com.callelia.fitness.business.feed.vo.LabelVO;

import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers. A topic label stands in a text as "#name#".
 */
public class StringUtils {

    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /** True for null and for text of blanks only. */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static int toInt(String str, int defValue) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defValue;
        }
    }

    /** The object's text as an int, 0 when it is null or no number. */
    public static int toInt(Object obj) {
        return obj == null ? 0 : toInt(obj.toString(), 0);
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean toBool(String str) {
        try {
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        Matcher m = BLANK.matcher(str);
        return m.replaceAll("");
    }

    /** How many Chinese characters the text holds. */
    public static int getChineseNum(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        Matcher m = CHINESE.matcher(str);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /** The avatar URL as the old screens send it to the server: as stored, "" for a user with none. */
    public static String formatUserAvatar(String avatarUrl) {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Inserts the label as "#name#" at the cursor and records it as chosen; a label already
     * chosen once is recorded again in chooseSameLableList.
     */
    public static void insertTrendSoftware(EditText editText, String name, LabelVO label,
                                           List<LabelVO> chooseLableList, List<LabelVO> chooseSameLableList) {
        String text = "#" + name + "#";
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, text);
        for (LabelVO chosen : chooseLableList) {
            if (name.equals(chosen.getName())) {
                chooseSameLableList.add(label);
                editText.setSelection(start + text.length());
                return;
            }
        }
        chooseLableList.add(label);
        editText.setSelection(start + text.length());
    }

    /**
     * When the text before the cursor ends with a chosen "#name#" label, deletes the whole label
     * (its second copy first, if it was chosen twice) and returns true; else returns false.
     */
    public static boolean deleteLableFromEditText(EditText editText, List<LabelVO> chooseLableList,
                                                  List<LabelVO> chooseSameLableList) {
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return false;
        }
        Editable editable = editText.getText();
        String before = editable.subSequence(0, end).toString();
        for (int i = 0; i < chooseLableList.size(); i++) {
            String text = "#" + chooseLableList.get(i).getName() + "#";
            if (before.endsWith(text)) {
                editable.delete(end - text.length(), end);
                for (int j = 0; j < chooseSameLableList.size(); j++) {
                    if (chooseLableList.get(i).getName().equals(chooseSameLableList.get(j).getName())) {
                        chooseSameLableList.remove(j);
                        return true;
                    }
                }
                chooseLableList.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the cursor out of the chosen labels: when it lands inside one "#name#" of the text,
     * it moves to the end of the text.
     */
    public static void setSelectionAtLast(EditText editText, List<LabelVO> chooseLableList) {
        int cursor = editText.getSelectionStart();
        String text = editText.getText().toString();
        for (LabelVO label : chooseLableList) {
            String lable = "#" + label.getName() + "#";
            for (int start = text.indexOf(lable); start >= 0; start = text.indexOf(lable, start + 1)) {
                if (cursor > start && cursor < start + lable.length()) {
                    editText.setSelection(text.length());
                    return;
                }
            }
        }
    }
}
