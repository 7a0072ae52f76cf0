/*
 * Receives one of three permission outcomes. attach hands the listener a PermissionRequester.
 */
package app.permission.request;

import org.jetbrains.annotations.NotNull;

public interface PermissionCallback {

    public void onGranted();

    public void onDenied();

    public void onSettingsRequired();

    void attach(@NotNull PermissionRequester dispatcher) ;
}
