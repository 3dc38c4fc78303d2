// Stand-in for Google Maps' MapsInitializer (not served by any registry): the plain map needs no setup; 0 means success.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
