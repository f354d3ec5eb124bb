/*
 * Computes an MD5 digest of text or bytes as lowercase hex. digest handles the String case by
 * taking UTF-8 bytes, md5Hex runs MessageDigest, and toHex formats the result. toHex is also used
 * by FileMd5Utils for file digests.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests that go with requests instead of the values they cover: the signature of
 * "timestamp + phone" when a verification code is requested, and the digest of
 * "encrypted password + verification code" sent as the verify code. The server recomputes the
 * same digest from what it received and compares.
 *
 * The digest is the MD5 of the UTF-8 text as 32 lowercase hex digits.
 */
public final class DigestUtils {

    private DigestUtils() {
    }

    public static String digest(String text) {
        // A null text is digested as zero bytes, so null and "" give the same result.
        return md5Hex(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Hex(byte[] bytes) {
        try {
            // A fresh MessageDigest per call keeps concurrent callers from sharing digest state.
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no try block.
            throw new IllegalStateException("MD5 unavailable", e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xF masks remove sign extension, so each byte gives exactly two digits. For
            // example, byte -85 (0xAB) gives forDigit(10) = 'a' and forDigit(11) = 'b', making
            // "ab". A 16-byte MD5 therefore becomes 32 characters.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
