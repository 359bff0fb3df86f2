/*
 * Holds five named int identifiers with distinct values 2131492864 to 2131492868, rising in the
 * alphabetical order of their names.
 */
package app.analytics;

public final class RawIds {

    public static final int play_game;

    public static final int play_start;

    public static final int right_answer;

    public static final int surprise = 2131492867;

    public static final int wrong_answer;

    static {
        play_game = 2131492864;
        play_start = 2131492865;
        right_answer = 2131492866;
        wrong_answer = 2131492868;
    }
}
