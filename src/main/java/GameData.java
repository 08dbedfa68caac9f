// // // // // // // // //
// The game's fixed tables (menus, levels, teams) and the batting
// tables that the match screens fill during an innings.
// // // // // // // // //
public interface GameData {

    /** Main menu; drawMenuItems rewrites entry 2 with the sound state. */
    String[] mainMenuItems = {"PLAY", "HELP", "SOUND ON", "HIGH SCORES", "GLOBAL SCORES", "MORE GAMES", "EXIT"};

    /** In-match menu. */
    String[] subMenuItems = {"RESUME", "RESTART", "MAIN MENU", "EXIT"};

    /** The three tiers: street levels, quick matches and matches of a chosen team. */
    String[] allLevelNames = {"STREET CRICKET", "QUICK MATCH", "SELECT TEAM"};

    // Street levels (tier 0): target, overs, wickets and points of each level.
    String[] tier0Names = {"Hit a six", "Survive 2 overs", "Back to back sixes", "3 boundaries in a row",
            "Hit six sixes", "Score 40 runs", "Score 60 runs"};
    /**
     * Indexed by street level 0..6, parallel to tier0Names. tier0Points equals levelScores 0..6.
     */
    int[] levelOvers = {2, 2, 3, 3, 4, 4, 5};
    int[] levelWickets = {2, 3, 2, 3, 3, 4, 4};
    int[] tier0Points = {500, 1000, 1500, 2000, 2500, 3000, 3500};

    // Team levels, shared by tiers 1 and 2: target, overs, wickets and points of each level.
    String[] levelTargets = {"Hit a six", "Survive 3 overs", "Back to back sixes", "3 boundaries in a row",
            "4 boundaries in a row", "  4 runs to win", " 60 runs to win", "100 runs to win", "200 runs to win"};
    /**
     * Indexed by team level 0..8, parallel to levelTargets.
     */
    int[] team1Overs = {2, 3, 3, 4, 4, 5, 5, 10, 20};
    int[] team1Wickets = {3, 3, 4, 4, 5, 5, 6, 8, 10};
    /**
     * Equal to levelScores 7..15 and again 16..24. The score recorded and sent is taken from
     * levelScores, so both must change together.
     */
    int[] tier12Points = {4000, 4500, 5000, 5500, 6000, 7000, 8000, 9000, 10000};

    /** Score of each of the 25 levels (street 0..6, quick match 7..15, chosen team 16..24). */
    int[] levelScores = {500, 1000, 1500, 2000, 2500, 3000, 3500,
            4000, 4500, 5000, 5500, 6000, 7000, 8000, 9000, 10000,
            4000, 4500, 5000, 5500, 6000, 7000, 8000, 9000, 10000};

    /** Target of each of the 25 levels; a run chase starts with the runs to reach. */
    String[] levelNames = {"Hit a six", "Survive 2 overs", "Back to back sixes", "3 boundaries in a row",
            "Hit six sixes", "Score 40 runs", "Score 60 runs",
            "Hit a six", "Survive 3 overs", "Back to back sixes", "3 boundaries in a row",
            "4 boundaries in a row", "  4 runs to win", " 60 runs to win", "100 runs to win", "200 runs to win",
            "Hit a six", "Survive 3 overs", "Back to back sixes", "3 boundaries in a row",
            "4 boundaries in a row", "  4 runs to win", " 60 runs to win", "100 runs to win", "200 runs to win"};

    /** Teams in the order of GameState.setTeam and the flags. */
    String[] countryNames = {"Australia", "England", "India", "New Zealand", "Pakistan", "South Africa",
            "Sri Lanka", "West Indies"};

    // Street levels: the five sprite folders and the batters' names and figures.
    String[] levelFolders = {"player1", "player2", "player3", "player4", "player5"};
    /**
     * Six batters for the six-slot figure arrays below; levelFolders holds five.
     */
    String[] batterNames = {"Raju", "Pappu", "Chintu", "Bunty", "Golu", "Monu"};
    /**
     * Interface fields are final only as references. These arrays are shared and changed in place,
     * so figures remain until a screen clears them.
     */
    int[] batterRuns = new int[6];
    int[] batterScore = new int[6];
    int[] batterFours = new int[6];
    int[] batterSixes = new int[6];
    int[] batterBallsFaced = new int[6];
    /** 1 while a batter is not out, 0 once out. */
    int[] batterActive = new int[6];

    // Team levels: the eleven batters' figures; batState is 1 while not out.
    int[] batState = new int[12];
    /**
     * One slot per batting position 0..10.
     */
    int[] batRuns = new int[11];
    int[] batBalls = new int[11];
    int[] fours = new int[11];
    int[] sixes = new int[11];

    /** Scoreboard column titles: status, runs, balls, fours, sixes. */
    String[] headers = {"", "R", "B", "4s", "6s"};

    int[] matchScores = new int[5];
    int[] rankScores = new int[5];
}
