/*
 * Lists the selectable languages, each with a display name and a code, and converts between codes,
 * names and list positions. A position is an index into values(), so it follows declaration order:
 * ENGLISH 0, FRENCH 1, SPANISH 2, CHINESE 3. Reordering the constants shifts every position these
 * methods return.
 */
package com.dradalor.vive.consts;

import java.util.ArrayList;
import java.util.List;

public enum LangList {
    ENGLISH("English", "en"),
    FRENCH("Français", "fr"),
    SPANISH("Español", "es"),
    CHINESE("中文", "zh");
    String languageName;
    String languageCode;

    LangList(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * Built in declaration order, so index i here matches index i of getLanguageCodeList.
     */
    public static String[] getLanguageNameList() {
        List<String> langName = new ArrayList<>();
        for (LangList list : LangList.values())
            langName.add(list.getLanguageName());
        return langName.toArray(new String[0]);
    }

    public static String[] getLanguageCodeList() {
        List<String> langCode = new ArrayList<>();
        for (LangList list : LangList.values())
            langCode.add(list.getLanguageCode());
        return langCode.toArray(new String[0]);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Builds labels such as "Français (FR)" by upper-casing the code.
     */
    public static List<String> getLanguageList() {
        List<String> langCode = new ArrayList<>();
        for (LangList list : LangList.values())
            langCode.add(list.getLanguageName() + " (" + list.getLanguageCode().toUpperCase() + ")");
        return langCode;
    }

    /**
     * The match is case-sensitive, so "EN" gives -1. An unknown or null code also gives -1,
     * because equals on a null argument returns false.
     */
    public static int getPositionForLanguageCode(String languageCode) {
        for (int i = 0; i < LangList.values().length; i++) {
            if (LangList.values()[i].getLanguageCode().equals(languageCode))
                return i;
        }
        return -1;
    }

    /**
     * A position outside 0..3, including -1 from getPositionForLanguageCode, gives null.
     */
    public static String getLanguageCodeForPosition(int position) {
        if (position >= 0 && position < LangList.values().length)
            return LangList.values()[position].getLanguageCode();
        return null;
    }

    /**
     * Returns true exactly when getPositionForLanguageCode would return a non-negative index.
     */
    public static boolean isLanguageSupported(String languageCode) {
        for (int i = 0; i < LangList.values().length; i++) {
            if (LangList.values()[i].getLanguageCode().equals(languageCode))
                return true;
        }
        return false;
    }
}
