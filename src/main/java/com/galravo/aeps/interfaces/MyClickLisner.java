/*
 * Callback that gives one String name to a listener when an item is clicked.
 */
package com.galravo.aeps.interfaces;

public interface MyClickLisner {
    void itemClick(String name);
}
