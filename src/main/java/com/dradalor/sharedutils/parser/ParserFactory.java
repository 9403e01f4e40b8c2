/*
 * One JsonObjectParser is built when the class loads, and every getJsonParser call returns that
 * same instance.
 */
package com.dradalor.sharedutils.parser;

/**
 * Hands out the parsers; one JSON parser is shared, since its mapper is thread safe once set up.
 */
public final class ParserFactory {

    private static final IParser JSON_PARSER = new JsonObjectParser();

    private ParserFactory() {
        // Static factory only
    }

    public static IParser getJsonParser() {
        return JSON_PARSER;
    }
}
