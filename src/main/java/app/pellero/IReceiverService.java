/*
 * A Binder interface with one call, deliver, that sends a Bundle to another component and returns
 * an int. Stub.asInterface turns an IBinder into an IReceiverService. An object that already
 * implements the interface in the same process is returned as is. Anything else is wrapped in
 * Proxy, which writes the call into a Parcel and sends it with transact.
 */
package app.pellero;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface
{

    static abstract class Stub extends Binder implements IReceiverService
    {
        public static final int TRANSACT_FAILED;

        static
        {
            TRANSACT_FAILED = 0;
        }

        public static IReceiverService asInterface(IBinder b)
        {
            // The lookup uses the interface descriptor string, which must match the token deliver
            // writes and the descriptor the receiving side checks.
            IInterface iinterface = b.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iinterface != null && (iinterface instanceof IReceiverService))
                return (IReceiverService)iinterface;
            else
                return new Proxy(b);
        }

        public static final class Proxy
            implements IReceiverService
        {

            public IBinder asBinder()
            {
                return remote;
            }

            public int deliver(Bundle bundle)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1 ahead of the Bundle follows the Binder convention that marks a
                    // Parcelable as present. The Bundle is written unconditionally, so it must not
                    // be null.
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, 0);
                    if (!remote.transact(1, parcel, parcel1, 0))
                    {
                        int failedCode = Stub.TRANSACT_FAILED;
                    }
                    // readException rethrows any exception the remote side reported, before the
                    // int result is read.
                    parcel1.readException();
                    return parcel1.readInt();
                } finally
                {
                    // Both Parcels are recycled in finally, even when transact or a read throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IBinder remote;

            public Proxy(IBinder b)
            {
                remote = b;
            }
        }

    }


    public abstract int deliver(Bundle bundle)
        throws RemoteException;
}
