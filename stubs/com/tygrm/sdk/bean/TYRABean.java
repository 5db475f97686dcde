// Stand-in for the aggregator SDK's account bean; TYApplication only passes it on.
package com.tygrm.sdk.bean;

public class TYRABean {
}
