// Stand-in for the ad library's (com.hh.mysticmsgslib) ad network start-up: starts nothing.
package com.hh.mysticmsgslib.ads.loader;

public class AdInitializer {
    public static void init() {
    }
}
