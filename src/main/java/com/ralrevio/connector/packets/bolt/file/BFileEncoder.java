/*
 * Streams a byte range of a file as FILE_DATA and FILE_DATA_LAST packets on an AsyncTask thread
 * pool. The constructor opens the file read-only and seeks to the start offset. start() launches
 * the task once; the task then reads up to 4096 bytes at a time, optionally compresses each chunk,
 * splits it with BlobUtils.encodeBlobToPackets and hands every packet to onPacket along with a
 * running sequence number. The bytes still to read are shared between the task and
 * getProgressPercent under the MustLock monitor. When the task ends, onComplete gets COMPLETE,
 * FILE_READ_ERROR or CANCELLED, and doInBackground closes the file on every return path.
 */
package com.ralrevio.connector.packets.bolt.file;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.ralrevio.common.codecs.GZipHelper;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.Array;
import com.ralrevio.connector.capabilities.bolt.BoltFile;
import com.ralrevio.connector.packets.bolt.blob.BlobUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Helper class to encode FILE_DATA and FILE_DATA_LAST packets.
 * <p>
 * Encodes one BFile in the background. Client is notified when complete.
 */
public abstract class BFileEncoder {

    // @formatter:off
    /**
     * Helper class to synchronize access to bytesRemaining.
     */
    private static class MustLock {
        /**
         * Starts at maxLength and drops by the bytes actually read; once it reaches zero the loop
         * ends with COMPLETE.
         */
        long    bytesRemaining;                 // How much more data to send.
        /**
         * Set in start() so that a second call does not execute the task again, since an AsyncTask
         * throws if it is executed twice.
         */
        boolean started;
    }

    // @formatter:on

    final int requestId;

    @NonNull
    final File file;

    final int maxPacketSize;

    final boolean zip;

    @NonNull
    final RandomAccessFile raf;

    /**
     * Fixed copy of maxLength, used as the denominator in getProgressPercent.
     */
    private final long totalBytes;

    @NonNull
    private final MustLock ML = new MustLock();

