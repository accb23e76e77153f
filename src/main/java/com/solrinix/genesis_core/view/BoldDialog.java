package com.solrinix.genesis_core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog without a title bar, as wide as the screen and placed by gravity (e.g.
 * Gravity.CENTER); the caller gives it a layout with setContentView.
 */
public class BoldDialog extends Dialog {

    public BoldDialog(Context context, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Installs the decor first: installing it later sets a floating window back to wrap-content.
            window.getDecorView();
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
