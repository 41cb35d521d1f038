/*
 * Launches the stored apps one after another when the service is created, unless the
 * "autoStartEnabled" preference is false. onCreate reads the list from AppDatabaseHelper and
 * starts a chain in which each step, posted one second after the previous one, launches one app
 * and schedules the next. After the last app it shows a notification listing the labels, unless
 * "notificationsEnabled" is false, and the service stops itself. The shared handler carries the
 * chain and is cleared on stop and on destroy.
 */
package com.talvonex.autostartapp.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.model.AppInfo;
import com.talvonex.autostartapp.screens.HomeScreen;
import com.talvonex.autostartapp.utils.Prefs;

import java.util.ArrayList;

public class AutoStartAppService extends Service {
    private Handler handler = new Handler();
    /**
     * Collects the labels of the processed apps as a comma-separated string; it becomes the
     * notification text and, through its hash, the notification id.
     */
    private String appNames = "";

    private void launchAppAt(final ArrayList<Object> apps, final int index) {
        // Each step runs one second after the step that posted it, so three apps launch at about
        // 1, 2 and 3 seconds, and the notification follows right after the third.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (apps != null && apps.size() > 0) {
                        // Prepare the list of app names
                        if (index != 0)
                            appNames = appNames + ", " + ((AppInfo) apps.get(index)).getLabel();
                        else
                            appNames = ((AppInfo) apps.get(index)).getLabel();

                        // An app without a launch activity yields a null intent and is skipped,
                        // but its label has already been added to appNames.
                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(((AppInfo) apps.get(index)).getPackageName());
                        if (LaunchIntent != null) {
                            // NEW_TASK is required when an activity is started from a Service
                            // context.
                            LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(LaunchIntent);
                        }

                        if (index + 1 < apps.size()) {
                            launchAppAt(apps, index + 1);
                        } else {
                            notifyAndStop();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 1000);
    }

    private void notifyAndStop() {
        if (Prefs.readBooleanDefaultTrue(this, "notificationsEnabled")) {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "acme_autostartapp")
                            .setSmallIcon(R.mipmap.app_icon)
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(appNames);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeScreen.class), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
            // The same labels in the same order give the same id, so a repeat run replaces the
            // earlier notification instead of adding another.
            int notificationId = appNames.hashCode();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.notify(notificationId, notificationBuilder.build());
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            boolean autoStartEnabled = Prefs.readBooleanDefaultTrue(this, "autoStartEnabled");
            if (autoStartEnabled) {
                AppDatabaseHelper appRepository = new AppDatabaseHelper(this);
                ArrayList<Object> appList = appRepository.loadApps(this);
                if (appList != null && appList.size() > 0) {
                    launchAppAt(appList, 0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
