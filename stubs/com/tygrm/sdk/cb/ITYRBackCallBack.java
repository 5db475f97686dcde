// Stand-in for the aggregator SDK's back-key callback; TYApplication only passes it on.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {
}
