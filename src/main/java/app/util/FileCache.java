package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKeys;

import app.location.api.StringDecryptor;
import lookup.StringTable;
import task.FileDownloadTask;

/**
 * Utility class for managing cache files and file operations
 */
public class FileCache {

    /**
     * Retrieves the last modified date of the cache file
     * @param context Application context
     * @return Last modified date of the cache file
     */
    public static String getCacheDate(Context context) {
        try {
            String[] fileName = listCacheFiles(context);
            File file;
            if (Integer.parseInt("0") != 0) {
                file = null;
            } else {
                file = new File(context.getFilesDir() + "" + fileName[0]);
            }
            if (file.exists()) {
                file.lastModified();
                int patternKey;
                return new SimpleDateFormat(StringTable.lookup(1575,
                        (patternKey = StringTable.randomKey()) * 5 % patternKey != 0 ? StringDecryptor.decrypt("", 88)
                        : "")).format(file.lastModified());
            }
        } catch (Exception e) {
            // falls back to the default value below
        }
        int parsed = Integer.parseInt("0");
        int dividend = 1;
        int divisor;
        int index;
        if (parsed != 0) {
            divisor = 1;
            index = 1;
        } else {
            dividend = StringTable.randomKey();
            index = 5;
            divisor = dividend;
        }
        return StringTable.lookup(index, dividend * 2 % divisor == 0 ? "" : StringTable.lookup(63, ""));
    }

    /**
     * Deletes a file from the cache
     * @param context Application context
     * @param fileName Name of the file to delete
     * @return True if the file was successfully deleted, otherwise false
     */
    public static Boolean deleteFile(Context context, String fileName){
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                if (file.delete()) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } catch (FileAccessException ex) {
            return null;
        }
    }

    /**
     * Removes stale files from the cache
     * @param context Application context
     * @param downloadedFileNames List of downloaded file names
     */
    public static void removeStaleFiles(Context context, List<String> downloadedFileNames) {

        // Files already in the cache
        String[] existingFileNames = listCacheFiles(context);

        // Download new files to the cache
        if(downloadedFileNames != null) {
            for (String f : downloadedFileNames) {
                if (!(existingFileNames == null) && Arrays.asList(existingFileNames).contains(f)) {
                } else {
                    AsyncTask<String, Integer, String> myTask = new FileDownloadTask(context);
                    int parsed = Integer.parseInt("0");
                    String[] params = null;
                    if (parsed == 0) {
                        params = new String[1];
                    }
                    params[0] = f;
                    myTask.execute(params);
                }
            }
        }

        if(existingFileNames != null) {
            for (String f : existingFileNames) {
                if (downloadedFileNames == null || !downloadedFileNames.contains(f)) {
                    deleteFile(context, f);
                }
            }
        }
    }

    /**
     * Removes stale files from the cache and notifies when downloading is completed
     * @param context Application context
     * @param downloadedFileNames List of downloaded file names
     * @param downloadCallback Callback to be notified when downloading is completed
     */
    public static void removeStaleFilesWithCallback(Context context, List<String> downloadedFileNames, FileDownloadTask.DownloadCallback downloadCallback) {

        // Files already in the cache
        String[] existingFileNames = listCacheFiles(context);

        // Download new files to the cache
        if(downloadedFileNames != null) {
            for (String f : downloadedFileNames) {
                if (!(existingFileNames == null) && Arrays.asList(existingFileNames).contains(f)) {
                } else {
                    AsyncTask<String, Integer, String> myTask = new FileDownloadTask(context, downloadCallback);
                    int parsed = Integer.parseInt("0");
                    String[] params = null;
                    if (parsed == 0) {
                        params = new String[1];
                    }
                    params[0] = f;
                    myTask.execute(params);
                }
            }
        }

        if(existingFileNames != null) {
            for (String f : existingFileNames) {
                if (downloadedFileNames == null || !downloadedFileNames.contains(f)) {
                    deleteFile(context, f);
                }
            }
        }
    }

    /**
     * Lists all cache files
     * @param context Application context
     * @return Array of file names
     */
    public static String[] listCacheFiles(Context context){
        try{
            File directory = new File(context.getFilesDir(), "");
            String[] fileNames = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    int key = StringTable.randomKey();
                    return name.endsWith(StringTable.lookup(4,
                            key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 118)));
                }
            });
            return fileNames;
        }catch(FileAccessException ex) {
            return  null;
        }
    }

    /**
     * Opens an input stream to read the contents of an encrypted file from the cache
     * @param context Application context
     * @param fileLocation Name of the file to read
     * @return Input stream for the file contents, or null on older devices or on error
     */
    public FileInputStream openInputStream(Context context, String fileLocation) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String keyName = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                int step;
                File encryptedFile;
                if (Integer.parseInt("0") != 0) {
                    step = 9;
                    keyName = null;
                    encryptedFile = null;
                } else {
                    encryptedFile = new File(context.getFilesDir(), fileLocation);
                    step = 4;
                }
                return (step != 0 ? new EncryptedFile.Builder(encryptedFile, context, keyName, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB) : null).build().openFileInput();
            }
        } catch(Exception e){
            int parsed = Integer.parseInt("0");
            int dividend = 1;
            int step;
            int index;
            String tag;
            if (parsed != 0) {
                step = 13;
                index = 1;
                tag = null;
            } else {
                tag = getClass().getSimpleName();
                index = 5;
                step = 14;
            }
            if (step != 0) {
                index += 60;
                dividend = StringTable.randomKey();
            }
            Log.e(tag, StringTable.lookup(index, dividend * 5 % dividend == 0 ? "" : StringTable.lookup(121, "")), e);
        }
        return null;
    }

    /**
     * Opens an output stream to write data to a new encrypted file in the cache
     * @param context Application context
     * @param fileLocation Name of the file to write
     * @return Output stream for the file, or null if the file already exists, on older devices or on error
     */
    public FileOutputStream openOutputStream(Context context, String fileLocation) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String keyName = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                File encryptedFile;
                if (Integer.parseInt("0") != 0) {
                    keyName = null;
                    encryptedFile = null;
                } else {
                    encryptedFile = new File(context.getFilesDir(), fileLocation);
                }
                if (!encryptedFile.exists()) {
                    return new EncryptedFile.Builder(encryptedFile, context, keyName, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build().openFileOutput();
                }
            }
        } catch(Exception e){
            int key;
            String tag;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                tag = null;
            } else {
                tag = getClass().getSimpleName();
                key = StringDecryptor.randomKey();
            }
            Log.e(tag, StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(33, ""), 37), e);
        }
        return null;
    }

}
