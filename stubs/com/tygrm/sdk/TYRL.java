// Stand-in for the aggregator SDK's logger, which is not served by any registry.
package com.tygrm.sdk;

import android.util.Log;

public class TYRL {
    public static void e(String message) {
        Log.e("TYRL", message);
    }
}
