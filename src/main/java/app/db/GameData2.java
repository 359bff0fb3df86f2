/*
 * Holds one tb_game row as public fields, set in order by the constructor; every field except uId
 * may be null, and only timesPlayed and timesRight can be reassigned later.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class GameData2 {
    public final Boolean isFromAsset;
    public final Boolean isReady;
    public final String label;
    public final String thumb;
    public Integer timesPlayed;
    public Integer timesRight;
    public final String uId;
    public final String zipLocation;
    public final String data;
    public final Integer rating;
    public final String country;
    public final Integer orderId;

    public GameData2(String uId, String label, String data, Integer rating, Integer timesPlayed, Integer timesRight, String country, String thumb, Boolean isFromAsset, String zipLocation, Boolean isReady, Integer orderId) {
        // A null uId makes checkNotNullParameter throw a NullPointerException naming the
        // parameter, before any field is set.
        if (uId == null) {
            Intrinsics.checkNotNullParameter(null, "uId");
            throw null;
        }
        this.uId = uId;
        this.label = label;
        this.data = data;
        this.rating = rating;
        this.timesPlayed = timesPlayed;
        this.timesRight = timesRight;
        this.country = country;
        this.thumb = thumb;
        this.isFromAsset = isFromAsset;
        this.zipLocation = zipLocation;
        this.isReady = isReady;
        this.orderId = orderId;
    }
}
