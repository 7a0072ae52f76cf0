package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView (not served): the picker closed. */
public interface OnDismissListener {
    void onDismiss(Object picker);
}
