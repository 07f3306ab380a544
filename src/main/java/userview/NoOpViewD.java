package userview;

import com.zalbenex.live.model.SpeakerBean;

import java.util.List;

/**
 * View of the speaker application history (com.zalbenex.live.presenter.user.NoOpUserPresenterD).
 */
public interface NoOpViewD {
    /** One page of applications: refresh replaces the list, otherwise the page is appended. */
    void showSpeakers(boolean refresh, List<SpeakerBean> speakers);
}
