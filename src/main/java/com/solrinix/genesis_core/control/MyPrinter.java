/*
 * Sends a short test page to one printer per call: over a TCP socket, a Bluetooth serial socket or
 * a USB bulk endpoint, or through the Sunmi service, the HK716 handler or Android's print service.
 * The receipt-style paths share testPage, which builds ESC/POS bytes with an optional raster logo
 * from raster. The CPCL paths share cpclPage, and both builders stamp the time from now. Transport
 * helpers throw on any failure, and each public method turns the exception, or success, into a
 * code and message through result or cpclResult. The web and file paths only queue a print job, so
 * their success code means the job was handed over, not that paper came out.
 */
package com.solrinix.genesis_core.control;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.util.SparseArray;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Test prints for each printer type of SettingsActivity. HashMap results carry "CODE" and "MSG",
 * SparseArray results the code at 0 and the message at 1; code "0" is success, "X" means the Sunmi
 * service is not connected, any other code is an error with its message.
 */
public class MyPrinter {
    /**
     * UUID passed to createRfcommSocketToServiceRecord for every Bluetooth connection.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Action of the broadcast PendingIntent that sendToUsb hands to requestPermission; the intent
     * is limited to this app's package.
     */
    private static final String ACTION_USB_PERMISSION = "com.solrinix.genesis_core.USB_PERMISSION";
    /**
     * Milliseconds, used both as the TCP connect timeout and as the timeout of each USB bulk
     * transfer.
     */
    private static final int TIMEOUT = 5000;
    /**
     * Fixed TCP port for the Wi-Fi CPCL test; the raw network test takes its port from the caller
     * instead.
     */
    private static final int CPCL_PORT = 9100;
    /**
     * Widest logo in dots; raster scales wider bitmaps down to it, keeping their aspect ratio.
     */
    private static final int LOGO_WIDTH = 384;

    private final Context context;
    /**
     * May be null; TestPrint then answers "X" without touching the service.
     */
    private final SunmiPrinterService woyouService;
    /**
     * Handed to both Sunmi calls, so results the service reports arrive there rather than in
     * TestPrint's return value.
     */
    private final InnerResultCallback callback;
    /**
     * Holds the WebView from creation until its page has loaded and been passed to the print
     * manager, then is cleared.
     */
    private WebView printWebView;

    public MyPrinter(Context context, SunmiPrinterService woyouService, InnerResultCallback callback) {
        this.context = context;
        this.woyouService = woyouService;
        this.callback = callback;
    }

    // NET: raw ESC/POS to host:port
    public HashMap<String, String> testPrint_RAW(String host, String port, Bitmap bmp) {
        try {
            if (host == null || host.trim().isEmpty()) {
                return result("1", "Please enter the printer host!");
            }
            // Integer.parseInt throws on a non-numeric port such as "91a0", and that exception's
            // message becomes the returned MSG.
            sendToSocket(host.trim(), Integer.parseInt(port.trim()), testPage("Network Printer Test", bmp));
            return result("0", "Done!!");
        } catch (Exception e) {
            return result("1", message(e));
        }
    }

    // SUNMI: the built-in printer through the Sunmi printer service
    public HashMap<String, String> TestPrint() {
        if (woyouService == null) {
            return result("X", "Sunmi printer service is not connected!");
        }
        try {
            // Init comes before the raw page and both use the same callback; errors the service
            // reports later go to that callback, so "0" here only means both calls returned
            // without throwing.
            woyouService.printerInit(callback);
            woyouService.sendRAWData(testPage("Printer Test", null), callback);
            return result("0", "Done!!");
        } catch (Exception e) {
            return result("1", message(e));
        }
    }

    // HK716: the terminal's printer through the HK716 service
    public HashMap<String, String> TestPrint_HK716() {
        // The handler is a static field of HK716Defines shared across the app; when it is null,
        // nothing is sent and code "1" is returned.
        if (HK716Defines.hk716ApiHandler == null) {
            return result("1", "HK716 service is not connected!");
        }
        try {
            HK716Defines.hk716ApiHandler.printData(testPage("HK716 Printer Test", null));
            return result("0", "Done!!");
        } catch (Exception e) {
            return result("1", message(e));
        }
    }

