/*
 * Lists the apps stored by AppDatabaseHelper in a two-column grid, under a toolbar whose
 * right-hand delete icon stays hidden until there is something to delete. onCreate inflates the
 * layout, binds the views with ButterKnife, and sets up the toolbar, repository and grid before
 * loading the list through a BackgroundTask whose callback builds the adapter. The delete icon
 * asks for confirmation, then removes the adapter's selected apps from both the database and the
 * grid. A banner ad is requested unless the "noAdPurchased" preference reads true.
 */
package com.talvonex.autostartapp.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.activity.BaseActivity;
import com.talvonex.autostartapp.adapter.AppsAdapter;
import com.talvonex.autostartapp.customviews.CustomToolbar;
import com.talvonex.autostartapp.database.AppDatabaseHelper;
import com.talvonex.autostartapp.dialogs.DialogUtils;
import com.talvonex.autostartapp.model.AppInfo;
import com.talvonex.autostartapp.task.BackgroundTask;
import com.talvonex.autostartapp.utils.Prefs;

import java.util.ArrayList;

public class ViewAutoStartScreen extends BaseActivity {
    private Context context;

    @BindView(R.id.customToolbar) CustomToolbar customToolbar;
    @BindView(R.id.adViewViewAutoStart) AdView adViewViewAutoStart;
    @BindView(R.id.recyclerViewApps) RecyclerView recyclerViewApps;

    /**
     * Filled by the background job in loadApps and then handed to AppsAdapter; it stays null until
     * that job has run, which is why the callback checks it for null.
     */
    private ArrayList<Object> appList;
    private AppsAdapter appsAdapter;
    private AppDatabaseHelper appRepository;

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("39D2E03005A1ABE46DC52DD3B28C4544").addTestDevice("4F721FDC81FA503D3FF309A3F13CB107").build();
        // The list keeps its layout position until onAdLoaded() is called on this listener; only
        // then is it moved above the banner.
        adViewViewAutoStart.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Place the list above the ad banner
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewApps.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ABOVE, adViewViewAutoStart.getId());
                recyclerViewApps.setLayoutParams(layoutParams);
                super.onAdLoaded();
            }
        });
        adViewViewAutoStart.loadAd(adRequest);
    }

    private void initAppRepository() {
        appRepository = new AppDatabaseHelper(this);
    }

    private void setupRecyclerView() {
        int columns = 2;
        // Two columns, scrolling vertically and not reversed, so items fill left then right, row
        // by row; five apps take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false);
        recyclerViewApps.setLayoutManager(gridLayoutManager);
    }

    private void loadApps() {
        new BackgroundTask.Builder<Boolean>(context, true, "")
                .setJob(new BackgroundTask.Job<Boolean>() {
                    @Override
                    public Boolean call() {
                        // The Boolean result is always true and goes unused; the loaded list
                        // reaches onResult only through the appList field it sets here.
                        appList = appRepository.loadApps(context);
                        return true;
                    }
                }).setCallback(new BackgroundTask.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // Only a non-empty list reveals the delete icon, but a null or empty list
                        // still reaches showAppsList.
                        if (appList != null && appList.size() > 0)
                            customToolbar.getImageViewRight().setVisibility(View.VISIBLE);
                        showAppsList();
                    }
                }).build().execute();
    }

    private void showAppsList() {
        // Each call builds a fresh adapter over the current appList, so the grid shows exactly
        // what the last load produced.
        appsAdapter = new AppsAdapter(this, appList, false);
        recyclerViewApps.setAdapter(appsAdapter);
    }

    private void setupToolbar() {
        // Each of the three setters takes five positional slots; only some are filled here, giving
        // a back icon, a title and a delete icon.
        customToolbar.setImageResources(R.drawable.back_icon_selector, null, R.drawable.delete_icon_selector, null, null);
        customToolbar.setTexts(null, getString(R.string.auto_start_apps_text), null, null, null);
        customToolbar.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearAll();
            }
        }, null, null);
        // Hidden here and shown later by loadApps or updateToolbarBadge once a non-empty list is
        // known.
        customToolbar.getImageViewRight().setVisibility(View.GONE);
    }

    private void confirmClearAll() {
        DialogUtils.showConfirmDialog(context,
                getString(R.string.warning_text),
                getString(R.string.delete_all_desc_text),
                getString(R.string.yes_text),
                getString(R.string.no_text),
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (appsAdapter != null) {
                            ArrayList<AppInfo> appInfoList = appsAdapter.getSelectedApps();
                            // Walks the selected apps from last to first, deleting each from the
                            // database, removing adapter position i and refreshing positions from
                            // i to the end; with three selected apps, i takes the values 2, 1 and
                            // 0.
                            for (int i = appInfoList.size() - 1; i >= 0; i--) {
                                appRepository.deleteApp(appInfoList.get(i));
                                appsAdapter.removeItem(i);
                                appsAdapter.notifyItemRangeChanged(i, appsAdapter.getItemCount());
                            }
                        }
                        // Runs even when the adapter is null, so confirming always leaves this
                        // screen.
                        onBackPressed();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    public void updateToolbarBadge(ArrayList<AppInfo> appInfoList) {
        // Resetting to GONE first means a null or empty list leaves the icon hidden; only a
        // non-empty list shows it again.
        customToolbar.getImageViewRight().setVisibility(View.GONE);
        if (appInfoList != null && appInfoList.size() > 0) {
            customToolbar.getImageViewRight().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_auto_start_screen);
        context = this;
        // Must follow setContentView, because the binding looks up views in the inflated layout,
        // and must come before setupToolbar, which uses customToolbar.
        ButterKnife.bind(this);
        setupToolbar();
        initAppRepository();
        setupRecyclerView();
        // loadApps needs appRepository and the grid layout manager to be in place, hence the order
        // of the three calls above.
        loadApps();
        if (!Prefs.readBooleanDefaultFalse(this, "noAdPurchased"))
            loadAd();
    }
}
