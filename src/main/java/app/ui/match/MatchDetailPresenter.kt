/*
 * Passes the match detail view to ValueHolder and adds no members of its own.
 */
package app.ui.match

import app.base.ValueHolder

class MatchDetailPresenter(view: MatchDetailView) : ValueHolder<MatchDetailView>(view)
