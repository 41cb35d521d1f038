package com.talvonex.autostartapp.screens;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.google.android.gms.ads.AdView;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.customviews.CustomTextView;
import com.talvonex.autostartapp.customviews.CustomToolbar;

public class HomeScreen_ViewBinding implements Unbinder {
  private HomeScreen target;

  public HomeScreen_ViewBinding(HomeScreen target, View source) {
    this.target = target;

    target.customToolbar = a_2.a(source, R.id.customToolbar, "field 'customToolbar'", CustomToolbar.class);
    target.adViewHomeScreen = a_2.a(source, R.id.adViewHomeScreen, "field 'adViewHomeScreen'", AdView.class);
    target.imageViewAutostartStatus = a_2.a(source, R.id.imageViewAutostartStatus, "field 'imageViewAutostartStatus'", ImageView.class);
    target.imageViewAddApps = a_2.a(source, R.id.imageViewAddApps, "field 'imageViewAddApps'", ImageView.class);
    target.imageViewViewApps = a_2.a(source, R.id.imageViewViewApps, "field 'imageViewViewApps'", ImageView.class);
    target.imageViewNotifications = a_2.a(source, R.id.imageViewNotifications, "field 'imageViewNotifications'", ImageView.class);
    target.textViewAutostartStatus = a_2.a(source, R.id.textViewAutostartStatus, "field 'textViewAutostartStatus'", CustomTextView.class);
  }
}
