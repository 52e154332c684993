package unnamed;

/**
 * The bytes of a certificate.
 */
public final class CertificateData {
    public final byte[] bytes;

    public CertificateData(byte[] bytes) {
        this.bytes = bytes;
    }
}
