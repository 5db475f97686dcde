// Stand-in for the channel's sign-in and payment SDK: init only logs the Application it is given.
package com.kyzh.sdk2.init;

import android.app.Application;
import android.util.Log;

public class KyzhSdk {
    public static void init(Application application) {
        Log.i("KyzhSdk", "init " + application);
    }
}
