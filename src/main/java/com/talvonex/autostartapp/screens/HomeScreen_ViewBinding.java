/*
 * Fills the home screen's seven view fields from a root view by id and clears them all on unbind.
 * Each lookup uses the ButterKnife helper, which throws when the id is missing or the view is not
 * the expected class, and names the field in the message, so the layout must contain every id
 * listed here. After unbind, the activity's view fields are null and the binder drops its
 * reference to the activity.
 */
package com.talvonex.autostartapp.screens;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.customviews.CustomTextView;
import com.talvonex.autostartapp.customviews.CustomToolbar;

public class HomeScreen_ViewBinding implements Unbinder {
  private HomeScreen target;

  public HomeScreen_ViewBinding(HomeScreen target, View source) {
    this.target = target;

    // The fields are package-private on HomeScreen so that this class in the same package can
    // assign them.
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.customToolbar, "field 'customToolbar'", CustomToolbar.class);
    target.adViewHomeScreen = Utils.findRequiredViewAsType(source, R.id.adViewHomeScreen, "field 'adViewHomeScreen'", AdView.class);
    target.imageViewAutostartStatus = Utils.findRequiredViewAsType(source, R.id.imageViewAutostartStatus, "field 'imageViewAutostartStatus'", ImageView.class);
    target.imageViewAddApps = Utils.findRequiredViewAsType(source, R.id.imageViewAddApps, "field 'imageViewAddApps'", ImageView.class);
    target.imageViewViewApps = Utils.findRequiredViewAsType(source, R.id.imageViewViewApps, "field 'imageViewViewApps'", ImageView.class);
    target.imageViewNotifications = Utils.findRequiredViewAsType(source, R.id.imageViewNotifications, "field 'imageViewNotifications'", ImageView.class);
    target.textViewAutostartStatus = Utils.findRequiredViewAsType(source, R.id.textViewAutostartStatus, "field 'textViewAutostartStatus'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    target.customToolbar = null;
    target.adViewHomeScreen = null;
    target.imageViewAutostartStatus = null;
    target.imageViewAddApps = null;
    target.imageViewViewApps = null;
    target.imageViewNotifications = null;
    target.textViewAutostartStatus = null;
    target = null;
  }
}
