/*
 * Binder stub for the ICertData descriptor. asInterface returns the local implementation when the
 * binder has one, and otherwise wraps the binder in CertDataProxy. Incoming transactions dispatch
 * by code: 1 replies with the certificate, 2 with the version int, and any other code returns
 * false as unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStub implements CertData {
    public static CertData asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        return localInterface instanceof CertData ? (CertData) localInterface : new CertDataProxy(binder);
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                int version = getVersion();
                // The no-exception marker must precede the payload, because the proxy reads it
                // first.
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            return false;
        }
        CertificateData certificate = getCertificate();
        reply.writeNoException();
        ParcelUtil.write(reply, certificate);
        return true;
    }
}
