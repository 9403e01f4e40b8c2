/*
 * Jackson-backed IParser that converts JSON text, trees and streams into typed objects and
 * serializes objects back. Every method shares one ObjectMapper whose settings are fixed in the
 * constructor, so reading and writing follow the same mapping rules. The String and JsonNode parse
 * overloads both go through parseObject, while streams and arrays are read directly. Single-object
 * parsing turns a null result into an IOException.
 */
package com.dradalor.sharedutils.parser;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Jackson based JSON parser
 */

public class JsonObjectParser implements IParser {


    private final ObjectMapper mObjectMapper;

    /**
     * Constructor for the jackson mapper
     */
    public JsonObjectParser() {
        mObjectMapper = new ObjectMapper();
        // Registers Jackson's Kotlin module so Kotlin classes can be read and written by the
        // mapper.
        mObjectMapper.registerModule(new KotlinModule());
        // Fields whose value is null are left out of the output instead of being written as null.
        mObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // JSON properties with no matching member are skipped rather than failing the read.
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Turns off auto-detection of fields, getters, is-getters and creators, so only members
        // marked explicitly, such as @JsonProperty fields, are mapped; setters keep their default
        // visibility.
        mObjectMapper.setVisibility(
                mObjectMapper.getSerializationConfig().getDefaultVisibilityChecker()
                        .withFieldVisibility(JsonAutoDetect.Visibility.NONE)
                        .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                        .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
                        .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
        );
    }


    @Override
    public Object parse(String inputJson, Class<?> clazz)
            throws IOException {
        return parseObject(inputJson, clazz);
    }

    @Override
    public Object parse(JsonNode inputNode, Class<?> inputObject)
            throws IOException {
        return parseObject(inputNode, inputObject);

    }

        /**
         * Accepts only a String or a JsonNode; any other input leaves the result null, which
         * becomes an IOException. Reading the literal text "null" also yields null and throws.
         */
        private Object parseObject(Object inputObj, Class<?> inputObject)
            throws IOException {
        Object parsedObject;

        // The reader carries the mapper's configuration; forType builds a typed reader for each
        // call.
        ObjectReader reader = mObjectMapper.reader();
        if (inputObj instanceof String) {
            parsedObject = reader.forType(inputObject).readValue((String) inputObj);
        }  else if (inputObj instanceof JsonNode) {
            parsedObject = reader.forType(inputObject).readValue((JsonNode) inputObj);
        } else{
            parsedObject = null;
        }
        if (parsedObject == null) {
            throw new IOException("Parsing JsonNode inputJson resulted in null.");
        }

        return parsedObject;
    }

    @Override
    public Object parse(InputStream inputJson, Class<?> inputObject)
            throws IOException {
        ObjectReader reader = mObjectMapper.reader();
        Object parsedObject = reader.forType(inputObject).readValue(inputJson);
        if (parsedObject == null) {
            throw new IOException("Parsing inputStream resulted in null.");
        }
        return parsedObject;
    }

    /**
     * Builds a List type whose element type is inputObject, so items become that class rather than
     * maps. Input must be a String or a JsonParser; anything else throws. Unlike parse, a null
     * result is returned as is.
     */
    @Override
    public <T> List<T> parseArray(Object inputJson, Class<T> inputObject) throws IOException {
        List<T> object;
        if (inputJson instanceof String) {

            object = mObjectMapper.readValue((String) inputJson,
                    mObjectMapper.getTypeFactory().constructCollectionType(List.class, inputObject));
        } else if (inputJson instanceof JsonParser) {
            object = mObjectMapper.readValue((JsonParser)inputJson,
                    mObjectMapper.getTypeFactory().constructCollectionType(List.class, inputObject));
        } else {
            throw new IOException("inputJson cannot be parsed because it is an unrecognized type.");
        }
        return object;
    }

    /**
     * Compact output; NON_NULL drops null fields.
     */
    @Override
    public String parseToString(Object object)
            throws JsonProcessingException {
        ObjectWriter writer = mObjectMapper.writer();
        return writer.writeValueAsString(object);
    }

    /**
     * Same settings, with indentation from the default pretty printer.
     */
    @Override
    public String parseToFormattedString(Object object)
            throws JsonProcessingException {
        ObjectWriter writer = mObjectMapper.writer();
        return writer.withDefaultPrettyPrinter().writeValueAsString(object);
    }

    /**
     * Serializes the whole object into memory, then returns a new stream that starts at the first
     * byte.
     */
    @Override
    public InputStream parseToStream(Object object)
            throws IOException {
        final ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        mObjectMapper.writer().writeValue(byteArrayOS, object);
        return convertToInputStream(byteArrayOS);
    }

    @Override
    public ObjectNode valueToTree(Object fromValue) {
        // The cast throws ClassCastException when the value maps to an array or a scalar node
        // instead of an object.
        return (ObjectNode) mObjectMapper.valueToTree(fromValue);
    }

    /**
     * The cast requires a ByteArrayOutputStream, which is what parseToStream passes.
     */
    private static InputStream convertToInputStream(OutputStream out) {
        ByteArrayOutputStream baos = (ByteArrayOutputStream) out;
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
