/*
 * Helpers for files in app storage and at plain paths: Java-serialized objects in private storage,
 * reading asset text, zipping, copying and deleting files and folders, and an MD5 checksum. The
 * read, write, zip and move helpers catch their IOExceptions, log them and return false, null or
 * nothing; getMD5Checksum instead passes every failure to its caller. Recursive deletion works
 * through two methods calling each other: deleteFiles removes each entry and hands subdirectories
 * to deleteDirWithFiles, which empties and then removes the directory.
 */
package com.dradalor.vive.utils;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * Writes the object with Java serialization into a private file, replacing any existing file
     * of that name. The object graph must be Serializable, otherwise the NotSerializableException
     * is logged and false returned.
     */
    public static boolean saveToFile(Context context,String fileName, Object object) {

        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(object);

            return true;
        } catch (IOException e) {
            ViveLog.e(TAG, "saveToFile", e);
        }

        return false;
    }

    /**
     * Returns null when the file is missing or unreadable and when its class cannot be found, so a
     * null result cannot be told apart from a stored null.
     */
    public static Object readFromFile(Context context, String fileName) {
        try {
            FileInputStream fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            Object object = ois.readObject();
            ois.close();
            fis.close();

            return object;

        } catch (IOException e) {
            ViveLog.e(TAG, "readFromFile", e);
        } catch (ClassNotFoundException c) {
            ViveLog.e(TAG, "readFromFile", c);
        }

        return null;
    }

    // Reads a UTF-8 text file from the assets folder
    public static String readDataFromAssets(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            // The whole asset is read into one buffer sized by available(); on IOException the
            // stack trace is printed and null returned.
            int size = is.available();
            byte [] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer,"UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    public static String getOptimizedFileName(String fileName) {
        // Example: "My Photo.JPG" becomes "my-photo.jpg"; only spaces are replaced.
        return fileName.replace(' ', '-').toLowerCase();
    }

    public static void zipFiles(List<File> files, String zipFileName) {
        List<String> filePaths = new ArrayList<>();
        for (File file : files) {
            filePaths.add(file.getPath());
        }

        // Only the paths are kept; the archive holds each file under its bare name.
        zip(filePaths, zipFileName);
    }

    private static final int BUFFER_SIZE = 2048;

    public static void zip(List<String> filesToCompress, String zipFileName) {
        byte[] data = new byte[BUFFER_SIZE];

        try {
            FileOutputStream fos = new FileOutputStream(zipFileName);
            ZipOutputStream zos = new ZipOutputStream(fos);

            for (String filePath : filesToCompress) {
                //for ZipEntry we need to keep only relative file path, so we used substring on absolute path
                ZipEntry ze = new ZipEntry(
                        filePath.substring(filePath.lastIndexOf("/") + 1));
                // Entries take only the text after the last "/", so "/a/b/log.txt" is stored as
                // "log.txt". Two inputs with the same base name give a duplicate entry, whose
                // ZipException is caught and logged, stopping the archive at that point.
                zos.putNextEntry(ze);

                //read file and write to zip output stream
                FileInputStream fi = new FileInputStream(filePath);
                int byteSize;

                while ((byteSize = fi.read(data)) > 0) {
                    zos.write(data, 0, byteSize);
                }
                fi.close();
            }
            //close the output stream
            zos.closeEntry();
            zos.close();
        } catch (IOException ex) {
            ViveLog.e(TAG, "Error creating zip file :", ex);
        }
    }

    public static String getFileNameFromPath(String path) {
        return new File(path).getName();
    }

    /**
     * Returns the given path unchanged, after creating it and any missing parents if it did not
     * exist.
     */
    public static String createFileDirectory(String projectFolderDirPath) {
        File directory = new File(projectFolderDirPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return projectFolderDirPath;
    }

    public static void deleteFile(String filePath) {
       new File(filePath).delete();
    }

    public static void deleteDirContent(String path) {
        File file = new File(path);

        // Removes everything inside the directory but keeps the directory itself; a missing path
        // or a plain file is left alone.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                deleteFiles(files);
            }
        }
    }

    /**
     * Deletes a directory recursively.
     * @param path directory to delete
     */
    public static void deleteDirWithFiles(String path) {
        deleteDirWithFiles(new File(path));
    }

    private static void deleteDirWithFiles(File directory) {
        // A path that is not a directory, including a plain file, is left untouched.
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                deleteFiles(files);
            }

            if (!directory.delete()) {
                System.out.println("can't delete folder : " + directory);
            }
        }
    }

    private static void deleteFiles(File[] listFiles) {
        for (int i = 0; i < listFiles.length; i++) {
            File file = listFiles[i];

            if (file.isDirectory()) {
                // The recursive call already deletes the subdirectory, so the delete below just
                // returns false for it.
                deleteDirWithFiles(file);
            }

            file.delete();
        }
    }

    public static void moveFile(String oldLocation, String sessionImageName, String newLocation, String imageName)
    {
        InputStream in = null;
        OutputStream out = null;
        try {
            // Creates the target folder if needed, copies the one named file there under its new
            // name, then deletes the whole source folder with every file in it. Any failure before
            // the delete is logged and leaves the source in place.
            File newLocationFile = new File(newLocation);
            if (!newLocationFile.exists()) {
                newLocationFile.mkdirs();
            }

            in = new FileInputStream(oldLocation+File.separator+sessionImageName);
            out = new FileOutputStream(newLocation+File.separator+imageName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();

            // delete the original directory
            deleteDirWithFiles(oldLocation);

        }
        catch (FileNotFoundException e) {
            ViveLog.e(TAG, e.getMessage());
        }
        catch (Exception e) {
            ViveLog.e(TAG, e.getMessage());
        }

    }

    public static String getFileNameInDir(String projectFilePath)
    {
        File file = new File(projectFilePath);
        // projectFilePath must name an existing, readable directory, since listFiles returns null
        // otherwise. The first plain file in listing order is returned, subdirectories are
        // skipped, and null means none was found.
        for (File nestedFile : file.listFiles()) {
            if (nestedFile.isFile()) {
                try {
                    return nestedFile.getName();
                } catch (Exception e) {
                    ViveLog.e(TAG, "Error while deleting directory: " + e.getMessage());
                }
            }
        }

        return null;
    }

    public static boolean isFileExists(String filePath) {
        File file = new File(filePath);
        return file.exists() && !file.isDirectory();
    }

    public static String getMD5Checksum(String filename) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream fis = new FileInputStream(filename);
        byte[] byteArray = new byte[1024];
        int bytesCount = 0;

        while ((bytesCount = fis.read(byteArray)) != -1) {
            digest.update(byteArray, 0, bytesCount);
        }

        byte[] bytes = digest.digest();

        //Convert the digest bytes to hexadecimal format
        StringBuilder sb = new StringBuilder();
        for(int i=0; i< bytes.length ;i++)
        {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, giving
            // two zero-padded digits. For example, byte 0x0A gives 10 + 256 = 266, then "10a",
            // then "0a"; byte -1 gives 255 + 256 = 511, then "1ff", then "ff".
            sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }

        //return complete hash
        return sb.toString();
    }
}
