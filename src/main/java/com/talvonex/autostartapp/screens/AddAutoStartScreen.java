/*
 * Lets the user pick launcher apps to add to the stored auto-start list. onCreate binds views,
 * sets up the toolbar and loads the already-stored apps from the database. It then queries
 * launcher activities on a background job, drops any whose package is already stored, sorts the
 * rest by label and hands them to a two-column grid adapter. The toolbar's add button shows only
 * while an entry is selected; tapping it inserts each selected app and goes back. A banner ad
 * loads only while the no-ads flag is unset.
 */
package com.talvonex.autostartapp.screens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.talvonex.autostartapp.model.AppInfo;
import com.talvonex.autostartapp.task.BackgroundTask;
import com.talvonex.autostartapp.utils.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddAutoStartScreen extends BaseActivity {

    @BindView(R.id.customToolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.adViewAddAutoStart)
    AdView adViewAddAutoStart;

    @BindView(R.id.recyclerViewApps)
    RecyclerView recyclerViewApps;

    private Context context;
    /**
     * Candidates for adding; rebuilt by the background job and passed to the adapter once the job
     * finishes.
     */
    private ArrayList<Object> apps;
    /**
     * Apps already in the database. initStore must fill this before loadApps runs, because the job
     * compares against it.
     */
    private ArrayList<Object> installedApps;
    private AppsAdapter adapter;
    private AppDatabaseHelper store;

    private void setUpAds() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("39D2E03005A1ABE46DC52DD3B28C4544")
                .addTestDevice("4F721FDC81FA503D3FF309A3F13CB107")
                .build();

        adViewAddAutoStart.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Once the banner is loaded, keep the list above it
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerViewApps.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ABOVE, adViewAddAutoStart.getId());
                recyclerViewApps.setLayoutParams(layoutParams);
                super.onAdLoaded();
            }
        });
        adViewAddAutoStart.loadAd(adRequest);
    }

    private void initStore() {
        store = new AppDatabaseHelper(this);
        installedApps = store.loadApps(this);
    }

    private void setUpRecycler() {
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerViewApps.setLayoutManager(gridLayoutManager);
    }

    private void loadApps() {
        BackgroundTask.Job<Boolean> queryJob = new BackgroundTask.Job<Boolean>() {

            @Override
            public Boolean call() {
                try {
                    final PackageManager pm = getPackageManager();
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);

                    // Returns one entry per launcher activity, so a package with several launcher
                    // activities can appear more than once.
                    List<ResolveInfo> packages = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
                    apps = new ArrayList<>();
                    String appLabel;
                    String packageName;
                    Drawable appIcon;
                    for (int i = 0; i < packages.size(); i++) {
                        ResolveInfo p = packages.get(i);
                        appLabel = getBaseContext().getPackageManager().getApplicationLabel(p.activityInfo.applicationInfo).toString();
                        packageName = p.activityInfo.applicationInfo.packageName;
                        appIcon = getBaseContext().getPackageManager().getApplicationIcon(p.activityInfo.applicationInfo);
                        // Skip apps that are already in the auto start list
                        boolean isStored = false;
                        // A linear scan for each app, so the work grows with launcher apps times
                        // stored apps; the package match ignores case.
                        for (int j = 0; j < installedApps.size(); j++) {
                            if (packageName.equalsIgnoreCase(((AppInfo) installedApps.get(j)).getPackageName())) {
                                isStored = true;
                                break;
                            }
                        }
                        if (!isStored) {
                            apps.add(new AppInfo(appLabel, packageName, appIcon));
                        }
                    }
                    // Orders by label ignoring case, so "alarm" sorts before "Browser".
                    Collections.sort(apps, new Comparator<Object>() {
                        public int compare(Object lhs, Object rhs) {
                            return ((AppInfo) lhs).getLabel().compareToIgnoreCase(((AppInfo) rhs).getLabel());
                        }
                    });
                } catch (Exception e) {
                    // The exception is only printed, and the job still returns true.
                    e.printStackTrace();
                }
                return true;
            }
        };
        BackgroundTask.Builder<Boolean> builder = new BackgroundTask.Builder<>(context, true, "");
        builder.setJob(queryJob).setCallback(new BackgroundTask.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // Runs after the job completes, so the adapter receives the filled apps list.
                setUpAdapter();
            }
        }).build().execute();
    }

    private void setUpAdapter() {
        adapter = new AppsAdapter(this, apps, true);
        recyclerViewApps.setAdapter(adapter);
    }

    private void setUpToolbar() {
        // Only the back icon and the add icon are set; the add icon is hidden below until
        // updateAddButton shows it.
        customToolbar.setImageResources(R.drawable.back_icon_selector, null, R.drawable.add_apps_1_icon_selector, null, null);
        customToolbar.setTexts(null, getString(R.string.add_to_auto_start_text), null, null, null);
        customToolbar.setOnClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectedApps();
            }
        }, null, null);
        customToolbar.getImageViewRight().setVisibility(View.GONE);
    }

    private void addSelectedApps() {
        // Each entry is checked again with isSelected, so only apps that are still selected are
        // inserted.
        ArrayList<AppInfo> apps = adapter.getSelectedApps();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).isSelected()) {
                store.insertApp(apps.get(i));
            }
        }
        // The toast and the return to the previous screen happen even if nothing was inserted.
        Toast.makeText(this, R.string.apps_added_text, Toast.LENGTH_LONG).show();
        onBackPressed();
    }

    /**
     * Shows the add button if any AppInfo in the list is selected and hides it otherwise; entries
     * of other types are skipped, and an empty list leaves it hidden.
     */
    public void updateAddButton(ArrayList<Object> apps) {
        customToolbar.getImageViewRight().setVisibility(View.GONE);
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i) instanceof AppInfo && ((AppInfo) apps.get(i)).isSelected()) {
                customToolbar.getImageViewRight().setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_auto_start_screen);
        context = this;
        ButterKnife.bind(this);
        setUpToolbar();
        // initStore must come before loadApps, whose job reads installedApps.
        initStore();
        setUpRecycler();
        loadApps();
        // An unwritten flag reads as false, so ads load until a purchase is recorded.
        if (!Prefs.readBooleanDefaultFalse(context, "noAdPurchased")) {
            setUpAds();
        }
    }
}
