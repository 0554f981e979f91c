/*
 * Stand-in for Firebase Storage (a Google cloud service, not served here): only the members that
 * the academy app calls. It stores an uploaded file's bytes under the app's files folder
 * (firebase-storage/<path>) and hands back a file: URL to the stored copy.
 */
package com.google.firebase.storage;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
