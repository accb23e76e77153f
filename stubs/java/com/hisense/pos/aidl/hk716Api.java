// Stand-in for the Hisense HK716 service interface hk716Api (com.hisense.pos.aidl), written from this
// app's callers (MyAppActivity, MyPrinter); not the maker's code. The service lives in a separate
// package on the HK716 terminal; without it nothing binds and asInterface has nothing to return.
package com.hisense.pos.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface hk716Api {
    CashBox getCashBox() throws RemoteException;

    LD getLd() throws RemoteException;

    MagCard getMagCard() throws RemoteException;

    void printData(byte[] data) throws RemoteException;

    abstract class Stub {
        private static final String DESCRIPTOR = "com.hisense.pos.aidl.hk716Api";

        public static hk716Api asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof hk716Api) {
                return (hk716Api) iin;
            }
            return null;
        }
    }
}
