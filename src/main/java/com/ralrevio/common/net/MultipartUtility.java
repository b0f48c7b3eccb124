/*
 * Writes a multipart/form-data body onto a stream the caller supplies. Each addStringBody or
 * addFileBody call emits one part opened by a boundary line, and finish writes the closing
 * boundary, then flushes and closes the stream. Parts appear in call order, so finish must come
 * last and nothing may be added after it. An optional listener receives percentage progress while
 * the bytes of a file part are copied.
 */
package com.ralrevio.common.net;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MultipartUtility {

    public interface UploadListener {

        void onFileUploadProgress(int pct);
    }

    private static final @NonNull String BOUNDARY_HYPHENS = "--";

    private static final @NonNull String CONTENT_TYPE_CHARSET = "UTF-8";

    private static final @NonNull String CR_LF = "\r\n";

    /**
     * Boundary text without its leading hyphens; it must match the boundary declared in the
     * request's Content-Type header for the server to split the parts.
     */
    private final @NonNull String mMultipartBoundary;

    private @NonNull DataOutputStream mOutputStream;

    private @Nullable UploadListener mUploadListener;

    /**
     * Kept as a field so that finish also closes the last file stream opened.
     */
    private @Nullable FileInputStream mFileInputStream;

    public MultipartUtility(final @NonNull DataOutputStream outputStream,
                            final @NonNull String multipartBoundary) {
        mOutputStream = outputStream;
        mMultipartBoundary = multipartBoundary;
    }

    /**
     * Adds a file part to the post request body.
     */
    public void addFileBody(@NonNull final String headedTag,
                            @NonNull final File fileToUpload) throws IOException {

        mOutputStream.writeBytes(BOUNDARY_HYPHENS + mMultipartBoundary + CR_LF);
        // The file part carries only a Content-Disposition header with field name and file name;
        // no Content-Type line is written, and the blank line below separates headers from raw
        // file bytes.
        mOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + headedTag + "\"; filename=\"" + fileToUpload.getName() + "\"" + CR_LF);
        mOutputStream.writeBytes(CR_LF);

        mFileInputStream = new FileInputStream(fileToUpload.getAbsoluteFile());
        try {
            final int MIN_BUFFER_SIZE = 64 * 1024;
            // Read sizes come from available(), capped at 64 * 1024 bytes, and the loop ends when
            // a read returns 0 or -1.
            int bytesAvailable = Math.min(mFileInputStream.available(), MIN_BUFFER_SIZE);
            final byte buffer[] = new byte[bytesAvailable];

            final long size = fileToUpload.length();
            long totalRead = 0;
            int nRead = mFileInputStream.read(buffer, 0, bytesAvailable);
            while (nRead > 0) {
                mOutputStream.write(buffer, 0, nRead);
                if (mUploadListener != null) {
                    totalRead += nRead;
                    // Percentage of the file length copied so far, truncated toward zero: 100000
                    // of 300000 bytes gives 33.
                    final int pctRead = (int) ((totalRead / (double) size) * 100.0);
                    mUploadListener.onFileUploadProgress(pctRead);
                }
                bytesAvailable = Math.min(mFileInputStream.available(), MIN_BUFFER_SIZE);
                nRead = mFileInputStream.read(buffer, 0, bytesAvailable);
            }
        } finally {
            mFileInputStream.close();
        }
        // The trailing CRLF ends the part so that the next boundary starts on its own line.
        mOutputStream.writeBytes(CR_LF);
    }

    /**
     * Adds a string part to the post request body.
     */
    public void addStringBody(@NonNull String headerName,
                              @NonNull String value) throws IOException {
        // A string part is a boundary line, a disposition header, a text/plain header, a blank
        // line, the value and a CRLF.
        mOutputStream.writeBytes(BOUNDARY_HYPHENS + mMultipartBoundary + CR_LF);
        mOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + headerName + "\"" + CR_LF);
        mOutputStream.writeBytes("Content-Type: text/plain; charset=" + CONTENT_TYPE_CHARSET + CR_LF);
        mOutputStream.writeBytes(CR_LF);
        mOutputStream.writeBytes(value);
        mOutputStream.writeBytes(CR_LF);
    }

    /**
     * Finishes the multipart POST request by adding the closing boundary.
     */
    public void finish() throws IOException {
        // The closing boundary carries two trailing hyphens. Closing the stream hands the whole
        // body over, so the object is spent after this call.
        mOutputStream.writeBytes(BOUNDARY_HYPHENS + mMultipartBoundary + BOUNDARY_HYPHENS + CR_LF);
        mOutputStream.flush();
        mOutputStream.close();
        if (mFileInputStream != null) {
            mFileInputStream.close();
        }
    }

    public void setUploadListener(@NonNull UploadListener uploadListener) {
        mUploadListener = uploadListener;
    }
}
