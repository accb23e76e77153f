// Stand-in for the Sunmi printer library's SunmiPrinterService (com.sunmi.peripheral.printer),
// written from this app's callers (MyAppActivity, MyPrinter); not the maker's code. The built-in
// printer and customer display of a Sunmi device; no implementation exists on this machine.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

public interface SunmiPrinterService {
    void printerInit(InnerResultCallback callback) throws RemoteException;

    int getPrinterMode() throws RemoteException;

    void commitPrinterBuffer() throws RemoteException;

    void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException;

    void openDrawer(InnerResultCallback callback) throws RemoteException;

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDString(String text, InnerLcdCallback callback) throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText, InnerLcdCallback callback) throws RemoteException;

    void sendLCDBitmap(Bitmap bitmap, InnerLcdCallback callback) throws RemoteException;
}
