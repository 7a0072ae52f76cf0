/*
 * Subclasses AndroidX FileProvider with no added or overridden members, so it inherits all its
 * behaviour.
 */
package com.dalterel.resumemaker.fileprovider;

import androidx.core.content.FileProvider;

public class FilesProvider extends FileProvider {
}
