/*
 * Maps the configured theme mode to an alert dialog style resource.
 */
package com.talvonex.autostartapp.theme;

import com.talvonex.autostartapp.R;

public class ThemeResolver {

    public static int getDialogStyle() {
        // LIGHT has no case and keeps this default, so with ThemeConfig set to LIGHT the result is
        // AlertDialogLight.
        int themeRes = R.style.AlertDialogLight;
        switch (ThemeConfig.theme) {
            case DAY_LIGHT:
                themeRes = R.style.AlertDialogDayNight;
                break;
            case DARK:
                themeRes = R.style.AlertDialogDark;
                break;
        }
        return themeRes;
    }


}
