package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, a small working replacement. Attached to an activity, it
 * takes the activity's content into itself and keeps the menu behind it; toggling slides the
 * content aside so that the menu shows, with the behind offset's width of the content left in
 * view. It opens and closes by toggle only, with no drag, fade or animation.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int behindOffset;
    private int mode = LEFT;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        behind.setVisibility(View.INVISIBLE);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        placeMenu();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
    }

    public void setFadeDegree(float fadeDegree) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    /**
     * 0 puts the menu on the left, 1 on the right.
     */
    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    /**
     * Moves the activity's content into this view and puts this view in its place. Only the
     * content slides, whatever slideStyle says.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens the menu when it is closed and closes it when it is open.
     */
    public void toggle(boolean animate) {
        menuShowing = !menuShowing;
        behind.setVisibility(menuShowing ? View.VISIBLE : View.INVISIBLE);
        int shift = menuShowing ? getWidth() - behindOffset : 0;
        above.setTranslationX(mode == LEFT ? shift : -shift);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    private void placeMenu() {
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.leftMargin = mode == LEFT ? 0 : behindOffset;
        params.rightMargin = mode == LEFT ? behindOffset : 0;
        behind.setLayoutParams(params);
    }
}
