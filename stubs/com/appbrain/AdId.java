// Stand-in for the AppBrain ad SDK (stubs/): no network is reached.
package com.appbrain;

public class AdId {
    public static final AdId DEFAULT = new AdId();
}
