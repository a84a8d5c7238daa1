/*
 * Pairs a browser messenger's display name with its address; both are fixed at construction.
 */
package com.live.multiple.messenger.freeapp;

/**
 * A messenger that runs in a browser: the name and url extras PouPoActivity reads.
 */
public class FreeAppItem {

    private final String name;
    private final String url;

    public FreeAppItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
