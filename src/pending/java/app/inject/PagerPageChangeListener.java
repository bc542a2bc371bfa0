/*
 * Bundles, in final fields assigned once by the constructor, a DataSource, a Player, layout and
 * scroll helpers, three float values, a Player.Listener and a SparseArray of page views.
 */
package app.inject;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import layout.LayoutHelper;
import player.Player;
import scroll.ScrollHelper;

public final class PagerPageChangeListener implements ViewPager2.g_2 {
	public final DataSource pageState;
	public final Player pagerConfig;
	public final LayoutHelper layoutHelper;
	public final ScrollHelper scrollHelper;
	public final float startOffset;
	public final float endOffset;
	public final float scale;
	public final Player.Listener itemRange;
	/**
	 * Raw SparseArray stored by reference, so its element type is unchecked and changes made
	 * through another reference are visible here.
	 */
	public final SparseArray pageViews;

	public PagerPageChangeListener(DataSource pageState, Player pagerConfig, LayoutHelper layoutHelper, ScrollHelper scrollHelper,
									float startOffset, float endOffset, float scale, Player.Listener itemRange,
									SparseArray pageViews) {
		// The constructor only copies its arguments; nulls and any float values, including
		// negative or NaN, are accepted as given.
		this.pageState = pageState; this.pagerConfig = pagerConfig; this.layoutHelper = layoutHelper;
		this.scrollHelper = scrollHelper; this.startOffset = startOffset; this.endOffset = endOffset;
		this.scale = scale; this.itemRange = itemRange; this.pageViews = pageViews;
	}
}
