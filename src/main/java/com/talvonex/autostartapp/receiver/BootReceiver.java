package com.talvonex.autostartapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvonex.autostartapp.service.AutoStartAppService;

/**
 * Registered in the manifest for BOOT_COMPLETED; starts the service that launches the stored apps.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AutoStartAppService.class));
    }
}
