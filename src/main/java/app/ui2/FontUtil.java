/*
 * Applies a bundled font asset to a TextView by key and keeps each loaded typeface in a static map
 * for reuse. A null key or an unknown key falls back to the Roboto Regular asset.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

public class FontUtil {
    
    public static enum FontName {
        ROBOTO_REGULAR("roboto_regular", "fonts/Roboto-Regular.ttf"),
        ROBOTO_LIGHT("roboto_light", "fonts/Roboto-Light.ttf"),
        ROBOTO_THING("roboto_thin", "fonts/Roboto-Thin.ttf"),
        ROBOTO_MEDIUM("roboto_medium", "fonts/Roboto-Medium.ttf"),
        ROBOTO_ITALIC("roboto_italic", "fonts/Roboto-Italic.ttf"),
        ROBOTO_BOLD("roboto_bold", "fonts/Roboto-Bold.ttf"),
        DIMBO_REGULAR("dimbo", "fonts/Dimbo_Regular.ttf"),
        DIMBO_ITALIC("dimbo_italic", "fonts/Dimbo_Italic.ttf");
        
        public String key;
        public String assetPath;
        
        private FontName(String key, String path) {
            this.key = key;
            this.assetPath = path;
        }
    }
    
    /**
     * Keyed by the lowercased requested name, so an unknown name is cached under itself with the
     * fallback typeface; "Foo" is stored as "foo".
     */
    public final static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();
    
    public static void setFont(Context context, TextView textView, String typeName) {
        if (typeName == null) {
            typeName = FontName.ROBOTO_REGULAR.key;
        }
        typeName = typeName.toLowerCase();
        
        Typeface typeface = fontCache.get(typeName);
        
        if (typeface == null) {
            String path = null;
            // The loop has no break, but the keys all differ, so at most one constant matches.
            for (FontName fontName : FontName.values()) {
                if (!fontName.key.equalsIgnoreCase(typeName)) {
                    continue;
                }
                path = fontName.assetPath;
            }
            if (path == null) {
                path = FontName.ROBOTO_REGULAR.assetPath;
            }
            
            // If loading throws, nothing is cached and the text view keeps its current typeface;
            // the next call tries again.
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
                
                if (typeface != null) {
                    fontCache.put(typeName, typeface);
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
