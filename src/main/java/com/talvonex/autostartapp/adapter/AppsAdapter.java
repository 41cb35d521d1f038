/*
 * Shows a list of apps in a RecyclerView, binding each AppInfo entry of a shared list to an
 * app_item row in one of two modes. In selection mode, a tap on the checkbox or on the whole row
 * toggles the entry's selected flag. When the context is an AddAutoStartScreen, it then hands the
 * full list to updateAddButton. Otherwise the checkbox is hidden, and the delete icon asks for
 * confirmation before removing the app through AppDatabaseHelper and from the list, then refreshes
 * the toolbar badge on a ViewAutoStartScreen. The list object is the caller's own, so removals
 * here change it for the caller as well.
 */
package com.talvonex.autostartapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.dialogs.DialogUtils;
import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.model.AppInfo;
import com.talvonex.autostartapp.screens.AddAutoStartScreen;
import com.talvonex.autostartapp.screens.ViewAutoStartScreen;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Entries are plain Objects; only AppInfo instances get data bound to their row.
     */
    private ArrayList<Object> items;
    /**
     * Fixed for the adapter's life; chooses between the checkbox behaviour and the delete
     * behaviour in onBindViewHolder.
     */
    private boolean selectionMode;

    public AppsAdapter(Context context, ArrayList<Object> items, boolean selectionMode) {
        this.context = context;
        this.items = items;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            // The position is taken from the holder and captured by the listeners below, so a
            // later delete removes whatever index the row had when it was bound.
            final int adapterPosition = viewHolder.getAdapterPosition();
            if (items.get(adapterPosition) instanceof AppInfo) {
                final AppInfo appInfo = (AppInfo) items.get(adapterPosition);
                if (appInfo != null) {
                    final ItemViewHolder holder = (ItemViewHolder) viewHolder;
                    holder.imageViewAppIcon.setImageDrawable(appInfo.getIcon());
                    holder.textViewAppName.setText(appInfo.getLabel());
                    if (selectionMode) {
                        holder.imageViewDeleteIcon.setVisibility(View.GONE);
                        // Detach the listener so restoring the recycled state is not taken as a user change
                        holder.checkBoxAppSelected.setOnCheckedChangeListener(null);
                        holder.checkBoxAppSelected.setChecked(appInfo.isSelected());
                        // Toggling the checkbox writes the new state into the AppInfo so it
                        // survives recycling, then lets an AddAutoStartScreen recompute its add
                        // button from the whole list.
                        final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                appInfo.setSelected(isChecked);
                                if (context instanceof AddAutoStartScreen) {
                                    ((AddAutoStartScreen) context).updateAddButton(items);
                                }
                            }
                        };
                        holder.checkBoxAppSelected.setOnCheckedChangeListener(listener);
                        holder.relativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A row click flips the flag directly, and the listener is
                                // detached around setChecked so the change is not applied a second
                                // time; the button update is called here instead. Example:
                                // isSelected false becomes true, the box shows checked, and
                                // updateAddButton runs once.
                                holder.checkBoxAppSelected.setOnCheckedChangeListener(null);
                                appInfo.setSelected(!appInfo.isSelected());
                                holder.checkBoxAppSelected.setChecked(appInfo.isSelected());
                                holder.checkBoxAppSelected.setOnCheckedChangeListener(listener);
                                if (context instanceof AddAutoStartScreen) {
                                    ((AddAutoStartScreen) context).updateAddButton(items);
                                }
                            }
                        });
                    } else {
                        // INVISIBLE hides the checkbox but keeps its space in the row layout,
                        // unlike the GONE used for the delete icon in selection mode.
                        holder.checkBoxAppSelected.setVisibility(View.INVISIBLE);
                        holder.imageViewDeleteIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.showConfirmDialog(context,
                                        context.getString(R.string.warning_text),
                                        context.getString(R.string.delete_desc_text),
                                        context.getString(R.string.yes_text),
                                        context.getString(R.string.no_text), true,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Only the Yes button deletes: the app's database
                                                // row goes first, then the list entry at the
                                                // captured position.
                                                AppDatabaseHelper appDatabaseHelper = new AppDatabaseHelper(context);
                                                appDatabaseHelper.deleteApp(appInfo);
                                                items.remove(adapterPosition);
                                                notifyItemRemoved(adapterPosition);
                                                // Rows after the removed one shift down by one, so
                                                // they are rebound and their listeners capture the
                                                // new positions; with five rows, deleting index 1
                                                // moves the old index 2 to 1.
                                                notifyItemRangeChanged(adapterPosition, getItemCount());
                                                if (context instanceof ViewAutoStartScreen) {
                                                    // The badge is given only the AppInfo entries that
                                                    // remain after the removal.
                                                    ArrayList<AppInfo> list = new ArrayList<>();
                                                    for (int i1 = 0; i1 < items.size(); i1++) {
                                                        if (items.get(i1) instanceof AppInfo) {
                                                            list.add((AppInfo) items.get(i1));
                                                        }
                                                    }
                                                    ((ViewAutoStartScreen) context).updateToolbarBadge(list);
                                                }
                                            }
                                        },
                                        new DialogInterface.OnClickListener() {
                                            // The No button does nothing beyond closing the
                                            // dialog.
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        });
                            }
                        });
                    }
                }
            }
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayoutContainer)
        RelativeLayout relativeLayoutContainer;
        @BindView(R.id.checkBoxAppSelected)
        CheckBox checkBoxAppSelected;
        @BindView(R.id.imageViewAppIcon)
        ImageView imageViewAppIcon;
        @BindView(R.id.textViewAppName)
        TextView textViewAppName;
        @BindView(R.id.imageViewDeleteIcon)
        ImageView imageViewDeleteIcon;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes the entry at position from the list and tells the RecyclerView that it was removed.
     */
    public void removeItem(int position) {
        // Unlike the delete dialog, this leaves the database alone and sends no range-changed
        // notice.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Collects every AppInfo entry in list order, whether or not its selected flag is set; other
     * entries are skipped, and an empty list gives an empty result.
     */
    public ArrayList<AppInfo> getSelectedApps() {
        ArrayList<AppInfo> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AppInfo) {
                list.add((AppInfo) items.get(i));
            }
        }
        return list;
    }
}
