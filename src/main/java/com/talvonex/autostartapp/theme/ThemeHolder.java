/*
 * Declares the three theme modes used by ThemeConfig and ThemeResolver.
 */
package com.talvonex.autostartapp.theme;

class ThemeHolder {

    public enum ThemeMode {
        DARK, LIGHT, DAY_LIGHT
    }

}
