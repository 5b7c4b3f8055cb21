/*
 * Fills a two-column grid with the drawables in pics and sets the tapped one as the system
 * wallpaper. The adapter and the click listener index the same array, so grid position i always
 * means pics[i].
 */
package com.at.jesus.activities;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.at.jesus.R;

import java.io.IOException;

/**
 * A grid of the bundled pictures. Tapping one sets it as the device wallpaper.
 */
public class PicsActivity extends SectionActivity {
	private PicsActivity mcontext = null;
	/**
	 * The order here sets both the grid order and what a tap installs. Its length is the grid's
	 * count, so an entry added here appears without other changes.
	 */
	int pics[] = { R.drawable.wall1, R.drawable.wall2, R.drawable.wall3,
			R.drawable.wall4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mcontext = this;
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return pics.length;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {
				// The grid may pass back an ImageView it is recycling. That view is reused, and a
				// new one is built only when the grid passes null.
				ImageView iv = view == null ? new ImageView(mcontext)
						: (ImageView) view;
				iv.setAdjustViewBounds(true);
				iv.setImageResource(pics[position]);
				return iv;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// The toast comes only after setResource returns. If it throws IOException, the
				// stack trace is printed and the wallpaper and the screen stay as they were.
				try {
					WallpaperManager.getInstance(mcontext).setResource(pics[pos]);
					Toast.makeText(mcontext, "Wallpaper set", Toast.LENGTH_SHORT)
							.show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		setContentView(grid);
	}
}
