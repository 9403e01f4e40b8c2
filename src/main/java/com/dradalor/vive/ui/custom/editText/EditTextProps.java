/*
 * Holds the per-field settings produced by EditTextInitializer, where a null field means the
 * setting is left alone. Also holds the TextType enum, whose integer codes are what ViveEditText
 * reads from the textType attribute.
 */
package com.dradalor.vive.ui.custom.editText;

import android.text.TextWatcher;

public class EditTextProps
{
    Integer inputType;
    Integer maxLength;
    TextWatcher textWatcher;
    Integer imeOptions;
    CustomValidator validator;

    public interface CustomValidator
    {
        boolean validate(String text);
    }

    public enum TextType
    {
        DEFAULT(0),
        PHONE(1),
        EMAIL(2),
        PERSON_NAME(3),
        PROJECT_NAME(4),
        ADDRESS(5),
        ORGANIZATION_NAME(6),
        CITY_NAME(7);

        int textType;

        TextType(int textType)
        {
            this.textType = textType;
        }

        /**
         * Scans linearly for the matching code and falls back to DEFAULT, so 3 gives PERSON_NAME
         * and an unknown 9 gives DEFAULT.
         */
        static EditTextProps.TextType get(Integer value)
        {
            for (EditTextProps.TextType type : EditTextProps.TextType.values())
            {
                if (type.textType == value)
                {
                    return type;
                }
            }
            return DEFAULT;
        }
    }
}
