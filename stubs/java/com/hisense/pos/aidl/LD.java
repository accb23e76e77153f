// Stand-in for the Hisense HK716 customer display LD (com.hisense.pos.aidl), written from this app's
// callers; not the maker's code.
package com.hisense.pos.aidl;

import android.os.RemoteException;

public interface LD {
    void initLD(int baudRate) throws RemoteException;

    void cls() throws RemoteException;

    void displayText(int row, int column, byte[] text) throws RemoteException;
}
