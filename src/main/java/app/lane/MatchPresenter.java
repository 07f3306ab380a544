/*
 * Holds a LaneTabContract view through ValueHolder and adds no behavior of its own.
 */
package app.lane;

import app.base.ValueHolder;

public class MatchPresenter extends ValueHolder<LaneTabContract> {
    public MatchPresenter(LaneTabContract laneTabContract) {
        super(laneTabContract);
    }
}
