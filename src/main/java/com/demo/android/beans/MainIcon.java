/*
 * Pairs a name with an int icon, both given to the constructor.
 */
package com.demo.android.beans;

public class MainIcon {
    public String name;
    public int icon;

    public MainIcon(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
