// Stand-in for the aggregator SDK's application callback, which its host calls.
package com.tygrm.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationCB {
    void onCreate(Application application);

    void onAttachBaseContext(Context context, Application application);

    void onConfigurationChanged(Configuration configuration, Application application);

    void onTerminate(Application application);
}
