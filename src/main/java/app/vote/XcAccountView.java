/*
 * Callbacks XcAccountPresenter uses to report account lookups, bind success and assistant room
 * details to the bind screen.
 */
package app.vote;

import app.base2.ActivityCallback;
import app.vote.model.VoterInfo;

public interface XcAccountView extends ActivityCallback {
    void onAssistantRoomReady(VoterInfo data);

    void showXcAccount(String data);

    void onBindSuccess();
}
