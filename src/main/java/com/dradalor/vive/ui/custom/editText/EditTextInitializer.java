/*
 * Maps each TextType to a fresh EditTextProps bundle holding a length limit, keyboard input flags,
 * an optional formatting watcher and a validator, which ViveEditText reads once while inflating.
 * Name-like fields share one flag combination and the same trim-and-check-non-empty validator.
 * Phone and email fields hand their checks to Utils.
 */
package com.dradalor.vive.ui.custom.editText;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;

import com.dradalor.vive.utils.Utils;

public class EditTextInitializer
{
    /**
     * Fills only the fields a type needs and leaves the rest null, so the caller can skip them and
     * keep the widget's own values. For example, DEFAULT sets just a validator and leaves length
     * and input type untouched. Every branch sets a validator, so the returned props never lack
     * one.
     */
    public static EditTextProps create(EditTextProps.TextType type)
    {
        EditTextProps props = new EditTextProps();
        // Shared caps: 250 for email and person names, 100 for organization and city names.
        // Project names (50), phones (25) and addresses (2000) use their own literals.
        int MAX_LENGTH = 250;
        int MAX_LENGTH_SMALL = 100;
        switch (type)
        {
            case PROJECT_NAME:
                props.maxLength = 50;
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                props.validator = getDefaultNameValidator();
                break;
            case PHONE:
                props.maxLength = 25;
                props.inputType = InputType.TYPE_CLASS_PHONE;
                // Reformats the digits as the user types, following the number layout of the
                // device locale.
                props.textWatcher = new PhoneNumberFormattingTextWatcher();
                props.validator = getDefaultPhoneValidator();
                break;
            case EMAIL:
                props.maxLength = MAX_LENGTH;
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                props.validator = getDefaultEmailValidator();
                break;
            case PERSON_NAME:
                props.maxLength = MAX_LENGTH;
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                props.validator = getDefaultNameValidator();
                break;
            case ADDRESS:
                props.maxLength = 2000;
                // Postal-address variation with capitalized words but without the no-suggestions
                // flag, so the keyboard may still offer completions.
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                props.validator = getDefaultNameValidator();
                break;
            case ORGANIZATION_NAME:
                props.maxLength = MAX_LENGTH_SMALL;
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                props.validator = getDefaultNameValidator();
                break;
            case CITY_NAME:
                props.maxLength = MAX_LENGTH_SMALL;
                props.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                props.validator = getDefaultNameValidator();
                break;
            case DEFAULT:
            default:
                props.validator = getDefaultNameValidator();
                break;
        }
        return props;
    }

    private static EditTextProps.CustomValidator getDefaultEmailValidator()
    {
        return new EditTextProps.CustomValidator()
        {
            @Override
            public boolean validate(String text)
            {
                return Utils.validateEmail(text);
            }
        };
    }

    private static EditTextProps.CustomValidator getDefaultPhoneValidator()
    {
        return new EditTextProps.CustomValidator()
        {
            @Override
            public boolean validate(String text)
            {
                return Utils.checkPhoneNumberValidOrEmpty(text);
            }
        };
    }

    /**
     * Rejects text that is empty after trimming, so a value of only spaces such as "   " fails.
     */
    private static EditTextProps.CustomValidator getDefaultNameValidator()
    {
        return new EditTextProps.CustomValidator()
        {
            @Override
            public boolean validate(String text)
            {
                return Utils.isNotNullOrEmpty(text.trim());
            }
        };
    }
}
