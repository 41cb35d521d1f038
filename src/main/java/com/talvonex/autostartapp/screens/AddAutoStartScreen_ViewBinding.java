/*
 * Fills the add screen's three view fields from a root view by id and clears them on unbind. Each
 * lookup goes through the ButterKnife helper, which throws when a view is missing or has the wrong
 * type and names the field in its message.
 */
package com.talvonex.autostartapp.screens;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.customviews.CustomToolbar;

public class AddAutoStartScreen_ViewBinding implements Unbinder {
  private AddAutoStartScreen target;

  public AddAutoStartScreen_ViewBinding(AddAutoStartScreen target, View source) {
    this.target = target;

    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.customToolbar, "field 'customToolbar'", CustomToolbar.class);
    target.adViewAddAutoStart = Utils.findRequiredViewAsType(source, R.id.adViewAddAutoStart, "field 'adViewAddAutoStart'", AdView.class);
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.recyclerViewApps, "field 'recyclerViewApps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target.customToolbar = null;
    target.adViewAddAutoStart = null;
    target.recyclerViewApps = null;
    // Clearing the target last leaves this binder holding no reference to the activity.
    target = null;
  }
}
