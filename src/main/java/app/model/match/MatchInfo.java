/*
 * Common contract: a match id, plus an int collect flag with a getter and setter.
 */
package app.model.match;

public interface MatchInfo {
    int getId();

    int isCollect();

    void setCollect(int isCollect);
}
