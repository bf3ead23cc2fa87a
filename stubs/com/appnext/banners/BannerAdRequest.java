// Stand-in for the AppNext ad SDK (stubs/).
package com.appnext.banners;

public class BannerAdRequest {
}
