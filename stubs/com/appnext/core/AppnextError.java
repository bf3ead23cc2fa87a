// Stand-in for the AppNext ad SDK (stubs/).
package com.appnext.core;

public class AppnextError {
}
