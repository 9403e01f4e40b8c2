/*
 * Picks support contact details for a CountryType region. Email addresses and hotline numbers come
 * from string resources read through the given Context. Forum and web links are fixed strings, so
 * those methods need no Context. Each method is a switch over the region, and any region a method
 * does not list returns null, so callers must handle null.
 */
package com.dradalor.vive.consts;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;

public class HelpConsts {

    /**
     * Mexico and Latin America share one address, and USA, Canada and Others share the generic
     * one. COUNTRY_HONG_KONG_SAR has no case here, so it reaches default and returns null.
     */
    public static String getEmailHelpLink(@NonNull Context context, @NonNull CountryType countryType) {
        switch (countryType) {
            case COUNTRY_USA:
            case COUNTRY_CANADA:
            case COUNTRY_OTHERS:
                return context.getString(R.string.email_generic);

            case COUNTRY_MEXICO:
            case COUNTRY_LATIN_AMERICA:
                return context.getString(R.string.email_mexico);

            case COUNTRY_UK_AND_EUROPE:
                return context.getString(R.string.email_uk);

            case COUNTRY_CHINA_AND_HONGKONG:
                return context.getString(R.string.email_china);
            case COUNTRY_INDIA:
                return context.getString(R.string.email_india);
            default:
                return null;
        }
    }

    /**
     * This is the only method here with a case for all nine regions, including
     * COUNTRY_HONG_KONG_SAR, and each region reads its own resource. The default branch is
     * therefore unreachable with the current constants.
     */
    public static String getHotlineNumber(@NonNull Context context, @NonNull CountryType countryType) {
        switch (countryType) {
            case COUNTRY_USA:
                return context.getString(R.string.number_usa);

            case COUNTRY_CANADA:
                return context.getString(R.string.number_canada);

            case COUNTRY_MEXICO:
                return context.getString(R.string.number_mexico);

            case COUNTRY_LATIN_AMERICA:
                return context.getString(R.string.number_latin_america);

            case COUNTRY_UK_AND_EUROPE:
                return context.getString(R.string.number_uk);

            case COUNTRY_OTHERS:
                return context.getString(R.string.number_others);

            case COUNTRY_CHINA_AND_HONGKONG:
                return context.getString(R.string.number_china);
            case COUNTRY_INDIA:
                return context.getString(R.string.number_india);
            case COUNTRY_HONG_KONG_SAR:
                return context.getString(R.string.number_hongkong_sar);
            default:
                return null;
        }
    }

    /**
     * Every region except COUNTRY_HONG_KONG_SAR gets the same forum address, and that region
     * returns null.
     */
    public static String getForumHelpLink(CountryType countryType) {
        switch (countryType) {
            case COUNTRY_USA:
            case COUNTRY_CANADA:
            case COUNTRY_MEXICO:
            case COUNTRY_LATIN_AMERICA:
            case COUNTRY_UK_AND_EUROPE:
            case COUNTRY_OTHERS:
            case COUNTRY_CHINA_AND_HONGKONG:
            case COUNTRY_INDIA:
                return "vendor.example/vive/forums";
            default:
                return null;
        }
    }

    /**
     * Others shares the support page of USA and Canada, China/Hong Kong and India share the Asia
     * page, and COUNTRY_HONG_KONG_SAR returns null.
     */
    public static String getWebHelpLink(CountryType countryType) {
        switch (countryType) {
            case COUNTRY_USA:
            case COUNTRY_CANADA:
                return "www.vendor.example/support";
            case COUNTRY_MEXICO:
            case COUNTRY_LATIN_AMERICA:
                return "www.vendor.example/es-la";
            case COUNTRY_UK_AND_EUROPE:
                return "www.vendor.example/europe";
            case COUNTRY_OTHERS:
                return "www.vendor.example/support";
            case COUNTRY_CHINA_AND_HONGKONG:
            case COUNTRY_INDIA:
                return "www.vendor.example/asia";
            default:
                return null;
        }
    }
}
