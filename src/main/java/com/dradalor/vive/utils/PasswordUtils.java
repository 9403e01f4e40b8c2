package com.dradalor.vive.utils;

import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import java.util.ArrayList;
import java.util.List;

public class PasswordUtils {

    public static int getPasswordStrength(final String password) {
        final int MIN_PASSWORD_LENGTH = 8;
        int score = 0;
        // Passwords shorter than 8 characters score 0 without calling zxcvbn. Longer ones get
        // zxcvbn's 0–4 score, with "dradalor" and "vive" treated as easily guessed words.
        if (password.length() > MIN_PASSWORD_LENGTH - 1) {
            final List<String> userInputs = new ArrayList<>();
            userInputs.add("dradalor");
            userInputs.add("vive");

            Zxcvbn zxcvbn = new Zxcvbn();
            Strength strength = zxcvbn.measure(password, userInputs);
            score = strength.getScore();
        }

        return score;
    }
}
