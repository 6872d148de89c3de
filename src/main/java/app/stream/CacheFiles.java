/*
 * Thin instance wrapper over java.io.File for existence, length and building a File from a path;
 * it holds no state.
 */
package app.stream;

import java.io.File;

class CacheFiles {
    boolean exists(File file) {
        return file.exists();
    }

    long length(File file) {
        return file.length();
    }

    File fileFor(String path) {
        return new File(path);
    }
}
