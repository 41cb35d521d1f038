/*
 * Builds a left-side sliding menu over the hosting activity's content and handles taps on its
 * invite, rate and no-ads rows. The constructor creates and configures the menu, inflates its
 * layout, binds the rows, and schedules a one-time adjustment to the scroll view under the banner
 * image. Taps come back to onClick, which starts a share chooser, opens a store page, or calls the
 * host screen's purchase flow. The host also shows or hides the no-ads row through
 * setNoAdsVisible.
 */
package com.talvonex.autostartapp.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.screens.HomeScreen;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MenuController implements View.OnClickListener {

    /**
     * Static, so every instance shares one menu; each new controller replaces it, and getMenu
     * returns whichever was built last.
     */
    private static SlidingMenu menu;
    /**
     * Must be an Activity for attachToActivity, and a HomeScreen for the no-ads tap to work.
     */
    private Context context;

    private View noAdsView;
    private RelativeLayout noAdsLayout;

    public MenuController(Context context) {
        this.context = context;
        initMenu();
    }

    /**
     * Returns {left, top, width, height} of the drawn image within the view, or all zeros for a
     * null view or drawable. Example: a 400x300 view showing a 200x100 drawable at scale 2 gives
     * width 400, height 200, left 0 and top 50.
     */
    private int[] getImageBounds(ImageView iv) {
        final int[] bounds = new int[4];
        if (iv == null || iv.getDrawable() == null) {
            return bounds;
        }
        // Get image matrix values and place them in an array
        float[] f = new float[9];
        iv.getImageMatrix().getValues(f);
        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        final float scaleX = f[Matrix.MSCALE_X];
        final float scaleY = f[Matrix.MSCALE_Y];
        // Get the drawable (could also get the bitmap behind the drawable and getWidth/getHeight)
        final Drawable d = iv.getDrawable();
        final int origW = d.getIntrinsicWidth();
        final int origH = d.getIntrinsicHeight();
        // Calculate the actual dimensions
        final int actW = Math.round(origW * scaleX);
        final int actH = Math.round(origH * scaleY);
        bounds[2] = actW;
        bounds[3] = actH;
        // Get image position
        // We assume that the image is centered into ImageView
        int imgViewW = iv.getWidth();
        int imgViewH = iv.getHeight();
        // Negative when the drawn image is larger than the view, which puts its origin above or
        // left of the view.
        int top = (imgViewH - actH) / 2;
        int left = (imgViewW - actW) / 2;
        bounds[0] = left;
        bounds[1] = top;
        return bounds;
    }

    private void initMenu() {
        menu = new SlidingMenu(context);
        menu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        menu.setFadeEnabled(true);
        menu.setFadeDegree(0);
        // margin touch mode
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // slide the content only
        menu.attachToActivity((Activity) context, SlidingMenu.SLIDING_CONTENT);
        // The menu layout must be set before bindViews, because every lookup there searches inside
        // it.
        menu.setMenu(R.layout.sliding_menu_layout);
        // menu on the left
        menu.setMode(SlidingMenu.LEFT);
        bindViews();
    }

    private void bindViews() {
        RelativeLayout relativeLayoutInvite = menu.findViewById(R.id.relativeLayoutInvite);
        RelativeLayout relativeLayoutRate = menu.findViewById(R.id.relativeLayoutRate);
        noAdsLayout = menu.findViewById(R.id.relativeLayoutNoAds);
        noAdsView = menu.findViewById(R.id.viewNoAds);

        final ImageView imageView = menu.findViewById(R.id.imageViewBanner);
        imageView.setImageResource(R.drawable.app_banner);

        // Posted so it runs after layout, when the view height and image matrix are known; read
        // any earlier, both sizes could be zero.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                ScrollView scrollView = menu.findViewById(R.id.scrollViewSlidingMenu);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                int imageViewHeight = imageView.getHeight();
                int actualHeight = getImageBounds(imageView)[3];
                // Pulls the scroll view up by the gap between the view height and the drawn image
                // height; a 300-high view showing a 200-high image gives a margin of -100.
                layoutParams.topMargin = -(imageViewHeight - actualHeight);
                scrollView.setLayoutParams(layoutParams);
            }
        });

        // All three rows share this listener, and onClick tells them apart by view id.
        noAdsLayout.setOnClickListener(this);
        relativeLayoutInvite.setOnClickListener(this);
        relativeLayoutRate.setOnClickListener(this);
    }

    private void openRatePage() {
        final String appPackageName = context.getApplicationInfo().packageName;
        try {
            // Tries the market: URI first; if no activity handles it, the catch opens the same
            // details page over https.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    private void shareInvite() {
        String packageName = context.getApplicationInfo().packageName;
        // The link is built from this app's own package name and appended after a newline to the
        // localized invite text.
        String message = context.getString(R.string.invite_desc_text) + "\nAndroid : https://play.google.com/store/apps/details?id=" + packageName;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        sharingIntent.setType("text/*");
        // Wrapped in a chooser titled with the invite string, so the user picks the target app.
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.invite_text)));
    }

    public SlidingMenu getMenu() {
        return menu;
    }

    public void setNoAdsVisible(boolean visible) {
        // GONE also removes both views from layout, so they leave no blank gap.
        noAdsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        noAdsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeLayoutInvite:
                shareInvite();
                break;
            case R.id.relativeLayoutRate:
                openRatePage();
                break;
            case R.id.relativeLayoutNoAds:
                ((HomeScreen) context).purchaseNoAds();
                break;
        }
    }

}
