/*
 * Stand-in for Firebase Storage (a Google cloud service, not served here): only the members that
 * the academy app calls. It stores an uploaded file's bytes under the app's files folder
 * (firebase-storage/<path>) and hands back a file: URL to the stored copy.
 */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(Context context) {
        root = new File(context.getFilesDir(), "firebase-storage");
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(ActivityThread.currentApplication());
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
