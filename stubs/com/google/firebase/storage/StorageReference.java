/*
 * Stand-in for Firebase Storage's reference: a file or folder inside the local bucket folder.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class StorageReference {

    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /**
     * Copies the object to the given file uri at once; the task reports the outcome to its
     * listeners.
     */
    public FileDownloadTask getFile(Uri destination) {
        return new FileDownloadTask(file, new File(destination.getPath()));
    }
}
