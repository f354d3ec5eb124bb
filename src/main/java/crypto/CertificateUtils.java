/*
 * Static helpers for values the app exchanges with its cloud server, plus a per-account store of
 * upload tokens. encrypt and decode are exact inverses: a value that goes through encrypt comes
 * back unchanged from decode. The token map is a process-wide cache that is filled by
 * putUploadToken and read by getUploadToken.
 */
package crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * The app's own encoding of the values it exchanges with its cloud server.
 *
 * <ul>
 * <li>{@link #encrypt}: what the app sends for an account name, phone number, mail address or
 * password (login, registration, password reset, binding a phone, searching a user to share
 * with). The server turns it back with the inverse of this method, so both sides must use the
 * same one.</li>
 * <li>{@link #decode}: the inverse, used on what the server sends in encoded form: the login
 * bean's {@code tk} (decoded to the token the requests carry) and the HTTPS certificate text
 * (CertConfig).</li>
 * </ul>
 *
 * The encoding is Base64 (no line breaks) of the UTF-8 bytes. It is reversible by design: the
 * local stand-in cloud server decodes what the app sends and encodes the {@code tk} it hands out
 * with the same rule.
 */
public final class CertificateUtils {

    /** Upload tokens the cloud handed out, by account. */
    private static final Map<String, String> uploadTokens = new ConcurrentHashMap<>();

    /**
     * Private so the class is used only through its static methods.
     */
    private CertificateUtils() {
    }

    /** Encodes a plain value for sending: Base64 (NO_WRAP) of its UTF-8 bytes. null stays null. */
    public static String encrypt(String plain) {
        if (plain == null) return null;
        // NO_WRAP keeps the output on one line, so a long value does not get line breaks inside a
        // request field.
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes a value encoded by {@link #encrypt} (or by the server with the same rule). null and
     * empty values come back unchanged. Throws IllegalArgumentException for text that is not
     * Base64.
     */
    public static String decode(String encoded) {
        // Returns null and "" as they are, without calling Base64.
        if (TextUtils.isEmpty(encoded)) return encoded;
        // trim drops surrounding whitespace, and DEFAULT accepts line breaks inside the text, so
        // wrapped or padded input still decodes.
        byte[] bytes = Base64.decode(encoded.trim(), Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Keeps the upload token that the cloud handed out for this account. */
    public static void putUploadToken(String account, String token) {
        // A null account is stored under the same key as an empty one. ConcurrentHashMap rejects a
        // null token with NullPointerException.
        uploadTokens.put(account == null ? "" : account, token);
    }

    /**
     * Upload token for Qiniu cloud storage that the cloud handed out for this account (fetched at
     * start by the welcome screen), or null when there is none.
     */
    public static String getUploadToken(String account) {
        // Looks up with the same null-to-empty rule as putUploadToken, so the two agree on a null
        // account.
        return uploadTokens.get(account == null ? "" : account);
    }
}
