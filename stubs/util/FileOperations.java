// Stand-in for blankj utilcode's FileUtils, renamed. Paired names mean the same.
package util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class FileOperations {

    private FileOperations() {
    }

    /** The file at path, or null for a blank path. */
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    public static File toFile(String path) {
        return getFileByPath(path);
    }

    /** Name with its extension: "/a/b.mp4" → "b.mp4". */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf(File.separatorChar);
        return slash == -1 ? path : path.substring(slash + 1);
    }

    /** "/a/b.mp4" → "b". */
    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /** Extension without the dot: "/a/b.mp4" → "mp4"; "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    public static String getExtension(String path) {
        return getFileExtension(path);
    }

    /** Length in bytes, -1 when the path is not a file. */
    public static long getFileLength(String path) {
        File file = getFileByPath(path);
        // An http or https link gives -1 here, while blankj's getFileLength asks the server for
        // the length.
        return file != null && file.isFile() ? file.length() : -1;
    }

    /** Copies a file, creating the destination's folders and replacing an existing file. */
    public static boolean copyFile(String src, String dest) {
        File from = getFileByPath(src);
        File to = getFileByPath(dest);
        if (!canWrite(from, to)) {
            return false;
        }
        try {
            // When src and dest are the same path, Files.copy does nothing and this returns true,
            // but blankj's copyFile returns false.
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A folder as src gives false here, because canWrite needs a file, while blankj's copy copies
     * a folder with its contents.
     */
    public static boolean copy(String src, String dest) {
        return copyFile(src, dest);
    }

    /** Moves a file (rename, or copy and delete across file systems). */
    public static boolean move(String src, String dest) {
        File from = getFileByPath(src);
        File to = getFileByPath(dest);
        // A folder as src gives false here, while blankj's move moves a folder with its contents.
        if (!canWrite(from, to)) {
            return false;
        }
        try {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return copyFile(src, dest) && from.delete();
        }
    }

    /** True when from is a file and to names a place, whose folders are then created. */
    private static boolean canWrite(File from, File to) {
        if (from == null || to == null || !from.isFile()) {
            return false;
        }
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return true;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        return file != null && deleteAll(file);
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    private static boolean deleteAll(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        return file.delete();
    }

    /** The files (not folders) directly in dir, newest first; empty when dir does not exist. */
    public static List<File> listFiles(String dir) {
        ArrayList<File> files = new ArrayList<>();
        File folder = getFileByPath(dir);
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    files.add(child);
                }
            }
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
