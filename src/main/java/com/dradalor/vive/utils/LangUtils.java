/*
 * Picks the app's language code from a localized string resource, falls back to English when that
 * code is not in the supported list, and tests whether the result is Chinese.
 */
package com.dradalor.vive.utils;

import android.content.Context;

import com.dradalor.vive.R;
import com.dradalor.vive.consts.LangList;

public class LangUtils {
    public static String getCurrentLanguageCode(final Context context) {
        String languageCode = getDeviceLanguageCode(context);

        return LangList.isLanguageSupported(languageCode) ? languageCode : LangList.ENGLISH.getLanguageCode();
    }

    public static String getDeviceLanguageCode(final Context context) {
        return context.getString(R.string.app_lang_code);
    }

    public static boolean isDeviceLanguageChinese(final Context context) {
        return getCurrentLanguageCode(context).equalsIgnoreCase("zh");
    }
}
