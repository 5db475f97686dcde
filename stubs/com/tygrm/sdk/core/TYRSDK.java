// Stand-in for the aggregator SDK's core: it only keeps the activity listener for its host.
package com.tygrm.sdk.core;

import com.tygrm.sdk.cb.IOtherCB;

public class TYRSDK {
    private static final TYRSDK INSTANCE = new TYRSDK();

    private IOtherCB mActivityListener;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    public void setIActivityListener(IOtherCB listener) {
        mActivityListener = listener;
    }

    public IOtherCB getIActivityListener() {
        return mActivityListener;
    }
}
