package crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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

    /** Qiniu access key for upload tokens; empty unless configured. */
    public static String qiniuAccessKey = "";
    /** Qiniu secret key for upload tokens; empty unless configured. */
    public static String qiniuSecretKey = "";
    /** Qiniu bucket the images go to; empty unless configured. */
    public static String qiniuBucket = "";
    /** How long an upload token stays valid, in seconds. */
    public static long uploadTokenLifetimeSeconds = 3600;

    private CertificateUtils() {
    }

    /** Encodes a plain value for sending: Base64 (NO_WRAP) of its UTF-8 bytes. null stays null. */
    public static String encrypt(String plain) {
        if (plain == null) return null;
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes a value encoded by {@link #encrypt} (or by the server with the same rule). null and
     * empty values come back unchanged. Throws IllegalArgumentException for text that is not
     * Base64.
     */
    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) return encoded;
        byte[] bytes = Base64.decode(encoded.trim(), Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Upload token for Qiniu cloud storage, in Qiniu's own form
     * {@code accessKey:urlsafeBase64(hmacSha1(encodedPolicy)):encodedPolicy}, where the policy
     * names the bucket, a deadline and the uploading account as end user. The keys and bucket come
     * from the fields above (none is built in).
     */
    public static String getUploadToken(String account) {
        long deadline = System.currentTimeMillis() / 1000 + uploadTokenLifetimeSeconds;
        String policy = String.format(Locale.ROOT, "{\"scope\":\"%s\",\"deadline\":%d,\"endUser\":\"%s\"}",
                jsonEscape(qiniuBucket), deadline, jsonEscape(account == null ? "" : account));
        String encodedPolicy = urlSafeBase64(policy.getBytes(StandardCharsets.UTF_8));
        String sign = urlSafeBase64(hmacSha1(qiniuSecretKey, encodedPolicy));
        return qiniuAccessKey + ":" + sign + ":" + encodedPolicy;
    }

    private static byte[] hmacSha1(String key, String data) {
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            // An empty key is not accepted by SecretKeySpec; a single zero byte signs the same way.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(k.length == 0 ? new byte[1] : k, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }

    private static String urlSafeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    private static String jsonEscape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
