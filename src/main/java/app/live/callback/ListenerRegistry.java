/*
 * Registers boolean result listeners and sets data from a VoteRound.
 */
package app.live.callback;

import app.vote.model.VoteRound;

public interface ListenerRegistry
{
    void addResultListener(BooleanResultListener listener);

    void setDataListener(VoteRound voteRound);
}
