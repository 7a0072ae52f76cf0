/*
 * A plain mutable holder that pairs an int res with tag and title strings.
 */
package com.dalterel.resumemaker.model;

public class HomeModelBean {

    public int res;
    public String tag;
    public String title;
}
