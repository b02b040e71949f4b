/*
 * Keeps every record of a store in memory as a byte array and mirrors them into name + ".rs" in
 * the app's files folder. The file holds a record count, then each record's length and bytes, with
 * ints written big-endian by DataOutputStream. The constructor loads any existing file, and every
 * open and every add rewrites the whole file. Record ids are list positions plus one, and bytes
 * are copied in and out.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

/**
 * A record store as one file in the app's files folder. Tools also keeps its save streams here.
 */
public class RecordStore {
	/**
	 * The save's file name, without ".dat"; a plain name, no folders.
	 */
	public static String DATA_DIR = "gamedata";
	public static FileOutputStream fos;
	public static DataOutputStream dos;
	public static FileInputStream fis;
	public static DataInputStream dis;

	private final File file;
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				// The count comes first; a count of zero or less loads no records.
				for (int n = in.readInt(); n > 0; n--) {
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.add(data);
				}
			} finally {
				in.close();
			}
		}
	}

	private static File storeFile(String name) {
		return new File(MIDlet.appContext.getFilesDir(), name + ".rs");
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		File f = storeFile(name);
		if (!f.exists() && !createIfNecessary)
			throw new RecordStoreException("no record store " + name);
		try {
			RecordStore rs = new RecordStore(f);
			// Writing at open makes a new store exist on disk even when empty, so a later open
			// with createIfNecessary false finds it.
			rs.write();
			return rs;
		} catch (IOException e) {
			// I/O failures are reported as RecordStoreException carrying the original exception's
			// text.
			throw new RecordStoreException(e.toString());
		}
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		// delete returns false both when the file is absent and when it cannot be removed; either
		// case is reported as a missing store.
		if (!storeFile(name).delete())
			throw new RecordStoreException("no record store " + name);
	}

	private void write() throws IOException {
		// FileOutputStream truncates the file, so every write replaces the old contents
		// completely.
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		try {
			out.writeInt(records.size());
			for (byte[] data : records) {
				out.writeInt(data.length);
				out.write(data);
			}
		} finally {
			out.close();
		}
	}

	public int getNumRecords() throws RecordStoreException {
		return records.size();
	}

	/**
	 * Record ids start at 1.
	 */
	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		byte[] copy = new byte[numBytes];
		// An out-of-range offset or numBytes throws from arraycopy before the list changes; the
		// copy keeps later edits to the caller's array out of the store.
		System.arraycopy(data, offset, copy, 0, numBytes);
		records.add(copy);
		try {
			write();
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		// The new id is the list size, so the first record gets 1 and the third gets 3.
		return records.size();
	}

	public byte[] getRecord(int recordId) throws RecordStoreException {
		if (recordId < 1 || recordId > records.size())
			throw new RecordStoreException("invalid record id " + recordId);
		// Returns a clone, so the caller cannot alter the stored record.
		return records.get(recordId - 1).clone();
	}

	/**
	 * Nothing to release here, since every change has already been written to the file.
	 */
	public void closeRecordStore() throws RecordStoreException {
	}
}
