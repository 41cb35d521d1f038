/*
 * Fills the five view fields of an AppsAdapter.ItemViewHolder from a row view and clears them
 * again on unbind, using ButterKnife's Utils lookups keyed by layout ids.
 */
package com.talvonex.autostartapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvonex.autostartapp.R;

public class AppsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private AppsAdapter.ItemViewHolder target;

	public AppsAdapter$ItemViewHolder_ViewBinding(AppsAdapter.ItemViewHolder target, View view) {
		this.target = target;
		// Each lookup finds the view by id under the given row and casts it to the requested
		// class; the quoted field text is what ButterKnife reports if a required view is missing.
		target.relativeLayoutContainer = Utils.findRequiredViewAsType(view, R.id.relativeLayoutContainer, "field 'relativeLayoutContainer'", RelativeLayout.class);
		target.checkBoxAppSelected = Utils.findRequiredViewAsType(view, R.id.checkBoxAppSelected, "field 'checkBoxAppSelected'", CheckBox.class);
		target.imageViewAppIcon = Utils.findRequiredViewAsType(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
		target.textViewAppName = Utils.findRequiredViewAsType(view, R.id.textViewAppName, "field 'textViewAppName'", TextView.class);
		target.imageViewDeleteIcon = Utils.findRequiredViewAsType(view, R.id.imageViewDeleteIcon, "field 'imageViewDeleteIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		// Clearing the five fields and then target drops the references the constructor set up.
		target.relativeLayoutContainer = null;
		target.checkBoxAppSelected = null;
		target.imageViewAppIcon = null;
		target.textViewAppName = null;
		target.imageViewDeleteIcon = null;
		target = null;
	}
}
