/*
 * Base activity that gives a screen shared dialogs, a loading overlay, peripheral handles and a
 * barcode-scan entry point. A subclass calls Binding during startup. Binding records the activity
 * as its context and builds the loader. Then, on the main thread, it binds the Sunmi inner printer
 * service and, when the hk716 package is installed, the Hisense service, whose cash box, line
 * display and card reader handles it caches. Every error, success and block dialog reuses the
 * single dialogX field, so each call replaces the previous content and dismiss listener. Volume
 * keys open CameraScanner, and its result goes to the registered ScanListener. The block dialog
 * can re-run client validation on an IO thread and turn the result code into stored settings or
 * another dialog.
 */
package com.solrinix.genesis_core.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.hisense.pos.aidl.CashBox;
import com.hisense.pos.aidl.LD;
import com.hisense.pos.aidl.MagCard;
import com.hisense.pos.aidl.hk716Api;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.HK716Defines;
import com.solrinix.genesis_core.control.MyPrinter;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.CameraScanner;
import com.sunmi.peripheral.printer.InnerLcdCallback;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Subclasses must call Binding before relying on contextActivity or context. Until then,
 * SuccessDialog and ErrorDialog do nothing, the loader is never built, and the scanner intent has
 * no context.
 */
public class MyAppActivity extends AppCompatActivity {
    /**
     * Activity class to restart at after a block-dialog logout, set by Binding. When it is null,
     * the logout paths still sign out and finish this screen but start nothing.
     */
    protected Class LaunchPage;
    /**
     * dialogX is shared by every FatalError, SuccessDialog, ErrorDialog and BlockDialog call.
     * StatusDialog is the loader overlay. In the code here, msgDialog is only dismissed and
     * cleared by CloseDialogs.
     */
    protected BoldDialog dialogX, StatusDialog, msgDialog;
    /** The screen's background loads, disposed when it is destroyed. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both fields are set to this activity by Binding and are null before that.
     */
    Activity contextActivity;
    Context context;
    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED. It is launched with a CameraScanner intent from
     * dispatchKeyEvent.
     */
    final ActivityResultLauncher<Intent> mainLaunchActivity =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Any exception from reading extras, from the scan listener or from
                            // the success dialog is swallowed, so a malformed scanner result never
                            // reaches the activity.
                            try {
                                if (result.getResultCode() == RESULT_OK) {
                                    Intent intent = result.getData();
                                    if (intent != null) {
                                        Bundle data = intent.getExtras();
                                        // Each value starts empty, so a missing extra makes the
                                        // non-empty checks below fail instead of acting on a null.
                                        String Barcode = "";
                                        String Format = "";
                                        String Status = "";
                                        String Message = "";
                                        if (data != null) {
                                            if (data.containsKey("Text")) {
                                                Barcode = data.getString("Text");
                                            }
                                            if (data.containsKey("Format")) {
                                                Format = data.getString("Format");
                                            }
                                            if (data.containsKey("Status")) {
                                                Status = data.getString("Status");
                                            }
                                            if (data.containsKey("Message")) {
                                                Message = data.getString("Message");
                                            }
                                            // The "MSG" extra is read after "Message", so when the
                                            // scanner sends both, the "MSG" text is the one shown.
                                            if (data.containsKey("MSG")) {
                                                Message = data.getString("MSG");
                                            }
                                        }
                                        // The listener runs only when both the text and the format
                                        // are non-empty and a listener is registered. For example,
                                        // Text "4006381333931" with an empty Format notifies
                                        // nobody.
                                        if (!Format.isEmpty() && !Barcode.isEmpty() && scanListener != null) {
                                            scanListener.onScanCompleted(Barcode, Format);
                                        }
                                        // A status of "0" with a non-empty message shows that
                                        // message in the shared success dialog. Any other status,
                                        // or an empty message, shows nothing.
                                        if ("0".equalsIgnoreCase(Status)) {
                                            if (!Message.isEmpty()) {
                                                SuccessDialog(Message);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                //Do Nothing
                            }
                        }
                    });
    /**
     * Result callback passed to every sendLCD call. Its outcome is not acted on.
     */
    protected final InnerLcdCallback myLCD = new InnerLcdCallback() {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onRunResult(boolean isSuccess) {

        }
    };
    /**
     * Text view inside the loader layout. It is reassigned every time the loader is rebuilt, so a
     * reference kept from an earlier build may point at a dismissed dialog.
     */
    protected TextView MessageView;
    /**
     * Set through setOnScanListner. While it is null, scan results are read but not delivered.
     */
    private ScanListener scanListener;
    /**
     * Shared Sunmi result callback handed to MyPrinter, printerInit and openDrawer. Every
     * notification is ignored, so callers cannot learn whether a print or drawer command
     * succeeded.
     */
    public final InnerResultCallback callback = new InnerResultCallback() {
        @Override
        public void onRunResult(boolean isSuccess) {
        }

        @Override
        public void onReturnString(String result) {
        }

        @Override
        public void onRaiseException(int code, String msg) {
        }

        @Override
        public void onPrintResult(int code, String msg) {
        }
    };


    /**
     * Dismisses and clears the loader, the shared dialog and msgDialog. Each step has its own try,
     * so a failure dismissing one still lets the others close. Because dialogX and StatusDialog
     * become null, the next dialog or StatusView call builds a fresh BoldDialog.
     */
    public void CloseDialogs() {
        try {
            if (StatusDialog != null) {
                StatusDialog.dismiss();
                StatusDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            if (dialogX != null) {
                dialogX.dismiss();
                dialogX = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            if (msgDialog != null) {
                msgDialog.dismiss();
                msgDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the loader only when contextActivity is set and no loader exists, so repeated calls
     * keep the same dialog until it is hidden. The close button hides it through StatusView.
     */
    protected void loadStatus_Controls() {
        Runnable build = () -> {
            try {
                if (contextActivity != null && StatusDialog == null) {
                    StatusDialog = new BoldDialog(contextActivity, Gravity.CENTER);
                    StatusDialog.setContentView(R.layout.dialog_loader);
                    MessageView = StatusDialog.findViewById(R.id.StatusMessage);
                    ImageButton btnClose = StatusDialog.findViewById(R.id.btnClose);
                    btnClose.setOnClickListener((v) -> {
                        StatusView(false, "");
                    });

                    // Any dismissal of the loader, including a hide from StatusView(false, ...),
                    // closes the shared database handle in GLOBAL_SESSION. A failure while closing
                    // is ignored.
                    StatusDialog.setOnDismissListener(dialog -> {
                        try {
                            GLOBAL_SESSION.myDB.close();
                        } catch (Exception ex) {
                            //Do Nothing
                        }
                    });
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // On the main thread the build runs inline, which StatusView relies on because it uses
        // MessageView right after calling this. From another thread the build is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            build.run();
        } else {
            new Handler(Looper.getMainLooper()).post(build);
        }
    }

    /**
     * Shows the loader with an HTML message or hides it. The work is always posted to the main
     * looper, even from the main thread, so it happens after the current message finishes. Hiding
     * dismisses the loader and clears StatusDialog, so the next show builds a new dialog and a new
     * MessageView.
     */
    public void StatusView(boolean visiblity, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (contextActivity != null) {
                    // This runs on the main looper, so loadStatus_Controls builds the loader
                    // synchronously and MessageView is ready for the next line.
                    loadStatus_Controls();
                    MessageView.setText(Html.fromHtml(message));
                    if (StatusDialog != null) {
                        if (visiblity) {
                            // This reduces to showing the dialog unless the activity is both
                            // finishing and destroyed. A finishing but not yet destroyed activity
                            // still shows it.
                            if ((!contextActivity.isFinishing() && StatusDialog != null) || (!contextActivity.isDestroyed() && StatusDialog != null)) {
                                StatusDialog.show();
                            }
                        } else {
                            StatusDialog.dismiss();
                            StatusDialog = null;
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Shows the shared error dialog with a code and a message. Ok and the close button only
     * dismiss it. Logout closes all dialogs and signs out with an empty app id. When logutOnly is
     * true the Logout button is hidden, and when it is false it is shown. For example, title
     * "E-0006" and message "timeout" render as CODE: <b>E-0006</b> then MESSAGE: <b>timeout</b> on
     * the next line.
     */
    public void FatalError(String title, String message, boolean logutOnly) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            // dialogX is reused, so a listener left by an earlier callback variant is removed
            // here. Otherwise that caller's onClose would fire when this dialog closes.
            dialogX.setOnDismissListener(null);
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                // CloseDialogs clears dialogX before the sign-out, so any dialog shown afterwards
                // is built from scratch.
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            if (logutOnly) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
            }
            messageView.setText(Html.fromHtml("CODE: " + "<b>" + title + "</b><br>" + "MESSAGE: " + "<b>" + message + "</b>"));
            // The header always shows the app name. The caller's title appears only in the message
            // body, labelled CODE.
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            // Visibility is checked on this activity itself, not on contextActivity, so these
            // FatalError variants work even before Binding.
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same dialog as the three-argument version, but every dismissal calls callBack.onClose and
     * any throwable raised while building it goes to callBack.onError instead of the log. callBack
     * must not be null, because it is called from both paths.
     */
    public void FatalError(String title, String message, boolean logutOnly, DialogListenerCallback callBack) {
        try {
            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            if (logutOnly) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
            }
            messageView.setText(Html.fromHtml("CODE: " + "<b>" + title + "</b><br>" + "MESSAGE: " + "<b>" + message + "</b>"));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));

            // This listener stays on dialogX until another dialog method replaces or clears it, or
            // CloseDialogs drops the dialog. It fires for dismissals from Ok, the close button,
            // Logout or CloseDialogs alike.
            dialogX.setOnDismissListener(dialog -> {
                callBack.onClose();
            });
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Message-only form. The message is wrapped in bold with no CODE or MESSAGE labels. logutOnly
     * controls the Logout button the same way as in the titled form.
     */
    public void FatalError(String message, boolean logutOnly) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setOnDismissListener(null);
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            if (logutOnly) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
            }
            // The message is inserted into HTML unescaped, so markup inside it is rendered rather
            // than shown literally.
            messageView.setText(Html.fromHtml("<b>" + message + "</b>"));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Message-only form that reports dismissal through callBack.onClose and build failures through
     * callBack.onError.
     */
    public void FatalError(String message, boolean logutOnly, DialogListenerCallback callBack) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            if (logutOnly) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
            }
            messageView.setText(Html.fromHtml("<b>" + message + "</b>"));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));

            dialogX.setOnDismissListener(dialog -> {
                callBack.onClose();
            });
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Titled form without logutOnly. It never sets the Logout button's visibility, so the button
     * keeps whatever visibility the inflated layout gives it.
     */
    public void FatalError(String title, String message) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setOnDismissListener(null);
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            messageView.setText(Html.fromHtml("CODE: " + "<b>" + title + "</b><br>" + "MESSAGE: " + "<b>" + message + "</b>"));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Passes message to Html.fromHtml as given, without adding bold, and reports dismissal and
     * build failures through callBack.
     */
    public void FatalError(String message, DialogListenerCallback callBack) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            // Unlike the logutOnly forms, the caller's HTML is used exactly as supplied.
            messageView.setText(Html.fromHtml(message));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            dialogX.setOnDismissListener(dialog -> {
                callBack.onClose();
            });

            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Plain form: the caller's HTML as the body, no callback, and the Logout button left as the
     * layout sets it.
     */
    public void FatalError(String message) {
        try {

            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            // Removes any onClose left by an earlier callback variant so it cannot fire for this
            // dialog.
            dialogX.setOnDismissListener(null);
            dialogX.setContentView(R.layout.dialog_icon_button2);
            TextView title_view = dialogX.findViewById(R.id.title);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageView imgView = dialogX.findViewById(R.id.imgMain);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btn1 = dialogX.findViewById(R.id.btn1);
            Button btn2 = dialogX.findViewById(R.id.btn2);

            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
            btn1.setText("[Ok]");
            btn1.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btn2.setText("[Logout]");
            btn2.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut("");
            });
            messageView.setText(Html.fromHtml(message));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Shows the shared one-button dialog with the success image. It is built on contextActivity,
     * so before Binding this does nothing and callBack is never called. Both Ok and the close
     * button dismiss, which triggers onClose.
     */
    public void SuccessDialog(String message, DialogListenerCallback callBack) {
        try {
            if (contextActivity != null) {
                if (dialogX == null) {
                    dialogX = new BoldDialog(contextActivity, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title_view = dialogX.findViewById(R.id.title);
                TextView messageView = dialogX.findViewById(R.id.message);
                ImageView imgView = dialogX.findViewById(R.id.imgMain);
                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                Button btnYes = dialogX.findViewById(R.id.btnYes);

                btnClose.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                btnYes.setText("[Ok]");
                imgView.setImageDrawable(getResources().getDrawable(R.drawable.good_quality_100px));
                btnYes.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                messageView.setText(Html.fromHtml(message));
                title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
                // Runs on every dismissal of dialogX until replaced, including one caused by
                // CloseDialogs or by a later dialog call that dismisses it.
                dialogX.setOnDismissListener(dialog -> {
                    callBack.onClose();
                });

                // Visibility is checked on contextActivity here, unlike FatalError, which checks
                // this activity.
                if (!contextActivity.isFinishing()) {
                    if (dialogX != null) {
                        dialogX.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Success dialog without a callback. It clears any earlier dismiss listener, and failures
     * while building are swallowed silently.
     */
    public void SuccessDialog(String message) {
        try {
            if (contextActivity != null) {
                if (dialogX == null) {
                    dialogX = new BoldDialog(contextActivity, Gravity.CENTER);
                }
                dialogX.setOnDismissListener(null);
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title_view = dialogX.findViewById(R.id.title);
                TextView messageView = dialogX.findViewById(R.id.message);
                ImageView imgView = dialogX.findViewById(R.id.imgMain);
                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                Button btnYes = dialogX.findViewById(R.id.btnYes);

                btnClose.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                btnYes.setText("[Ok]");
                imgView.setImageDrawable(getResources().getDrawable(R.drawable.good_quality_100px));
                btnYes.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                messageView.setText(Html.fromHtml(message));
                title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
                if (!contextActivity.isFinishing()) {
                    if (dialogX != null) {
                        dialogX.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            //Do Nothing
        }
    }

    /**
     * Same one-button layout and flow as SuccessDialog with a callback, but with the error image.
     * It needs contextActivity set, and a build failure goes to callBack.onError.
     */
    public void ErrorDialog(String message, DialogListenerCallback callBack) {
        try {
            if (contextActivity != null) {
                if (dialogX == null) {
                    dialogX = new BoldDialog(contextActivity, Gravity.CENTER);
                }
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title_view = dialogX.findViewById(R.id.title);
                TextView messageView = dialogX.findViewById(R.id.message);
                ImageView imgView = dialogX.findViewById(R.id.imgMain);
                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                Button btnYes = dialogX.findViewById(R.id.btnYes);

                btnClose.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                btnYes.setText("[Ok]");
                imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
                btnYes.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                messageView.setText(Html.fromHtml(message));
                title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
                dialogX.setOnDismissListener(dialog -> {
                    callBack.onClose();
                });
                if (!contextActivity.isFinishing()) {
                    if (dialogX != null) {
                        dialogX.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Error dialog without a callback. It clears any earlier dismiss listener and swallows build
     * failures.
     */
    public void ErrorDialog(String message) {
        try {
            if (contextActivity != null) {
                if (dialogX == null) {
                    dialogX = new BoldDialog(contextActivity, Gravity.CENTER);
                }
                dialogX.setOnDismissListener(null);
                dialogX.setContentView(R.layout.dialog_icon_button1);
                TextView title_view = dialogX.findViewById(R.id.title);
                TextView messageView = dialogX.findViewById(R.id.message);
                ImageView imgView = dialogX.findViewById(R.id.imgMain);
                ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
                Button btnYes = dialogX.findViewById(R.id.btnYes);

                btnClose.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                btnYes.setText("[Ok]");
                imgView.setImageDrawable(getResources().getDrawable(R.drawable.error_100px));
                btnYes.setOnClickListener((x) -> {
                    if (dialogX != null) {
                        dialogX.dismiss();
                    }
                });
                messageView.setText(Html.fromHtml(message));
                title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
                if (!contextActivity.isFinishing()) {
                    if (dialogX != null) {
                        dialogX.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            //Do Nothing
        }
    }

    /**
     * Blocking dialog with Sync Settings and Logout actions. Sync Settings re-runs client
     * validation for APPID and MODULE. Logout signs out of APPID and restarts at LaunchPage. When
     * logoutOnDismiss is true, any other dismissal, such as the close button, calls onClose and
     * then signs out, clears stored settings, restarts at LaunchPage and finishes. When it is
     * false, that dismissal only calls onClose.
     */
    protected void BlockDialog(String message, String APPID, String MODULE, boolean logoutOnDismiss, DialogListenerCallback callBack) {
        try {
            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_img_button);
            LinearLayout dback = dialogX.findViewById(R.id.dback);
            // This layout carries its own background view, which is set to the error drawable so
            // the dialog reads as a block rather than a plain error.
            dback.setBackground(getResources().getDrawable(R.drawable.dailog_error));
            TextView title_view = dialogX.findViewById(R.id.title);
            ImageView imgView = dialogX.findViewById(R.id.logo);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btnYes = dialogX.findViewById(R.id.btnYes);
            Button btnNo = dialogX.findViewById(R.id.btnNo);

            imgView.setImageDrawable(getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));
            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btnYes.setText("[Sync Settings]");
            // The dismiss listener is swapped for a bare onClose before dismissing, so choosing
            // Sync never takes the logout-on-dismiss branch set further down.
            btnYes.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.setOnDismissListener(dialog -> callBack.onClose());
                    dialogX.dismiss();
                }
                // CloseDialogs clears dialogX, so the dialog that server_register may show next is
                // a new one. loadStatus_Controls makes sure the loader exists before the
                // Connecting message is set.
                CloseDialogs();
                loadStatus_Controls();
                try {
                    StatusView(true, "<b>Connecting...</b>");
                    // server_register only starts background work and returns. The catch therefore
                    // covers setup only, not the validation result, which is handled in its
                    // observer.
                    server_register(APPID, MODULE);
                } catch (Exception ex) {
                    //Do Nothing
                }
            });
            btnNo.setText("[Logout]");
            // Signs out of this APPID and passes MODULE and APPID to LaunchPage so the same module
            // can be reopened. finish runs whether or not LaunchPage is set.
            btnNo.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut(APPID);
                if (LaunchPage != null) {
                    Intent launch = new Intent(context, LaunchPage);
                    launch.putExtra("MODULE", MODULE);
                    launch.putExtra("APPID", APPID);
                    startActivity(launch);
                }
                finish();
            });
            messageView.setText(Html.fromHtml(message));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            // Runs for every dismissal that does not come through Sync. For example, with
            // logoutOnDismiss true, tapping the close button calls onClose, signs out, clears
            // settings, opens LaunchPage and finishes this activity.
            dialogX.setOnDismissListener(dialog -> {
                callBack.onClose();
                if (logoutOnDismiss) {
                    GLOBAL_SESSION.SignOut(APPID);
                    GLOBAL_SESSION.myDB.clearSettings();
                    if (LaunchPage != null) {
                        Intent launch = new Intent(context, LaunchPage);
                        launch.putExtra("MODULE", MODULE);
                        launch.putExtra("APPID", APPID);
                        startActivity(launch);
                    }
                    finish();
                }
            });
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            callBack.onError(throwable);
        }
    }

    /**
     * Blocking dialog without a callback. The Sync path clears the dismiss listener instead of
     * replacing it, and build failures are swallowed.
     */
    protected void BlockDialog(String message, String APPID, String MODULE, boolean logoutOnDismiss) {
        try {
            if (dialogX == null) {
                dialogX = new BoldDialog(this, Gravity.CENTER);
            }
            dialogX.setContentView(R.layout.dialog_img_button);
            LinearLayout dback = dialogX.findViewById(R.id.dback);
            dback.setBackground(getResources().getDrawable(R.drawable.dailog_error));
            TextView title_view = dialogX.findViewById(R.id.title);
            ImageView imgView = dialogX.findViewById(R.id.logo);
            TextView messageView = dialogX.findViewById(R.id.message);
            ImageButton btnClose = dialogX.findViewById(R.id.btnClose);
            Button btnYes = dialogX.findViewById(R.id.btnYes);
            Button btnNo = dialogX.findViewById(R.id.btnNo);

            imgView.setImageDrawable(getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));
            btnClose.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.dismiss();
                }
            });
            btnYes.setText("[Sync Settings]");
            btnYes.setOnClickListener((x) -> {
                if (dialogX != null) {
                    dialogX.setOnDismissListener(null);
                    dialogX.dismiss();
                }
                CloseDialogs();
                loadStatus_Controls();
                try {
                    StatusView(true, "<b>Connecting...</b>");
                    server_register(APPID, MODULE);
                } catch (Exception ex) {
                    //Do Nothing
                }
            });
            btnNo.setText("[Logout]");
            btnNo.setOnClickListener((x) -> {
                CloseDialogs();
                GLOBAL_SESSION.SignOut(APPID);
                if (LaunchPage != null) {
                    Intent launch = new Intent(context, LaunchPage);
                    launch.putExtra("MODULE", MODULE);
                    launch.putExtra("APPID", APPID);
                    startActivity(launch);
                }
                finish();
            });
            messageView.setText(Html.fromHtml(message));
            title_view.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            // With logoutOnDismiss false this listener does nothing, so closing the dialog simply
            // leaves the screen as it was.
            dialogX.setOnDismissListener(dialog -> {
                if (logoutOnDismiss) {
                    GLOBAL_SESSION.SignOut(APPID);
                    GLOBAL_SESSION.myDB.clearSettings();
                    if (LaunchPage != null) {
                        Intent launch = new Intent(context, LaunchPage);
                        launch.putExtra("MODULE", MODULE);
                        launch.putExtra("APPID", APPID);
                        startActivity(launch);
                    }
                    finish();
                }
            });
            if (!isFinishing()) {
                if (dialogX != null) {
                    dialogX.show();
                }
            }
        } catch (Throwable throwable) {
            //Do nothing...
        }
    }

    /**
     * On connect, stores the Hisense AIDL interface in the shared HK716Defines field and fetches
     * the device handles. On disconnect, it clears that field but leaves the cached cashBox, myLD
     * and magCard fields as they are.
     */
    private final ServiceConnection connHK716 = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            HK716Defines.hk716ApiHandler = hk716Api.Stub.asInterface(service);
            iniHK716();
        }

        public void onServiceDisconnected(ComponentName name) {
            HK716Defines.hk716ApiHandler = null;
        }
    };
    /**
     * Device handles fetched by iniHK716. They stay null until the hk716 service connects, and
     * SetLCDText2Lines checks myLD before using it.
     */
    public CashBox cashBox = null;
    public LD myLD = null;
    public MagCard magCard = null;
    /**
     * Printer wrapper. It is created in Binding and created again, with the connected service,
     * when the Sunmi service connects.
     */
    public MyPrinter myPrinter;
    public SunmiPrinterService woyouService;
    /**
     * -99 means the printer mode has not been read. Binding resets it, and the connection thread
     * replaces it with getPrinterMode's value.
     */
    public int SunmiPrinterMode = -99;

    public void ResetSunmiService() {
    }

    /**
     * On connect, keeps the service, rebuilds MyPrinter around it, then initialises the printer
     * and reads its mode on a new thread so those binder calls stay off the main thread. A null
     * service is ignored. onDisconnected does nothing, so woyouService keeps its last value.
     */
    public final InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {
        @Override
        protected void onConnected(SunmiPrinterService service) {
            if (service != null) {
                woyouService = service;
                myPrinter = new MyPrinter(context, woyouService, callback);
                new Thread(() -> {
                    try {
                        woyouService.printerInit(callback);
                        SunmiPrinterMode = woyouService.getPrinterMode();
                        // Failures here are dropped. In that case SunmiPrinterMode may still hold
                        // -99 even though woyouService is set.
                        woyouService.commitPrinterBuffer();
                    } catch (Throwable throwable) {
                    }
                }).start();
            }
        }

        @Override
        protected void onDisconnected() {
        }
    };

    /**
     * Fetches the cash box, line display and card reader handles from the shared hk716 interface.
     * It returns early when there is no interface. The calls run in order, so if one throws, the
     * handles already fetched keep their new values and the remaining ones keep their old values.
     */
    protected void iniHK716() {
        try {
            if (HK716Defines.hk716ApiHandler == null) {
                return;
            }
            cashBox = HK716Defines.hk716ApiHandler.getCashBox();
            myLD = HK716Defines.hk716ApiHandler.getLd();
            magCard = HK716Defines.hk716ApiHandler.getMagCard();
        } catch (Throwable throwable) {
            //Do nothing
        }
    }

    /**
     * Must be called by the subclass to wire everything up. The fields are set and the loader is
     * built right away, and the rest is posted to the main looper so it runs after the current
     * message, such as the caller's onCreate.
     */
    public void Binding(Class launchActivity) {
        LaunchPage = launchActivity;
        context = this;
        contextActivity = this;
        loadStatus_Controls();

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Utils.ForceGC();
            } catch (Exception throwable) {
                //Do Nothing
            }
            // Resets the mode so a value from an earlier binding is not reused before the new
            // connection reports one.
            SunmiPrinterMode = -99;
            GLOBAL_SESSION.GetLocation(this);
            GLOBAL_SESSION.connection.ResetGlobals();
            try {
                // If binding throws, the error is swallowed and woyouService stays as it was. It
                // is null on a first bind, in which case the LCD and drawer methods do nothing.
                InnerPrinterManager.getInstance().bindService(this, innerPrinterCallback);
            } catch (Throwable th) {
                //Do Nothing..
            }
            try {
                // A true return from bindService only means the bind request was accepted. The
                // interface normally arrives later in onServiceConnected, so the iniHK716 call
                // here fetches handles only if the shared interface is already set.
                if (Utils.isPackageExisted(context, "com.hisense.hk716api")) {
                    Intent intent = new Intent();
                    intent.setPackage("com.hisense.hk716api");
                    if (bindService(intent, connHK716, Context.BIND_AUTO_CREATE)) {
                        iniHK716();
                    }
                }
            } catch (Throwable th) {
                //Do Nothing..
            }
            try {
                // woyouService is usually still null at this point, because the printer binding
                // answers asynchronously. onConnected later replaces this wrapper with one built
                // on the service.
                myPrinter = new MyPrinter(contextActivity, woyouService, callback);
            } catch (Throwable th) {
                //Do Nothing...
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Subscriptions are disposed before the rest of the teardown so pending loads stop delivering
     * to this screen. Each unbind has its own try because unbindService throws when the connection
     * was never registered, and one failure should not skip the other unbind.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
        Utils.ForceGC();
        try {
            InnerPrinterManager.getInstance().unBindService(this, innerPrinterCallback);
        } catch (Throwable throwable) {
            //Do Nothing..
        }
        try {
            if (connHK716 != null) {
                unbindService(connHK716);
            }
        } catch (Throwable th) {
            //Do Nothing..
        }
    }

    /**
     * Both volume keys are consumed on down and up, so they never change the system volume. The
     * scanner opens only on the up event, giving one scan screen per press. All other keys go
     * through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume keys open the camera scanner
                if (action == KeyEvent.ACTION_UP) {
                    Intent i = new Intent(context, CameraScanner.class);
                    mainLaunchActivity.launch(i);
                }
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows one string on the Sunmi customer display. It first sends the command codes 1, 2 and 4,
     * the same sequence the other LCD methods use. Without a printer service it does nothing, and
     * failures are swallowed.
     */
    public void SetLCDText(String message) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDString(message, myLCD);
            }
        } catch (Throwable throwable) {
            //Do Nothing...
        }
    }

    /**
     * Writes two lines to the Sunmi display and also to the hk716 line display. Each output runs
     * only if its own service handle exists, so either can work without the other. A null line
     * makes getBytes throw, and the catch leaves whatever was already sent in place.
     */
    public void SetLCDText2Lines(String line1, String line2) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDDoubleString(line1, line2, myLCD);
            }
            if (myLD != null) {
                // The hk716 display is initialised with 115200 and cleared on every call before
                // line1 and then line2 are written. The text is converted to bytes with the
                // platform default charset.
                myLD.initLD(115200);
                myLD.cls();
                myLD.displayText(1, 1, line1.getBytes());
                myLD.displayText(2, 1, line2.getBytes());
            }
        } catch (Throwable throwable) {
            //Do Nothing...
        }
    }

    /**
     * Same command sequence as SetLCDText, followed by a bitmap instead of text.
     */
    public void SetLCDImage(Bitmap bitmap) {
        try {
            if (woyouService != null) {
                woyouService.sendLCDCommand(1);
                woyouService.sendLCDCommand(2);
                woyouService.sendLCDCommand(4);
                woyouService.sendLCDBitmap(bitmap, myLCD);
            }
        } catch (Throwable throwable) {
            //Do Nothing...
        }
    }

    /**
     * Returns true as soon as the open request has been handed to the Sunmi service. Whether the
     * drawer actually opened goes only to callback, which ignores it. Returns false when there is
     * no service or the call throws.
     */
    public boolean OpenDrawer() {
        try {
            if (woyouService != null) {
                woyouService.openDrawer(callback);
                return true;
            }
        } catch (Throwable th) {
            //Do Nothing..
        }
        return false;
    }

    /**
     * Validates this client for APPID and MODULE on an IO thread, then on the main thread hides
     * the loader and acts on the result. Result keys are 0 for the code, 1 for the message, and 2
     * and 3 for two setting values.
     */
    private void server_register(String APPID, String MODULE) {
        Observable.fromCallable(() -> {
            SparseArray<String> RESULT;
            RESULT = new SparseArray<>();
            try {
                // With no profile selected, a synthetic "OOPS" result is built. Any throwable
                // becomes "E-0006" with its message. Both end up in a logging-out block dialog
                // below.
                if (GLOBAL_SESSION.CurrentProfile != null) {
                    String PREV_FILENAME = "";
                    RESULT = GLOBAL_SESSION.connection.ValidateClient(APPID, MODULE, GLOBAL_SESSION.CUSTOMER_ID, PREV_FILENAME, Utils.getMyVersion(context), GLOBAL_SESSION.ACCOUNT_COMPANY, GLOBAL_SESSION.ACCOUNT_BRANCH, GLOBAL_SESSION.CurrentProfile.ServerType, GLOBAL_SESSION.CurrentProfile.Account);
                } else {
                    RESULT.put(0, "OOPS");
                    RESULT.put(1, "Oops, No App Profile Selected!!");
                    RESULT.put(2, "");
                }
            } catch (Throwable ex) {
                RESULT.put(0, "E-0006");
                RESULT.put(1, ex.getMessage());
                RESULT.put(2, "");
            }
            return RESULT;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SparseArray<String> result) {
                // The loader is hidden first, so the block dialog or the stored settings never
                // appear behind a spinner.
                StatusView(false, "");
                try {
                    // Trace: code "0", key 2 "A" and key 3 "B" store "A" in setting 4 and "B" in
                    // setting 5 without showing any dialog.
                    String ErrorID = Utils.Number_Map_String(result, 0);
                    String ErrorMSG = Utils.Number_Map_String(result, 1);
                    String SETTING_5 = Utils.Number_Map_String(result, 2);
                    String SETTING_6 = Utils.Number_Map_String(result, 3);
                    if (!ErrorID.isEmpty()) {
                        if (ErrorID.equalsIgnoreCase("0")) {
                            GLOBAL_SESSION.myDB.updateSetting(4, SETTING_5);
                            GLOBAL_SESSION.myDB.updateSetting(5, SETTING_6);
                        } else {
                            // Codes "707" and "808" show the block dialog without logout on
                            // dismiss. "707.1", any other code and an empty code all show it with
                            // logout on dismiss. For example, "OOPS" or "E-0006" leads to sign-out
                            // once the dialog is closed.
                            if (ErrorID.equalsIgnoreCase("707") || ErrorID.equalsIgnoreCase("808")) {
                                BlockDialog(ErrorMSG, APPID, MODULE, false);
                            } else {
                                if (ErrorID.equalsIgnoreCase("707.1")) {

                                    BlockDialog(ErrorMSG, APPID, MODULE, true);

                                } else {
                                    BlockDialog(ErrorMSG, APPID, MODULE, true);
                                }
                            }
                        }
                    } else {
                        BlockDialog(ErrorMSG, APPID, MODULE, true);
                    }
                } catch (Throwable ex) {
                    // If reading or storing the result throws, the exception message is shown in a
                    // block dialog that logs out on dismiss.
                    BlockDialog(ex.getMessage(), APPID, MODULE, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only if the chain fails outside the callable's own catch. The literal
                // "Throwable" appears as the CODE line.
                FatalError("Throwable", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Replaces any previous listener. Passing null stops delivery of scan results.
     */
    public void setOnScanListner(ScanListener listener) {
        this.scanListener = listener;
    }

    /**
     * Updates the loader's text without showing or hiding it. If no loader exists yet, it builds
     * one from context, with the same close button and database-closing dismiss listener as
     * loadStatus_Controls. Before Binding, MessageView is null, so the update throws and is only
     * printed.
     */
    public void publishStatus(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (contextActivity != null) {
                    if (StatusDialog == null) {
                        try {
                            StatusDialog = new BoldDialog(context, Gravity.CENTER);
                            StatusDialog.setContentView(R.layout.dialog_loader);
                            MessageView = StatusDialog.findViewById(R.id.StatusMessage);
                            ImageButton btnClose = StatusDialog.findViewById(R.id.btnClose);
                            btnClose.setOnClickListener((v) -> {
                                StatusView(false, "");
                            });
                            StatusDialog.setOnDismissListener(dialog -> {
                                try {
                                    GLOBAL_SESSION.myDB.close();
                                } catch (Exception ex) {
                                    //Do Nothing
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // This already runs on the main looper, so runOnUiThread executes the update
                // immediately.
                runOnUiThread(() -> MessageView.setText(Html.fromHtml(message)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Collects a user name and password in its own dialog, separate from dialogX, and signs in as
     * supervisor on an IO thread. A received result goes to onActionComplete and closes the
     * dialog. Cancel and the close button report onActionError with an empty Exception.
     * GLOBAL_SESSION.CurrentProfile must be set, because building the image URL reads it, and a
     * null there ends in onActionError.
     */
    public void SuperLogin(String ModuleType, String APPID, String Option, int Mode, String Info, ActionListenerCallback CallBack) {
        try {
            BoldDialog dialog_user = new BoldDialog(this, Gravity.CENTER);
            dialog_user.setContentView(R.layout.dialog_super_login);
            TextView title = dialog_user.findViewById(R.id.title);
            TextView messageView = dialog_user.findViewById(R.id.message);
            ImageView imgView = dialog_user.findViewById(R.id.imgMain);
            ImageButton btnClose = dialog_user.findViewById(R.id.btnClose);
            Button btnCancel = dialog_user.findViewById(R.id.btnCancel);
            Button btnOk = dialog_user.findViewById(R.id.btnOk);
            TextInputEditText edtUser = dialog_user.findViewById(R.id.edtUser);
            TextInputEditText edtPassword = dialog_user.findViewById(R.id.edtPassword);
            btnClose.setOnClickListener(v -> {
                CallBack.onActionError(new Exception());
                dialog_user.dismiss();
            });
            // Image URL: ServerURL, then IMAGE, the upper-cased ModuleType, customer, company,
            // branch and image code as path segments, with height 300. For example, ModuleType
            // "pos" gives IMAGE/POS/ in the path. The profile's primary database host, port, name,
            // user and password follow as query parameters.
            String URI = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + ModuleType.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";
            URI += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;

            // Glide loads the image asynchronously, tied to this activity's lifecycle, so the
            // dialog can appear before the picture does.
            Glide.with(this).load(URI).into(imgView);

            // Only the Enter key-down starts a sign-in, so one press gives one request. Returning
            // true consumes it, and other keys and key-ups pass through to the field.
            edtPassword.setOnKeyListener((v, keyCode, event) -> {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The fields are read inside the posted runnable, so the text is whatever
                        // the fields hold when it runs.
                        String sUser = edtUser.getText().toString();
                        String sPwd = edtPassword.getText().toString();
                        try {
                            //Validate USER
                            StatusView(true, "Please Wait..");
                            Observable.fromCallable(() -> {
                                SparseArray<String> _RESULT;
                                _RESULT = new SparseArray<>();
                                // An exception here becomes a result with "E-0006" at key 0 and
                                // the message at key 1. That result is delivered through
                                // onActionComplete, not onActionError, so callers must check key
                                // 0.
                                try {
                                    _RESULT = GLOBAL_SESSION.connection.SuperUserSignIn(GLOBAL_SESSION.CurrentProfile, APPID, Utils.getMyVersion(context), sUser, sPwd, Option, Mode);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    _RESULT.put(0, "E-0006");
                                    _RESULT.put(1, ex.getMessage());
                                }
                                return _RESULT;
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(SparseArray<String> returned) {
                                    // The dialog closes only after a result arrives. On onError it
                                    // stays open, so the user can try again.
                                    StatusView(false, "");
                                    CallBack.onActionComplete(returned);
                                    dialog_user.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    StatusView(false, "");
                                    CallBack.onActionError(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } catch (Exception ex) {
                            CallBack.onActionError(ex);
                        }
                    });
                    return true;
                }
                return false;
            });
            // Cancelling reports an error with an empty Exception, which lets the caller tell a
            // cancel apart from a result.
            btnCancel.setOnClickListener(v -> {
                CallBack.onActionError(new Exception());
                dialog_user.dismiss();
            });
            // Runs the same sign-in flow as the Enter key on the password field.
            btnOk.setOnClickListener(v -> {
                new Handler(Looper.getMainLooper()).post(() -> {
                    String sUser = edtUser.getText().toString();
                    String sPwd = edtPassword.getText().toString();
                    try {
                        //Validate USER
                        StatusView(true, "Please Wait..");
                        Observable.fromCallable(() -> {
                            SparseArray<String> _RESULT;
                            _RESULT = new SparseArray<>();
                            try {
                                _RESULT = GLOBAL_SESSION.connection.SuperUserSignIn(GLOBAL_SESSION.CurrentProfile, APPID, Utils.getMyVersion(context), sUser, sPwd, Option, Mode);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                _RESULT.put(0, "E-0006");
                                _RESULT.put(1, ex.getMessage());
                            }
                            return _RESULT;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SparseArray<String> returned) {
                                StatusView(false, "");
                                CallBack.onActionComplete(returned);
                                dialog_user.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                StatusView(false, "");
                                CallBack.onActionError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception ex) {
                        CallBack.onActionError(ex);
                    }
                });
            });
            // Info is appended as HTML on a new line after the fixed "Supervisor Login:" heading.
            messageView.setText(Html.fromHtml("Supervisor Login:" + "<br/>" + Info));
            title.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
            if (!isFinishing()) {
                dialog_user.show();
            }
        } catch (Throwable th) {
            // Any failure while building the dialog is printed and then reported through
            // onActionError, so the caller always gets an answer.
            th.printStackTrace();
            CallBack.onActionError(th);
        }
    }

    /**
     * Receives the scanned text and its format name from the CameraScanner result. It is called on
     * the main thread by the result callback.
     */
    public interface ScanListener {
        void onScanCompleted(String barcode, String Format);
    }

    /**
     * onClose runs each time the shared dialog carrying this callback is dismissed. onError
     * receives any throwable raised while that dialog was being built or shown.
     */
    public interface DialogListenerCallback {
        void onClose();

        void onError(Throwable ex);
    }

    /**
     * onActionComplete receives the raw sign-in result map, including error codes at key 0.
     * onActionError covers cancellation, setup failures and stream errors.
     */
    public interface ActionListenerCallback {
        void onActionComplete(SparseArray<String> RESULT);

        void onActionError(Throwable throwable);
    }
}
