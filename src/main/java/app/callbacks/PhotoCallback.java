/*
 * One method for each sheet button; none takes arguments or returns a result.
 */
package app.callbacks;

/**
 * What the photo's option sheet can do with the resume's photo.
 */
public interface PhotoCallback {
    void openDetail();

    void clearAvatar();

    void requestStoragePermission();
}
