// Stand-in for the Sunmi printer library's InnerPrinterCallback (com.sunmi.peripheral.printer),
// written from this app's callers; not the maker's code. Told when the printer service connects or goes.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
