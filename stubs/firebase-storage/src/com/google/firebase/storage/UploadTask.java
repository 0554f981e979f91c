/*
 * Stand-in for Firebase Storage (a Google cloud service, not served here): only the members that
 * the academy app calls. It stores an uploaded file's bytes under the app's files folder
 * (firebase-storage/<path>) and hands back a file: URL to the stored copy.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** A finished upload: listeners are called on the main thread, like the real ones. */
public class UploadTask {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final TaskSnapshot snapshot;
    private final Exception failure;

    UploadTask(TaskSnapshot snapshot, Exception failure) {
        this.snapshot = snapshot;
        this.failure = failure;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) mainThread.post(() -> listener.onSuccess(snapshot));
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        if (failure != null) mainThread.post(() -> listener.onFailure(failure));
        return this;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        if (failure == null) mainThread.post(() -> listener.onProgress(snapshot));
        return this;
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() { return bytesTransferred; }
        public long getTotalByteCount() { return totalByteCount; }
    }
}
