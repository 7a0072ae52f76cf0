package com.kaopiz.kprogresshud;

/**
 * Stand-in for KProgressHUD's Indeterminate (not served): a view that spins at a speed.
 */
public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
