/*
 * Static helpers that build diagnostic text by concatenation, either returning a new String or
 * appending to a caller's StringBuilder and returning its whole contents.
 */
package app.text.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class StringUtil {

    /**
     * A null value counts as the four-character text "null", so lengthOffset(null, 2) returns 6.
     */
    public static int lengthOffset(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * Appends to the caller's builder, so any text already in it stays at the front of the result,
     * and the builder keeps the added text afterward.
     */
    public static String appendRecyclerText(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager()
                + ", context:" + view.getContext());
        return builder.toString();
    }

    public static StringBuilder newBuilder(String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        return builder;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String s) {
        builder.append(parser.getPositionDescription());
        builder.append(s);
        return builder.toString();
    }

    /**
     * A null argument appears as "null"; the empty strings add nothing to the result.
     */
    public static String concat(String first, String second) {
        return first+""+second;
    }

    public static String concatInt(String text,int number) {
        return text+""+number;
    }

    public static String concat3(String first,String second,String third) {
        return first+""+second+""+third;
    }

    public static String concatWithFragment(String prefix,Fragment fragment,String suffix) {
        return prefix+""+fragment+""+suffix;
    }

}