    // WEB: an A4 page rendered by a WebView and handed to Android's print service
    public HashMap<String, String> testPrint_Web(Bitmap bmp) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return result("1", "Printing is not available on this device!");
        }
        StringBuilder html = new StringBuilder("<html><body style=\"text-align:center\">");
        if (bmp != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument does not change the output; the bytes go
            // into a data URI encoded with NO_WRAP so the src attribute has no line breaks.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
            html.append("<img src=\"data:image/png;base64,").append(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)).append("\"/>");
        }
        html.append("<h2>A4 Web Printer Test</h2><p>").append(now()).append("</p></body></html>");
        // A WebView must be created and used on the main thread, so the work is posted there, and
        // this method returns "0" before the page loads or the print dialog opens.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                WebView webView = new WebView(context);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Printing waits for onPageFinished, so the adapter is built from HTML
                        // that has been laid out, inline image included.
                        printManager.print("Printer Test", view.createPrintDocumentAdapter("Printer Test"), a4());
                        printWebView = null;
                    }
                });
                printWebView = webView;
                webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
            } catch (Exception e) {
                // Failures here happen after the result was returned, so they are only printed,
                // never reported to the caller.
                e.printStackTrace();
            }
        });
        return result("0", "Done!!");
    }

    // A4: a chosen file handed as it is to Android's print service
    public HashMap<String, String> Print_File(String path, Bitmap bmp) {
        // Checked first, so a missing path or a directory fails before the print manager is looked
        // up.
        if (path == null || !new File(path).isFile()) {
            return result("1", "File not found!");
        }
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return result("1", "Printing is not available on this device!");
        }
        File file = new File(path);
        try {
            printManager.print(file.getName(), new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutCallback, Bundle extras) {
                    if (cancellationSignal.isCanceled()) {
                        layoutCallback.onLayoutCancelled();
                        return;
                    }
                    // The page count is left unknown and the layout is always reported as changed,
                    // since the file is passed through without being parsed.
                    layoutCallback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback writeCallback) {
                    // Copies the whole file to the print framework's descriptor in 8 KB chunks,
                    // whatever pages were requested, then reports all pages written.
                    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                        writeCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        // A read or write failure ends the job with the exception's message
                        // instead of the finished callback.
                        writeCallback.onWriteFailed(e.getMessage());
                    }
                }
            }, a4());
            return result("0", "Done!!");
        } catch (Exception e) {
            return result("1", message(e));
        }
    }

    // BT: raw ESC/POS over a Bluetooth serial (SPP) socket
    public HashMap<String, String> BTPrintTest(String address) {
        try {
            // An invalid address makes getRemoteDevice throw, and that is returned as code "1"
            // with its message like any other failure.
            sendToBluetooth(address, testPage("Bluetooth Printer Test", null));
            return result("0", "Done!!");
        } catch (Exception e) {
            return result("1", message(e));
        }
    }

    /**
     * Sends a CPCL label over Bluetooth; results use cpclResult, so the code sits at key 0 and the
     * message at key 1.
     */
    public SparseArray<String> CPCL_BTPrintTest(String address, String paperSize, String paperType) {
        try {
            sendToBluetooth(address, cpclPage("CPCL Bluetooth Test", paperSize, paperType));
            return cpclResult("0", "Done!!");
        } catch (Exception e) {
            return cpclResult("1", message(e));
        }
    }

    /**
     * Sends a CPCL label to a USB device; a device without permission returns code "1" after the
     * permission prompt is started, and a later call can then succeed.
     */
    public SparseArray<String> CPCL_USBPrintTest(UsbDevice device, String paperSize, String paperType) {
        try {
            sendToUsb(device, cpclPage("CPCL USB Test", paperSize, paperType));
            return cpclResult("0", "Done!!");
        } catch (Exception e) {
            return cpclResult("1", message(e));
        }
    }

    /**
     * Works like the Bluetooth CPCL test but over TCP to CPCL_PORT on the trimmed host; a blank or
     * null host is refused before any connection.
     */
    public SparseArray<String> CPCL_WifiPrintTest(String host, String paperSize, String paperType) {
        try {
            if (host == null || host.trim().isEmpty()) {
                return cpclResult("1", "Please enter the printer host!");
            }
            sendToSocket(host.trim(), CPCL_PORT, cpclPage("CPCL Wi-Fi Test", paperSize, paperType));
            return cpclResult("0", "Done!!");
        } catch (Exception e) {
            return cpclResult("1", message(e));
        }
    }

    /**
     * Both keys are always present in the returned map.
     */
    private static HashMap<String, String> result(String code, String msg) {
        HashMap<String, String> ret = new HashMap<>();
        ret.put("CODE", code);
        ret.put("MSG", msg);
        return ret;
    }

    /**
     * Same pair as result, keyed 0 for the code and 1 for the message.
     */
    private static SparseArray<String> cpclResult(String code, String msg) {
        SparseArray<String> ret = new SparseArray<>();
        ret.put(0, code);
        ret.put(1, msg);
        return ret;
    }

    private static String message(Exception e) {
        // Falls back to the exception's class name so MSG is never null when the exception carries
        // no message.
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    private static String now() {
        // Locale.US keeps the digits ASCII on every device, which matters because testPage and
        // cpclPage encode their text as US_ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static PrintAttributes a4() {
        // Only the media size is fixed; colour, margins and resolution are left to the print
        // dialog.
        return new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
    }

    // Some tests are called from onPostExecute: socket I/O runs on its own thread, this one waits.
    private static void sendToSocket(String host, int port, byte[] data) throws Exception {
        // Runs on a fresh thread while the caller blocks in get, so the caller sees the socket's
        // outcome synchronously; connect waits at most TIMEOUT.
        FutureTask<Void> task = new FutureTask<>(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), TIMEOUT);
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
            }
            return null;
        });
        new Thread(task).start();
        try {
            // get rethrows a failure as ExecutionException; its cause is unwrapped so the caller's
            // message(e) shows, for example, a connection error's own text instead of the
            // wrapper's.
            task.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            // A cause that is an Error, not an Exception, is rethrown still wrapped.
            throw e;
        }
    }

    private static void sendToBluetooth(String address, byte[] data) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth, or with it switched off, fails before the address is parsed.
        if (adapter == null || !adapter.isEnabled()) {
            throw new IOException("Bluetooth is not available!");
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // Discovery is cancelled before connecting, since an ongoing discovery slows RFCOMM
        // connections.
        adapter.cancelDiscovery();
        try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        }
    }

    private void sendToUsb(UsbDevice device, byte[] data) throws IOException {
        if (device == null) {
            throw new IOException("No USB printer selected!");
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            throw new IOException("USB is not available!");
        }
        // requestPermission is asynchronous: it shows a prompt and answers by broadcast, so this
        // call fails now and the user must run the test again after granting access.
        if (!usbManager.hasPermission(device)) {
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
            throw new IOException("Allow access to the USB printer, then try again!");
        }
        UsbInterface usbInterface = null;
        UsbEndpoint endpoint = null;
        // Picks the first bulk OUT endpoint across the device's interfaces; the outer loop stops
        // once one is found, and the inner break skips the rest of that interface.
        for (int i = 0; i < device.getInterfaceCount() && endpoint == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int j = 0; j < candidate.getEndpointCount(); j++) {
                UsbEndpoint ep = candidate.getEndpoint(j);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    usbInterface = candidate;
                    endpoint = ep;
                    break;
                }
            }
        }
        if (endpoint == null) {
            throw new IOException("The USB device is not a printer!");
        }
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            throw new IOException("Cannot open the USB printer!");
        }
        try {
            // Passing true makes the claim detach any kernel driver bound to the interface first.
            if (!connection.claimInterface(usbInterface, true)) {
                throw new IOException("Cannot claim the USB printer!");
            }
            int offset = 0;
            while (offset < data.length) {
                // Sends at most 16384 bytes per transfer and advances by what was actually sent; a
                // 40000-byte page goes as 16384, 16384 and 7232 when each transfer takes its whole
                // chunk.
                int sent = connection.bulkTransfer(endpoint, data, offset, Math.min(16384, data.length - offset), TIMEOUT);
                if (sent < 0) {
                    throw new IOException("USB transfer failed!");
                }
                offset += sent;
            }
            connection.releaseInterface(usbInterface);
        } finally {
            // Closing in finally releases the device handle even when claiming or transferring
            // throws.
            connection.close();
        }
    }

    // ESC/POS page: initialise, centre, logo, title, date, a rule of the slip's line character, feed and cut.
    private static byte[] testPage(String title, Bitmap logo) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x1B, 0x40, 0x1B, 0x61, 0x01});
        if (logo != null) {
            // The logo is written before the text, so it prints above the title.
            out.write(raster(logo));
        }
        StringBuilder text = new StringBuilder();
        text.append(title).append('\n').append(now()).append('\n');
        // The rule repeats SLIP_LINE_CHAR GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS times; with a total
        // of zero, only the newline is printed.
        for (int i = 0; i < GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS; i++) {
            text.append(GLOBAL_SESSION.SLIP_LINE_CHAR);
        }
        text.append('\n');
        // US_ASCII encoding turns any non-ASCII character, in the title or the rule character,
        // into '?'.
        out.write(text.toString().getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[]{0x1B, 0x64, 0x04, 0x1D, 0x56, 0x01});
        return out.toByteArray();
    }

    // ESC/POS raster image (GS v 0) of the bitmap, at most LOGO_WIDTH dots wide, black where dark.
    private static byte[] raster(Bitmap bitmap) {
        Bitmap bmp = bitmap;
        if (bmp.getWidth() > LOGO_WIDTH) {
            // Height scales by the same ratio and is kept at least 1: an 800x200 logo becomes
            // 384x96, while a 2000x3 strip would compute 0 and is clamped to 1.
            int height = Math.max(1, bmp.getHeight() * LOGO_WIDTH / bmp.getWidth());
            bmp = Bitmap.createScaledBitmap(bmp, LOGO_WIDTH, height, true);
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Each row is padded to whole bytes, one bit per dot: width 384 gives 48 bytes, and width
        // 100 gives 13 with the last 4 bits unused.
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        // Bytes 4 and 5 hold the row width in bytes and bytes 6 and 7 the height in dots, each low
        // byte first.
        data[4] = (byte) (rowBytes & 0xFF);
        data[5] = (byte) ((rowBytes >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bmp.getPixel(x, y);
                // Weighted grey level using weights 0.299, 0.587 and 0.114 scaled by 1000; pure
                // red (255,0,0) gives 76 and so prints black.
                int luminance = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
                // Only pixels that are more than half opaque and darker than mid-grey set a bit,
                // so transparent areas stay white.
                if (((c >>> 24) > 127) && luminance < 128) {
                    // Bit 7 of each byte is the leftmost dot: x = 10 lands in byte 1 of the row
                    // with mask 0x20.
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    // CPCL label: width from the paper size, gap or black-mark sensing from the paper type.
    private static byte[] cpclPage(String title, String paperSize, String paperType) {
        // Null sizes and types become empty strings, and upper-casing lets "2 inch" match "2
        // INCH".
        String size = paperSize == null ? "" : paperSize.toUpperCase();
        String type = paperType == null ? "" : paperType.toUpperCase();
        // Width in dots: a size containing "4 INCH" gives 800, "2 INCH" gives 384, and any other
        // size, empty included, gives 576.
        int width = size.contains("4 INCH") ? 800 : size.contains("2 INCH") ? 384 : 576;
        StringBuilder page = new StringBuilder();
        page.append("! 0 200 200 240 1\r\n");
        page.append("PAGE-WIDTH ").append(width).append("\r\n");
        page.append("TEXT 4 0 20 30 ").append(title).append("\r\n");
        page.append("TEXT 7 0 20 110 ").append(now()).append("\r\n");
        // Prints the upper-cased size and type, so a null pair leaves a single space on this line.
        page.append("TEXT 7 0 20 150 ").append(size).append(' ').append(type).append("\r\n");
        // LABEL is tested before BM, so a type containing both uses gap sensing; a type matching
        // neither adds no sensing or FORM line.
        if (type.contains("LABEL")) {
            page.append("GAP-SENSE\r\nFORM\r\n");
        } else if (type.contains("BM")) {
            page.append("BAR-SENSE\r\nFORM\r\n");
        }
        page.append("PRINT\r\n");
        // Lines end in CRLF and the page is encoded as US_ASCII, so non-ASCII characters in the
        // title become '?'.
        return page.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
