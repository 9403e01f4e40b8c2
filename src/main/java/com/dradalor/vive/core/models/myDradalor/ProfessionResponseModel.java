/*
 * Pairs the lookup version with the entries of one language. The version is kept as text, so
 * comparing it with a stored version means comparing strings.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.util.List;

/**
 * The profession lookup list of one language, with the lookup version it came from.
 */
public class ProfessionResponseModel {

    private String version;
    private List<ProfessionModel> list;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ProfessionModel> getList() {
        return list;
    }

    public void setList(List<ProfessionModel> list) {
        this.list = list;
    }
}
