/*
 * Six room kinds; getEnum maps an ordinal back, throwing when out of range.
 */
package app.transform;

public enum RoomType {

    LIVE,MATCH,CHAT,THEME,USER,DISSCUZ;

    public static RoomType getEnum(int index) {
        return values()[index];
    }




}
