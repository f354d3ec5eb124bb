/*
 * Keeps the certificate text and validity string of the production and lab servers in mutable
 * static fields that other code reads and overwrites. VmWelcome reads the validity field of the
 * selected server to decide whether a new certificate must be fetched.
 */
package cert;

/**
 * The HTTPS certificates the app trusts for its two cloud servers (the production one and the
 * test "lab" one), with the validity date the server sent along. AppContext.loadCertificate
 * fills them: from the copy stored after QueryAppCertificate (its text passed through
 * CertificateUtils.decode), or else by decoding the built-in value below in place, and then
 * wraps the body in PEM BEGIN/END lines.
 *
 * No certificate is built in here (the stand-in cloud server is plain HTTP on localhost), so the
 * built-in values are empty: decoding an empty value gives an empty body.
 */
public final class CertConfig {

    /** Production server certificate: encoded until loadCertificate runs, then PEM text. */
    public static String certificate = "";

    /** Validity of the production certificate, as the server sends it. */
    public static String validTime = "";

    /** Test (lab) server certificate: encoded until loadCertificate runs, then PEM text. */
    public static String labCertificate = "";

    /** Validity of the lab certificate. */
    public static String labValidTime = "";

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * static fields.
     */
    private CertConfig() {
    }
}
