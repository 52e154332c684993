package unnamed;

import android.os.Parcel;

/**
 * Writes values into Parcels.
 */
final class ParcelUtil {

    private ParcelUtil() {
    }

    /**
     * Writes the certificate bytes; a null certificate is written as a null array.
     */
    static void write(Parcel parcel, CertificateData certificate) {
        parcel.writeByteArray(certificate == null ? null : certificate.bytes);
    }
}
