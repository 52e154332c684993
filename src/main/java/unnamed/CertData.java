package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that gives a certificate and its version.
 */
public interface CertData extends IInterface {

    CertificateData getCertificate() throws RemoteException;

    int getVersion() throws RemoteException;
}
