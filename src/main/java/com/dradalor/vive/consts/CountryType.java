/*
 * Maps a country code to a coarse support region, which HelpConsts uses to pick contact details.
 * Any code not listed falls to COUNTRY_OTHERS.
 */
package com.dradalor.vive.consts;

public enum CountryType {
    COUNTRY_USA, COUNTRY_CANADA, COUNTRY_MEXICO, COUNTRY_LATIN_AMERICA, COUNTRY_UK_AND_EUROPE, COUNTRY_CHINA_AND_HONGKONG, COUNTRY_HONG_KONG_SAR, COUNTRY_INDIA,
    COUNTRY_OTHERS;


    /**
     * Matching is case-sensitive, so "us" gives COUNTRY_OTHERS, and a null code throws
     * NullPointerException from the String switch. No code here returns COUNTRY_HONG_KONG_SAR,
     * because "HK" maps to COUNTRY_CHINA_AND_HONGKONG.
     */
    public static CountryType getCountryType(String countryCode) {
        switch (countryCode) {
            case "US":
                return COUNTRY_USA;
            case "CA":
                return COUNTRY_CANADA;
            case "MX":
                return COUNTRY_MEXICO;
            case "CO":
            case "PO":
                return COUNTRY_LATIN_AMERICA;
            case "GB":
                return COUNTRY_UK_AND_EUROPE;
            case "CN":
            case "HK":
                return COUNTRY_CHINA_AND_HONGKONG;
            case "IN":
                return COUNTRY_INDIA;
            default:
                return COUNTRY_OTHERS;
        }
    }
}
