/*
 * onCreate arms a single decode at once but opens the camera only from onResume, or from the
 * permission answer once access is granted. The callback finishes the activity at the first decode
 * with text, so at most one result goes back. A refused permission finishes the activity straight
 * from onRequestPermissionsResult.
 */
package com.solrinix.genesis_core.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.solrinix.genesis_core.R;

/**
 * Reads one barcode or QR code with the camera and answers RESULT_OK with the extras "Text" (the
 * decoded content) and "Format" (the zxing format name, e.g. QR_CODE). Back, or a refused camera
 * permission, answers RESULT_CANCELED with no data, which every caller ignores.
 */
public class CameraScanner extends AppCompatActivity {
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its own answer from
     * others.
     */
    private static final int CAMERA_REQUEST = 1;
    private DecoratedBarcodeView barcodeView;

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A result without text returns without finishing, so the screen stays open.
            if (result == null || result.getText() == null) return;
            Intent data = new Intent();
            data.putExtra("Text", result.getText());
            // The format enum's name; it relies on the result having a format.
            data.putExtra("Format", result.getBarcodeFormat().toString());
            setResult(RESULT_OK, data);
            finish();
        }
    };

    /**
     * Checks only the camera permission, not whether the device has a camera.
     */
    boolean hasCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scanner);
        barcodeView = findViewById(R.id.barcodeScanner);
        barcodeView.setStatusText("Place the code inside the frame");
        // Armed before any permission check; decoding waits until the view is resumed.
        barcodeView.decodeSingle(callback);
        if (!hasCamera()) {
            // Asynchronous: onResume runs first and, with no permission yet, leaves the camera
            // closed.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped without permission, so the camera stays closed until the grant resumes it.
        if (hasCamera()) barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unconditional, which also covers a view that was never resumed.
        barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes are ignored.
        if (requestCode != CAMERA_REQUEST) return;
        // An empty grantResults, as from an interrupted request, counts as refusal and cancels.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else {
            // Sent without an Intent, so a caller gets no extras.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
