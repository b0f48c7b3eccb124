/*
 * Declares the file-side contract with a Bolt. Callers query file infos or register file and
 * folder transfers against a base URL. Results come back through Listener callbacks that repeat
 * that baseUrl. A Listener therefore has to be added before requests are sent if their results are
 * wanted.
 */
package com.ralrevio.connector.capabilities.bolt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.datatypes.TimeInstant;

import java.io.File;
import java.util.Collection;

/** The Bolt <> Connector rough file interface. */
public interface BoltFile {
	
	/**
	 * A listener to bolt file events.
	 */
	public static interface Listener {
		
        /**
         * folderTransfer is nullable in both file callbacks, so handlers must check it before use.
         */
        void onFileTransferComplete(@NonNull String baseUrl, @NonNull BoltFileTransfer fileTransfer, 
        		@Nullable BoltFolderTransfer folderTransfer, @NonNull BoltFileTransferResult result);
        
        void onFileTransferProgress(@NonNull String baseUrl, @NonNull BoltFileTransfer fileTransfer, 
        		@Nullable BoltFolderTransfer folderTransfer, int progress);
		
        void onFolderTransferComplete(@NonNull String baseUrl, @NonNull BoltFolderTransfer folderTransfer);
        
        void onFolderTransferProgress(@NonNull String baseUrl, @NonNull BoltFolderTransfer folderTransfer, int progress);
        
        /**
         * fileInfos may be null, so handlers must treat null separately from an empty collection.
         */
        void onFileInfos(@NonNull String baseUrl, @NonNull BoltFileQuery query, @Nullable Collection<BoltFileInfo> fileInfos);
    }
	
	/** Describes a file on the Bolt. */
	public static interface BoltFileInfo {
		
		/** The absolute path */
		@NonNull public String getPath();
		 
		/** If the bolt provided one */
		@Nullable public String getMd5();
		
		public boolean isFile();
		
		/** Size in bytes */
		public long getSize();
		
		/** The file description */
		@NonNull public File getFile();
		
		/** The last time the file was modified on the bolt */
		@NonNull public TimeInstant getUpdateTime();
	}
	
	/* Result of stopping a file transfer */
	public static enum BoltFileStopFileTransferResult {

		/**
		 * Codes do not follow declaration order. fromCode maps by the explicit code, never by
		 * ordinal, so reordering constants is harmless.
		 */
		CANCELLED  ( 0x01),
		COMPLETE   ( 0x00),
		FILE_READ_ERROR(0x02);

		@NonNull public static final BoltFileStopFileTransferResult[] VALUES = values();			

		/**
		 * CODE_LOOKUP is declared above the static block because static initializers run in
		 * textual order, and the loop needs it already built.
		 */
		private static @NonNull SparseArray<BoltFileStopFileTransferResult> CODE_LOOKUP = new SparseArray<BoltFileStopFileTransferResult>();

		static {
			for (BoltFileStopFileTransferResult code : VALUES) {
				// A duplicate code throws AssertionError during class initialization, so the enum
				// fails on first use. For example, fromCode(1) gives CANCELLED, while fromCode(5)
				// gives null because SparseArray returns null for absent keys.
				if (CODE_LOOKUP.indexOfKey(code.code) >= 0)
					throw new AssertionError("Non unique code " + code.code);
				CODE_LOOKUP.put(code.code, code);
			}
		}

		private final int code;

		private BoltFileStopFileTransferResult(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		@Nullable
		public static BoltFileStopFileTransferResult fromCode(int code) {
			return CODE_LOOKUP.get(code);
		}	
	};
	
	public static enum BoltFileTransferResult {
		
		FAILED,
		CANCELLED,
		COMMS_FAIL,
		SUCCESS,
		ALREADY_TRANSFERRED;
		
		/**
		 * ALREADY_TRANSFERRED counts as success alongside SUCCESS; FAILED, CANCELLED and
		 * COMMS_FAIL return false.
		 */
		public boolean success() {
			return this == SUCCESS || this == ALREADY_TRANSFERRED;
		}
	}

    boolean sendGetFileInfos(@NonNull String baseUrl, @NonNull BoltFileQuery fileQuery);

    /** Returns false if can't queue task for Bolt. */
	boolean registerFolderTransfer(@NonNull String baseUrl, @NonNull BoltFolderTransfer folderTransfer);
	
	void registerFileTransfer(@NonNull String baseUrl, @NonNull BoltFileTransfer fileTransfer);
	
	void cancelAllFileTransfers();
	
	void addListener(@NonNull Listener listener);
	
	void removeListener(@NonNull Listener listener);
}
