package com.dradalor.sharedutils.metadata;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.dradalor.sharedutils.parser.ParserFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The file holds a single JSON object whose ENC_DICT entry maps each ID to a MetaDataModel. Every
 * change rewrites the whole file.
 */
public class MetaDataUtils {

	private static final String META_DATA_ROOT_NODE = "ENC_DICT";

	/**
	 * Adds the specified Meta Data to the given file
	 * Requires that the file is not null
	 *
	 * @param file Metadata file to append to
	 * @param id ID these meta data are associated with
	 * @param metaData Meta data to write to the file
	 * @throws IOException
	 */
	public static void addMetaDataToFile(File file, String id, MetaDataModel metaData) throws IOException, JSONException {
		// When the file cannot be created, the call returns quietly and nothing is written.
		if (!file.exists() && !file.createNewFile()) {
			return;
		}

		// A new or empty file returns null, so the write begins from an empty map.
		HashMap<String, MetaDataModel> metaDataDictionary = readExistingMetaDataFromFile(file);
		if (metaDataDictionary == null) {
			metaDataDictionary = new HashMap<>();
		}
		// An existing entry for the same ID is overwritten.
		metaDataDictionary.put(id, metaData);

		writeFile(file, createMetaData(metaDataDictionary));
	}

	/**
	 * Fetches the Meta Data from the file for the given ID
	 * @param file File to retrieve from
	 * @param id ID to retrieve meta data for
	 * @return MetaData Model for the given ID if found, otherwise null
	 * @throws IOException
	 */
	public static MetaDataModel readMetaDataFromFile(File file, String id) throws IOException, JSONException {
		// A missing file, or a file that is missing the ID, both give null.
		if (file.exists()) {
			HashMap<String, MetaDataModel> metaDataDictionary = readExistingMetaDataFromFile(file);
			return metaDataDictionary != null ? metaDataDictionary.get(id) : null;
		}
		return null;
	}

	/**
	 * Removes all of the meta data from a given file for the specified ID
	 *
	 * @param file Meta data file to remove meta data for the given ID
	 * @param id ID to remove the meta data for
	 * @throws IOException
	 */
	public static void removeMetaDataFromFile(File file, String id) throws IOException, JSONException {
		if (!file.exists()) {
			return;
		}

		HashMap<String, MetaDataModel> metaDataDictionary = readExistingMetaDataFromFile(file);
		// An empty file stays untouched, and no root node is written to it.
		if (metaDataDictionary == null) {
			return;
		}
		metaDataDictionary.remove(id);
		writeFile(file, createMetaData(metaDataDictionary));
	}

	/**
	 * Reads the Meta Data that already exists within a given file
	 * @param file Meta Data file to read from
	 * @return Returns a Hash Map that has <String ID, MetaDataModel Model> mapping for
	 * each Meta Data existing in the file
	 * @throws IOException
	 */
	private static HashMap<String, MetaDataModel> readExistingMetaDataFromFile(File file) throws JSONException, IOException {
		String existingMetaData = readFile(file);
		// readFile adds a newline after every line, so a file whose only line is blank still
		// counts as non-empty and fails to parse.
		if (!existingMetaData.isEmpty()) {
			JSONObject rootObject = new JSONObject(existingMetaData);
			// getJSONObject throws JSONException when ENC_DICT is absent, not returning null.
			JSONObject innerObject = rootObject.getJSONObject(META_DATA_ROOT_NODE);
			if (innerObject != null) {
				return fetchMetaDataFromJson(innerObject.toString());
			}
		}
		return null;
	}

	/**
	 * Creates a META_DATA_ROOT_NODE object and insert all of the provided Meta Data Entries into it
	 * @param metaDataDictionary Map of <String ID, MetaDataModel Model> where String ID is the key for the Meta Data entry in the Json.
	 * @return Returns a String representation of a Json Object that can be written to a file
	 * @throws IOException
	 */
	private static String createMetaData(HashMap<String, MetaDataModel> metaDataDictionary) throws IOException {
		Set<String> metaDataIds = metaDataDictionary.keySet();

		ObjectMapper metaDataMapper = new ObjectMapper();
		ObjectNode allMetaDataNode = metaDataMapper.createObjectNode();
		ObjectNode metaDataDictNode = metaDataMapper.createObjectNode();

		for (final String metaDataId : metaDataIds) {

			// Every model goes through the shared parser and back into a tree, so that parser's
			// visibility and null-omission settings decide which fields end up in the file.
			String metaDataJson = ParserFactory.getJsonParser().parseToString(metaDataDictionary.get(metaDataId));
			JsonNode dictionaryNode = (JsonNode) ParserFactory.getJsonParser().parse(metaDataJson, JsonNode.class);

			metaDataDictNode.set(metaDataId, dictionaryNode);
		}
		allMetaDataNode.set(META_DATA_ROOT_NODE, metaDataDictNode);

		return allMetaDataNode.toString();
	}


	/**
	 * Reads the contents of a file to a String
	 * @param file File to read
	 * @return A string representation of the contents of the given file
	 * @throws IOException
	 */
	private static String readFile(File file) throws IOException {
	    StringBuilder fileContentBuilder = new StringBuilder();
	    String str;
		// An exception during reading skips close, because close is not in a finally block.
		BufferedReader in = new BufferedReader(new FileReader(file));
		while ((str = in.readLine()) != null) {
			fileContentBuilder.append(str).append('\n');
		}
		in.close();
		return fileContentBuilder.toString();
	}

	/**
	 * Writes to a file given the file contentToWrite what should be written
	 * @param file File to write contents to
	 * @param contentsToWrite Contents to write to the file
	 * @throws IOException
	 */
	private static void writeFile(File file, String contentsToWrite) throws IOException {
		FileOutputStream fileWriter = null;
		try {
			// false means truncate, so the file is fully replaced and not appended to.
			fileWriter = new FileOutputStream(file, false);
			// getBytes here uses the platform default charset, while reading goes through
			// FileReader, which also uses the platform default.
			fileWriter.write(contentsToWrite.getBytes());
			fileWriter.flush();
			fileWriter.close();
		} finally {
			if (fileWriter != null) {
				// When the body completes, close runs a second time. A second close on
				// FileOutputStream does nothing.
				fileWriter.close();
			}
		}
	}
	/**
	 * Parses the input String into a Map of MetaDataModel objects
	 * @param inputJson String representation of a Json object
	 * @return Returns a Map<String ID of entry in json file, MetaDataModel Model>
	 * @throws IOException
	 */
	private static HashMap<String, MetaDataModel> fetchMetaDataFromJson(String inputJson) throws IOException {
		ObjectMapper metaDataMapper = new ObjectMapper();
		TypeReference<HashMap<String, MetaDataModel>> typeRef
				= new TypeReference<HashMap<String, MetaDataModel>>() {};
		// The input is encoded as UTF-8 before Jackson reads it.
		ByteArrayInputStream inputStream = new ByteArrayInputStream(inputJson.getBytes(StandardCharsets.UTF_8));
		return metaDataMapper.readValue(inputStream, typeRef);
	}
}
