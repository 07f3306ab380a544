/*
 * Setters a match-statistics screen calls to change which data is shown.
 */
package esports.predicate;

public interface MatchFilter2 {
    void setCategory(int category);

    void setMatchNum(String num);

    void setLeagueOnly(boolean isCheck);
}
