/*
 * Holds a fixed list of twenty int values in a public static array that is not final, so any
 * caller can change its entries.
 */
package com.jalrilio.common;

public class Images {
    public static int[] images = new int[] {
            2131099877, 2131099888, 2131099891, 2131099892, 2131099893,
            2131099894, 2131099895, 2131099896, 2131099897, 2131099878,
            2131099879, 2131099880, 2131099881, 2131099882, 2131099883,
            2131099884, 2131099885, 2131099886, 2131099887, 2131099889
    };
}
