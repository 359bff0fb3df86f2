package app.game.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import c.b.k.r;

import app.R;
import app.db.GameData2;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter over the level list. Its constructor also configures the shared image loader and picks
 * the level to open first.
 */
public final class LevelAdapter
extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

	public final List<GameData2> gameList;
	public final Context context;
	public int initialIndex;
	public final LayoutInflater inflater;
	public final LevelClickListener listener;
	public final d.e.a.b.d_2 imageLoader;
	public LevelAdapter(Context context, List<GameData2> gameList, LevelClickListener levelRecycleListener){

		super();
		this.context = context;
		this.gameList = gameList;
		this.listener = levelRecycleListener;

		LayoutInflater inflater = LayoutInflater.from(this.context);
		this.inflater = inflater;
		d.e.a.b.d_2 imageLoader = d.e.a.b.d_2.a();
		this.imageLoader = imageLoader;
		d.e.a.b.e_2.b_2 configBuilder = new d.e.a.b.e_2.b_2(this.context);
		d.e.a.b.c_2.b_2 defaultImageBuilder = new d.e.a.b.c_2.b_2();

		defaultImageBuilder.c = R.drawable.levels_icon_dummy;
		int nf = R.drawable.levels_icon_dummy;
		defaultImageBuilder.b = nf;
		nf = R.drawable.levels_icon_dummy;
		defaultImageBuilder.a = nf;
		configBuilder.w = defaultImageBuilder.a();
		if (configBuilder.g_2 == null) {
			configBuilder.g_2 = r.a(configBuilder.k, configBuilder.l, configBuilder.n);
		} else {
			configBuilder.i = true;
		}

		if (configBuilder.h == null) {
			configBuilder.h = r.a(configBuilder.k, configBuilder.l, configBuilder.n);
		} else {
			configBuilder.j = true;
		}

		if (configBuilder.s == null) {
			if (configBuilder.t == null) {
				configBuilder.t = new d.e.a.a.a.c.a();
			}

			Context context1 = configBuilder.a;
			d.e.a.a.a.c.a cache = configBuilder.t;
			long cacheSize = configBuilder.p;
			int maxFileCount = configBuilder.q;
			File externalFilesDir = r.a(context1, false);
			File files = new File(externalFilesDir, "uil-images");
			// If the "uil-images" folder cannot be created, the base directory itself becomes the
			// cache folder.
			if (!files.exists() && !files.mkdir()) {
				files = externalFilesDir;
			}

			Object diskCache;
			label82:
			{
				// A size or file limit selects the limited disk cache, otherwise the unlimited one is used
				if (cacheSize <= 0 && maxFileCount <= 0) {
					externalFilesDir = files;
				} else {
					externalFilesDir = r.a(context1, true);
					File individualDir = new File(externalFilesDir, "uil-images");
					if (!individualDir.exists() && !individualDir.mkdir()) {
						individualDir = externalFilesDir;
					}

					// An IOException here is logged, and control falls through to build the
					// unlimited cache instead.
					try {
						diskCache = new d.e.a.a.a.b.c.b_2(individualDir, files, cache, cacheSize, maxFileCount);
						break label82;
					} catch (IOException ioException) {
						d.e.a.c.c_2.a(ioException);
					}
				}

				externalFilesDir = r.a(context1, true);
				diskCache = new d.e.a.a.a.b.b_2(externalFilesDir, files, cache);
			}

			configBuilder.s = (d.e.a.a.a.a) diskCache;
		}

		if (configBuilder.r == null) {
			Context context1 = configBuilder.a;
			int cacheSize = configBuilder.o;
			// Zero means one eighth of the memory class in bytes. For example, a memory class of
			// 192 gives 1048576 * 192 / 8 = 25165824 bytes.
			if (cacheSize == 0) {
				ActivityManager am = (ActivityManager) context1.getSystemService("activity");
				int memoryClass = am.getMemoryClass();
				// 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. Apps declaring a large heap size
				// the cache from the large memory class.
				if ((context1.getApplicationInfo().flags & 0x100000) != 0) {
					memoryClass = am.getLargeMemoryClass();
				}
				cacheSize = 1048576 * memoryClass / 8;
			}
			configBuilder.r = new d.e.a.a.b.b.b_2(cacheSize);
		}

		if (configBuilder.m) {
			configBuilder.r = new d.e.a.a.b.b.a(configBuilder.r, new d.e.a.c.d_2());
		}

		if (configBuilder.u == null) {
			Context context1 = configBuilder.a;
			configBuilder.u = new d.e.a.b.p.a(context1);
		}

		if (configBuilder.v == null) {
			boolean resizingOnDiskCache = configBuilder.x;
			configBuilder.v = new d.e.a.b.n.a(resizingOnDiskCache);
		}

		if (configBuilder.w == null) {
			d.e.a.b.c_2 defaultImageOptions = (new d.e.a.b.c_2.b_2()).a();
			configBuilder.w = defaultImageOptions;
		}

		imageLoader.a(new d.e.a.b.e_2(configBuilder, null));

		// Start at the first level with fewer than two right answers, else at the last one
		int pos = 0;
		// An empty list leaves initialIndex at -1. timesRight is unboxed, so every level needs a
		// non-null count.
		Iterator<GameData2> iterator = gameList.iterator();
		while (iterator.hasNext()) {
			GameData2 game = iterator.next();
			Integer timesRight = game.timesRight;
			int right =  timesRight.intValue();
			if (right < 2 ) {
				initialIndex = pos;
				// This return ends the constructor, so any setup added after the loop would be
				// skipped once a match is found.
				return;
			}
			pos++;
		}
		initialIndex = (gameList.size() - 1);
	}

	public final String getString(int resId) {
		String string = context.getString(resId);
		return string;
	}

	@Override public int getItemCount() {
		return this.gameList.size();
	}

	/**
	 * Looks up the profile button and lock icon once per item view.
	 */
	public static final class LevelViewHolder extends RecyclerView.ViewHolder {

		public final ImageButton profileButton;

		public final View lockIcon;

		public LevelViewHolder(View itemView) {

			super(itemView);
			View referenceImpl = itemView.findViewById(R.id.btnProfileIcon);
			this.profileButton = (ImageButton)referenceImpl;
			View lockIcon = itemView.findViewById(R.id.ivLevelLock);
			this.lockIcon = lockIcon;
		}
	}

	/**
	 * Receives the position of the chosen level.
	 */
	public interface LevelClickListener {

		public void onLevelClick(int pos);
	}

}
