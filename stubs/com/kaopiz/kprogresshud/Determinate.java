package com.kaopiz.kprogresshud;

/**
 * Stand-in for KProgressHUD's Determinate (not served): a view that shows progress of a maximum.
 */
public interface Determinate {
    void setMax(int max);

    void setProgress(int progress);
}
