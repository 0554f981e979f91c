/*
 * Stand-in for Firebase Storage (a Google cloud service, not served here): only the members that
 * the academy app calls. It stores an uploaded file's bytes under the app's files folder
 * (firebase-storage/<path>) and hands back a file: URL to the stored copy.
 */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(root, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** Copies the file behind the Uri to this reference's place. */
    public UploadTask putFile(Uri uri) {
        File target = new File(root, path);
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            target.getParentFile().mkdirs();
            long total = 0;
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; total += n) out.write(buffer, 0, n);
            }
            return new UploadTask(new UploadTask.TaskSnapshot(total, total), null);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(null, e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        File stored = new File(root, path);
        if (!stored.isFile()) {
            return Tasks.forException(new IOException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(stored));
    }
}
