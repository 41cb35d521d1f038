package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric: keeps the kits it was given and reports nothing.
 */
public class Fabric {

    private static Fabric instance;

    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        instance = new Fabric(kits);
        return instance;
    }
}
