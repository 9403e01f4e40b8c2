/*
 * Loads profession title lists from bundled JSON assets into one local file per language, then
 * serves a locale's list with an English fallback, sorted with the localized "other" entry last.
 * getTitleInEnglish converts a displayed title to English by taking the same position in the
 * English file, which assumes every language file lists its titles in the same order.
 * loadBackupTitleData must run before reads return data.
 */
package com.dradalor.vive.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradalor.vive.R;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.models.myDradalor.ProfessionModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionResponseModel;
import com.dradalor.vive.data.network.myDradalor.contracts.ProfessionResponseContract;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TitleUtils {

    private static final String TAG = "TitleUtils";

    private static final String TITLE_LIST_FILE = "title-list";

    public static void loadBackupTitleData(final Context context)   {
        for (String locale : LangList.getLanguageCodeList()) {
            // Reads "title-list-<locale>.json" for each language and saves it as
            // "title-list-<locale>", the name getTitleList reads.
            List<ProfessionModel> listTitle = loadTitleDataFromAsset(context,
                    FileUtils.getOptimizedFileName("title-list-" + locale + ".json"));
            saveTitleListToFile(context, listTitle, locale);
        }
    }


    public static List<ProfessionModel> loadTitleDataFromAsset(final Context context
            , final String fileName) {
        String jsonString = FileUtils.readDataFromAssets(context, fileName);
        if (jsonString != null) {
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create();

            ProfessionResponseContract titlesResponseContract = gson.fromJson(jsonString,
                    ProfessionResponseContract.class);
            // Returns null when the asset cannot be read or when toModel gives null.
            ProfessionResponseModel model = titlesResponseContract.toModel();

            if (model != null ) {
                return model.getList();
            }
        }
        return null;
    }


    public static boolean saveTitleListToFile(final Context context, final List<ProfessionModel> list
            , final String locale) {

        String fileName = TITLE_LIST_FILE + "-" + locale;
        // Returns whatever FileUtils.saveToFile reports for the write.
        return FileUtils.saveToFile(context, fileName, list);
    }

    public static List<ProfessionModel> getTitleList(final Context context, final String locale) {

        // Falls back to the English file when the locale's file yields null, then sorts the list
        // in place.
        List<ProfessionModel> list = getTitleListFromFile(context,
                FileUtils.getOptimizedFileName(TITLE_LIST_FILE + "-" + locale));
        if (list == null) {
            list = getTitleListFromFile(context, FileUtils.getOptimizedFileName(TITLE_LIST_FILE + "-en"));
        }

        sortTitleList(context, list);
        return list;
    }

    private static List<ProfessionModel> getTitleListFromFile(final Context context, final String fileName) {
        List<ProfessionModel> list = (List<ProfessionModel>) FileUtils.
                readFromFile(context, FileUtils.getOptimizedFileName(fileName));
        return list;
    }

    public static void sortTitleList(Context context, final List<ProfessionModel> list) {

        Collections.sort(list, new Comparator<ProfessionModel>() {
            @Override
            public int compare(final ProfessionModel title1, final ProfessionModel title2) {
                // Any title equal to the context's "other" string compares greater, so it sorts
                // last. The rest use case-sensitive String.compareTo, so ["Other", "engineer",
                // "Architect"] becomes ["Architect", "engineer", "Other"].
                if (title1.getValue().equals(context.getString(R.string.other))) {
                    return 1;
                } else if (title2.getValue().equals(context.getString(R.string.other))) {
                    return -1;
                }
                return title1.getValue().compareTo(title2.getValue());
            }
        });
    }


    private static int getIndexByProperty(final List<ProfessionModel> list, @NonNull String property) {
        int index;
        // A linear scan that returns the first index whose value equals property, or -1 when none
        // does.
        for (index = 0; index < list.size(); index++) {
            if (property.equals(list.get(index).getValue())) {
                return index;
            }

        }
        return -1;
    }

    public static String getTitleInEnglish(@NonNull final Context context,
                                           @NonNull final String value ) {
        final String langCode = LangUtils.getCurrentLanguageCode(context);

        List<ProfessionModel> currentLocaleList = getTitleListFromFile(context,
                FileUtils.getOptimizedFileName(TITLE_LIST_FILE + "-" + langCode));
        // The English entry at the matched index is returned only if the English file exists and
        // is long enough; otherwise the value comes back unchanged.
        int index = currentLocaleList != null ? getIndexByProperty(currentLocaleList,value) : -1;
        if (index >= 0) {
            List<ProfessionModel> englishLocaleList = getTitleListFromFile(context,
                    FileUtils.getOptimizedFileName(TITLE_LIST_FILE + "-en"));
            if (englishLocaleList != null && index < englishLocaleList.size()) {
                return englishLocaleList.get(index).getValue();
            }
        }

        return value;
    }
}
