/*
 * Flag 3 sets both bits, asking for images and videos together.
 */
package observer;

/**
 * Reloads the media whose type bits are in the flags (1 images, 2 videos).
 */
public interface ViewModelHost {
    void invalidateKeys(int flags);
}