    /**
     * Encodes FILE_DATA and FILE_DATA_LAST packets on a background thread.
     * 
     * @param requestId The request ID to include in all encoded packets.
     * @param file The file to encode
     * @param startOffset The index to start sending at
     * @param maxLength bytes to send
     * @param maxPacketSize The maximum size of each packet
     * @param compressionOn true to compress the data
     * @throws IOException
     */
    public BFileEncoder(int requestId, @NonNull File file, long startOffset, long maxLength, int maxPacketSize,
            boolean compressionOn) throws IOException {
        this.requestId = requestId;
        this.file = file;
        this.ML.bytesRemaining = maxLength;
        this.totalBytes = maxLength;
        this.maxPacketSize = maxPacketSize;
        this.zip = compressionOn;
        // Opened before the seek; if the seek fails, the file is closed and the exception rethrown
        // so the handle is not left open.
        this.raf = new RandomAccessFile(file, "r");
        try {
            this.raf.seek(startOffset);
        } catch (IOException e) {
            this.raf.close();
            throw e;
        }
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * Start sending the file.
     */
    public void start() {
        // The check and the set happen under ML, so two concurrent calls cannot both launch the
        // task.
        synchronized (ML) {
            if (ML.started) {
                L().i("start already started");
                return;
            }

            L().i("start");

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            ML.started = true;
        }
    }

    /**
     * Stop sending the file before it is complete.
     */
    public void stop() {
        L().i("stop");
        // cancel(true) may interrupt the worker, but the loop checks isCancelled() only between
        // chunks, so onPacket can still be called for the current chunk; onCancelled then reports
        // CANCELLED.
        task.cancel(true);
    }

    @Override
    @NonNull
    public String toString() {
        return "BFileEncoder [requestId=" + requestId + " " + file + "]";
    }

    protected abstract void onComplete(@NonNull BoltFile.BoltFileStopFileTransferResult result);

    protected abstract void onPacket(@NonNull byte[] packet, int packetNum, int packetSequence);

    @NonNull
    protected abstract Logger L();

    /**
     * Share of the requested range read so far; for example 10,000 of 40,000 bytes gives 25. A
     * zero-length range reports 0 so there is no division by zero.
     */
    protected int getProgressPercent() {
        if (totalBytes == 0) {
            return 0;
        } else {
            synchronized (ML) {
                return (int) ((totalBytes - ML.bytesRemaining) * 100 / totalBytes);
            }
        }
    }

    // @formatter:off
    /**
     * Encodes the file on a background thread.
     * <p>
     * 1) Reads a chunk of the file
     * 2) Compresses chunk if enabled
     * 3) Delivers packet(s) to parent
     */
    @SuppressLint("StaticFieldLeak")
    @NonNull
    private final AsyncTask<Void, Void, BoltFile.BoltFileStopFileTransferResult> task 
            = new AsyncTask<Void,Void, BoltFile.BoltFileStopFileTransferResult>() {
        
        @Override
        @NonNull
        protected final BoltFile.BoltFileStopFileTransferResult doInBackground(Void... params) {
            L().v("doInBackground sending", file, "using maxPacketSize", maxPacketSize);

            // A header size of 0 is passed to BlobUtils and also added to the logged size.
            int dataHeaderSize = 0;

            final int chunkSize = 4096;

            int packetSequence = 0;

            try {
            while (!isCancelled()) {
                try {
                    final int bytesRead;
                    final byte[] data;

                    synchronized (ML) {
                        // Reads at most one 4096-byte chunk, capped by the bytes left; for example
                        // 10,000 bytes are read as 4096, 4096 and 1808, and the next pass sees 0
                        // and returns COMPLETE.
                        int bytesToRead = (int)Math.min(chunkSize, ML.bytesRemaining);

                        if (bytesToRead <= 0) {
                            // all packets sent
                            L().v("doInBackground no more data needed, COMPLETE");
                            return BoltFile.BoltFileStopFileTransferResult.COMPLETE;
                        }

                        data = new byte[bytesToRead];

                        // A short read is allowed, and only the count read is subtracted; at end
                        // of file read returns -1, which the check below handles.
                        bytesRead = raf.read(data);
                        ML.bytesRemaining -= bytesRead;
                        L().v("doInBackground bytesRead=" + bytesRead, "bytesRemaining=" + ML.bytesRemaining);
                    }

                    // The file ended before the requested length was read; this is still reported
                    // as COMPLETE, not as an error.
                    if (bytesRead <= 0) {
                        // no more data read from file
                        L().e("doInBackground more data expected, but not available, send COMPLETE");
                        return BoltFile.BoltFileStopFileTransferResult.COMPLETE; 
                    }

                    // data is chunk to send
                    
                    final byte[] dataToSend = (bytesRead == data.length) ? data : Arrays.copyOf(data, bytesRead);

                    // dataToSend is trimmed to bytesRead so a short read sends no trailing zero
                    // bytes; its length is the uncompressed size used for the ratio.
                    final int uncompressedSize = dataToSend.length;
                    final int compressionPercent;
                    
                    final byte[] encodeThis;
                    
                    if (zip) {
                        // Each chunk is compressed on its own. compressionPercent is compressed
                        // size over original size, so 4096 bytes compressed to 1024 gives 25, and
                        // data that does not compress can go over 100.
                        byte[] compressed = GZipHelper.compress(dataToSend, dataToSend);
                        int compressedSize = compressed.length;
                        compressionPercent = compressedSize * 100 / uncompressedSize;
                        encodeThis = compressed;
                    } else {
                        compressionPercent = 100;
                        encodeThis = dataToSend;
                    }

                    int encodeDataOpCode = BFilePacket.OpCode.FILE_DATA.getCode();
                    int encodeDataLastOpCode = BFilePacket.OpCode.FILE_DATA_LAST.getCode();

                    // Both opcodes are passed for every chunk; how the chunk is split and which
                    // packet gets FILE_DATA_LAST is decided by BlobUtils.encodeBlobToPackets.
                    Array packets = BlobUtils.encodeBlobToPackets(encodeThis, requestId, dataHeaderSize, encodeDataOpCode,
                            encodeDataLastOpCode, maxPacketSize);

                    int numPackets = packets.size();

                    L().v("doInBackground sending", uncompressedSize, ">", dataHeaderSize + encodeThis.length,
                            "bytes over", numPackets, "packets", (compressionPercent + "% compression"));

                    // packetNumber starts again at 0 for each chunk, while packetSequence keeps
                    // counting across the whole transfer; two chunks of three packets give numbers
                    // 0,1,2,0,1,2 and sequences 0 to 5.
                    for (int packetNumber = 0; packetNumber < numPackets; packetNumber++) {
                        byte[] packet = (byte[]) packets.get(packetNumber);
                        // Called on the background thread, not the main thread.
                        onPacket(packet, packetNumber, packetSequence++);
                    }
                } catch (IOException e) {
                    L().e("doInBackground IOException", e);
                    e.printStackTrace();
                    return BoltFile.BoltFileStopFileTransferResult.FILE_READ_ERROR; 
                }
            }
            
            // Reached only once the loop sees isCancelled(); onCancelled then reports CANCELLED
            // whatever this value is.
            return BoltFile.BoltFileStopFileTransferResult.CANCELLED;
            } finally {
                try {
                    // Runs on every return path, so the file is released after COMPLETE,
                    // FILE_READ_ERROR or CANCELLED.
                    raf.close();
                } catch (IOException e) {
                    L().e("doInBackground close IOException", e);
                }
            }
        }
        
        @Override
        protected void onPostExecute(@NonNull BoltFile.BoltFileStopFileTransferResult result) {
            // Runs on the main thread, and only when the task was not cancelled.
            onComplete(result);
        }
        
        @Override
        protected void onCancelled(BoltFile.BoltFileStopFileTransferResult result) {
            // Replaces onPostExecute once cancel() has been called, even if doInBackground still
            // returned COMPLETE.
            onComplete(BoltFile.BoltFileStopFileTransferResult.CANCELLED); // always report CANCELLED when cancelled
        }
    };
    
    // @formatter:on
}
