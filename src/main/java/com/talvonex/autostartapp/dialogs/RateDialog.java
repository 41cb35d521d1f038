/*
 * Decides on each call whether to show a rate prompt, counting calls in Prefs under appOpenTimes
 * while the shouldShowRateDialog flag stays true. From the fifth counted call on, a non-cancelable
 * dialog offers Never, Rate Now and Later, and each button writes Prefs so that later calls behave
 * differently. Rate Now also opens the app's store page.
 */
package com.talvonex.autostartapp.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.utils.Prefs;
import com.talvonex.autostartapp.theme.ThemeResolver;

public class RateDialog {

    public static void showRateDialogIfNeeded(Context context) {
        // Once the flag is false, the counter is neither read nor raised again.
        if (Prefs.readBooleanDefaultTrue(context, "shouldShowRateDialog")) {
            Prefs.writeInt(context, "appOpenTimes", Prefs.readInt(context, "appOpenTimes", 0) + 1);
            // Example: calls one to four raise the count to 4 with no dialog, and the fifth makes
            // it 5 and shows it. Because the test is at least 5, later calls keep showing the
            // dialog until Later resets the count or another button clears the flag.
            if (Prefs.readInt(context, "appOpenTimes", 0) >= 5) {
                buildRateDialog(context);
            }
        }
    }

    private static AlertDialog buildRateDialog(Context context) {
        int dialogStyle = ThemeResolver.getDialogStyle();
        final AlertDialog alertDialog = new AlertDialog.Builder(context, dialogStyle).create();
        // Not cancelable, so back or an outside tap cannot close it; the dialog leaves only
        // through one of the three buttons, each of which updates Prefs.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.mipmap.app_icon);
        alertDialog.setTitle("Rate our App");
        alertDialog.setMessage("If you love our app, please take a moment to rate it in the Play Store. Thanks for your support");
        // "Never" and "Rate Now" both clear the flag, which stops the counter for good.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Prefs.writeBoolean(context, "shouldShowRateDialog", false);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Prefs.writeBoolean(context, "shouldShowRateDialog", false);
                openPlayStore(context);
            }
        });
        // "Later" restarts the open counter, so the dialog returns after more launches
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Prefs.writeInt(context, "appOpenTimes", 0);
            }
        });
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each of the three buttons gets its text colour here, with Later using a separate
                // neutral colour.
                Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnPositive.setTextColor(context.getResources().getColor(R.color.alert_dialog_positive));
                Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegative.setTextColor(context.getResources().getColor(R.color.alert_dialog_negative));
                Button btnNeutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                btnNeutral.setTextColor(context.getResources().getColor(R.color.alert_dialog_neutral));
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    private static void openPlayStore(Context context) {
        // The package name makes the store link point at this app itself.
        final String appPackageName = context.getPackageName();
        try {
            // The market scheme is tried first; startActivity throws ActivityNotFoundException
            // when no app can handle it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // No Play Store app installed, fall back to the web page
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
