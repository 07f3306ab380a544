package livescore.model

/**
 * The "environment" object of api/football/football_match_detail (conditions at the venue).
 * MatchDetail keeps it, but no screen reads a field of it yet: a screen that shows it adds the
 * fields it uses.
 */
class EnvironmentInfo
