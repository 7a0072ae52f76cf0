/*
 * Plain holder of three string fields, price included, each null until set.
 */
package vip;

/**
 * One row of the VIP plan list.
 */
public class VipItem {
    public String title;
    public String description;
    public String price;
}
