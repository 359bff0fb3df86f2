/*
 * Stand-in for Firebase Storage, which no registry here serves. The bucket is a local folder on
 * this machine, named by the system property "firebase.storage.dir"; an object's path is its
 * name under that folder.
 */
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {

    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    /**
     * The url names the real bucket; the stand-in serves every url from the configured folder.
     */
    public static FirebaseStorage getInstance(String url) {
        // A new instance is made on every call; the real getInstance reuses one per bucket.
        return new FirebaseStorage(new File(System.getProperty("firebase.storage.dir", "storage")));
    }

    public StorageReference getReference() {
        return new StorageReference(bucket);
    }
}
