/*
 * Builds and shows themed dialogs: an indeterminate progress dialog and a two-button confirm
 * dialog whose button text colours come from app colour resources.
 */
package com.talvonex.autostartapp.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.theme.ThemeResolver;

public class DialogUtils {


    /**
     * The last argument makes the progress indeterminate; the dialog is already showing when it is
     * returned, and the caller must dismiss it.
     */
    public static ProgressDialog showProgressDialog(Context context, String title, String msg) {
        return ProgressDialog.show(context, title, msg, true);
    }

    /**
     * The dialog is shown before it is returned, so callers get one already on screen.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, boolean cancelable, DialogInterface.OnClickListener onPositiveButtonClickListener, DialogInterface.OnClickListener onNegativeButtonClickListener) {
        // The style id comes from ThemeResolver and is passed to the builder as its theme.
        int dialogStyle = ThemeResolver.getDialogStyle();
        final AlertDialog alertDialog = new AlertDialog.Builder(context, dialogStyle).create();
        alertDialog.setCancelable(cancelable);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Each button closes the dialog after its listener runs, so callers need not dismiss it
        // themselves.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, onNegativeButtonClickListener);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, onPositiveButtonClickListener);
        // Buttons only exist once the dialog is shown, so they are colored here
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnPositive.setTextColor(context.getResources().getColor(R.color.alert_dialog_positive));
                Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegative.setTextColor(context.getResources().getColor(R.color.alert_dialog_negative));
            }
        });
        // Showing the dialog fires the listener above, which colours the buttons.
        alertDialog.show();
        return alertDialog;
    }
}
