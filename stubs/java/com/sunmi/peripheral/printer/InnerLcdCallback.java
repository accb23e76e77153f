// Stand-in for the Sunmi printer library's InnerLcdCallback (com.sunmi.peripheral.printer),
// written from this app's callers; not the maker's code. Result of a customer-display command.
package com.sunmi.peripheral.printer;

import android.os.IInterface;

public abstract class InnerLcdCallback implements IInterface {
    public abstract void onRunResult(boolean isSuccess);
}
