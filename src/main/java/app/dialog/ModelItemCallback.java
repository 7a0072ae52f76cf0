package app.dialog;

/**
 * Marks the section that the name dialog renames (or, with no section, adds).
 */
public interface ModelItemCallback {
}
