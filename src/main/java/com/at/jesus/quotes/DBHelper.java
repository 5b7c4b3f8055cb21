package com.at.jesus.quotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {
	private static String DB_PATH = "/data/data/com.at.jesus/databases/";
	static final String DB_NAME = "quotations.sqlite";
	static final String tb_Name = "quotes";
	/**
	 * Column names must match the table in the bundled quotations.sqlite file.
	 */
	static final String Q_id = "id";
	static final String Q_quote = "quote";
	static final String Q_reference = "reference";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DBHelper(Context context) {

		// Version 1 with empty onCreate and onUpgrade: the schema and rows come from the bundled
		// asset file, not from SQL run here.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// The helper keeps its database in the context's database folder, so the copy goes there.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() {

		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			try {
				// Opening through the helper creates the database file and its folder at the
				// default path first, so the copy below has a target it can overwrite. It is closed
				// again, so that the next open reads the copy and not the empty file.
				this.getReadableDatabase();
				this.close();
				copyDataBase();

			} catch (Exception e) {
				// A failed copy is only printed. Later queries still run against whatever file the
				// helper opened.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
			System.out.println("DB Not exist Yet...");
		}
		if (checkDB != null) {
			checkDB.close();
		}
		// True only when the file opened read-only. Any SQLiteException counts as "missing", so an
		// unreadable file is copied over from the assets again.
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. The loop also stops on a zero-length read.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	// Open the database
	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Closes only this class's own handle, not the helper's. close() does both.
	 */
	public void onDestroy() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}

	// For inserting QuotesInfo
	public void insertQuotesInfo(Quotes quote) {
		// Every access first makes sure the asset copy exists, so a fresh install works without a
		// separate setup call.
		createDataBase();
		// Open the database for writing
		myDataBase = this.getWritableDatabase();
		ContentValues cv = new ContentValues();

		// Put sequential elements in a contentvalue array
		cv.put(Q_id, quote.getId());
		cv.put(Q_quote, quote.getQuotes());
		cv.put(Q_reference, quote.getRefer());

		// put your cv object in your known table
		myDataBase.insert(tb_Name, null, cv);

		// close your connection
		myDataBase.close();
	}

	// for retrieving the QuotesInfo to display
	public Cursor getList(int rowId) throws SQLException {
		createDataBase();
		// Open the database for reading
		myDataBase = this.getReadableDatabase();

		// The int rowId is joined straight into the selection, e.g. "id = 7". The caller owns the
		// returned cursor and must close it, and the database stays open.
		Cursor mCursor = myDataBase.query(true, tb_Name, new String[] { Q_id,
				Q_quote, Q_reference }, Q_id + " = " + rowId, null, null, null,
				null, null);
		return mCursor;
	}

	public Map<String, ArrayList<String>> getQuoteListToDisplay() {
		createDataBase();
		myDataBase = getReadableDatabase();
		// A new random order on each call, at most 45 rows. Two calls usually return different
		// sets.
		Cursor listCursor = myDataBase.rawQuery("select *  from " + tb_Name
				+ " order by random() limit 45", null);

		final String idStr = "id";
		final String quoteStr = "quote";
		final String refStr = "reference";

		Map<String, ArrayList<String>> DisplayMap = new HashMap<String, ArrayList<String>>();
		ArrayList<String> IDArr = new ArrayList<String>();
		ArrayList<String> QutArr = new ArrayList<String>();
		ArrayList<String> RefArr = new ArrayList<String>();

		if (listCursor != null) {
			if (listCursor.moveToFirst()) {
				do {

					IDArr.add(listCursor.getString(listCursor
							.getColumnIndex(idStr)));
					QutArr.add(listCursor.getString(listCursor
							.getColumnIndex(quoteStr)));
					RefArr.add(listCursor.getString(listCursor
							.getColumnIndex(refStr)));
				} while (listCursor.moveToNext());
			}
		}
		// These keys are read back by QuotesActivity. The three lists are parallel, so index i in
		// each comes from the same row.
		DisplayMap.put("id", IDArr);
		DisplayMap.put("quote", QutArr);
		DisplayMap.put("reference", RefArr);
		listCursor.close();
		myDataBase.close();
		return DisplayMap;
	}
}
