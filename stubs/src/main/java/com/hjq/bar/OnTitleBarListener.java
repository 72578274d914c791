// Stands in for com.hjq.bar.OnTitleBarListener (the TitleBar library, served by no registry here).
// Written from the app's callers: the listener that TitleBar reports its left and right clicks to.
// A Java interface with empty defaults, so implementers override only what they handle, call
// super.onLeftClick(...), and may declare the parameter nullable or not.
package com.hjq.bar;

/**
 * The library also has onTitleClick.
 */
public interface OnTitleBarListener {

    /** The back icon on the left was clicked. */
    default void onLeftClick(TitleBar titleBar) {
    }

    /** The right icon or text was clicked. */
    default void onRightClick(TitleBar titleBar) {
    }
}
