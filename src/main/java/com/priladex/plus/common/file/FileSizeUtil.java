/*
 * Static helpers that add up file lengths on disk. getFileSize handles one file, and
 * getDirectorySize walks a tree recursively, with getDirSize and getFolderSize as two further
 * names for it. getThumbnailPath only builds a path and does not check whether the file exists.
 */
package com.priladex.plus.common.file;

import java.io.File;

/**
 * Sizes of files and directories on disk, and where a video's thumbnail is kept.
 */
public class FileSizeUtil {

    /** Bytes of a file, or 0 when it is not one. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /** Bytes of all files under dir. */
    public static long getDirectorySize(File dir) {
        // A missing path or null gives 0, and a plain file gives its own length, so the recursion
        // ends at files.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        // listFiles() returns null when the directory cannot be read or an I/O error occurs; such
        // a directory counts as 0.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirectorySize(child);
            }
        }
        return size;
    }

    public static long getDirSize(File dir) {
        return getDirectorySize(dir);
    }

    public static long getFolderSize(File dir) {
        return getDirectorySize(dir);
    }

    /** The thumbnail beside a video: its name with ".jpg" in place of its extension. */
    public static String getThumbnailPath(File video) {
        String name = video.getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps names that start with a dot whole. "clip.mp4" gives "clip.jpg",
        // ".hidden" gives ".hidden.jpg", and "a.b.mkv" gives "a.b.jpg".
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(video.getParentFile(), base + ".jpg").getAbsolutePath();
    }
}
