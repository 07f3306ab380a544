package livescore.model

/**
 * The "technology" object of api/football/football_match_detail. MatchDetail keeps it, but no
 * screen reads a field of it yet: a screen that shows it adds the fields it uses.
 */
class TechnologyInfo
