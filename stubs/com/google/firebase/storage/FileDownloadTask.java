/*
 * Stand-in for Firebase Storage's download task. The copy is done when the task is made, so a
 * listener added later hears the outcome at once, as with a finished Play services Task.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileDownloadTask {

    private final TaskSnapshot snapshot;
    private final Exception failure;

    FileDownloadTask(File source, File destination) {
        TaskSnapshot done = null;
        Exception error = null;
        try {
            if (!source.isFile()) {
                // A missing object fails here with a FileNotFoundException; the real library
                // reports a StorageException.
                throw new FileNotFoundException("Object does not exist at location: " + source);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done = new TaskSnapshot();
        } catch (IOException e) {
            error = e;
        }
        this.snapshot = done;
        this.failure = error;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (snapshot != null) {
            listener.onSuccess(snapshot);
        }
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public static final class TaskSnapshot {
    }
}
