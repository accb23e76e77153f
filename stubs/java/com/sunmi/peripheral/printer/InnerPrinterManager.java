// Stand-in for the Sunmi printer library's InnerPrinterManager (com.sunmi.peripheral.printer),
// written from this app's callers; not the maker's code. This machine has no Sunmi printer service:
// bindService reports that by returning false and never calls onConnected, so the caller's own
// fallback (a MyPrinter without the Sunmi service) runs.
package com.sunmi.peripheral.printer;

import android.content.Context;

public class InnerPrinterManager {
    private static final InnerPrinterManager instance = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return instance;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        return false;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) {
        // nothing was bound
    }
}
