// Stand-in for the Fabric SDK (not served by any registry): starting kits does nothing, as no crash service is reachable.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
