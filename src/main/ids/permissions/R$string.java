/*
 * Integer identifiers for string resources. By their names, they cover a dialog title, negative,
 * positive and settings button labels, and usage descriptions for camera, notification, media,
 * phone state, audio recording and storage permissions. Only constants are held, and the private
 * constructor prevents instances.
 */
package com.ralbenex.permissions;

public final class R$string {

    public static final int label_permission_camera_usage_desc = 2131755169;
    public static final int label_permission_negative = 2131755170;
    public static final int label_permission_positive = 2131755171;
    public static final int label_permission_positive_setting = 2131755172;
    public static final int label_permission_post_notifications_usage_desc = 2131755173;
    public static final int label_permission_read_media_audio_usage_desc = 2131755174;
    public static final int label_permission_read_media_images_usage_desc = 2131755175;
    public static final int label_permission_read_media_video_usage_desc = 2131755176;
    public static final int label_permission_read_phone_state_usage_desc = 2131755177;
    public static final int label_permission_record_audio_usage_desc = 2131755178;
    public static final int label_permission_store_rw_usage_desc = 2131755179;
    public static final int label_permission_store_w_usage_desc = 2131755180;
    public static final int label_permission_title = 2131755181;

    private R$string() {
    }
}
