/*
 * The device's media provider, as devices before Android 10 have it: a new row may name its file
 * in _data. Robolectric's own media provider refuses that, as newer devices do.
 */
package com.dalridex;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are kept in the order they were inserted. A row's id is its index plus one, so the first
 * insert gets id 1 and row(uri) maps it back to index 0. Nothing is ever removed, so ids stay
 * valid for as long as the provider lives.
 */
public class LegacyMediaProvider extends ContentProvider {
	final List<ContentValues> rows = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The values are copied into a new ContentValues, so later changes by the caller don't
		// reach the stored row. A _data entry is kept just as given.
		rows.add(new ContentValues(values));
		// The id appended is the new size; for example, the third insert returns the uri with /3
		// on the end.
		return ContentUris.withAppendedId(uri, rows.size());
	}

	ContentValues row(Uri uri) {
		// Turns id n back into index n-1. An id outside 1 to the number of inserts throws
		// IndexOutOfBoundsException.
		return rows.get((int) ContentUris.parseId(uri) - 1);
	}

	@Override
	public String getType(Uri uri) {
		return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Opens the file named in the row's _data for reading only, whatever mode is asked for. A
		// missing file gives FileNotFoundException.
		return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The cursor has one row, for the uri's id, with only title and _data. The projection,
		// selection and sort order are ignored.
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA });
		ContentValues row = row(uri);
		cursor.addRow(new Object[] { row.get(MediaStore.MediaColumns.TITLE), row.get(MediaStore.MediaColumns.DATA) });
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates change nothing and report zero rows; delete below does the same.
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
