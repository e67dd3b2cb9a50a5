/*
 * Moves a file into the Saved folder under the app's own external files root, which the saved list
 * reads. It creates the folder first if it is missing. It then tries a plain rename, and falls
 * back to a stream copy followed by deleting the source.
 */
package com.nordaria.reignzemu;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves files into the app's saved folder, which the saved list reads.
 */
public class FileMover {

    public static File savedFolder(Context context) {
        return new File(context.getExternalFilesDir(null), "Saved");
    }

    /**
     * Keeps the file's name. A rename that fails, as across file systems, becomes a copy and a
     * delete. Throws when the file can't be moved.
     */
    public static void moveFile(Context context, String path) throws IOException {
        File source = new File(path);
        File folder = savedFolder(context);
        // isDirectory is checked first so that an existing folder skips mkdirs, whose false result
        // would otherwise look like a failure.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't make " + folder);
        }
        File target = new File(folder, source.getName());
        // renameTo returns false instead of throwing, for example across mount points, and that
        // sends control on to the copy.
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            // read returns -1 at the end of the file, and each count it returns, which can be
            // below 8192, bounds the matching write.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // This runs only after the try has closed both streams, so the copy is complete before the
        // source is removed.
        if (!source.delete()) {
            throw new IOException("Can't delete " + source);
        }
    }
}
