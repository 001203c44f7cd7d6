package com.dm.ymc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The page gallery of the reader (layout gallery, stargallery).
 */
public class DetailGallery extends Gallery {

	/**
	 * Inflating the gallery from a layout calls this constructor.
	 */
	public DetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
