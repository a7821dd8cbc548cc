// Stand-in for the Qiniu SDK (com.qiniu.android.storage.UploadOptions): upload options; the app only passes null.
package com.qiniu.android.storage;

public final class UploadOptions {
}
