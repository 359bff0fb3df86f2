/*
 * Collects the running package's name, version name and version code, plus the screen density, and
 * keeps them in one static instance shared by later callers. Density is copied from DisplayInfo,
 * so the first AppInfo request also builds and caches DisplayInfo with the same context.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class AppInfo
{

	public static AppInfo instance;
	
	public String		name				= null;
	public String		packageName			= null;
	public String		versionName			= null;
	public int			versionCode			= -1;
	public float		density				= 0.0f;
	
	/**
	 * Only the first call's context is read; later calls return the cached object and ignore their
	 * argument.
	 */
	public static AppInfo getInstance(Context context) {
	    if(instance == null) {
	        instance = new AppInfo();
	        
	        instance.getAppInfo(context);
	    }
	    return instance;
	}
	
	
    private void getAppInfo(Context context){
        Resources resources = context.getResources();

        packageName = context.getPackageName();
		density = DisplayInfo.getInstance(context).density;
        
        try {
            // If this lookup throws, versionName stays null and versionCode keeps -1.
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch(PackageManager.NameNotFoundException ne){
            ne.printStackTrace();
        }
    }
	
}
