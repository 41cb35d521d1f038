/*
 * Fixes the theme mode at LIGHT; ThemeResolver reads it.
 */
package com.talvonex.autostartapp.theme;

public class ThemeConfig {

    static final ThemeHolder.ThemeMode theme = ThemeHolder.ThemeMode.LIGHT;

}
