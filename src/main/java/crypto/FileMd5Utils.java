/*
 * Streams a file through MD5 in 8 KB chunks and formats the digest with DigestUtils.toHex. Every
 * failure gives an empty string instead of an exception.
 */
package crypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a file's content, as 32 lowercase hex digits (used to name uploaded images, e.g.
 * "eb0c4630c7dfa9c8bdccd74aecff60f0").
 */
public final class FileMd5Utils {

    private FileMd5Utils() {
    }

    /** The file's MD5, or "" when the file is missing or cannot be read. */
    public static String getFileMd5(File file) {
        // Directories and missing paths are rejected before any stream is opened.
        if (file == null || !file.isFile()) return "";
        // try-with-resources closes the stream on every path, including the early return from a
        // failed read.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                // Only the n bytes actually read are digested, so a short final chunk adds no
                // stale bytes from the buffer.
                md.update(buf, 0, n);
            }
            return DigestUtils.toHex(md.digest());
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            // A read error partway through gives "" as well, so callers cannot tell it apart from
            // a missing file.
            return "";
        }
    }
}
