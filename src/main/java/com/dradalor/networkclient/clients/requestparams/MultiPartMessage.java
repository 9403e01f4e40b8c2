/*
 * Describes a multipart body as a boundary string plus an ordered list of parts, each either a
 * plain key/value field or a file given by name and path. Builder collects parts in the order they
 * are added and defaults the boundary to a random UUID string. build refuses to produce a message
 * with no parts, and the finished message only exposes its parts and boundary for reading.
 */
package com.dradalor.networkclient.clients.requestparams;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * User {@link MultiPartMessage} to provide Multipart Message
 */
public class MultiPartMessage {

    public static final byte[] CRLF = {'\r', '\n'};

    public static final byte[] DASHDASH = {'-', '-'};

    private final String mBoundary;

    /**
     * This is the same list the Builder filled, not a copy, so parts added to that builder after
     * build also appear here.
     */
    private final List<Part> mParts;

    private MultiPartMessage(String boundary, List<Part> parts) {
        this.mBoundary = boundary;
        this.mParts = parts;
    }

    public List<Part> parts() {
        return mParts;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to parts().size() - 1.
     */
    public Part part(int index) {
        return mParts.get(index);
    }

    public String boundary() {
        return mBoundary;
    }

    public static final class Part {

        private final String mPartname;
        private String mFilename;
        private String mFilePath;
        private String mBody;
        /**
         * True only for parts made by the three-argument constructor; a file part leaves mBody
         * null, and a field part leaves mFilename and mFilePath null.
         */
        private final Boolean mHasFile;


        private Part(String partname, String filename, String filePath) {
            this.mPartname = partname;
            this.mFilename = filename;
            this.mFilePath = filePath;
            this.mHasFile = true;

        }

        private Part(String key, String body) {
            this.mPartname = key;
            this.mBody = body;
            this.mHasFile = false;
        }

        public Boolean hasFile() {
            return mHasFile;
        }

        public String partname() {
            return mPartname;
        }

        public String filename() {
            return mFilename;
        }

        public String filePath() {
            return mFilePath;
        }

        public String body() {
            return mBody;
        }

        public static Part createFormData(@NonNull String key, String value) {
            return new Part(key, value);
        }

        public static Part createFormData(@NonNull String partname, @NonNull String filename, @NonNull String filePath) {
            return new Part(partname, filename, filePath);
        }

        /**
         * Derives the type from the extension of the stored path: for a path ending in photo.jpg
         * the extension jpg is looked up in the platform map. Returns null when no extension is
         * extracted or the map has no entry for it.
         */
        public String getFileMimeType() {
            String mimeType = null;
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath());
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            return mimeType;
        }
    }


    /**
     * Builder class for MultipartRequestBody.
     */
    public static final class Builder {
        private final String boundary;
        private final List<Part> parts = new ArrayList<>();

        /**
         * Each builder made this way gets its own random boundary string.
         */
        public Builder() {
            this(UUID.randomUUID().toString());
        }

        public Builder(String boundary) {
            this.boundary = boundary;
        }


        /**
         * Adds a part to the body.
         */
        public Builder addFormDataPart(String key, String value) {
            return addPart(Part.createFormData(key, value));
        }

        public Builder addFormDataPart(String key, String filedName, String filePath) {
            return addPart(Part.createFormData(key, filedName, filePath));
        }

        public Builder addPart(Part part) {
            // Null parts are rejected here, so every entry in the built list is non-null.
            if (part == null) throw new NullPointerException("part == null");
            parts.add(part);
            return this;
        }


        /**
         * Assembles the specified parts into a request body.
         */
        public MultiPartMessage build() {
            // An empty part list is an error because a multipart body needs at least one part
            // between its boundaries.
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }

            return new MultiPartMessage(boundary, parts);
        }
    }

}
