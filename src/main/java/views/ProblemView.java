package views;

import com.zalbenex.live.model.ProblemBean;

import java.util.List;

/**
 * The common-problems screen as ProblemPresenter sees it.
 */
public interface ProblemView {
    void showProblems(List<ProblemBean> problems);
}
