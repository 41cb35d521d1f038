/*
 * Connects ViewAutoStartScreen's @BindView fields to the views in its layout: the constructor
 * looks each one up by id and casts it to the field's type, and unbind sets them back to null.
 */
package com.talvonex.autostartapp.screens;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.customviews.CustomToolbar;

public class ViewAutoStartScreen_ViewBinding implements Unbinder {
    private ViewAutoStartScreen target;

    public ViewAutoStartScreen_ViewBinding(ViewAutoStartScreen target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout and the field types must agree.
        target.customToolbar = Utils.findRequiredViewAsType(source, R.id.customToolbar, "field 'customToolbar'", CustomToolbar.class);
        target.adViewViewAutoStart = Utils.findRequiredViewAsType(source, R.id.adViewViewAutoStart, "field 'adViewViewAutoStart'", AdView.class);
        target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.recyclerViewApps, "field 'recyclerViewApps'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.customToolbar = null;
        target.adViewViewAutoStart = null;
        target.recyclerViewApps = null;
        target = null;
    }
}
