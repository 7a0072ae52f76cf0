/*
 * Integer view identifiers for dialog buttons, texts and dividers; PermissionsDialog and
 * PermissionTopDialog find their buttons, title text and content text through them.
 */
package com.ralbenex.permissions;

public final class R$id {
    public static final int btn_permission_negative = 2131296371;
    public static final int btn_permission_positive = 2131296372;
    public static final int card_permission_top_view = 2131296379;
    public static final int horizontal_dividing = 2131296530;
    public static final int tv_permission_content = 2131296934;
    public static final int tv_permission_title = 2131296936;
    public static final int vertical_dividing = 2131296982;

    private R$id() {
    }
}
