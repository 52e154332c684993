/*
 * Client end of the CertData binder interface. Each call writes the interface token into a fresh
 * Parcel, makes a blocking transact with its call code, rethrows any remote exception and decodes
 * the reply. Both parcels are recycled in finally, even when the call throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote side of CertData: each call is sent through the binder.
 */
final class CertDataProxy implements CertData {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    private final IBinder remote;

    CertDataProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public CertificateData getCertificate() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Code 1 must match the certificate call on the serving side; flags 0 makes the call
            // wait for a reply.
            remote.transact(1, data, reply, 0);
            // Throws any exception the remote side wrote before the result is read.
            reply.readException();
            byte[] bytes = reply.createByteArray();
            // A null array in the reply maps to a null result.
            return bytes == null ? null : new CertificateData(bytes);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
