/*
 * Checks MatchPageFactory, a singleton that turns a match's source string, sport code and subtype
 * into an ordered list of page flags, then turns each flag into a fragment and a tab title. The
 * flags returned in the first test are the same strings that createFragment and getPageTitle
 * accept in the second. Robolectric is needed because real fragments are built.
 */
package app.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import defaultpage.DefaultPageFragment;
import lineup.LineupFragment;
import odds.PredicateFragment;

@RunWith(RobolectricTestRunner.class)
public class MatchPageFactoryTest {

    /** Which pages a match gets: by sport, the "live" source for football, the subtype for esports. */
    @Test
    public void thePagesFollowTheSportTheSourceAndTheSubtype() {
        // With sport 0, source "live" puts the football lineup page in front. The "match" source
        // in the next assertion lacks only that first flag, so the source decides just the lineup
        // page.
        assertArrayEquals(new String[]{"football_lineup", "event_important", "standings", "football_predicate"},
                MatchPageFactory.INSTANCE.getPageFlags("live", 0, 0));
        assertArrayEquals(new String[]{"event_important", "standings", "football_predicate"},
                MatchPageFactory.INSTANCE.getPageFlags("match", 0, 0));
        assertEquals("basketball_event_pager", MatchPageFactory.INSTANCE.getPageFlags("live", 1, 0)[0]);
        // Sport 3 with subtype 2 puts the lineup comparison third in its list.
        assertEquals("esport_lineup_comparison", MatchPageFactory.INSTANCE.getPageFlags("live", 3, 2)[2]);
        // Subtype 5 under sport 3, and sport 2 with subtype 1, both yield a list holding only
        // empty_view.
        assertArrayEquals(new String[]{"empty_view"}, MatchPageFactory.INSTANCE.getPageFlags("live", 3, 5));
        assertArrayEquals(new String[]{"empty_view"}, MatchPageFactory.INSTANCE.getPageFlags("live", 2, 1));
    }

    /** Football and basketball share the prediction page with their own code; unknown flags get the default page. */
    @Test
    public void eachFlagBuildsItsPage() {
        // Arguments are flag, source, sport, match id and subtype. The football prediction page
        // carries game id 202 and basketball's carries 201, while the match id passes through
        // unchanged.
        PredicateFragment football = (PredicateFragment) MatchPageFactory.INSTANCE
                .createFragment("football_predicate", "live", 0, 3001, 0);
        assertEquals(202, football.getGameId());
        assertEquals(3001, football.getMatchId());
        assertEquals(201, ((PredicateFragment) MatchPageFactory.INSTANCE
                .createFragment("basketball_predicate", "live", 1, 4001, 0)).getGameId());
        assertTrue(MatchPageFactory.INSTANCE.createFragment("football_lineup", "live", 0, 3001, 0) instanceof LineupFragment);
        // empty_view builds the default page, and its title is the empty string.
        assertTrue(MatchPageFactory.INSTANCE.createFragment("empty_view", "live", 0, 3001, 0) instanceof DefaultPageFragment);
        assertEquals("阵容", MatchPageFactory.INSTANCE.getPageTitle("football_lineup", "live", 0, 3001));
        assertEquals("", MatchPageFactory.INSTANCE.getPageTitle("empty_view", "live", 0, 3001));
    }
}
