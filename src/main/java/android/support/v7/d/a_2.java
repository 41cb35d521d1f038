/*
 * Holds two groups of int constants for lookups elsewhere in the program: a_3 names single ids,
 * while b pairs int arrays with index constants that pick entries out of them by position. Every
 * field is static final and the inner classes only carry fields, so nothing here runs beyond class
 * initialization. Each index constant shares its name prefix with the array it addresses, as
 * RecyclerView_spanCount does with RecyclerView.
 */
package android.support.v7.d;

public final class a_2
{
  /**
   * Single int ids, one per named constant; each is a compile-time constant, so Java copies its
   * value into any class that reads it when that class is compiled, and changing a number here has
   * no effect on callers that were compiled earlier.
   */
  public static final class a_3
  {
    public static final int compat_button_inset_horizontal_material = 2131165259;
    public static final int compat_button_inset_vertical_material = 2131165260;
    public static final int compat_button_padding_horizontal_material = 2131165261;
    public static final int compat_button_padding_vertical_material = 2131165262;
    public static final int compat_control_corner_material = 2131165263;
    public static final int fastscroll_default_thickness = 2131165304;
    public static final int fastscroll_margin = 2131165305;
    public static final int fastscroll_minimum_range = 2131165306;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165314;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165315;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165316;
    public static final int notification_action_icon_size = 2131165317;
    public static final int notification_action_text_size = 2131165318;
    public static final int notification_big_circle_margin = 2131165319;
    public static final int notification_content_margin_start = 2131165320;
    public static final int notification_large_icon_height = 2131165321;
    public static final int notification_large_icon_width = 2131165322;
    public static final int notification_main_column_padding_top = 2131165323;
    public static final int notification_media_narrow_margin = 2131165324;
    public static final int notification_right_icon_size = 2131165325;
    public static final int notification_right_side_padding_top = 2131165326;
    public static final int notification_small_icon_background_padding = 2131165327;
    public static final int notification_small_icon_size_as_large = 2131165328;
    public static final int notification_subtext_size = 2131165329;
    public static final int notification_top_pad = 2131165330;
    public static final int notification_top_pad_large_text = 2131165331;
  }
  
  /**
   * Every index below lies within the array it addresses: CoordinatorLayout has 2 entries for
   * indices 0 to 1, and CoordinatorLayout_Layout has 7 for 0 to 6. FontFamily and FontFamilyFont
   * have 6 each for 0 to 5, and RecyclerView has 11 for 0 to 10.
   */
  public static final class b
  {
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int FontFamilyFont_android_font = 0;
    /**
     * Indices follow array order, not name order: fontWeight is 1 and fontStyle is 2, so
     * FontFamilyFont_android_fontStyle reads the third entry of FontFamilyFont.
     */
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Here too descendantFocusability is 1 while orientation is 0, matching their places in the
     * RecyclerView array.
     */
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
    /**
     * Unlike the index constants, these arrays are not compile-time constants, so every reader
     * shares the same array object instead of getting a copied value.
     */
    public static final int[] CoordinatorLayout = { 2130968767, 2130968858 };
    public static final int[] CoordinatorLayout_Layout = { 16842931, 2130968770, 2130968771, 2130968772, 2130968775, 2130968776, 2130968777 };
    public static final int[] FontFamily = { 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739 };
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968732, 2130968740, 2130968741 };
    public static final int[] RecyclerView = { 16842948, 16842993, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968769, 2130968829, 2130968848, 2130968854 };
  }
}
