/*
 * Builds HTML fragments as plain strings by wrapping caller text in fixed tags and attributes.
 * Each public method hands its pieces to the private combineString overloads, which concatenate
 * them in order and skip null pieces after the first. Results can be nested, for example a title
 * or paragraph passed into enclosedInHTMLBody. No escaping is applied, so text and attribute
 * values appear exactly as given.
 */
package com.dradalor.sharedutils;

public class HTMLGenerator {
    private static final String ATTR_WIDTH = "width =";
    private static final String TAG_BODY_END = "</BODY>";
    private static final String TAG_BODY_START = "<BODY>";
    private static final String TAG_HREF_END = "</a>";
    private static final String TAG_HREF_START = "<a href =";
    private static final String TAG_IMG = "<img src=";
    private static final String TAG_FONT_COLOR_START = "<font color =";
    private static final String TAG_FONT_END = "</font>";
    private static final String TAG_END_DELIMITER = ">";
    private static final String TAG_HTML_END = "</HTML>";
    private static final String TAG_HTML_START = "<HTML>";
    private static final String TAG_LINE_BREAK = "<BR>";
    private static final String TAG_PARAGRAPH_END = "</P>";
    private static final String TAG_PARAGRAPH_START = "<P>";
    private static final String TAG_TITLE_END = "</TITLE>";
    private static final String TAG_TITLE_START = "<TITLE>";

    private static final String QUOTATION = "\"";

    /**
     * The body parts are first concatenated with no separator and then wrapped, so ("a", "b")
     * gives <BODY>ab</BODY>.
     */
    public static String enclosedInHTMLBody(final String... text) {
        return combineString(TAG_BODY_START, combineString(text), TAG_BODY_END);
    }

    public static String enclosedInHTML(final String text) {
        // Only \n is turned into <BR> before wrapping, so a \r\n pair leaves the \r in place; the
        // rest of the text is copied unchanged.
        return combineString(TAG_HTML_START, text.replace("\n", TAG_LINE_BREAK), TAG_HTML_END);
    }

    public static String enclosedInTitle(final String text) {
        return combineString(TAG_TITLE_START, text, TAG_TITLE_END);
    }

    public static String setFontColor(final String text, final String colorName) {
        return combineString(TAG_FONT_COLOR_START, QUOTATION, colorName, QUOTATION, TAG_END_DELIMITER, text, TAG_FONT_END);
    }

    public static String enclosedWithHref(final String text, final String url) {
        final String htmlTemplate = combineString(TAG_HREF_START, QUOTATION, "%s", QUOTATION, TAG_END_DELIMITER, "%s", TAG_HREF_END);
        // String.format parses only the template, so url fills the first %s inside the quotes and
        // text fills the second; a percent sign in either argument is inserted literally.
        return String.format(htmlTemplate, url, text);
    }

    public  static String enclosedImage(final String src, final int SCALED_ICON_WIDTH) {
        return combineString(TAG_IMG, QUOTATION, src, QUOTATION, ATTR_WIDTH, QUOTATION, Integer.toString(SCALED_ICON_WIDTH), QUOTATION, TAG_END_DELIMITER);
    }

    public static String enclosedInParagraph(final String... paragraphs) {
        // Paragraphs are joined with <BR>, so ("a", "b") gives <P>a<BR>b</P>; null entries after
        // the first are dropped.
        return combineString(TAG_PARAGRAPH_START, combineStringWithLineBreak(paragraphs), TAG_PARAGRAPH_END);
    }

    private static String combineString(final String... texts) {
        return combineString(null, texts);
    }

    // Use line breaks NOT carriage return
    private static String combineStringWithLineBreak(final String... texts) {
        return combineString(TAG_LINE_BREAK, texts);
    }

    /**
     * The first piece is always appended, and each later non-null piece is preceded by the
     * delimiter when one is given, so ("<BR>", "a", null, "b") yields a<BR>b. A null array gives
     * an empty string.
     */
    private static String combineString(final CharSequence delimiter, final String... texts) {
        String result = "";
        if (texts != null) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(texts[0]);
            for (int i = 1; i < texts.length; i++) {
                if (texts[i] != null) {
                    if (delimiter != null) {
                        stringBuilder.append(delimiter);
                    }
                    stringBuilder.append(texts[i]);
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
