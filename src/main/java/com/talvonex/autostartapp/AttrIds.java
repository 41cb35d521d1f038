package com.talvonex.autostartapp;

/**
 * Attribute arrays of the app's own views, declared in res/values/attrs.xml.
 */
public final class AttrIds {

    public static final class StyleableIds {
        /**
         * CustomTextView's one attribute, the font name, at index 0.
         */
        public static final int[] CustomTextView = R.styleable.CustomTextView;
    }
}
