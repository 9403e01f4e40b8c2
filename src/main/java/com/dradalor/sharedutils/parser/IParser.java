/*
 * Reading goes from a String, a JsonNode or an InputStream to an object of the given class, and
 * parseArray yields a typed list. Writing goes from an object to compact or formatted text, a
 * stream, or an ObjectNode tree.
 */
package com.dradalor.sharedutils.parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A parser that maps text, trees and streams to objects and back, so callers need not know
 * which JSON library does the work.
 */
public interface IParser {

    Object parse(String inputJson, Class<?> clazz) throws IOException;

    Object parse(JsonNode inputNode, Class<?> inputObject) throws IOException;

    Object parse(InputStream inputJson, Class<?> inputObject) throws IOException;

    <T> List<T> parseArray(Object inputJson, Class<T> inputObject) throws IOException;

    String parseToString(Object object) throws IOException;

    String parseToFormattedString(Object object) throws IOException;

    InputStream parseToStream(Object object) throws IOException;

    /**
     * Declares no IOException, unlike the other methods, so any failure here must surface as an
     * unchecked exception.
     */
    ObjectNode valueToTree(Object fromValue);
}
