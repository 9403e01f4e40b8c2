/*
 * Declares the accepted file-type labels. getSupportedFileTypes packs them in declaration order
 * into a JSONArray of strings: ["pdf","csv","base64","tar.gz"].
 */
package com.dradalor.vive.consts;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public enum SupportedFileTypeEnum {
    PDF("pdf"),
    CSV("csv"),
    BASE64("base64"),
    /**
     * The label is the two-part extension "tar.gz", not "tar".
     */
    TAR("tar.gz");

    private String mFileType;

    SupportedFileTypeEnum(@NonNull String fileType) {
        mFileType = fileType;
    }

    public String getFileType() {
        return mFileType;
    }

    public static JSONArray getSupportedFileTypes() {
        List<String> fileTypeList = new ArrayList<>();

        for (SupportedFileTypeEnum supportedFileTypeEnum : SupportedFileTypeEnum.values()) {
            fileTypeList.add(supportedFileTypeEnum.getFileType());
        }

        return new JSONArray(fileTypeList);
    }
}
