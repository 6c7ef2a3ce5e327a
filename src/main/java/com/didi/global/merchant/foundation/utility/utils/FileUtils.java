/*
 * Resolves app-specific directories and files, preferring external storage when it is mounted and
 * writable and falling back to internal storage. It also offers helpers to create, delete, size,
 * expire and share files. getOrCreateFile goes through getBaseDir, which tries getExternalBaseDir
 * and then getInternalBaseDir; the writability probe creates and removes a throwaway directory.
 * Errors are mostly logged or printed and become null, zero or a silent no-op rather than
 * exceptions.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.didi.global.merchant.foundation.ability.log.Logger;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * 文件工具类
 */
public class FileUtils {

    private static Logger logger = Logger.getLogger("FileUtilsTAG");

    /**
     * 获取文件对象
     */
    @Nullable
    public static File getOrCreateFile(Context context, String filePath, @NonNull String fileName,
                                  boolean createIfNotExists) {
        File baseDir = getBaseDir(context, filePath);
        if (baseDir == null) {
            return null;
        }
        // A name with a separator such as "a/b.txt" yields null, so the result always sits
        // directly in the base directory.
        if (fileName.contains(File.separator)) {
            return null;
        }
        File file = new File(baseDir, fileName);
        // Creation failures are only logged and the File is returned regardless, so it may not
        // exist on disk.
        if (createIfNotExists) {
            try {
                if (!file.exists()) {
                    createFile(file);
                }
            } catch (Exception e) {
                logger.error("getFile " + e.getMessage());
            }
        }
        return file;
    }

    /**
     * 获取文件目录
     *
     * @param filePath dirs
     */
    @Nullable
    public static File getBaseDir(Context context, String filePath) {
        // A null context or an empty path gives null before any storage is touched.
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        File dir = getExternalBaseDir(context, filePath);
        // External storage that is unmounted or fails the write probe falls back to internal
        // storage.
        if (dir == null) {
            dir = getInternalBaseDir(context, filePath);
        }
        return dir;
    }

    /**
     * 创建文件
     */
    public static void createFile(File file) {
        try {
            // A file with no parent throws NullPointerException here, which the catch logs; mkdirs
            // returning false for an existing directory is ignored, and createNewFile does nothing
            // if the file already exists.
            File parent = file.getParentFile();
            parent.mkdirs();
            file.createNewFile();
        } catch (Exception e) {
            logger.error("createNewFile " + e.getMessage());
        }
    }

    /**
     * 根据文件层次全部删除
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        final File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, and both are deleted
        // directly.
        if (children == null || children.length == 0) {
            file.delete();
            return;
        }
        // Children go first because File.delete fails on a non-empty directory; delete results are
        // ignored, so one undeletable child leaves its parents in place.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteRecursively(child);
            } else {
                child.delete();
            }
        }
        file.delete();
    }

    @Nullable
    public static Uri getFileUri(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return null;
        }
        // android N 以后需要使用 content uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".fileProvider",
                    file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 查询文件大小
     */
    public static long getFileSize(String path) {
        // An empty path or a missing file both report 0.
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }

    public static void clearExpiredFiles(Context context, final String path, final long expiredTime) {
        try {
            logger.debug("clearDir");
            File cachePath = getBaseDir(context, path);
            if (cachePath != null) {
                // listFiles can return null, and the resulting NullPointerException is swallowed
                // by the catch below.
                for (File subFile : cachePath.listFiles()) {
                    if (FileUtils.fileExists(subFile) && subFile.isFile()) {
                        // expiredTime is in milliseconds, like lastModified: with 86,400,000 a
                        // file last changed 25 hours ago is deleted. Only regular files directly
                        // inside the directory are considered.
                        if (subFile.lastModified() + expiredTime < new Date().getTime()) {
                            logger.debug("clearDir file " + subFile.getAbsolutePath());
                            subFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算目录大小
     *
     * @param dirFile 目录
     * @return 字节数
     */
    public static long getDirSize(File dirFile) {
        // A null or missing file counts as 0; directories sum their children recursively, and
        // files contribute their length.
        if (!fileExists(dirFile)) return 0L;
        if (dirFile.isDirectory()) {
            long size = 0;
            File[] childrenFiles = dirFile.listFiles();
            for (File childFile : childrenFiles) {
                size += getDirSize(childFile);
            }
            return size;
        }
        return dirFile.length();
    }

    /**
     * 格式化文件大小
     *
     * @param byteSize size in bytes
     * @return 格式化后的文件大小
     */
    public static String formatSize(long byteSize) {
        // Integer division truncates in steps of 1024: 1536 gives "1K" and 5,500,000 gives "5M".
        if (byteSize < 1024) {
            return byteSize + "B";
        }
        if (byteSize < 1024 * 1024) {
            return byteSize / 1024 + "K";
        }
        return byteSize / (1024 * 1024) + "M";
    }

    @Nullable
    private static File getExternalBaseDir(Context context, String filePath) {
        File baseDir = null;
        if (isSdCardMounted()) {
            // 拿 external cache dir 判断读写权限
            File externalCacheDir = context.getExternalCacheDir();
            // The external cache dir serves as the probe; if it is null or not writable, baseDir
            // stays null and getBaseDir falls back to internal storage.
            if (checkIfWritable(externalCacheDir)) {
                if (TextUtils.isEmpty(filePath)) {
                    baseDir = externalCacheDir;
                } else if ("root".equals(filePath)) {
                    baseDir = context.getExternalFilesDir(null);
                } else {
                    baseDir = context.getExternalFilesDir(filePath);
                }
            }
        }
        return baseDir;
    }

    @Nullable
    private static File getInternalBaseDir(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return context.getCacheDir();
        }
        // getFileStreamPath resolves the name inside the app's internal files directory.
        File file = context.getFileStreamPath(filePath);
        if (file == null) {
            file = context.getCacheDir();
        }
        // made where missing, as getExternalFilesDir makes its folder
        file.mkdirs();
        return file;
    }

    private static boolean checkIfWritable(File file) {
        if (file == null) {
            return false;
        }
        boolean writable = false;
        // The timestamp keeps the name from matching an existing directory, for which mkdirs would
        // return false and wrongly report no write access.
        String tempDirName = "checkIfWritable_" + System.currentTimeMillis();
        File dir = new File(file, tempDirName);
        // 试图创建目录
        if (dir.mkdirs()) {
            // The probe directory is removed at once so the check leaves nothing behind.
            deleteRecursively(dir);
            writable = true;
        }
        return writable;
    }

    private static boolean isSdCardMounted() {
        try {
            String state = android.os.Environment.getExternalStorageState();
            // MEDIA_MOUNTED means mounted for reading and writing; a read-only mount fails this
            // test.
            return state != null && state.equals(android.os.Environment.MEDIA_MOUNTED);
        } catch (NullPointerException e) {
            logger.error("hasSDCardMounted error " + e.getMessage());
            return false;
        }
    }

    /**
     * 将路径转换成文件对象
     */
    public static File toFile(String path) {
        // Null or empty gives null, which fileExists treats as not existing.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * 文件是否存在
     */
    public static boolean isPathExists(String path) {
        return fileExists(toFile(path));
    }

    /**
     * 文件是否存在
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 删除文件
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        try {
            // File.delete reports failure by returning false, and that result is ignored.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {

    }

}
