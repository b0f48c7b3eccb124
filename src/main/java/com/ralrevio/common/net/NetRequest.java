/*
 * Runs one HTTP request, described by a method, a URL and a response type, and wraps the outcome
 * in a NetResult instead of throwing. sync does the blocking work in a fixed order: it sets
 * headers, method and timeouts, sends the body from getRequestContent and requires a 200 response.
 * It then copies the response into memory as JSON or into the file from getOutputFile. async runs
 * sync on the AsyncTask pool. Subclasses shape the request through the protected hooks, and every
 * instance shares the static logging flag.
 */
package com.ralrevio.common.net;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.io.JsonObjectOrArray;
import com.ralrevio.common.io.StreamHelper;
import com.ralrevio.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetRequest {

    /**
     * Chooses how the response is stored: REQ_JSON_STR parses it in memory, while REQ_JSON_FILE
     * and REQ_FILE write it to getOutputFile. Both JSON types also send JSON Content-Type and
     * Accept headers.
     */
    public enum NetRequestType {
        REQ_JSON_STR,
        REQ_JSON_FILE,
        REQ_FILE
    }

    public enum NetRequestMethod {
        PUT,
        POST,
        DELETE,
        GET
    }

    private static final @NonNull Logger L = new Logger("NetRequest");

    /**
     * Static, so enableLog switches body logging for every request at once.
     */
    private static boolean sLog;

    private final @NonNull String mUrl;

    private final @NonNull NetRequestMethod mMethod;

    private final @NonNull NetRequestType mType;

    /**
     * Checked between response chunks; once it is true the copy stops and sync returns CANCELLED.
     */
    private final @NonNull AtomicBoolean mCancelHandle = new AtomicBoolean(false);

    public NetRequest(@NonNull NetRequestMethod method, @NonNull String url,
                      @NonNull NetRequestType type) {
        mUrl = url;
        mMethod = method;
        mType = type;
    }

    /**
     * Async (WorkerThread).
     */
    @SuppressLint("StaticFieldLeak")
    public void async(@Nullable final NetResult.NetResultCallback callback) {
        new AsyncTask<Void, Void, NetResult>() {

            @Override
            protected @NonNull NetResult doInBackground(Void... params) {
                // onPreComplete sees the result on the worker thread. onComplete receives it later
                // on the main thread through onPostExecute.
                NetResult netResult = NetRequest.this.sync();
                if (callback != null) {
                    callback.onPreComplete(netResult);
                }
                return netResult;
            }

            @Override
            protected void onPostExecute(@NonNull NetResult netResult) {
                if (callback != null) {
                    callback.onComplete(netResult);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sync (WorkerThread).
     */
    public @NonNull NetResult sync() {
        L.v("sync", mMethod, mUrl);

        try {
            URL url = new URL(mUrl);
            // The factory resolves the host first, so sync blocks and must not run on the main
            // thread.
            HttpURLConnection connection = HttpURLConnectionFactory.create(url);

            {
                switch (mType) {
                    case REQ_JSON_STR:
                    case REQ_JSON_FILE:
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept", "application/json");
                        break;
                    case REQ_FILE:
                        break;
                }

                {
                    // Flattened name/value pairs: each even index holds a header name and the next
                    // slot its value, so {"Accept-Language", "en", "X-Id", "7"} sets two headers.
                    // The array must have even length.
                    String[] requestProperties = getRequestProperties();
                    if (requestProperties != null) {
                        for (int i = 0; i < requestProperties.length; i += 2) {
                            connection.setRequestProperty(requestProperties[i], requestProperties[i + 1]);
                        }
                    }
                }

                // Only PUT and POST send a body. DELETE also disables input, so a successful
                // DELETE returns SUCCESS with null content.
                switch (mMethod) {
                    case PUT:
                        connection.setRequestMethod("PUT");
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        break;
                    case POST:
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        break;
                    case GET:
                        connection.setRequestMethod("GET");
                        connection.setDoOutput(false);
                        connection.setDoInput(true);
                        break;
                    case DELETE:
                        connection.setRequestMethod("DELETE");
                        connection.setDoOutput(false);
                        connection.setDoInput(false);
                        break;
                }

                // Allows 20 seconds for connecting and 20 seconds while waiting on each read.
                connection.setReadTimeout(20000);
                connection.setConnectTimeout(20000);
            }

            byte[] postData = null;
            {
                // getDoOutput reflects the method switch above, so a body is built only for PUT
                // and POST.
                if (connection.getDoOutput()) {
                    String requestContent = getRequestContent();
                    if (sLog) {
                        L.v("==== >>> ====");
                        L.v(requestContent);
                        L.v("==== >>> ====");
                    }
                    // getBytes uses the platform default charset. The fixed length must equal
                    // these bytes and be set before connect, because streaming mode cannot change
                    // once the connection is open.
                    postData = requestContent.getBytes();
                    connection.setFixedLengthStreamingMode(postData.length);
                }
            }

            connection.connect();
            {
                if (postData != null) {
                    OutputStream outputStream = connection.getOutputStream();
                    OutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                    bufferedOutputStream.write(postData);
                    bufferedOutputStream.flush();
                }
            }

            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();

            // Any code other than 200, including other 2xx codes, becomes INVALID_RSP_CODE with
            // the code and message. The error body is read only for logging.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String body = StreamHelper.fromStream(connection.getErrorStream(), true);
                L.v("==== <<< ====");
                L.v(body);
                L.v("==== <<< ====");
                return new NetResult(NetResult.NetResultType.INVALID_RSP_CODE, null, responseCode, responseMessage);
            }

            // Is -1 when the server sends no length, and that turns off the progress reports
            // below.
            int contentLength = connection.getContentLength();

            Object content = null;
            NetResult.NetResultType resultType = NetResult.NetResultType.SUCCESS;

            if (connection.getDoInput()) {

                InputStream inputStream = connection.getInputStream();
                OutputStream outputStream = null;
                try {

                // The switch covers every request type, and each case either sets outputStream or
                // throws IOException, so the copy loop always has a target.
                switch (mType) {
                    case REQ_JSON_STR:
                        outputStream = new ByteArrayOutputStream();
                        break;

                    case REQ_JSON_FILE:
                    case REQ_FILE:
                        File outputFile = getOutputFile();
                        if (outputFile == null)
                            throw new IOException("No output file specified");
                        outputStream = getOutputStream(outputFile);
                        if (outputStream == null)
                            throw new IOException("Could not setup output file " + outputFile);
                        break;
                }

                final int chunkSize = 1024;
                byte[] bytesIn = new byte[chunkSize];
                int read;
                long bytesRead = 0;
                int latestReportedProgress1 = -1;

                // Copies the response in chunks of up to 1024 bytes until the end of the stream.
                while ((read = inputStream.read(bytesIn)) != -1) {

                    if (mCancelHandle.get()) {
                        throw new Cancelled();
                    }

                    bytesRead += read;

                    // Progress is the whole-number percentage of contentLength read so far,
                    // reported only when it rises. With 2048 bytes, the first 1024-byte chunk
                    // reports 50 and the second reports 100.
                    if (contentLength > 0) {
                        int progress = (int) ((bytesRead * 100) / contentLength);
                        if (progress > latestReportedProgress1) {
                            onProgress(progress);
                            latestReportedProgress1 = progress;
                        }
                    }

                    outputStream.write(bytesIn, 0, read);

                    if (sLog) {
                        L.v("==== <<< ====");
                        L.v(new String(bytesIn));
                        L.v("==== <<< ====");
                    }
                }

                // The explicit close pushes buffered file bytes out and lets a failure surface as
                // IO_ERROR. The quiet closes in the finally block cover the exception path.
                outputStream.close();
                } finally {
                    closeQuietly(outputStream);
                    closeQuietly(inputStream);
                }

                // The response is converted only after both streams are closed, so a returned file
                // is complete.
                switch (mType) {
                    case REQ_JSON_STR:
                        ByteArrayOutputStream baos = (ByteArrayOutputStream) outputStream;
                        String json = new String(baos.toByteArray());
                        content = JsonObjectOrArray.create(json);
                        if (sLog) {
                            int contentLength1 = baos.size();
                            L.v("sync", mUrl, "contentLength=", contentLength1);
                        }
                        break;

                    case REQ_JSON_FILE:
                    case REQ_FILE:
                        // getOutputFile is called a second time here, so an override must return
                        // the same file on each call.
                        File file = getOutputFile();
                        content = file;
                        if (sLog) {
                            long contentLength1 = file.length();
                            L.v("sync", mUrl, "contentLength=", contentLength1);
                        }
                        break;
                }
            }

            return new NetResult(resultType, content, responseCode, responseMessage);

        } catch (MalformedURLException e) {
            L.e("sync MalformedURLException", e);
            e.printStackTrace();
            return new NetResult(NetResult.NetResultType.MALFORMED_URL, null, null, null);

        } catch (ProtocolException e) {
            L.e("sync ProtocolException", e);
            e.printStackTrace();
            return new NetResult(NetResult.NetResultType.PROTOCOL_ERROR, null, null, null);

        } catch (IOException e) {
            L.e("sync IOException", e);
            e.printStackTrace();
            return new NetResult(NetResult.NetResultType.IO_ERROR, null, null, null);

        } catch (Cancelled e) {
            L.e("sync Cancelled", e);
            e.printStackTrace();
            return new NetResult(NetResult.NetResultType.CANCELLED, null, null, null);
        }
    }

    public static void enableLog(boolean enable) {
        sLog = enable;
    }

    // Overrides for sub-classes //////////////////////////////////////////////

    // REQ_JSON_FILE / REQ_FILE
    protected @Nullable File getOutputFile() {
        // REQ_JSON_FILE and REQ_FILE requests need this override, because a null return makes sync
        // fail with IO_ERROR.
        Logger.assert_("Forget to override getOutputFile");
        return null;
    }

    /**
     * Body text for PUT and POST; the empty default sends a zero-length body.
     */
    protected @NonNull String getRequestContent() {
        return "";
    }

    /**
     * An even-length array of extra name/value headers. They are applied after the JSON defaults,
     * so they can replace those.
     */
    protected @Nullable String[] getRequestProperties() {
        return null;
    }

    /**
     * Called on the thread running sync with a value from 0 to 100 as response bytes arrive. It is
     * never called when the response length is unknown.
     */
    protected void onProgress(int pct) {
    }

    // Helpers //////////////////////////////////////////////

    private static void closeQuietly(@Nullable Closeable closeable) {
        // A failure on close is logged, not thrown, so cleanup cannot replace an exception already
        // in flight.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            L.e("closeQuietly IOException", e);
        }
    }

    /**
     * Prepares a fresh output file. A directory path fails, an existing file is deleted first so
     * no old bytes remain, and parent directories are created. Null is returned whenever a step
     * fails, and sync turns that into IO_ERROR.
     */
    private static @Nullable OutputStream getOutputStream(@NonNull File outputFile) {
        if (outputFile.isDirectory()) {
            L.e("getOutputStream is directory", outputFile);
            return null;
        }

        if (outputFile.isFile()) {
            if (!outputFile.delete()) {
                L.e("getOutputStream delete failed");
                return null;
            }
        }

        try {
            File dir = outputFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            outputFile.createNewFile();
        } catch (Exception e) {
            L.e("getOutputStream Exception", e);
            e.printStackTrace();
            return null;
        }

        // Confirms that the file now exists, whatever mkdirs and createNewFile returned.
        if (!outputFile.isFile()) {
            L.e("getOutputStream failed to setup file", outputFile);
            return null;
        }

        try {
            OutputStream outputStream = new FileOutputStream(outputFile);
            return new BufferedOutputStream(outputStream);
        } catch (FileNotFoundException e) {
            L.e("getOutputStream FileNotFoundException", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A checked exception used only to leave the copy loop and map the outcome to CANCELLED.
     */
    private static class Cancelled extends Exception {
    }
}
