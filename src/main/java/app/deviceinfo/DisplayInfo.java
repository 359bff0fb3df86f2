/*
 * Reads the display metrics and screen-size class once and caches them in a static instance: pixel
 * density, density dpi, the shorter and longer pixel sides and a pixel size scaled from 300 dp.
 * getInstance stores the context before calling getDisplayInfo, because every step reads resources
 * through it.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.Dimens;

public class DisplayInfo
{
	

	public static DisplayInfo instance;
	
    public Context				context			= null;
	public float				density			= 0.0f;
	public int					densityDpi		= 0;
	public boolean				isTablet		= false;
	public int					shortSide		= 0;
	public int					longSide		= 0;
	public int					scaledSize		= 0;
	
	/**
	 * The first context passed is kept for the life of the instance; later arguments are ignored.
	 */
	public static DisplayInfo getInstance(Context context) {
	    if(instance == null) {
	        instance = new DisplayInfo();
	        instance.context = context;
	        instance.getDisplayInfo();
	    }
	    return instance;
	}
	
	private void getDisplayInfo () {
		Resources resources = this.context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		int realHeight = displayMetrics.heightPixels;
		int realWidth = displayMetrics.widthPixels;
		
    	this.density = displayMetrics.density;
        this.densityDpi = displayMetrics.densityDpi;
    	// Only the LARGE size class matches; the mask keeps just the size bits, so XLARGE and the
    	// smaller classes all give false.
    	boolean tablet = (this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        if (tablet) {
            int dpi = metrics.densityDpi;
            if (dpi == DisplayMetrics.DENSITY_MEDIUM || dpi == DisplayMetrics.DENSITY_HIGH || dpi == DisplayMetrics.DENSITY_TV
                    || dpi == DisplayMetrics.DENSITY_XHIGH) {
                this.isTablet = true;
            }
        } else {
            float screenLayoutDp = this.shortSide / metrics.density;
            if (screenLayoutDp >= 600) {
                this.isTablet = true;
            }
        }
        // the checks above are always overridden: tablet mode is off
        this.isTablet = false;

    	// Sides are sorted by length, not by orientation: 1920 wide by 1080 high and 1080 by 1920
    	// both give shortSide 1080 and longSide 1920, and a square screen takes the else branch
    	// with equal values.
    	if (realWidth > realHeight) {
    		this.shortSide = realHeight;
    		this.longSide = realWidth;
    	} else {
    		this.shortSide = realWidth;
    		this.longSide = realHeight;
    	}
		
		getActualDimensions();

	}

	/**
	 * Reports shortSide as the width and longSide as the height whatever the orientation.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Actual display width =");
		sb.append(this.shortSide);
		sb.append(" height=");
		sb.append(this.longSide);
		sb.append(" display density=");
		sb.append(this.density);
		sb.append(" density dpi=");
		sb.append(this.densityDpi);
		sb.append(" istablet =");
		sb.append(this.isTablet);
		return sb.toString();
	}
	
	private void getActualDimensions() {
		Resources res = this.context.getResources();
		int navHeight = (int) res.getDimension(Dimens.nav_bar_height);
		// 300 dp converted to pixels and truncated: density 1.5 gives 450, and density 2.625 gives
		// 787.
		this.scaledSize = (int)(300*this.density);
	}
}
