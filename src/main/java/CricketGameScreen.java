/*
 * Runs the batting screen of a limited-overs cricket game: each paint draws the pitch, plays one
 * delivery from preset coordinate tables and settles that ball's result. keyPressed only picks a
 * shot and raises an armed flag on the shared batterAnimator. Paint turns an armed flag into a hit
 * when ballFrame lies inside the over's hit window, and a per-over frame table then fixes the
 * runs. When the animation ends, paint shows a banner, credits runs or records a dismissal, checks
 * the level goal and resets the per-ball fields, while match totals last until resetMatch. Sprites
 * are cached in GameAssets and loaded only while null, so a role's folder index must change
 * between an unload and a reload.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Per-ball state is cleared in two places: the next-ball block at the end of paint, and resetMatch
 * for a whole new level. A field that must start fresh on every ball has to be cleared in both
 * places, or it will carry over between deliveries.
 */
public final class CricketGameScreen extends BaseCanvas {
    /**
     * Paint counter, raised once per drawn frame and wrapped back to 0 after 2000. Only its parity
     * is read here, so that endTimer advances on every second paint while the result banner is
     * showing.
     */
    public int frameCount = 0;
    /**
     * Set when # resumes play and cleared when # pauses, in both cases only while the menu's sound
     * switch is on; with sound off it keeps whatever value it had.
     */
    public boolean crowdSoundAllowed;
    /** The sound switch of the menu, also read by the reaction animations and the team match. */
    public boolean musicEnabled;
    /**
     * Team total for the level. Each scoring ball adds ballResult exactly once, guarded by
     * ballScored. Levels 5 and 6 are won when it reaches 40 and 60.
     */
    public int runs;
    /**
     * Outcome of the current ball. It is 0 while undecided, and also when the shot frame falls
     * outside the score table. It is 1, 2, 3, 4 or 6 for runs, and -8 once a catch or bowled
     * effect fires. The test ballResult <= 0 && ballResult != -8 recurs throughout and means the
     * ball is still coming and nothing has been decided.
     */
    public int ballResult;
    /**
     * Set when the player leaves for the menu with the left soft key or star. Paint then draws
     * nothing of the match, and only resetMatch clears it.
     */
    public boolean exiting;
    /**
     * Completed overs in this innings, raised once when ballsInOver reaches 6. Together with tier
     * and matchOvers it selects the bowler type, the hit window, the spin flag and the score
     * table.
     */
    public int oversBowled;
    /**
     * Indices into the GameData batter arrays (batterActive has six entries). Runs are credited to
     * strikerIndex while strikeSwapped is false, and to nonStrikerIndex while it is true.
     */
    public int strikerIndex = 0;
    public int nonStrikerIndex = 1;
    /**
     * Copies of the two batter indices, used only for the names and runs in the top panel. They
     * are refreshed only when # is pressed on an end screen, so a new batter appears in the panel
     * after that screen is dismissed.
     */
    private int savedStriker = 0;
    private int savedNonStriker = 1;
    /**
     * Pull-side shot index picked by the left key. The switch in keyPressed maps it to an armed
     * flag: 0 hook, 1 square pull, 2 midwicket, 3 midwicket pull, 4 midwicket six, 5 sweep.
     */
    public int legShot;
    /**
     * Drive-side shot index picked by the right key: 0 cover drive, 1 second cover drive, 2 square
     * cut, 3 square drive.
     */
    public int offShot;
    /**
     * One-shot guards for counting the ball and the over. The end-of-ball branch of paint runs on
     * every frame of the banner, so without them a single ball would be counted many times. Both
     * are cleared at the next ball.
     */
    private int ballCounted;
    private int overCounted;
    private boolean audioStarting;
    /**
     * While true, paint skips the match and draws the target popup. Drawing that popup also sets
     * it, and it is cleared by fire during the level intro or by # when not on an end screen.
     */
    public boolean paused;
    /**
     * Side of the key accepted for this ball. The stumps check bowls a type 0 or 9 ball when
     * legShotChosen is set, and a type 3 or 8 ball when offShotChosen is set, so pressing the
     * wrong side against those lines costs the wicket.
     */
    public boolean legShotChosen;
    public boolean offShotChosen;
    /**
     * Ball path of the current delivery, 22 points. ballX is screen x, ballY the ball's y and
     * ballZ the y of its shadow. Points 0..13 are the delivery and are drawn at +41 x and -70 y.
     * After a hit, points 12..21 are replaced by a post-contact path, which is drawn at its own
     * coordinates.
     */
    private int[] ballX;
    private int[] ballY;
    private int[] ballZ;
    /**
     * Rolled once per ball at stage 24 in the range 0..11. Pairs (0,9), (1,10), (2,11), (3,8),
     * (4,7) and (5,6) share a ball path. The groups 0..2, 3..5, 6..8 and 9..11 decide which shots
     * paint will accept.
     */
    private int deliveryType;
    /**
     * Frame count of the current ball, raised once per paint by advanceBallFrame from stage 24 on.
     * The hit windows, score tables, stumps check and catch triggers all compare against its
     * value.
     */
    private int ballFrame;
    /**
     * Guard so that deliveryType is rolled only once per ball, even though drawPlayfield runs
     * every frame.
     */
    private int deliveryChosen;
    /**
     * Set when an armed shot arrives inside the hit window. Together with hitActive and a positive
     * ballResult, it switches drawing from the delivery to the post-contact path.
     */
    public boolean shotPlayed;
    /**
     * Set the first time an accepted armed flag is seen this ball, whether inside or outside the
     * window. The score tables read ballFrame in that same paint, so the press frame decides the
     * runs.
     */
    private boolean inputReceived;
    /**
     * Both inputAllowed and inputEnabled must be true for a key to pick a shot. inputEnabled drops
     * after the first accepted key, so each ball takes at most one shot.
     */
    private boolean inputAllowed = true;
    /**
     * Post-contact path variant, 0..2. It is rolled on every frame before stage 24, so the last
     * roll before the ball is bowled is the one used for that ball.
     */
    private int variant;
    /**
     * Lets the score table fix ballResult only once per ball. Without it, the result would be
     * rewritten on every later paint as ballFrame moves through the table.
     */
    private boolean resultUndecided = true;
    /**
     * Set by advanceBallFrame when the animation has run out. Paint shows the banner while it
     * holds, and clears it after the banner time, which also triggers the next-ball reset in that
     * same paint.
     */
    private boolean ballEnded;
    /**
     * Counts up on every second paint after ballEnded. Below 18 the banner shows; at 18 the
     * end-of-ball bookkeeping runs. A value above 0 with ballEnded false marks a finished ball
     * whose per-ball state still has to be cleared.
     */
    private int endTimer;
    /**
     * Set for a bowled or caught ball. At ball end it marks the batter inactive, moves the batting
     * index on, shows the out banner and raises wicketsEnded.
     */
    private boolean batterOut;
    /**
     * Guards so that the batter sprite swap after an odd-run ball unloads once and reloads once,
     * rather than on every paint of the bookkeeping.
     */
    private int setSwapDone = 0;
    private int setsReloaded = 0;
    private boolean inputEnabled = true;
    /**
     * Set by the stumps check. drawStumps then counts the wicket and animates the stumps, and
     * paint turns ballResult into -8 for as long as it holds.
     */
    private boolean bowledOut;
    /**
     * Stumps animation frame, 0..4. Frame 0 is standing, frame 1 the first hit frame, 2 and 3 the
     * second, and at 4 nothing is drawn.
     */
    private int stumpsFrame;
    /**
     * Wickets lost. It is raised only through countWicket, which drawStumps calls once bowledOut
     * is set. It is compared with matchWickets on # to decide whether the innings is over.
     */
    public int wicketCount;
    public int[] ballHistory;
    /**
     * Balls bowled in the current over, 0..6. It stays at 6 through the banner of the over's last
     * ball, so the panel shows n.0, and drops to 0 at the next-ball reset.
     */
    public int ballsInOver;
    /**
     * Makes countWicket add at most one wicket per ball, since drawStumps calls it on every paint
     * after bowledOut is set.
     */
    private int wicketCounted;
    /**
     * Makes the runs of a ball be credited once, although the banner branch that credits them runs
     * on many paints.
     */
    private int ballScored;
    /**
     * Hit window bounds. A shot connects only when hitZoneStart < ballFrame < hitZoneEnd, so both
     * ends are excluded; for example, 8 and 15 let frames 9..14 connect.
     */
    private int hitZoneStart;
    private int hitZoneEnd;
    /**
     * Set when an armed shot arrives outside the window. The stumps check treats a miss like no
     * swing at all.
     */
    private boolean missed;
    /**
     * Set by any left or right key, even when input is locked. If it is still false at the stumps
     * check, the batter left the ball and a straight delivery of type 0, 9, 3 or 8 bowls them.
     */
    private boolean swingRequested;
    /**
     * Random pick for the shot animation, 0..2 for the left key and 0..1 for the right key. It is
     * mapped to legShot or offShot according to the delivery group.
     */
    private int randomShot;
    /**
     * Must be true, together with shotPlayed and a positive ballResult, for the post-contact path
     * to be drawn. It also makes advanceBallFrame raise boundaryStep after a result.
     */
    public boolean hitActive;
    /**
     * Post-contact step, 0..15, raised once per paint by advanceBallFrame. drawBallProgress maps
     * it to path points 12..21, and the ball ends when it passes 15 or ballFrame passes 36.
     */
    private int boundaryStep;
    /**
     * False means the batter at strikerIndex faces; true means nonStrikerIndex faces. It toggles
     * on 1 or 3 runs and at each over change, and it also moves the strike marker in the top
     * panel.
     */
    public boolean strikeSwapped;
    /**
     * Makes the batterActive update for a dismissal happen once per ball, although the out branch
     * repeats on every banner paint.
     */
    private int dismissalRecorded = 0;
    /**
     * While wicketsEnded or oversEnded is set, paint draws the score card instead of the field,
     * and # decides what comes next. wicketsEnded is raised after an out banner, or when level 1's
     * wicket limit is reached.
     */
    public boolean wicketsEnded;
    public boolean oversEnded;
    /**
     * True for spin overs. It is set from the over on every frame and cleared at each ball. Spin
     * balls use a fixed two-frame step and end at frame 44; other overs step by slowdown + 2
     * frames.
     */
    private boolean spinOver;
    /**
     * When 0, requestRepaint may draw one frame of an end screen; it becomes 1 after that frame.
     * Keys reset it so that a changed end screen is drawn once more.
     */
    private int repaintPending = 0;
    /**
     * Marks that this ball finished the over. It becomes oversEnded only after the banner has run,
     * so the last ball's result is still shown.
     */
    private boolean overEnded;
    /**
     * Bowling type text shown in the bottom panel beside the bowler's name while the effects
     * batsman flag is set.
     */
    String deliveryName = "";
    /**
     * Folder indices into GameData.levelFolders for each role's sprites. They start as 0..4 and
     * are only ever swapped in pairs or all rotated by one, so they always remain a permutation of
     * 0..4.
     */
    private int strikerSet = 0;
    private int nonStrikerSet = 1;
    public int bowlerSet = 2;
    private int fielderSet = 3;
    private int secondFielderSet = 4;
    /**
     * Makes playShotSound start the secondary player only once per ball; it is cleared at each
     * ball and by resetMatch.
     */
    private int shotSoundStarted = 0;
    /**
     * Level goal met. Paint then shows the won image, and fire switches to the score screen by
     * setting gameOver.
     */
    public boolean won;
    /**
     * Digit images 0..9 for the final score. They are loaded lazily on the score screen and
     * released when # leaves an end screen.
     */
    private Image[] scoreImages;
    /**
     * Goal progress for level 2: set by a six, and cleared by any other result on the following
     * ball.
     */
    private boolean firstSixHit;
    /**
     * Goal progress: consecutive boundaries for level 3, and the number of sixes for level 4. It
     * is cleared by resetMatch.
     */
    private int streak;
    /**
     * While 0, loadPanelImages reloads the pitch background for the level's subIndex. It is
     * cleared at each ball and when leaving for the menu.
     */
    private int backgroundLoaded = 0;
    /**
     * Score screen after a win. # moves on to the next level, and star opens GameSettings.
     */
    private boolean gameOver = false;

    public CricketGameScreen() {
        this.ballHistory = new int[6];
    }

    /**
     * Fills the GameAssets panel slots, each only while it is null, so repeated calls cost little.
     * The background is handled differently: it follows backgroundLoaded instead of null, so it is
     * reloaded whenever that flag has been cleared.
     */
    public final void loadPanelImages() {
        if (GameAssets.shadow == null) {
            GameAssets.shadow = loadImage("/panel/shadow.png");
        }
        if (GameAssets.topPanelImage == null) {
            GameAssets.topPanelImage = loadImage("/panel/toppanel_1.png");
        }
        if (this.backgroundLoaded == 0) {
            // subIndex 0, 3 and 6 share one background, 1 and 4 a second, and 2 and 5 a third. Any
            // other subIndex keeps the previous background but still sets backgroundLoaded to 1.
            switch (GMIDlet.menuScreen.subIndex) {
                case 0:
                case 3:
                case 6:
                    GameAssets.background = loadImage("/panel/gbg1.png");
                    break;
                case 1:
                case 4:
                    GameAssets.background = loadImage("/panel/gbg1_2.png");
                    break;
                case 2:
                case 5:
                    GameAssets.background = loadImage("/panel/gbg1_3.png");
                    break;
            }
            this.backgroundLoaded = 1;
        }
        if (GameAssets.bottomPanelImage == null) {
            GameAssets.bottomPanelImage = loadImage("/panel/btm_panel.png");
        }
        if (GameAssets.ballBgImage == null) {
            GameAssets.ballBgImage = loadImage("/panel/ball_bg.png");
        }
        if (GameAssets.ballImages == null) {
            GameAssets.ballImages = new Image[7];
            for (int i = 0; i < 7; i++) {
                GameAssets.ballImages[i] = loadImage("/panel/ball_" + i + ".png");
            }
        }
        if (GameAssets.labelIcon == null) {
            GameAssets.labelIcon = loadImage("/panel/zhishi.png");
        }
        if (GameAssets.outcomeImages == null) {
            // Banner images txt_1..txt_6 land at indices 0..5. Paint uses 0..4 for 1, 2, 3, 4 and
            // 6 runs and 5 for the out banner.
            GameAssets.outcomeImages = new Image[6];
            for (int i = 0; i < 6; i++) {
                GameAssets.outcomeImages[i] = loadImage("/panel/txt_" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Static and loaded once. It has to run before the first paint that reaches drawStumps,
     * because drawStumps indexes wicketImages without a null check.
     */
    public static void loadWicketImages() {
        if (GameAssets.wicketImages == null) {
            GameAssets.wicketImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.wicketImages[i] = loadImage("/wicket/wicket" + i + ".png");
            }
        }
    }

    /**
     * Batter shot frames come from the folder levelFolders[strikerSet]. They load only where the
     * array is still null, so after changing strikerSet, unloadShotImages must be called first, or
     * the old set stays in use.
     */
    public final void loadShotImages() {
        if (GameAssets.batterInitImages == null) {
            GameAssets.batterInitImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                // Frame files are numbered from 1 in each folder, so array index i reads file i+1.
                // The same pattern holds for every shot folder below.
                GameAssets.batterInitImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/init/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.coverDriveImages == null) {
            GameAssets.coverDriveImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.coverDriveImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/coverdrive/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.coverDrive2Images == null) {
            GameAssets.coverDrive2Images = new Image[5];
            for (int i = 0; i < 5; i++) {
                GameAssets.coverDrive2Images[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/coverdrive2/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.hookImages == null) {
            GameAssets.hookImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.hookImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/Hook/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.midwicketImages == null) {
            GameAssets.midwicketImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.midwicketImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/midwicket/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.midwicketPullImages == null) {
            GameAssets.midwicketPullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.midwicketPullImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/midwicketpull/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.midwicketSixImages == null) {
            GameAssets.midwicketSixImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.midwicketSixImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/midwicketsix/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.squareCutImages == null) {
            GameAssets.squareCutImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.squareCutImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/squarecut/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.squareDriveImages == null) {
            GameAssets.squareDriveImages = new Image[5];
            for (int i = 0; i < 5; i++) {
                GameAssets.squareDriveImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/squaredrive/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.squarePullImages == null) {
            GameAssets.squarePullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.squarePullImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/squarepull/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.sweepImages == null) {
            GameAssets.sweepImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.sweepImages[i] = loadImage("/" + GameData.levelFolders[this.strikerSet] + "/sweep/" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Drops all eleven shot arrays so that the next loadShotImages rereads them from the current
     * strikerSet. System.gc only asks the VM to reclaim the released images before the new set is
     * loaded.
     */
    public static void unloadShotImages() {
        if (GameAssets.batterInitImages != null) {
            GameAssets.batterInitImages = null;
        }
        if (GameAssets.coverDriveImages != null) {
            GameAssets.coverDriveImages = null;
        }
        if (GameAssets.coverDrive2Images != null) {
            GameAssets.coverDrive2Images = null;
        }
        if (GameAssets.hookImages != null) {
            GameAssets.hookImages = null;
        }
        if (GameAssets.midwicketImages != null) {
            GameAssets.midwicketImages = null;
        }
        if (GameAssets.midwicketPullImages != null) {
            GameAssets.midwicketPullImages = null;
        }
        if (GameAssets.midwicketSixImages != null) {
            GameAssets.midwicketSixImages = null;
        }
        if (GameAssets.squareCutImages != null) {
            GameAssets.squareCutImages = null;
        }
        if (GameAssets.squareDriveImages != null) {
            GameAssets.squareDriveImages = null;
        }
        if (GameAssets.squarePullImages != null) {
            GameAssets.squarePullImages = null;
        }
        if (GameAssets.sweepImages != null) {
            GameAssets.sweepImages = null;
        }
        System.gc();
    }

    /**
     * The ball/batter image for the non-striker comes from levelFolders[nonStrikerSet]. Like the others,
     * it must be unloaded before the index changes.
     */
    public final void loadBallImage() {
        if (GameAssets.ballImage == null) {
            GameAssets.ballImage = loadImage("/" + GameData.levelFolders[this.nonStrikerSet] + "/1.png");
        }
    }

    /**
     * Clears ballImage and asks for collection. It is paired with loadBallImage each time
     * nonStrikerSet changes, after an odd-run ball or at an over or wicket change.
     */
    public static void unloadBallImage() {
        if (GameAssets.ballImage != null) {
            GameAssets.ballImage = null;
        }
        System.gc();
    }

    /**
     * Bowler frames come from levelFolders[bowlerSet], fielder frames from fielderSet, and
     * celebration frames from secondFielderSet. The five index fields each cycle through 0..4 and are meant
     * to stay distinct so each role uses its own folder.
     */
    public final void loadBowlerImages() {
        if (GameAssets.bowlerImages == null) {
            GameAssets.bowlerImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                GameAssets.bowlerImages[i] = loadImage("/" + GameData.levelFolders[this.bowlerSet] + "/bowler/" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Needed before any bowlerSet change, because loadBowlerImages does nothing while the array is
     * still set.
     */
    public static void unloadBowlerImages() {
        if (GameAssets.bowlerImages != null) {
            GameAssets.bowlerImages = null;
        }
        System.gc();
    }

    /**
     * Three poses of three frames each, all taken from fielderSet. The over-change swap of
     * bowlerSet and fielderSet unloads and reloads these together with the bowler frames.
     */
    public final void loadFielderImages() {
        if (GameAssets.fielderFieldingImages == null) {
            GameAssets.fielderFieldingImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.fielderFieldingImages[i] = loadImage("/" + GameData.levelFolders[this.fielderSet] + "/fielder/fielding/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.fielderHappyImages == null) {
            GameAssets.fielderHappyImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.fielderHappyImages[i] = loadImage("/" + GameData.levelFolders[this.fielderSet] + "/fielder/happy/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.fielderGotBallImages == null) {
            GameAssets.fielderGotBallImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.fielderGotBallImages[i] = loadImage("/" + GameData.levelFolders[this.fielderSet] + "/fielder/gotBall/" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Clears all three fielder pose arrays, so the next loadFielderImages reads from the current
     * fielderSet.
     */
    public static void unloadFielderImages() {
        if (GameAssets.fielderFieldingImages != null) {
            GameAssets.fielderFieldingImages = null;
        }
        if (GameAssets.fielderHappyImages != null) {
            GameAssets.fielderHappyImages = null;
        }
        if (GameAssets.fielderGotBallImages != null) {
            GameAssets.fielderGotBallImages = null;
        }
        System.gc();
    }

    /**
     * Loads the same happy and got-ball poses as loadFielderImages, but from secondFielderSet, so
     * a second fielder is drawn with a different folder's sprites.
     */
    public final void loadCelebrationImages() {
        if (GameAssets.fielderHappyAltImages == null) {
            GameAssets.fielderHappyAltImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.fielderHappyAltImages[i] = loadImage("/" + GameData.levelFolders[this.secondFielderSet] + "/fielder/happy/" + (i + 1) + ".png");
            }
        }
        if (GameAssets.fielderGotBallAltImages == null) {
            GameAssets.fielderGotBallAltImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                GameAssets.fielderGotBallAltImages[i] = loadImage("/" + GameData.levelFolders[this.secondFielderSet] + "/fielder/gotBall/" + (i + 1) + ".png");
            }
        }
    }

    /**
     * Releases the second fielder's poses; the wicket change calls it before rotating the folders.
     */
    public static void unloadCelebrationImages() {
        if (GameAssets.fielderHappyAltImages != null) {
            GameAssets.fielderHappyAltImages = null;
        }
        if (GameAssets.fielderGotBallAltImages != null) {
            GameAssets.fielderGotBallAltImages = null;
        }
        System.gc();
    }

    /**
     * Adds at most one wicket per ball. drawStumps calls it on every paint once bowledOut is set,
     * and wicketCounted stays 1 until the next-ball reset.
     */
    public final void countWicket() {
        if (this.wicketCounted == 0) {
            this.wicketCount++;
            this.wicketCounted = 1;
        }
    }

    /**
     * Draws the stumps: wicketImages[0] standing, then frames 1 and 2 after they are hit. The
     * stumps move on only after bowledOut is set, and stop at frame 4, when nothing more is drawn.
     * bowledOut is set only at stage 24, when this method runs once per paint, so the stumps move
     * one frame per paint.
     */
    private void drawStumps(final Graphics graphics) {
        if (this.stumpsFrame == 0) {
            graphics.drawImage(GameAssets.wicketImages[0], this.getWidth() / 2, 151, Graphics.HCENTER | Graphics.TOP);
        } else if (this.stumpsFrame < 2) {
            graphics.drawImage(GameAssets.wicketImages[1], this.getWidth() / 2, 148, Graphics.HCENTER | Graphics.TOP);
        } else if (this.stumpsFrame < 4) {
            graphics.drawImage(GameAssets.wicketImages[2], this.getWidth() / 2, 125, Graphics.HCENTER | Graphics.TOP);
        }
        if (this.bowledOut) {
            this.countWicket();
            if (this.stumpsFrame < 4) {
                ++this.stumpsFrame;
            }
        }
    }

    /**
     * Fills post-contact ball points 12..21 for the two cover drives. The values depend on
     * ballResult (runs) and variant. Points with negative coordinates are drawn off screen, which
     * hides the ball. Index 21 has only X and Y set, because drawBallProgress draws no shadow at
     * that step.
     */
    private void setCoverDriveTrajectory() {
        // The ball path is replaced with new arrays on every frame before this runs, so points
        // 12..21 must be rewritten each frame. The outer test picks the run count and the inner
        // switch the variant.
        if (this.ballResult == 6) {
            // Both six paths climb to the top edge: variant 0 reaches y 6 at point 20, and
            // variants 1 and 2 reach y 2 while drifting further right. At point 21 the ball is off
            // screen.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 187;
                    this.ballY[12] = 142;
                    this.ballZ[12] = 152;
                    this.ballX[13] = 197;
                    this.ballY[13] = 124;
                    this.ballZ[13] = 134;
                    this.ballX[14] = 206;
                    this.ballY[14] = 107;
                    this.ballZ[14] = 117;
                    this.ballX[15] = 214;
                    this.ballY[15] = 88;
                    this.ballZ[15] = 98;
                    this.ballX[16] = 222;
                    this.ballY[16] = 72;
                    this.ballZ[16] = 82;
                    this.ballX[17] = 231;
                    this.ballY[17] = 54;
                    this.ballZ[17] = 64;
                    this.ballX[18] = 240;
                    this.ballY[18] = 33;
                    this.ballZ[18] = 90;
                    this.ballX[19] = 253;
                    this.ballY[19] = 15;
                    this.ballZ[19] = 25;
                    this.ballX[20] = 270;
                    this.ballY[20] = 6;
                    this.ballZ[20] = 16;
                    this.ballX[21] = -182;
                    this.ballY[21] = -75;
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 187;
                    this.ballY[12] = 142;
                    this.ballZ[12] = 152;
                    this.ballX[13] = 199;
                    this.ballY[13] = 124;
                    this.ballZ[13] = 134;
                    this.ballX[14] = 209;
                    this.ballY[14] = 107;
                    this.ballZ[14] = 117;
                    this.ballX[15] = 224;
                    this.ballY[15] = 88;
                    this.ballZ[15] = 98;
                    this.ballX[16] = 236;
                    this.ballY[16] = 68;
                    this.ballZ[16] = 78;
                    this.ballX[17] = 246;
                    this.ballY[17] = 50;
                    this.ballZ[17] = 60;
                    this.ballX[18] = 262;
                    this.ballY[18] = 26;
                    this.ballZ[18] = 36;
                    this.ballX[19] = 277;
                    this.ballY[19] = 9;
                    this.ballZ[19] = 19;
                    this.ballX[20] = 298;
                    this.ballY[20] = 2;
                    // Point 20's shadow y of -48 lies above the screen, so at boundarySteps 10 and
                    // 11 only the ball is visible.
                    this.ballZ[20] = -48;
                    this.ballX[21] = -207;
                    this.ballY[21] = -82;
                    break;
                }
            }
        } else if (this.ballResult == 3) {
            // Threes flatten out near y 54. For variants 0 and 1 points 19..21 are negative, so
            // the ball vanishes after point 18 (boundaryStep 7). Variant 2 stays on screen one
            // point longer.
            switch (this.variant) {
                case 0:
                case 1: {
                    this.ballX[12] = 187;
                    this.ballY[12] = 142;
                    this.ballZ[12] = 152;
                    this.ballX[13] = 196;
                    this.ballY[13] = 121;
                    this.ballZ[13] = 131;
                    this.ballX[14] = 207;
                    this.ballY[14] = 103;
                    this.ballZ[14] = 113;
                    this.ballX[15] = 217;
                    this.ballY[15] = 85;
                    this.ballZ[15] = 95;
                    this.ballX[16] = 229;
                    this.ballY[16] = 72;
                    this.ballZ[16] = 82;
                    this.ballX[17] = 240;
                    this.ballY[17] = 61;
                    this.ballZ[17] = 71;
                    this.ballX[18] = 250;
                    this.ballY[18] = 54;
                    this.ballZ[18] = 64;
                    this.ballX[19] = -207;
                    this.ballY[19] = -162;
                    this.ballZ[19] = -172;
                    this.ballX[20] = -216;
                    this.ballY[20] = -158;
                    this.ballZ[20] = -168;
                    this.ballX[21] = -228;
                    this.ballY[21] = -153;
                    break;
                }
                case 2: {
                    this.ballX[12] = 187;
                    this.ballY[12] = 142;
                    this.ballZ[12] = 152;
                    this.ballX[13] = 195;
                    this.ballY[13] = 121;
                    this.ballZ[13] = 131;
                    this.ballX[14] = 200;
                    this.ballY[14] = 103;
                    this.ballZ[14] = 113;
                    this.ballX[15] = 207;
                    this.ballY[15] = 87;
                    this.ballZ[15] = 97;
                    this.ballX[16] = 214;
                    this.ballY[16] = 71;
                    this.ballZ[16] = 81;
                    this.ballX[17] = 219;
                    this.ballY[17] = 57;
                    this.ballZ[17] = 67;
                    this.ballX[18] = 225;
                    this.ballY[18] = 55;
                    this.ballZ[18] = 65;
                    this.ballX[19] = 228;
                    this.ballY[19] = 58;
                    this.ballZ[19] = 62;
                    this.ballX[20] = -216;
                    this.ballY[20] = -158;
                    this.ballZ[20] = -168;
                    this.ballX[21] = -228;
                    this.ballY[21] = -153;
                    break;
                }
            }
        } else if (this.ballResult == 4) {
            // Variant 0 leaves the screen after point 17 and carries the catch trigger below.
            // Variants 1 and 2 keep climbing to point 18 and then go off screen.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 192;
                    this.ballY[12] = 140;
                    this.ballZ[12] = 150;
                    this.ballX[13] = 205;
                    this.ballY[13] = 126;
                    this.ballZ[13] = 136;
                    this.ballX[14] = 219;
                    this.ballY[14] = 109;
                    this.ballZ[14] = 119;
                    this.ballX[15] = 233;
                    this.ballY[15] = 92;
                    this.ballZ[15] = 102;
                    this.ballX[16] = 245;
                    this.ballY[16] = 78;
                    this.ballZ[16] = 88;
                    this.ballX[17] = 271;
                    this.ballY[17] = 51;
                    this.ballZ[17] = 61;
                    this.ballX[18] = -192;
                    this.ballY[18] = -100;
                    // For this path the fielder catch is triggered on a set frame: 36 in a spin
                    // over and 26 otherwise. It turns the four into a dismissal through the -8
                    // handling in paint.
                    if (this.spinOver) {
                        if (this.ballFrame == 36) {
                            GMIDlet.effects.centreActive = true;
                            this.batterOut = true;
                        }
                    } else {
                        if (this.ballFrame == 26) {
                            GMIDlet.effects.centreActive = true;
                            this.batterOut = true;
                        }
                    }
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 186;
                    this.ballY[12] = 137;
                    this.ballZ[12] = 147;
                    this.ballX[13] = 195;
                    this.ballY[13] = 118;
                    this.ballZ[13] = 128;
                    this.ballX[14] = 202;
                    this.ballY[14] = 100;
                    this.ballZ[14] = 110;
                    this.ballX[15] = 208;
                    this.ballY[15] = 83;
                    this.ballZ[15] = 93;
                    this.ballX[16] = 216;
                    this.ballY[16] = 66;
                    this.ballZ[16] = 76;
                    this.ballX[17] = 222;
                    this.ballY[17] = 50;
                    this.ballZ[17] = 60;
                    this.ballX[18] = 228;
                    this.ballY[18] = 34;
                    this.ballZ[18] = 44;
                    this.ballX[19] = -225;
                    this.ballY[19] = -84;
                    this.ballZ[19] = -94;
                    this.ballX[20] = -214;
                    this.ballY[20] = -142;
                    this.ballZ[20] = -152;
                    this.ballX[21] = -221;
                    this.ballY[21] = -135;
                    break;
                }
            }
        } else if (this.ballResult == 1) {
            // Singles move only a few pixels. Variants 0 and 1 stay on screen to point 17
            // (boundaryStep 6), and variant 2 only to point 16 (boundarySteps 4 and 5).
            switch (this.variant) {
                case 0:
                case 1: {
                    this.ballX[12] = 186;
                    this.ballY[12] = 137;
                    this.ballZ[12] = 147;
                    this.ballX[13] = 191;
                    this.ballY[13] = 120;
                    this.ballZ[13] = 130;
                    this.ballX[14] = 195;
                    this.ballY[14] = 103;
                    this.ballZ[14] = 113;
                    this.ballX[15] = 201;
                    this.ballY[15] = 90;
                    this.ballZ[15] = 100;
                    this.ballX[16] = 209;
                    this.ballY[16] = 85;
                    this.ballZ[16] = 95;
                    this.ballX[17] = 214;
                    this.ballY[17] = 83;
                    this.ballZ[17] = 86;
                    this.ballX[18] = -162;
                    this.ballY[18] = -162;
                    this.ballZ[18] = -172;
                    this.ballX[19] = -168;
                    this.ballY[19] = -154;
                    this.ballZ[19] = -164;
                    this.ballX[20] = -174;
                    this.ballY[20] = -147;
                    this.ballZ[20] = -157;
                    this.ballX[21] = -232;
                    this.ballY[21] = -139;
                    break;
                }
                case 2: {
                    this.ballX[12] = 186;
                    this.ballY[12] = 137;
                    this.ballZ[12] = 147;
                    this.ballX[13] = 194;
                    this.ballY[13] = 123;
                    this.ballZ[13] = 133;
                    this.ballX[14] = 202;
                    this.ballY[14] = 107;
                    this.ballZ[14] = 117;
                    this.ballX[15] = 210;
                    this.ballY[15] = 99;
                    this.ballZ[15] = 109;
                    this.ballX[16] = 219;
                    this.ballY[16] = 101;
                    this.ballZ[16] = 108;
                    this.ballX[17] = -157;
                    this.ballY[17] = -170;
                    this.ballZ[17] = -180;
                    this.ballX[18] = -162;
                    this.ballY[18] = -162;
                    this.ballZ[18] = -172;
                    this.ballX[19] = -168;
                    this.ballY[19] = -154;
                    this.ballZ[19] = -164;
                    this.ballX[20] = -174;
                    this.ballY[20] = -147;
                    this.ballZ[20] = -157;
                    this.ballX[21] = -232;
                    this.ballY[21] = -139;
                    break;
                }
            }
        } else if (this.ballResult == 2) {
            // Twos run out to about x 247 or 259 and stop falling in y near 67 to 84. From point
            // 19 the values are negative and the ball is gone.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 186;
                    this.ballY[12] = 137;
                    this.ballZ[12] = 147;
                    this.ballX[13] = 193;
                    this.ballY[13] = 119;
                    this.ballZ[13] = 129;
                    this.ballX[14] = 201;
                    this.ballY[14] = 105;
                    this.ballZ[14] = 115;
                    this.ballX[15] = 210;
                    this.ballY[15] = 89;
                    this.ballZ[15] = 99;
                    this.ballX[16] = 222;
                    this.ballY[16] = 77;
                    this.ballZ[16] = 87;
                    this.ballX[17] = 234;
                    this.ballY[17] = 69;
                    this.ballZ[17] = 79;
                    this.ballX[18] = 247;
                    this.ballY[18] = 67;
                    this.ballZ[18] = 72;
                    this.ballX[19] = -190;
                    this.ballY[19] = -137;
                    this.ballZ[19] = -147;
                    this.ballX[20] = -174;
                    this.ballY[20] = -147;
                    this.ballZ[20] = -157;
                    this.ballX[21] = -232;
                    this.ballY[21] = -139;
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 191;
                    this.ballY[12] = 137;
                    this.ballZ[12] = 147;
                    this.ballX[13] = 202;
                    this.ballY[13] = 119;
                    this.ballZ[13] = 129;
                    this.ballX[14] = 213;
                    this.ballY[14] = 105;
                    this.ballZ[14] = 115;
                    this.ballX[15] = 226;
                    this.ballY[15] = 89;
                    this.ballZ[15] = 99;
                    this.ballX[16] = 240;
                    this.ballY[16] = 80;
                    this.ballZ[16] = 90;
                    this.ballX[17] = 252;
                    this.ballY[17] = 81;
                    this.ballZ[17] = 91;
                    this.ballX[18] = 259;
                    this.ballY[18] = 84;
                    this.ballZ[18] = 88;
                    this.ballX[19] = -220;
                    this.ballY[19] = -176;
                    this.ballZ[19] = -186;
                    this.ballX[20] = -229;
                    this.ballY[20] = -171;
                    this.ballZ[20] = -181;
                    this.ballX[21] = -238;
                    this.ballY[21] = -166;
                    break;
                }
            }
        }
    }

    /**
     * Post-contact points for the square cut and square drive. The same tables are shared by all
     * three variants, except for fours.
     */
    private void setSquareShotTrajectory() {
        // Square-side sixes use one path for every variant, rising from (208, 144) to (303, 56) at
        // point 18 before leaving the screen.
        if (this.ballResult == 6) {
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 208;
                    this.ballY[12] = 144;
                    this.ballZ[12] = 154;
                    this.ballX[13] = 223;
                    this.ballY[13] = 129;
                    this.ballZ[13] = 139;
                    this.ballX[14] = 238;
                    this.ballY[14] = 115;
                    this.ballZ[14] = 125;
                    this.ballX[15] = 252;
                    this.ballY[15] = 101;
                    this.ballZ[15] = 111;
                    this.ballX[16] = 269;
                    this.ballY[16] = 88;
                    this.ballZ[16] = 98;
                    this.ballX[17] = 286;
                    this.ballY[17] = 73;
                    this.ballZ[17] = 83;
                    this.ballX[18] = 303;
                    this.ballY[18] = 56;
                    this.ballZ[18] = 66;
                    this.ballX[19] = -234;
                    this.ballY[19] = -83;
                    this.ballZ[19] = -93;
                    this.ballX[20] = -227;
                    this.ballY[20] = -112;
                    this.ballZ[20] = -122;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
            }
        } else if (this.ballResult == 3) {
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 208;
                    this.ballY[12] = 144;
                    this.ballZ[12] = 154;
                    this.ballX[13] = 223;
                    this.ballY[13] = 129;
                    this.ballZ[13] = 139;
                    this.ballX[14] = 238;
                    this.ballY[14] = 115;
                    this.ballZ[14] = 125;
                    this.ballX[15] = 252;
                    this.ballY[15] = 104;
                    this.ballZ[15] = 114;
                    this.ballX[16] = 269;
                    this.ballY[16] = 97;
                    this.ballZ[16] = 107;
                    this.ballX[17] = 285;
                    this.ballY[17] = 98;
                    this.ballZ[17] = 108;
                    this.ballX[18] = 299;
                    this.ballY[18] = 105;
                    this.ballZ[18] = 115;
                    this.ballX[19] = -225;
                    this.ballY[19] = -174;
                    this.ballZ[19] = -184;
                    this.ballX[20] = -232;
                    this.ballY[20] = -168;
                    this.ballZ[20] = -178;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
            }
        } else if (this.ballResult == 4) {
            // Variant 0 climbs more slowly than variants 1 and 2. Variants 1 and 2 leave the
            // screen a point earlier, after point 17.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 211;
                    this.ballY[12] = 144;
                    this.ballZ[12] = 154;
                    this.ballX[13] = 224;
                    this.ballY[13] = 129;
                    this.ballZ[13] = 139;
                    this.ballX[14] = 238;
                    this.ballY[14] = 115;
                    this.ballZ[14] = 125;
                    this.ballX[15] = 252;
                    this.ballY[15] = 104;
                    this.ballZ[15] = 114;
                    this.ballX[16] = 269;
                    this.ballY[16] = 93;
                    this.ballZ[16] = 103;
                    this.ballX[17] = 285;
                    this.ballY[17] = 82;
                    this.ballZ[17] = 92;
                    this.ballX[18] = 303;
                    this.ballY[18] = 70;
                    this.ballZ[18] = 80;
                    this.ballX[19] = -227;
                    this.ballY[19] = -175;
                    this.ballZ[19] = -185;
                    this.ballX[20] = -233;
                    this.ballY[20] = -151;
                    this.ballZ[20] = -165;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 209;
                    this.ballY[12] = 143;
                    this.ballZ[12] = 153;
                    this.ballX[13] = 227;
                    this.ballY[13] = 129;
                    this.ballZ[13] = 139;
                    this.ballX[14] = 246;
                    this.ballY[14] = 115;
                    this.ballZ[14] = 125;
                    this.ballX[15] = 267;
                    this.ballY[15] = 103;
                    this.ballZ[15] = 113;
                    this.ballX[16] = 288;
                    this.ballY[16] = 93;
                    this.ballZ[16] = 203;
                    this.ballX[17] = 311;
                    this.ballY[17] = 83;
                    this.ballZ[17] = 93;
                    this.ballX[18] = -232;
                    this.ballY[18] = -181;
                    this.ballZ[18] = -191;
                    this.ballX[19] = -227;
                    this.ballY[19] = -175;
                    this.ballZ[19] = -185;
                    this.ballX[20] = -233;
                    this.ballY[20] = -151;
                    this.ballZ[20] = -165;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
            }
        } else if (this.ballResult == 2) {
            // Twos and singles below share the same negative tail, so the only visible difference
            // between them is the length and height of the first few points.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 209;
                    this.ballY[12] = 143;
                    this.ballZ[12] = 153;
                    this.ballX[13] = 222;
                    this.ballY[13] = 130;
                    this.ballZ[13] = 140;
                    this.ballX[14] = 233;
                    this.ballY[14] = 118;
                    this.ballZ[14] = 128;
                    this.ballX[15] = 247;
                    this.ballY[15] = 110;
                    this.ballZ[15] = 120;
                    this.ballX[16] = 262;
                    this.ballY[16] = 108;
                    this.ballZ[16] = 112;
                    this.ballX[17] = 275;
                    this.ballY[17] = 114;
                    this.ballZ[17] = 116;
                    this.ballX[18] = -216;
                    this.ballY[18] = -197;
                    this.ballZ[18] = -207;
                    this.ballX[19] = -227;
                    this.ballY[19] = -194;
                    this.ballZ[19] = -204;
                    this.ballX[20] = -233;
                    this.ballY[20] = -151;
                    this.ballZ[20] = -165;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
            }
        } else if (this.ballResult == 1) {
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 209;
                    this.ballY[12] = 143;
                    this.ballZ[12] = 153;
                    this.ballX[13] = 220;
                    this.ballY[13] = 132;
                    this.ballZ[13] = 142;
                    this.ballX[14] = 231;
                    this.ballY[14] = 124;
                    this.ballZ[14] = 134;
                    this.ballX[15] = 243;
                    this.ballY[15] = 125;
                    this.ballZ[15] = 129;
                    this.ballX[16] = 249;
                    this.ballY[16] = 132;
                    this.ballZ[16] = 136;
                    this.ballX[17] = -207;
                    this.ballY[17] = -199;
                    this.ballZ[17] = -209;
                    this.ballX[18] = -216;
                    this.ballY[18] = -197;
                    this.ballZ[18] = -207;
                    this.ballX[19] = -227;
                    this.ballY[19] = -194;
                    this.ballZ[19] = -204;
                    this.ballX[20] = -233;
                    this.ballY[20] = -151;
                    this.ballZ[20] = -165;
                    this.ballX[21] = -234;
                    this.ballY[21] = -96;
                    break;
                }
            }
        }
    }

    /**
     * Post-contact points for the hook, midwicket pull and square pull. The X values decrease, so the ball travels
     * toward the left of the field. Fours and threes share a single path.
     */
    private void setPullShotTrajectory() {
        // x falls from 110 toward 0, so the ball heads left. The six stays on screen to point 18
        // (boundaryStep 7), and y falls to 57.
        if (this.ballResult == 6) {
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 110;
                    this.ballY[12] = 134;
                    this.ballZ[12] = 144;
                    this.ballX[13] = 91;
                    this.ballY[13] = 122;
                    this.ballZ[13] = 132;
                    this.ballX[14] = 71;
                    this.ballY[14] = 109;
                    this.ballZ[14] = 119;
                    this.ballX[15] = 53;
                    this.ballY[15] = 98;
                    this.ballZ[15] = 108;
                    this.ballX[16] = 36;
                    this.ballY[16] = 82;
                    this.ballZ[16] = 92;
                    this.ballX[17] = 20;
                    this.ballY[17] = 72;
                    this.ballZ[17] = 82;
                    this.ballX[18] = 3;
                    this.ballY[18] = 57;
                    this.ballZ[18] = 67;
                    this.ballX[19] = -19;
                    this.ballY[19] = -117;
                    this.ballZ[19] = -127;
                    this.ballX[20] = -11;
                    this.ballY[20] = -101;
                    this.ballZ[20] = -111;
                    this.ballX[21] = -3;
                    this.ballY[21] = -81;
                    break;
                }
            }
        } else if (this.ballResult == 4 || this.ballResult == 3) {
            // Fours and threes differ only in the banner. The path runs flat toward x 4 and is on
            // screen to point 17.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 110;
                    this.ballY[12] = 134;
                    this.ballZ[12] = 144;
                    this.ballX[13] = 91;
                    this.ballY[13] = 123;
                    this.ballZ[13] = 133;
                    this.ballX[14] = 70;
                    this.ballY[14] = 114;
                    this.ballZ[14] = 124;
                    this.ballX[15] = 47;
                    this.ballY[15] = 107;
                    this.ballZ[15] = 117;
                    this.ballX[16] = 25;
                    this.ballY[16] = 100;
                    this.ballZ[16] = 110;
                    this.ballX[17] = 4;
                    this.ballY[17] = 93;
                    this.ballZ[17] = 103;
                    this.ballX[18] = -20;
                    this.ballY[18] = -181;
                    this.ballZ[18] = -191;
                    this.ballX[19] = -11;
                    this.ballY[19] = -176;
                    this.ballZ[19] = -186;
                    this.ballX[20] = 0;
                    this.ballY[20] = -172;
                    this.ballZ[20] = -182;
                    this.ballX[21] = -3;
                    this.ballY[21] = -81;
                    break;
                }
            }
        } else if (this.ballResult == 2) {
            // The two curves back down after point 15, ending near (18, 122) at point 18.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 110;
                    this.ballY[12] = 134;
                    this.ballZ[12] = 144;
                    this.ballX[13] = 97;
                    this.ballY[13] = 124;
                    this.ballZ[13] = 134;
                    this.ballX[14] = 83;
                    this.ballY[14] = 114;
                    this.ballZ[14] = 124;
                    this.ballX[15] = 66;
                    this.ballY[15] = 112;
                    this.ballZ[15] = 122;
                    this.ballX[16] = 50;
                    this.ballY[16] = 112;
                    this.ballZ[16] = 122;
                    this.ballX[17] = 33;
                    this.ballY[17] = 117;
                    this.ballZ[17] = 123;
                    this.ballX[18] = 18;
                    this.ballY[18] = 122;
                    this.ballZ[18] = 125;
                    this.ballX[19] = -2;
                    this.ballY[19] = -201;
                    this.ballZ[19] = -211;
                    this.ballX[20] = 0;
                    this.ballY[20] = -172;
                    this.ballZ[20] = -182;
                    this.ballX[21] = -3;
                    this.ballY[21] = -81;
                    break;
                }
            }
        } else if (this.ballResult == 1) {
            // The single drops in y after point 14 and ends near (42, 139) at point 17 before
            // leaving the screen.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 109;
                    this.ballY[12] = 131;
                    this.ballZ[12] = 141;
                    this.ballX[13] = 97;
                    this.ballY[13] = 124;
                    this.ballZ[13] = 134;
                    this.ballX[14] = 83;
                    this.ballY[14] = 121;
                    this.ballZ[14] = 131;
                    this.ballX[15] = 69;
                    this.ballY[15] = 123;
                    this.ballZ[15] = 128;
                    this.ballX[16] = 56;
                    this.ballY[16] = 130;
                    this.ballZ[16] = 135;
                    this.ballX[17] = 42;
                    this.ballY[17] = 139;
                    this.ballZ[17] = 142;
                    this.ballX[18] = -14;
                    this.ballY[18] = -201;
                    this.ballZ[18] = -211;
                    this.ballX[19] = -2;
                    this.ballY[19] = -201;
                    this.ballZ[19] = -211;
                    this.ballX[20] = 0;
                    this.ballY[20] = -172;
                    this.ballZ[20] = -182;
                    this.ballX[21] = -3;
                    this.ballY[21] = -81;
                    break;
                }
            }
        }
    }

    /**
     * Post-contact points for the midwicket shot and midwicket six. Two of the four paths can end the ball as
     * caught, and one only plays the batsman effect.
     */
    private void setMidwicketTrajectory() {
        // Variant 0 leaves the screen after point 18. Variants 1 and 2 climb more steeply and stay
        // visible to point 19 (boundarySteps 8 and 9).
        if (this.ballResult == 6) {
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 100;
                    this.ballY[12] = 129;
                    this.ballZ[12] = 139;
                    this.ballX[13] = 90;
                    this.ballY[13] = 109;
                    this.ballZ[13] = 119;
                    this.ballX[14] = 82;
                    this.ballY[14] = 90;
                    this.ballZ[14] = 100;
                    this.ballX[15] = 73;
                    this.ballY[15] = 69;
                    this.ballZ[15] = 109;
                    this.ballX[16] = 65;
                    this.ballY[16] = 50;
                    this.ballZ[16] = 60;
                    this.ballX[17] = 57;
                    this.ballY[17] = 30;
                    this.ballZ[17] = 40;
                    this.ballX[18] = 47;
                    this.ballY[18] = 4;
                    this.ballZ[18] = 14;
                    this.ballX[19] = -13;
                    this.ballY[19] = -46;
                    this.ballZ[19] = -56;
                    this.ballX[20] = -84;
                    this.ballY[20] = -87;
                    this.ballZ[20] = -97;
                    this.ballX[21] = -75;
                    this.ballY[21] = -75;
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 102;
                    this.ballY[12] = 121;
                    this.ballZ[12] = 131;
                    this.ballX[13] = 96;
                    this.ballY[13] = 102;
                    this.ballZ[13] = 112;
                    this.ballX[14] = 90;
                    this.ballY[14] = 85;
                    this.ballZ[14] = 95;
                    this.ballX[15] = 85;
                    this.ballY[15] = 69;
                    this.ballZ[15] = 79;
                    this.ballX[16] = 81;
                    this.ballY[16] = 53;
                    this.ballZ[16] = 63;
                    this.ballX[17] = 77;
                    this.ballY[17] = 36;
                    this.ballZ[17] = 46;
                    this.ballX[18] = 72;
                    this.ballY[18] = 19;
                    this.ballZ[18] = 29;
                    this.ballX[19] = 68;
                    this.ballY[19] = 2;
                    this.ballZ[19] = 22;
                    this.ballX[20] = -32;
                    this.ballY[20] = -91;
                    this.ballZ[20] = -101;
                    this.ballX[21] = -23;
                    this.ballY[21] = -80;
                    break;
                }
            }
        } else if (this.ballResult == 3) {
            // The three rises to about y 57 and then settles. Points 19 and 20 are off screen, so
            // the ball vanishes after boundaryStep 7.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 102;
                    this.ballY[12] = 117;
                    this.ballZ[12] = 127;
                    this.ballX[13] = 96;
                    this.ballY[13] = 97;
                    this.ballZ[13] = 1077;
                    this.ballX[14] = 90;
                    this.ballY[14] = 81;
                    this.ballZ[14] = 91;
                    this.ballX[15] = 86;
                    this.ballY[15] = 69;
                    this.ballZ[15] = 79;
                    this.ballX[16] = 80;
                    this.ballY[16] = 61;
                    this.ballZ[16] = 71;
                    this.ballX[17] = 75;
                    this.ballY[17] = 57;
                    this.ballZ[17] = 63;
                    this.ballX[18] = 75;
                    this.ballY[18] = 60;
                    this.ballZ[18] = 63;
                    this.ballX[19] = -16;
                    this.ballY[19] = -176;
                    this.ballZ[19] = -186;
                    this.ballX[20] = -5;
                    this.ballY[20] = -175;
                    this.ballZ[20] = -185;
                    this.ballX[21] = -23;
                    this.ballY[21] = -80;
                    break;
                }
            }
        } else if (this.ballResult == 4) {
            // Among the fours, variant 0 can become a catch, variant 1 only starts the batsman
            // effect, and variant 2 has no trigger, so what happens depends on the variant rolled
            // before the ball.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 94;
                    this.ballY[12] = 127;
                    this.ballZ[12] = 137;
                    this.ballX[13] = 82;
                    this.ballY[13] = 115;
                    this.ballZ[13] = 125;
                    this.ballX[14] = 70;
                    this.ballY[14] = 102;
                    this.ballZ[14] = 112;
                    this.ballX[15] = 59;
                    this.ballY[15] = 90;
                    this.ballZ[15] = 100;
                    this.ballX[16] = 48;
                    this.ballY[16] = 77;
                    this.ballZ[16] = 87;
                    this.ballX[17] = 36;
                    this.ballY[17] = 63;
                    this.ballZ[17] = 73;
                    this.ballX[18] = -52;
                    this.ballY[18] = -157;
                    this.ballZ[18] = -167;
                    this.ballX[19] = -46;
                    this.ballY[19] = -146;
                    this.ballZ[19] = -156;
                    this.ballX[20] = -40;
                    this.ballY[20] = -136;
                    this.ballZ[20] = -146;
                    this.ballX[21] = -23;
                    this.ballY[21] = -80;
                    // The catch frame is 38 in a spin over and 30 otherwise. It sets the
                    // right-side fielder effect and batterOut.
                    if (this.spinOver) {
                        if (this.ballFrame == 38) {
                            GMIDlet.effects.rightBallActive = true;
                            this.batterOut = true;
                        }
                    } else {
                        if (this.ballFrame == 30) {
                            GMIDlet.effects.rightBallActive = true;
                            this.batterOut = true;
                        }
                    }
                    break;
                }
                case 1: {
                    this.ballX[12] = 94;
                    this.ballY[12] = 127;
                    this.ballZ[12] = 137;
                    this.ballX[13] = 81;
                    this.ballY[13] = 108;
                    this.ballZ[13] = 118;
                    this.ballX[14] = 71;
                    this.ballY[14] = 91;
                    this.ballZ[14] = 101;
                    this.ballX[15] = 63;
                    this.ballY[15] = 75;
                    this.ballZ[15] = 85;
                    this.ballX[16] = 56;
                    this.ballY[16] = 62;
                    this.ballZ[16] = 72;
                    this.ballX[17] = 50;
                    this.ballY[17] = 49;
                    this.ballZ[17] = 59;
                    this.ballX[18] = 44;
                    this.ballY[18] = 37;
                    this.ballZ[18] = 47;
                    this.ballX[19] = 42;
                    this.ballY[19] = 32;
                    this.ballZ[19] = 43;
                    this.ballX[20] = -52;
                    this.ballY[20] = -139;
                    this.ballZ[20] = -149;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    // This path only starts the batsman effect, at frame 30 or 20. It does not set
                    // batterOut, so the ball is not counted as out.
                    if (this.spinOver) {
                        if (this.ballFrame == 30) {
                            GMIDlet.effects.batsmanActive = true;
                        }
                    } else {
                        if (this.ballFrame == 20) {
                            GMIDlet.effects.batsmanActive = true;
                        }
                    }
                    break;
                }
                case 2: {
                    this.ballX[12] = 96;
                    this.ballY[12] = 125;
                    this.ballZ[12] = 135;
                    this.ballX[13] = 88;
                    this.ballY[13] = 109;
                    this.ballZ[13] = 119;
                    this.ballX[14] = 81;
                    this.ballY[14] = 92;
                    this.ballZ[14] = 102;
                    this.ballX[15] = 75;
                    this.ballY[15] = 76;
                    this.ballZ[15] = 86;
                    this.ballX[16] = 70;
                    this.ballY[16] = 62;
                    this.ballZ[16] = 72;
                    this.ballX[17] = 67;
                    this.ballY[17] = 48;
                    this.ballZ[17] = 58;
                    this.ballX[18] = 63;
                    this.ballY[18] = 36;
                    this.ballZ[18] = 46;
                    this.ballX[19] = -13;
                    this.ballY[19] = -158;
                    this.ballZ[19] = -168;
                    this.ballX[20] = -3;
                    this.ballY[20] = -152;
                    this.ballZ[20] = -162;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    break;
                }
            }
        } else if (this.ballResult == 1) {
            // The single drifts only from x 103 to 77, and the ball is off screen from point 18.
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 103;
                    this.ballY[12] = 128;
                    this.ballZ[12] = 138;
                    this.ballX[13] = 98;
                    this.ballY[13] = 118;
                    this.ballZ[13] = 128;
                    this.ballX[14] = 91;
                    this.ballY[14] = 109;
                    this.ballZ[14] = 119;
                    this.ballX[15] = 85;
                    this.ballY[15] = 98;
                    this.ballZ[15] = 108;
                    this.ballX[16] = 79;
                    this.ballY[16] = 91;
                    this.ballZ[16] = 101;
                    this.ballX[17] = 77;
                    this.ballY[17] = 94;
                    this.ballZ[17] = 100;
                    this.ballX[18] = -44;
                    this.ballY[18] = -175;
                    this.ballZ[18] = -185;
                    this.ballX[19] = -34;
                    this.ballY[19] = -172;
                    this.ballZ[19] = -182;
                    this.ballX[20] = -3;
                    this.ballY[20] = -152;
                    this.ballZ[20] = -162;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    break;
                }
            }
        } else if (this.ballResult == 2) {
            // Variant 0 is on screen to point 17, and variants 1 and 2 to point 18. Variants 1 and
            // 2 end lower and nearer the batter.
            switch (this.variant) {
                case 0: {
                    this.ballX[12] = 103;
                    this.ballY[12] = 128;
                    this.ballZ[12] = 138;
                    this.ballX[13] = 92;
                    this.ballY[13] = 115;
                    this.ballZ[13] = 125;
                    this.ballX[14] = 82;
                    this.ballY[14] = 103;
                    this.ballZ[14] = 113;
                    this.ballX[15] = 70;
                    this.ballY[15] = 93;
                    this.ballZ[15] = 103;
                    this.ballX[16] = 57;
                    this.ballY[16] = 89;
                    this.ballZ[16] = 99;
                    this.ballX[17] = 45;
                    this.ballY[17] = 90;
                    this.ballZ[17] = 100;
                    this.ballX[18] = -22;
                    this.ballY[18] = -183;
                    this.ballZ[18] = -193;
                    this.ballX[19] = -12;
                    this.ballY[19] = -181;
                    this.ballZ[19] = -191;
                    this.ballX[20] = -2;
                    this.ballY[20] = -178;
                    this.ballZ[20] = -188;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    break;
                }
                case 1:
                case 2: {
                    this.ballX[12] = 101;
                    this.ballY[12] = 123;
                    this.ballZ[12] = 133;
                    this.ballX[13] = 95;
                    this.ballY[13] = 111;
                    this.ballZ[13] = 121;
                    this.ballX[14] = 87;
                    this.ballY[14] = 98;
                    this.ballZ[14] = 108;
                    this.ballX[15] = 80;
                    this.ballY[15] = 86;
                    this.ballZ[15] = 96;
                    this.ballX[16] = 72;
                    this.ballY[16] = 79;
                    this.ballZ[16] = 89;
                    this.ballX[17] = 64;
                    this.ballY[17] = 73;
                    this.ballZ[17] = 78;
                    this.ballX[18] = 62;
                    this.ballY[18] = 75;
                    this.ballZ[18] = 77;
                    this.ballX[19] = -42;
                    this.ballY[19] = -157;
                    this.ballZ[19] = -167;
                    this.ballX[20] = -2;
                    this.ballY[20] = -178;
                    this.ballZ[20] = -88;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    break;
                }
            }
        }
    }

    /**
     * Post-contact points for the sweep. It is the same path whatever the run result, so
     * only the banner shows how many runs were scored.
     */
    private void setSweepTrajectory() {
        // Every run count shares one low path toward the left, visible to point 16. A result
        // outside these five values leaves the delivery points in place.
        if (this.ballResult == 6 || this.ballResult == 4 || this.ballResult == 2 || this.ballResult == 3 || this.ballResult == 1) {
            switch (this.variant) {
                case 0:
                case 1:
                case 2: {
                    this.ballX[12] = 90;
                    this.ballY[12] = 145;
                    this.ballZ[12] = 155;
                    this.ballX[13] = 72;
                    this.ballY[13] = 152;
                    this.ballZ[13] = 162;
                    this.ballX[14] = 54;
                    this.ballY[14] = 158;
                    this.ballZ[14] = 168;
                    this.ballX[15] = 36;
                    this.ballY[15] = 165;
                    this.ballZ[15] = 175;
                    this.ballX[16] = 15;
                    this.ballY[16] = 173;
                    this.ballZ[16] = 183;
                    this.ballX[17] = -25;
                    this.ballY[17] = -224;
                    this.ballZ[17] = -234;
                    this.ballX[18] = -12;
                    this.ballY[18] = -226;
                    this.ballZ[18] = -236;
                    this.ballX[19] = 0;
                    this.ballY[19] = -229;
                    this.ballZ[19] = -239;
                    this.ballX[20] = -2;
                    this.ballY[20] = -178;
                    this.ballZ[20] = -88;
                    this.ballX[21] = -49;
                    this.ballY[21] = -139;
                    break;
                }
            }
        }
    }

    /**
     * Draws one frame of the pitch and moves the ball on. The bowler type and its slowdown come
     * from the tier, the overs setting (matchOvers) and oversBowled. Before effects.stage
     * reaches 24 only the stumps are drawn, and a new random variant (0..2) is picked each frame.
     * At stage 24 the delivery type (0..11) is rolled once per ball.
     */
    private void drawPlayfield(final Graphics graphics) {
        // extra frames per ball step; 1 for the medium pace bowler slows the delivery
        int slowdown = 0;
        // Only tier 0 is mapped. For any other tier spinOver stays false, slowdown stays 0 and
        // deliveryName keeps its last text.
        switch (GMIDlet.menuScreen.tier) {
            case 0: {
                // Spin overs by match length: with 2 overs, over 1; with 3, overs 0 and 1; with 4,
                // overs 1 and 2; with 5, overs 1, 2 and 4. These lists must agree with the names
                // below, with updateHitZone and with the score-table choice in paint.
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 2: {
                        switch (this.oversBowled) {
                            case 1: {
                                this.spinOver = true;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        switch (this.oversBowled) {
                            case 0:
                            case 1: {
                                this.spinOver = true;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        switch (this.oversBowled) {
                            case 1:
                            case 2: {
                                this.spinOver = true;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        switch (this.oversBowled) {
                            case 1:
                            case 2:
                            case 4: {
                                this.spinOver = true;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // Sets the bowling name for the bottom panel and the slowdown. Only the first over of a
        // 2-over match is medium pace with slowdown 1. Every listed over calls pickOutSwingBowler
        // on each frame this runs.
        switch (GMIDlet.menuScreen.tier) {
            case 0: {
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 2: {
                        switch (this.oversBowled) {
                            case 0: {
                                this.deliveryName = "Medium Pace Out-Swing";
                                slowdown = 1;
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 1: {
                                this.deliveryName = "Off Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        switch (this.oversBowled) {
                            case 0:
                            case 1: {
                                this.deliveryName = "Off Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 2: {
                                this.deliveryName = "Fast In-Swing";
                                slowdown = 0;
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        switch (this.oversBowled) {
                            case 0:
                            case 3: {
                                this.deliveryName = "Fast In-Swing";
                                slowdown = 0;
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 1: {
                                this.deliveryName = "Off Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 2: {
                                this.deliveryName = "Leg Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        switch (this.oversBowled) {
                            case 0:
                            case 3: {
                                this.deliveryName = "Fast In-Swing";
                                slowdown = 0;
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 1:
                            case 4: {
                                this.deliveryName = "Off Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                            case 2: {
                                this.deliveryName = "Leg Spin";
                                GMIDlet.teamMatchScreen.pickOutSwingBowler();
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // effects.stage gates play. Before stage 24 no ball is drawn, and drawStumps runs here as
        // well as after the batter sprites.
        if (GMIDlet.effects.stage < 24) {
            this.drawStumps(graphics);
            // nextInt() % 3 lies in -2..2 because Java keeps the dividend's sign, so Math.abs
            // gives 0..2; for example, -7 % 3 = -1, which becomes 1.
            this.variant = Math.abs(GMIDlet.menuScreen.random.nextInt() % 3);
        } else if (GMIDlet.effects.stage == 24) {
            // Same sign handling for 12 possible results: nextInt() % 12 lies in -11..11, and
            // Math.abs gives a type of 0..11.
            if (this.deliveryChosen == 0) {
                this.deliveryType = Math.abs(GMIDlet.menuScreen.random.nextInt() % 12);
                this.deliveryChosen = 1;
            }
            // New arrays are built on every frame at stage 24, not once per ball. Any post-contact
            // points from the previous frame are lost, and the trajectory call below writes them
            // again after each rebuild.
            switch (this.deliveryType) {
                case 0:
                case 9: {
                    // Types 0 and 9 come straight with x barely moving. Points 13..21 are
                    // negative, so the ball is drawn off screen once the stumps point is reached.
                    this.ballX = new int[]{136, 135, 134, 133, 132, 131, 130, 129, 128, 127, 126, 126, 127, -160, -160, -160, -160, -160, -160, -160, -160, -160};
                    this.ballY = new int[]{116, 127, 137, 148, 159, 170, 181, 192, 204, 215, 225, 231, 236, -240, -240, -240, -250, -160, -160, -160, -160, -160};
                    // ballZ[0] is negative but point 0 is drawn without a shadow, so it never
                    // shows.
                    this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 219, 233, 243, 252, -280, -280, -280, -250, -160, -160, -160, -160, -160};
                    break;
                }
                case 1:
                case 10: {
                    // In overs 3 and 8 this path stays near x 135 after the bounce. Other overs
                    // drift it right to x 152.
                    if (this.oversBowled == 3 || this.oversBowled == 8) {
                        this.ballX = new int[]{136, 136, 136, 136, 136, 136, 135, 135, 135, 135, 136, 136, 136, 135, 135, 135, 135, 135, -111, -160, -160, -160};
                        this.ballY = new int[]{116, 127, 137, 148, 159, 170, 181, 192, 204, 215, 226, 228, 224, 211, 215, 233, 243, 246, -111, -160, -160, -160};
                        this.ballZ = new int[]{133, 177, 183, 188, 193, 198, 203, 208, 214, 219, 232, 238, 244, 266, 274, 282, 288, 288, -111, -160, -160, -160};
                    } else {
                        this.ballX = new int[]{136, 136, 136, 136, 136, 136, 135, 135, 135, 135, 138, 140, 142, 144, 146, 148, 150, 152, -111, -160, -160, -160};
                        this.ballY = new int[]{116, 127, 137, 148, 159, 170, 181, 192, 204, 215, 226, 228, 224, 226, 230, 233, 243, 246, -111, -160, -160, -160};
                        this.ballZ = new int[]{133, 177, 183, 188, 193, 198, 203, 208, 214, 219, 232, 238, 244, 266, 274, 282, 288, 288, -111, -160, -160, -160};
                    }
                    break;
                }
                case 2:
                case 11: {
                    // As with types 1 and 10, overs 3 and 8 keep x near 140 after the bounce,
                    // while other overs carry it right to 162.
                    if (this.oversBowled == 3 || this.oversBowled == 8) {
                        this.ballX = new int[]{140, 141, 141, 141, 141, 141, 142, 143, 143, 144, 144, 144, 142, 140, 140, 140, 140, 140, -111, -160, -160, -160};
                        this.ballY = new int[]{116, 127, 137, 148, 159, 170, 181, 192, 204, 215, 226, 235, 244, 249, 257, 264, 267, 267, -111, -160, -160, -160};
                        this.ballZ = new int[]{133, 177, 183, 188, 193, 198, 203, 208, 214, 219, 232, 244, 250, 266, 274, 282, 288, 288, -111, -160, -160, -160};
                    } else {
                        this.ballX = new int[]{140, 141, 141, 141, 141, 141, 142, 143, 143, 144, 146, 148, 150, 152, 154, 158, 162, 162, -111, -160, -160, -160};
                        this.ballY = new int[]{116, 127, 137, 148, 159, 170, 181, 192, 204, 215, 226, 235, 244, 249, 257, 264, 267, 267, -111, -160, -160, -160};
                        this.ballZ = new int[]{133, 177, 183, 188, 193, 198, 203, 208, 214, 219, 232, 244, 250, 266, 274, 282, 288, 288, -111, -160, -160, -160};
                    }
                    break;
                }
                case 3:
                case 8: {
                    // Types 3 and 8 drift left to x 118 and then come back toward 124. From point
                    // 13 on they go off screen, like types 0 and 9.
                    this.ballX = new int[]{135, 132, 130, 129, 128, 126, 124, 122, 120, 118, 120, 122, 124, -160, -160, -160, -160, -160, -160, -160, -160, -160};
                    this.ballY = new int[]{110, 122, 134, 147, 160, 173, 186, 197, 208, 219, 228, 234, 242, -240, -240, -240, -250, -160, -160, -160, -160, -160};
                    this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 223, 233, 243, 252, -280, -280, -280, -250, -160, -160, -160, -160, -160};
                    break;
                }
                case 4:
                case 7: {
                    // In overs 3 and 8 the ball keeps sliding left to x 82. Otherwise it stops at
                    // 112 and every point from 13 on is off screen.
                    if (this.oversBowled == 3 || this.oversBowled == 8) {
                        this.ballX = new int[]{135, 132, 130, 127, 124, 122, 120, 117, 114, 110, 108, 104, 100, 96, 92, 88, 84, 82, -111, -160, -160, -160};
                        this.ballY = new int[]{110, 122, 134, 147, 160, 173, 186, 197, 208, 219, 228, 234, 242, 249, 257, 264, 267, 267, -111, -160, -160, -160};
                        this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 223, 233, 243, 252, 266, 274, 282, 288, 288, -160, -160, -160, -160};
                    } else {
                        this.ballX = new int[]{135, 132, 130, 127, 124, 122, 120, 117, 114, 112, 112, 112, 112, -118, -124, -130, -135, -144, -111, -160, -160, -160};
                        this.ballY = new int[]{110, 122, 134, 147, 160, 173, 186, 197, 208, 219, 228, 234, 242, -242, -248, -252, -256, -262, -111, -160, -160, -160};
                        this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 223, 233, 243, 252, -280, -280, -280, -250, -160, -160, -160, -160, -160};
                    }
                    break;
                }
                case 5:
                case 6: {
                    // In overs 3 and 8 types 5 and 6 slide left to x 74; otherwise they settle
                    // near x 100. Point 18's y is -245, not -111, unlike the other types.
                    if (this.oversBowled == 3 || this.oversBowled == 8) {
                        this.ballX = new int[]{133, 129, 127, 125, 120, 117, 115, 113, 110, 108, 100, 98, 94, 90, 86, 83, 78, 74, -111, -160, -160, -160};
                        this.ballY = new int[]{110, 121, 133, 145, 159, 173, 184, 197, 208, 220, 228, 234, 242, 249, 257, 264, 267, 267, -245, -111, -160, -160};
                        this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 223, 233, 243, 252, 266, 274, 282, 288, 288, -160, -160, -160, -160};
                    } else {
                        this.ballX = new int[]{133, 129, 127, 125, 120, 117, 115, 113, 110, 108, 100, 100, 100, 98, 99, 100, 100, 100, -111, -160, -160, -160};
                        this.ballY = new int[]{110, 121, 133, 145, 159, 173, 184, 197, 208, 220, 228, 234, 242, 249, 257, 264, 267, 267, -245, -111, -160, -160};
                        this.ballZ = new int[]{-138, 177, 187, 189, 193, 198, 203, 208, 214, 223, 233, 243, 252, 266, 274, 282, 288, 288, -160, -160, -160, -160};
                    }
                    break;
                }
            }
            if (this.ballResult <= 0 && this.ballResult != -8) {
                // A spin over shows a new array point every 2 frames (0..25 covers indices
                // 0..12). The other overs show every second point, each held for slowdown + 2
                // frames, so a medium-pace ball is drawn more slowly.
                if (this.spinOver) {
                    // Two frames per point over points 0..12, then the stumps check below takes
                    // over at frame 26.
                    if (this.ballFrame < 2) {
                        drawHighlightDisc(graphics, this.ballX[0] + 41, this.ballY[0] - 70, 8);
                    } else if (this.ballFrame < 4) {
                        drawShadowDisc(graphics, this.ballX[1] + 41, this.ballZ[1] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[1] + 41, this.ballY[1] - 70, 8);
                    } else if (this.ballFrame < 6) {
                        drawShadowDisc(graphics, this.ballX[2] + 41, this.ballZ[2] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[2] + 41, this.ballY[2] - 70, 8);
                    } else if (this.ballFrame < 8) {
                        drawShadowDisc(graphics, this.ballX[3] + 41, this.ballZ[3] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[3] + 41, this.ballY[3] - 70, 8);
                    } else if (this.ballFrame < 10) {
                        drawShadowDisc(graphics, this.ballX[4] + 41, this.ballZ[4] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[4] + 41, this.ballY[4] - 70, 8);
                    } else if (this.ballFrame < 12) {
                        drawShadowDisc(graphics, this.ballX[5] + 41, this.ballZ[5] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[5] + 41, this.ballY[5] - 70, 8);
                    } else if (this.ballFrame < 14) {
                        drawShadowDisc(graphics, this.ballX[6] + 41, this.ballZ[6] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[6] + 41, this.ballY[6] - 70, 8);
                    } else if (this.ballFrame < 16) {
                        drawShadowDisc(graphics, this.ballX[7] + 41, this.ballZ[7] - 70, 8);
                        drawHighlightDisc(graphics, this.ballX[7] + 41, this.ballY[7] - 70, 8);
                    } else if (this.ballFrame < 18) {
                        drawShadowDisc(graphics, this.ballX[8] + 41, this.ballZ[8] - 70, 9);
                        drawHighlightDisc(graphics, this.ballX[8] + 41, this.ballY[8] - 70, 9);
                    } else if (this.ballFrame < 20) {
                        drawShadowDisc(graphics, this.ballX[9] + 41, this.ballZ[9] - 70, 9);
                        drawHighlightDisc(graphics, this.ballX[9] + 41, this.ballY[9] - 70, 9);
                    } else if (this.ballFrame < 22) {
                        drawShadowDisc(graphics, this.ballX[10] + 41, this.ballZ[10] - 70, 10);
                        drawHighlightDisc(graphics, this.ballX[10] + 41, this.ballY[10] - 70, 10);
                    } else if (this.ballFrame < 24) {
                        drawShadowDisc(graphics, this.ballX[11] + 41, this.ballZ[11] - 70, 11);
                        drawHighlightDisc(graphics, this.ballX[11] + 41, this.ballY[11] - 70, 11);
                    } else if (this.ballFrame < 26) {
                        drawShadowDisc(graphics, this.ballX[12] + 41, this.ballZ[12] - 70, 11);
                        drawHighlightDisc(graphics, this.ballX[12] + 41, this.ballY[12] - 70, 11);
                    }
                } else if (this.ballFrame < 0) {
                    drawHighlightDisc(graphics, this.ballX[0] + 41, this.ballY[0] - 70, 8);
                } else if (this.ballFrame < 0 + (slowdown + 2)) {
                    // With step = slowdown + 2 = 2, frames 0-1 draw point 2, 2-3 point 4, 4-5
                    // point 6, 6-7 point 7, 8-9 point 8, 10-11 point 9 and 12-13 point 12. A
                    // medium-pace step of 3 stretches each point to three frames.
                    drawShadowDisc(graphics, this.ballX[2] + 41, this.ballZ[2] - 70, 8);
                    drawHighlightDisc(graphics, this.ballX[2] + 41, this.ballY[2] - 70, 8);
                } else if (this.ballFrame < 0 + (slowdown + 2 << 1)) {
                    // slowdown + 2 << 1 parses as (slowdown + 2) << 1, because shift binds more
                    // weakly than addition, so it equals twice the step like the multiplied forms
                    // beside it.
                    drawShadowDisc(graphics, this.ballX[4] + 41, this.ballZ[4] - 70, 8);
                    drawHighlightDisc(graphics, this.ballX[4] + 41, this.ballY[4] - 70, 8);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 3) {
                    drawShadowDisc(graphics, this.ballX[6] + 41, this.ballZ[6] - 70, 8);
                    drawHighlightDisc(graphics, this.ballX[6] + 41, this.ballY[6] - 70, 8);
                } else if (this.ballFrame < 0 + (slowdown + 2 << 2)) {
                    drawShadowDisc(graphics, this.ballX[7] + 41, this.ballZ[7] - 70, 9);
                    drawHighlightDisc(graphics, this.ballX[7] + 41, this.ballY[7] - 70, 9);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 5) {
                    drawShadowDisc(graphics, this.ballX[8] + 41, this.ballZ[8] - 70, 10);
                    drawHighlightDisc(graphics, this.ballX[8] + 41, this.ballY[8] - 70, 10);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 6) {
                    drawShadowDisc(graphics, this.ballX[9] + 41, this.ballZ[9] - 70, 11);
                    drawHighlightDisc(graphics, this.ballX[9] + 41, this.ballY[9] - 70, 11);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 7) {
                    drawShadowDisc(graphics, this.ballX[12] + 41, this.ballZ[12] - 70, 11);
                    drawHighlightDisc(graphics, this.ballX[12] + 41, this.ballY[12] - 70, 11);
                }
            }
            // The shot that was played chooses the trajectory table that fills points 12..21.
            if (this.hitActive && this.ballResult > 0 && this.shotPlayed) {
                // Only the first matching shot family in this order sets the path. The active
                // flags it tests are raised by the armed-flag checks in paint.
                if (GMIDlet.batterAnimator.coverDriveActive || GMIDlet.batterAnimator.coverDrive2Active) {
                    this.setCoverDriveTrajectory();
                } else if (GMIDlet.batterAnimator.squareCutActive || GMIDlet.batterAnimator.squareDriveActive) {
                    this.setSquareShotTrajectory();
                } else if (GMIDlet.batterAnimator.hookActive || GMIDlet.batterAnimator.midwicketPullActive || GMIDlet.batterAnimator.squarePullActive) {
                    this.setPullShotTrajectory();
                } else if (GMIDlet.batterAnimator.midwicketActive || GMIDlet.batterAnimator.midwicketSixActive) {
                    this.setMidwicketTrajectory();
                } else if (GMIDlet.batterAnimator.sweepActive) {
                    this.setSweepTrajectory();
                }
                // Drawn right after the path is written in this frame, using the boundaryStep from
                // the previous advance.
                this.drawBallProgress(graphics);
            }
            // All ten shot draws run on every frame at stage 24, in this fixed order, so a later
            // one paints over an earlier one where both draw.
            GMIDlet.batterAnimator.drawCoverDrive(graphics);
            GMIDlet.batterAnimator.drawCoverDrive2(graphics);
            GMIDlet.batterAnimator.drawHookShot(graphics);
            GMIDlet.batterAnimator.drawMidwicketShot(graphics);
            GMIDlet.batterAnimator.drawMidwicketPull(graphics);
            GMIDlet.batterAnimator.drawMidwicketSix(graphics);
            GMIDlet.batterAnimator.drawSquareCut(graphics);
            GMIDlet.batterAnimator.drawSquareDrive(graphics);
            GMIDlet.batterAnimator.drawSquarePull(graphics);
            GMIDlet.batterAnimator.drawSweep(graphics);
        }
        // The stumps are drawn a second time after the batter sprites, so they stay on top of them.
        GMIDlet.batterAnimator.drawIdle(graphics);
        this.drawStumps(graphics);
        if (GMIDlet.effects.stage == 24) {
            if (this.spinOver) {
                // The stumps are checked only while the ball is at array index 13, frames 26..27.
                // Straight deliveries (types 0 and 9) are out if the batter missed, never swung,
                // or swung with the shot key for the other line (legShotChosen). Types 3 and 8 are
                // out on the mirror condition with offShotChosen.
                if (this.ballFrame >= 26 && this.ballResult <= 0 && this.ballResult != -8) {
                    if (this.ballFrame < 28) {
                        drawHighlightDisc(graphics, this.ballX[13] + 41, this.ballY[13] - 70, 12);
                        // bowledOut makes drawStumps raise the wicket count and animate.
                        // batterOut makes paint show the out graphic and retire the batter when
                        // the ball ends.
                        if ((this.deliveryType == 0 || this.deliveryType == 9) && (this.missed || !this.swingRequested || this.legShotChosen)) {
                            this.bowledOut = true;
                            this.batterOut = true;
                        }
                        if ((this.deliveryType == 3 || this.deliveryType == 8) && (this.missed || !this.swingRequested || this.offShotChosen)) {
                            this.bowledOut = true;
                            this.batterOut = true;
                        }
                    } else if (this.ballFrame < 30) {
                        // After the check the spin ball shows points 14..17, two frames each. From
                        // frame 36 nothing is drawn until the ball ends at frame 44.
                        drawShadowDisc(graphics, this.ballX[14] + 41, this.ballZ[14] - 70, 12);
                        drawHighlightDisc(graphics, this.ballX[14] + 41, this.ballY[14] - 70, 13);
                    } else if (this.ballFrame < 32) {
                        drawShadowDisc(graphics, this.ballX[15] + 41, this.ballZ[15] - 70, 12);
                        drawHighlightDisc(graphics, this.ballX[15] + 41, this.ballY[15] - 70, 13);
                    } else if (this.ballFrame < 34) {
                        drawShadowDisc(graphics, this.ballX[16] + 41, this.ballZ[16] - 70, 12);
                        drawHighlightDisc(graphics, this.ballX[16] + 41, this.ballY[16] - 70, 14);
                    } else if (this.ballFrame < 36) {
                        drawHighlightDisc(graphics, this.ballX[17] + 41, this.ballY[17] - 70, 14);
                    }
                }
                // The spin-over animation runs to frame 44 and then returns early, so the
                // section for the other overs below never runs in the same frame.
                this.advanceBallFrame(44);
                return;
            }
            // Same stumps check for the other overs, taken during the eighth step.
            if (this.ballFrame >= 0 + (slowdown + 2) * 7 && this.ballResult <= 0 && this.ballResult != -8) {
                if (this.ballFrame < 0 + (slowdown + 2 << 3)) {
                    // With a step of 2 the check runs on frames 14 and 15; with the medium-pace
                    // step of 3 it runs on frames 21..23.
                    drawHighlightDisc(graphics, this.ballX[13] + 41, this.ballY[13] - 70, 12);
                    if ((this.deliveryType == 0 || this.deliveryType == 9) && (this.missed || !this.swingRequested || this.legShotChosen)) {
                        this.bowledOut = true;
                        this.batterOut = true;
                    }
                    if ((this.deliveryType == 3 || this.deliveryType == 8) && (this.missed || !this.swingRequested || this.offShotChosen)) {
                        this.bowledOut = true;
                        this.batterOut = true;
                    }
                } else if (this.ballFrame < 0 + (slowdown + 2) * 9) {
                    // Point 14 is skipped here; after the check points 15, 16 and 17 follow, one
                    // step each.
                    drawShadowDisc(graphics, this.ballX[15] + 41, this.ballZ[15] - 70, 12);
                    drawHighlightDisc(graphics, this.ballX[15] + 41, this.ballY[15] - 70, 13);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 10) {
                    drawShadowDisc(graphics, this.ballX[16] + 41, this.ballZ[16] - 70, 12);
                    drawHighlightDisc(graphics, this.ballX[16] + 41, this.ballY[16] - 70, 14);
                } else if (this.ballFrame < 0 + (slowdown + 2) * 11) {
                    drawHighlightDisc(graphics, this.ballX[17] + 41, this.ballY[17] - 70, 15);
                }
            }
            // The last frame is 11 steps plus 4, which is 26 for a step of 2 and 37 for a step of
            // 3. ballFrame counts up to it, and the following paint sets ballEnded.
            this.advanceBallFrame(0 + (slowdown + 2) * 11 + 4);
        }
    }

    /**
     * Maps boundaryStep to post-contact points: 0 to 12, 1 to 13, 2 to 14, 3 to 15, 4-5 to 16, 6
     * to 17, 7 to 18, 8-9 to 19, 10-11 to 20, 12-13 to 21, and 14-15 draw nothing. The discs
     * shrink as the ball travels, the shadow to 5 and the ball to 7.
     */
    private void drawBallProgress(final Graphics graphics) {
        if (this.boundaryStep < 1) {
            drawShadowDisc(graphics, this.ballX[12], this.ballZ[12], 8);
            drawHighlightDisc(graphics, this.ballX[12], this.ballY[12], 8);
        } else if (this.boundaryStep < 2) {
            drawShadowDisc(graphics, this.ballX[13], this.ballZ[13], 8);
            drawHighlightDisc(graphics, this.ballX[13], this.ballY[13], 8);
        } else if (this.boundaryStep < 3) {
            drawShadowDisc(graphics, this.ballX[14], this.ballZ[14], 8);
            drawHighlightDisc(graphics, this.ballX[14], this.ballY[14], 8);
        } else if (this.boundaryStep < 4) {
            drawShadowDisc(graphics, this.ballX[15], this.ballZ[15], 7);
            drawHighlightDisc(graphics, this.ballX[15], this.ballY[15], 8);
        } else if (this.boundaryStep < 6) {
            drawShadowDisc(graphics, this.ballX[16], this.ballZ[16], 7);
            drawHighlightDisc(graphics, this.ballX[16], this.ballY[16], 8);
        } else if (this.boundaryStep < 7) {
            drawShadowDisc(graphics, this.ballX[17], this.ballZ[17], 7);
            drawHighlightDisc(graphics, this.ballX[17], this.ballY[17], 8);
        } else if (this.boundaryStep < 8) {
            drawShadowDisc(graphics, this.ballX[18], this.ballZ[18], 5);
            drawHighlightDisc(graphics, this.ballX[18], this.ballY[18], 7);
        } else if (this.boundaryStep < 10) {
            drawShadowDisc(graphics, this.ballX[19], this.ballZ[19], 5);
            drawHighlightDisc(graphics, this.ballX[19], this.ballY[19], 7);
        } else if (this.boundaryStep < 12) {
            drawShadowDisc(graphics, this.ballX[20], this.ballZ[20], 5);
            drawHighlightDisc(graphics, this.ballX[20], this.ballY[20], 7);
        } else if (this.boundaryStep < 14) {
            drawHighlightDisc(graphics, this.ballX[21], this.ballY[21], 7);
        }
    }

    /**
     * Two modes. Before any result, ballFrame climbs to lastFrame and the following call ends the
     * ball. After runs or a dismissal, boundaryStep climbs to 15 (only with hitActive) and
     * ballFrame to 36. Whichever counter reaches its limit first ends the ball; for example, a six
     * fixed at frame 22 ends by frame 36 at the latest.
     */
    private void advanceBallFrame(final int lastFrame) {
        if (this.ballResult <= 0 && this.ballResult != -8) {
            if (this.ballFrame < lastFrame) {
                ++this.ballFrame;
                return;
            }
            this.ballEnded = true;
        } else {
            if (this.hitActive && (this.ballResult > 0 || this.ballResult == -8)) {
                if (this.boundaryStep < 15) {
                    ++this.boundaryStep;
                } else {
                    this.ballEnded = true;
                }
            }
            if (this.ballFrame < 36) {
                ++this.ballFrame;
            } else {
                this.ballEnded = true;
            }
        }
    }

    /**
     * fillArc's box runs from (x-size, y-size) to (x, y), so the given point is the disc's
     * lower-right corner; for example, size 8 at (177, 46) fills x 169..177 and y 38..46.
     */
    private static void drawHighlightDisc(final Graphics graphics, final int x, final int y, final int size) {
        graphics.setColor(13692004);
        graphics.fillArc(x - size, y - size, size, size, 0, 360);
    }

    /**
     * Same geometry as drawHighlightDisc in the shadow colour. Callers pass ballZ as y, so the gap
     * between the discs shows the ball's height; for example, y 142 and z 152 put the shadow 10
     * pixels lower.
     */
    private static void drawShadowDisc(final Graphics graphics, final int x, final int y, final int size) {
        graphics.setColor(5065032);
        graphics.fillArc(x - size, y - size, size, size, 0, 360);
    }

    /**
     * Sets the window for the over type: medium pace 14..22 (frames 15..21), spin 16..27 (frames
     * 17..26) and fast 8..15 (frames 9..14). The over lists mirror drawPlayfield; for other tiers
     * or unlisted overs the previous window remains.
     */
    private void updateHitZone() {
        switch (GMIDlet.menuScreen.tier) {
            case 0: {
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 2: {
                        switch (this.oversBowled) {
                            case 0: {
                                this.hitZoneStart = 14;
                                this.hitZoneEnd = 22;
                                break;
                            }
                            case 1: {
                                this.hitZoneStart = 16;
                                this.hitZoneEnd = 27;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        switch (this.oversBowled) {
                            case 0:
                            case 1: {
                                this.hitZoneStart = 16;
                                this.hitZoneEnd = 27;
                                break;
                            }
                            case 2: {
                                this.hitZoneStart = 8;
                                this.hitZoneEnd = 15;
                                break;
                            }
                        }
                        break;
                    }
                    case 4: {
                        switch (this.oversBowled) {
                            case 0:
                            case 3: {
                                this.hitZoneStart = 8;
                                this.hitZoneEnd = 15;
                                break;
                            }
                            case 1:
                            case 2: {
                                this.hitZoneStart = 16;
                                this.hitZoneEnd = 27;
                                break;
                            }
                        }
                        break;
                    }
                    case 5: {
                        switch (this.oversBowled) {
                            case 0:
                            case 3: {
                                this.hitZoneStart = 8;
                                this.hitZoneEnd = 15;
                                break;
                            }
                            case 1:
                            case 2:
                            case 4: {
                                this.hitZoneStart = 16;
                                this.hitZoneEnd = 27;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts the secondary (MIDI) player once per ball, and only with sound on. shotSoundStarted is
     * set whenever sound is enabled, even if the player is missing, so there is no retry within
     * the ball.
     */
    public final void playShotSound() {
        if (GMIDlet.matchScreen.musicEnabled) {
            if (this.shotSoundStarted == 0) {
                GMIDlet midlet = GMIDlet.instance;
                if (GMIDlet.matchScreen.musicEnabled) {
                    try {
                        if (midlet.secondaryPlayer != null) {
                            midlet.secondaryPlayer.start();
                        }
                    } catch (Exception ex) {}
                }
            }
            this.shotSoundStarted = 1;
        }
    }

    /**
     * Fast-over table for frames 9..14: 9 gives 1, 10 gives 2, 11 gives 3, 12 gives 6, and 13 or
     * 14 give 4. resultUndecided is cleared even when the frame is not in the table, so an early
     * or late press locks in 0 runs.
     */
    private void scoreFastOverShot() {
        if (this.inputReceived && this.resultUndecided) {
            switch (this.ballFrame) {
                case 9: {
                    this.ballResult = 1;
                    break;
                }
                case 10: {
                    this.ballResult = 2;
                    break;
                }
                case 11: {
                    this.ballResult = 3;
                    break;
                }
                case 12: {
                    this.ballResult = 6;
                    break;
                }
                case 13:
                case 14: {
                    this.ballResult = 4;
                    break;
                }
            }
            this.resultUndecided = false;
        }
    }

    /**
     * Spin table over the 17..26 window, symmetric around its middle: 17-18 give 1, 19 gives 2, 20
     * gives 3, 21 gives 4, 22-23 give 6, then 24 gives 4, 25 gives 3 and 26 gives 2. A press at 22
     * or 23 is a six.
     */
    private void scoreSpinOverShot() {
        if (this.inputReceived && this.resultUndecided) {
            switch (this.ballFrame) {
                case 17:
                case 18: {
                    this.ballResult = 1;
                    break;
                }
                case 19:
                case 26: {
                    this.ballResult = 2;
                    break;
                }
                case 20:
                case 25: {
                    this.ballResult = 3;
                    break;
                }
                case 21:
                case 24: {
                    this.ballResult = 4;
                    break;
                }
                case 22:
                case 23: {
                    this.ballResult = 6;
                    break;
                }
            }
            this.resultUndecided = false;
        }
    }

    /**
     * Clears everything for a fresh level: the per-ball state, the match totals, batter stats 0..4
     * and batterActive 0..5. It also resets the sprite folder indices to their first arrangement
     * (0, 1, 2, 3, 4), and the strike to the first batter.
     */
    public final void resetMatch() {
        this.shotSoundStarted = 0;
        // batterAnimator and effects are reset before this screen's fields, so their shot and
        // effect flags start clean along with the match state.
        GMIDlet.batterAnimator.reset();
        GMIDlet.effects.reset();
        this.legShot = 0;
        this.offShot = 0;
        this.legShotChosen = false;
        this.offShotChosen = false;
        this.deliveryType = 0;
        this.ballFrame = 0;
        this.deliveryChosen = 0;
        this.shotPlayed = false;
        this.inputReceived = false;
        this.inputAllowed = true;
        this.resultUndecided = true;
        this.ballEnded = false;
        this.endTimer = 0;
        this.batterOut = false;
        this.variant = 0;
        this.inputEnabled = true;
        this.bowledOut = false;
        this.stumpsFrame = 0;
        this.ballsInOver = 0;
        this.runs = 0;
        this.frameCount = 0;
        this.ballResult = 0;
        this.exiting = false;
        this.audioStarting = false;
        this.paused = false;
        this.wicketCount = 0;
        this.wicketCounted = 0;
        this.oversBowled = 0;
        this.ballScored = 0;
        this.missed = false;
        this.swingRequested = false;
        this.randomShot = 0;
        this.hitActive = false;
        this.boundaryStep = 0;
        this.dismissalRecorded = 0;
        this.wicketsEnded = false;
        this.oversEnded = false;
        this.strikerIndex = 0;
        this.nonStrikerIndex = 1;
        this.strikeSwapped = false;
        this.savedStriker = 0;
        this.savedNonStriker = 1;
        this.spinOver = false;
        for (int i = 0; i < 5; i++) {
            GameData.batterRuns[i] = 0;
            GameData.batterScore[i] = 0;
            GameData.batterFours[i] = 0;
            GameData.batterSixes[i] = 0;
            GameData.batterBallsFaced[i] = 0;
        }
        for (int i = 0; i < 6; i++) {
            GameData.batterActive[i] = 1;
        }
        this.overEnded = false;
        this.strikerSet = 0;
        this.bowlerSet = 2;
        this.nonStrikerSet = 1;
        this.fielderSet = 3;
        this.secondFielderSet = 4;
        this.ballCounted = 0;
        this.overCounted = 0;
        this.setSwapDone = 0;
        this.setsReloaded = 0;
        GMIDlet.instance.playState = 0;
        this.won = false;
        this.gameOver = false;
        this.firstSixHit = false;
        this.streak = 0;
        this.wicketCount = 0;
        System.gc();
    }

    /**
     * Drives the match, one call per frame. It draws the field, lets drawPlayfield advance the
     * ball, handles ball end, turns armed shots into hits, fixes the score and resets for the next
     * ball. Each step reads flags set earlier in the same call, so reordering the blocks changes
     * the game.
     */
    public final void paint(final Graphics g) {
        // Nothing of the match is drawn while paused or exiting, but the popup block at the end of
        // the method still runs.
        if (!this.paused && !this.exiting) {
            fillBackground(g);
            if (this.frameCount < 2000) {
                ++this.frameCount;
            } else {
                this.frameCount = 0;
            }
            // Score screen for the level's stored score, GameData.levelScores[selectedLevel],
            // drawn as digit images over its own background.
            if (this.gameOver) {
                if (GameAssets.scoreBackground == null) {
                    GameAssets.scoreBackground = loadImage("/sbg.png");
                }
                g.drawImage(GameAssets.scoreBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                if (this.scoreImages == null) {
                    this.scoreImages = new Image[10];
                    for (int i = 0; i < this.scoreImages.length; ++i) {
                        this.scoreImages[i] = loadImage("/score/s" + i + ".png");
                    }
                }
                GMIDlet.fontBig.drawText(g, "Your Score", GameAssets.screenWidth >>> 1, (GameAssets.screenHeight >>> 1) - 35, Graphics.VCENTER | Graphics.HCENTER);
                // Five digits start at x 60, one image width apart; for example, 12345 gives
                // 12345/10000 = 1, then 2345/1000 = 2, 345/100 = 3, 45/10 = 4 and 5.
                if (GameData.levelScores[GMIDlet.menuScreen.selectedLevel] >= 10000) {
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10000], 60, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10000 * 10000) / 1000], 60 + this.scoreImages[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 1000 * 1000) / 100], 60 + (this.scoreImages[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 100 * 100) / 10], 60 + this.scoreImages[0].getWidth() * 3, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10 * 10], 60 + (this.scoreImages[0].getWidth() << 2), 116, Graphics.TOP | Graphics.LEFT);
                } else if (GameData.levelScores[GMIDlet.menuScreen.selectedLevel] >= 1000 && GameData.levelScores[GMIDlet.menuScreen.selectedLevel] < 10000) {
                    // Four digits start at x 82, three at 96 and two at 117, so shorter scores
                    // shift right toward the centre.
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 1000], 82, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 1000 * 1000) / 100], 82 + this.scoreImages[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 100 * 100) / 10], 82 + (this.scoreImages[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10 * 10], 82 + this.scoreImages[0].getWidth() * 3, 116, Graphics.TOP | Graphics.LEFT);
                } else if (GameData.levelScores[GMIDlet.menuScreen.selectedLevel] >= 100 && GameData.levelScores[GMIDlet.menuScreen.selectedLevel] < 1000) {
                    // For example, 345 gives 345/100 = 3, (345-300)/10 = 4 and 345-340 = 5.
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 100], 96, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[(GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 100 * 100) / 10], 96 + this.scoreImages[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10 * 10], 96 + (this.scoreImages[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                } else if (GameData.levelScores[GMIDlet.menuScreen.selectedLevel] >= 10 && GameData.levelScores[GMIDlet.menuScreen.selectedLevel] < 100) {
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10], 117, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel] - GameData.levelScores[GMIDlet.menuScreen.selectedLevel] / 10 * 10], 117 + this.scoreImages[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                } else {
                    // A single digit indexes the image array directly and is centred horizontally.
                    g.drawImage(this.scoreImages[GameData.levelScores[GMIDlet.menuScreen.selectedLevel]], GameAssets.screenWidth / 2, 116, Graphics.HCENTER | Graphics.TOP);
                }
                GMIDlet.fontBig.drawText(g, "Submit(*)", 0, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                GMIDlet.fontBig.drawText(g, "Next Level(#)", GameAssets.screenWidth, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
            } else if (this.won) {
                g.setColor(0);
                g.fillRect(0, 0, this.getWidth(), this.getHeight());
                if (GameAssets.wonImage == null) {
                    GameAssets.wonImage = loadImage("/panel/won.png");
                }
                g.drawImage(GameAssets.wonImage, GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (!this.wicketsEnded && !this.oversEnded) {
                g.drawImage(GameAssets.background, 0, 0, Graphics.TOP | Graphics.LEFT);
                // The top panel is hidden while the intro popup is up; the popup itself is drawn
                // at the end of the method.
                if (!GMIDlet.menuScreen.levelIntroShowing && !this.paused) {
                    // top panel: team score, both batters and overs
                    g.drawImage(GameAssets.topPanelImage, GameAssets.screenWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);
                    // Team score reads runs and wicketCount through GMIDlet.matchScreen and is
                    // positioned from the score card screen's width.
                    GMIDlet.fontSmall.drawText(g, "Your Team     " + String.valueOf(GMIDlet.matchScreen.runs) + "/" + String.valueOf(GMIDlet.matchScreen.wicketCount), GMIDlet.scoreCardScreen.getWidth() / 2 - 22, 11, Graphics.TOP | Graphics.LEFT);
                    // Both name rows use the saved indices, not the live ones, so they change only
                    // after an end screen is dismissed.
                    GMIDlet.fontSmall.drawText(g, GameData.batterNames[this.savedStriker], 11 + GameAssets.labelIcon.getWidth() + 23, 11, Graphics.TOP | Graphics.LEFT);
                    GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.batterRuns[this.savedStriker]), 11 + GameAssets.labelIcon.getWidth() + 3 + 70, 11, Graphics.TOP | Graphics.LEFT);
                    GMIDlet.fontSmall.drawText(g, GameData.batterNames[this.savedNonStriker], 11 + GameAssets.labelIcon.getWidth() + 23, 28, Graphics.TOP | Graphics.LEFT);
                    GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.batterRuns[this.savedNonStriker]), 11 + GameAssets.labelIcon.getWidth() + 3 + 70, 28, Graphics.TOP | Graphics.LEFT);
                    // The strike marker sits on the first name row while strikeSwapped is false
                    // and on the second row when it is true.
                    if (!GMIDlet.matchScreen.strikeSwapped) {
                        g.drawImage(GameAssets.labelIcon, 31, 13, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(GameAssets.labelIcon, 31, 31, Graphics.TOP | Graphics.LEFT);
                    }
                    // oversBowled is already raised when the sixth ball is counted, so after the
                    // first over the text reads 1.0, not 0.6.
                    if (GMIDlet.matchScreen.ballsInOver == 6) {
                        GMIDlet.fontSmall.drawText(g, "Overs:  " + String.valueOf(GMIDlet.matchScreen.oversBowled) + ".0" + "  (" + String.valueOf(GMIDlet.menuScreen.matchOvers) + ")", GMIDlet.scoreCardScreen.getWidth() / 2 - 2, 28, Graphics.TOP | Graphics.LEFT);
                    } else {
                        GMIDlet.fontSmall.drawText(g, "Overs:  " + String.valueOf(GMIDlet.matchScreen.oversBowled) + "." + String.valueOf(GMIDlet.matchScreen.ballsInOver) + " (" + String.valueOf(GMIDlet.menuScreen.matchOvers) + ")", GMIDlet.scoreCardScreen.getWidth() / 2 - 2, 28, Graphics.TOP | Graphics.LEFT);
                    }
                }
                // Draw order is bowler, fielders, non-striker image, playfield and bottom panel,
                // so the panel covers anything drawn below its top edge.
                GMIDlet.effects.drawBowler(g);
                GMIDlet.effects.drawFielders(g);
                g.drawImage(GameAssets.ballImage, 112, 32, Graphics.TOP | Graphics.LEFT);
                this.drawPlayfield(g);
                g.drawImage(GameAssets.bottomPanelImage, 0, GameAssets.screenHeight - GameAssets.bottomPanelImage.getHeight(), Graphics.TOP | Graphics.LEFT);
                // While the batsman effect runs, the bottom line names the bowler
                // (batterNames[bowlerSet]) and the delivery type instead of the over's balls.
                if (GMIDlet.effects.batsmanActive) {
                    GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.batterNames[GMIDlet.matchScreen.bowlerSet]) + " (" + GMIDlet.matchScreen.deliveryName + ")", GMIDlet.scoreCardScreen.getWidth() / 2, GMIDlet.scoreCardScreen.getHeight() - 14, Graphics.VCENTER | Graphics.HCENTER);
                } else {
                    GMIDlet.scoreCardScreen.drawOverBalls(g, GMIDlet.matchScreen.ballsInOver);
                }
                // A catch effect or a bowled ball turns the result into -8 on every paint while it
                // holds. From then on scoring stops, advanceBallFrame switches to its post-result
                // counters, and the out banner follows from batterOut.
                if (GMIDlet.effects.centreActive || GMIDlet.effects.rightBallActive || this.bowledOut) {
                    GMIDlet.effects.overAnimating = true;
                    GMIDlet.effects.wicketAnimating = true;
                    this.ballResult = -8;
                }
                // endTimer rises on every second paint, so the 17 banner ticks below 18 last about
                // 34 paints.
                if (this.ballEnded) {
                    if (this.frameCount % 2 == 0) {
                        ++this.endTimer;
                    }
                    if (this.endTimer < 18) {
                        // Keeps the count at 6 at most. The sixth ball counts the over once and
                        // marks overEnded for the bookkeeping after the banner.
                        if (this.ballsInOver < 6) {
                            if (this.ballCounted == 0) {
                                ++this.ballsInOver;
                                System.out.println("allballs==" + this.ballsInOver);
                                this.ballCounted = 1;
                            }
                            if (this.ballsInOver == 6) {
                                if (this.overCounted == 0) {
                                    ++this.oversBowled;
                                    this.overCounted = 1;
                                }
                                this.overEnded = true;
                            }
                        }
                        // On a dismissal, dismissalRecorded guards the batterActive update so it happens
                        // only once. The loops below then move whichever index was batting past
                        // any dismissed batter, but never past index 5. batterActive holds 6
                        // entries.
                        if (this.batterOut) {
                            if (this.dismissalRecorded == 0) {
                                if (!this.strikeSwapped) {
                                    GameData.batterActive[this.strikerIndex] = 0;
                                } else {
                                    GameData.batterActive[this.nonStrikerIndex] = 0;
                                }
                                this.dismissalRecorded = 1;
                            }
                            if (!this.strikeSwapped) {
                                if ((this.strikerIndex == this.nonStrikerIndex || GameData.batterActive[this.strikerIndex] == 0) && this.strikerIndex < 5) {
                                    ++this.strikerIndex;
                                }
                            } else if ((this.nonStrikerIndex == this.strikerIndex || GameData.batterActive[this.nonStrikerIndex] == 0) && this.nonStrikerIndex < 5) {
                                ++this.nonStrikerIndex;
                            }
                            // outcomeImages[5] is the out banner, drawn on every paint while the
                            // banner time runs.
                            g.drawImage(GameAssets.outcomeImages[5], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                        } else {
                            // There is no banner for 0 runs, so a dot ball just shows the field
                            // until the reset.
                            switch (this.ballResult) {
                                case 1: {
                                    g.drawImage(GameAssets.outcomeImages[0], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                    break;
                                }
                                case 2: {
                                    g.drawImage(GameAssets.outcomeImages[1], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                    break;
                                }
                                case 3: {
                                    g.drawImage(GameAssets.outcomeImages[2], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                    break;
                                }
                                case 4: {
                                    // startMusic is called on each banner paint of a four or a
                                    // six, not once per ball.
                                    GMIDlet.instance.startMusic();
                                    g.drawImage(GameAssets.outcomeImages[3], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                    break;
                                }
                                case 6: {
                                    GMIDlet.instance.startMusic();
                                    g.drawImage(GameAssets.outcomeImages[4], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                    break;
                                }
                            }
                            // Credits runs once per ball to the batter on strike; for example, a
                            // striker on 10 who hits a 4 goes to 14 with one more four, and the
                            // team total rises by 4.
                            if (this.ballResult > 0 && this.ballScored == 0) {
                                if (!this.strikeSwapped) {
                                    if (this.ballResult == 4) {
                                        GameData.batterFours[this.strikerIndex]++;
                                    } else if (this.ballResult == 6) {
                                        GameData.batterSixes[this.strikerIndex]++;
                                    }
                                    GameData.batterRuns[this.strikerIndex] += this.ballResult;
                                    GameData.batterScore[this.strikerIndex] += this.ballResult;
                                } else {
                                    if (this.ballResult == 4) {
                                        GameData.batterFours[this.nonStrikerIndex]++;
                                    } else if (this.ballResult == 6) {
                                        GameData.batterSixes[this.nonStrikerIndex]++;
                                    }
                                    GameData.batterRuns[this.nonStrikerIndex] += this.ballResult;
                                    GameData.batterScore[this.nonStrikerIndex] += this.ballResult;
                                }
                                // Odd runs make the batters change ends, so strike passes to the
                                // other batter. Their sprite sets are swapped after the banner, in
                                // the bookkeeping below.
                                if (this.ballResult == 3 || this.ballResult == 1) {
                                    if (this.strikeSwapped) {
                                        this.strikeSwapped = false;
                                    } else {
                                        this.strikeSwapped = true;
                                    }
                                }
                                this.runs += this.ballResult;
                                this.ballScored = 1;
                            }
                        }
                    } else {
                        // Both end flags are raised only after the banner has been shown. That
                        // stops the normal playfield from drawing and shows the score card until
                        // the # key is pressed.
                        if (this.overEnded) {
                            // Both flags take effect from the next paint. The next-ball block
                            // later in this same paint still clears the per-ball state first.
                            this.oversEnded = true;
                        }
                        if (this.batterOut) {
                            this.wicketsEnded = true;
                        }
                        // level goals
                        switch (GMIDlet.menuScreen.tier) {
                            case 0: {
                                switch (GMIDlet.menuScreen.subIndex) {
                                    // Level 0 is won by a single six.
                                    case 0: {
                                        if (this.ballResult == 6) {
                                            this.won = true;
                                        }
                                        break;
                                    }
                                    // Level 1 ends the innings when wickets reach levelWickets[1],
                                    // and is won on reaching levelOvers[1]. Wickets are checked
                                    // first, so losing the last wicket on the last ball does not
                                    // win.
                                    case 1: {
                                        System.out.println("wicketNums=" + this.wicketCount);
                                        System.out.println("level1_wickets[1]=" + GameData.levelWickets[1]);
                                        System.out.println("CountOvers=" + this.oversBowled);
                                        System.out.println("level1_over[1]=" + GameData.levelOvers[1]);
                                        if (this.wicketCount == GameData.levelWickets[1]) {
                                            this.wicketsEnded = true;
                                        } else if (this.oversBowled == GameData.levelOvers[1]) {
                                            this.won = true;
                                        }
                                        break;
                                    }
                                    case 2: { // back-to-back sixes
                                        // Two sixes are needed on consecutive balls. The first one
                                        // sets firstSixHit; any other result on the next ball clears
                                        // it and starts again.
                                        if (!this.firstSixHit) {
                                            if (this.ballResult == 6) {
                                                this.firstSixHit = true;
                                            }
                                        } else {
                                            if (this.ballResult == 6) {
                                                this.won = true;
                                            } else {
                                                this.firstSixHit = false;
                                            }
                                        }
                                        break;
                                    }
                                    case 3: { // run of consecutive boundaries
                                        // streak counts up through 1 and 2 for consecutive 4s
                                        // or 6s. Any other result resets it to 0, and a third
                                        // boundary in a row wins. For example, 4, 6, 4 wins, but
                                        // 4, 6, 1, 4 leaves streak at 1.
                                        switch (this.streak) {
                                            case 0: {
                                                if (this.ballResult == 6 || this.ballResult == 4) {
                                                    this.streak = 1;
                                                }
                                                break;
                                            }
                                            case 1: {
                                                if (this.ballResult != 6 && this.ballResult != 4) {
                                                    this.streak = 0;
                                                } else {
                                                    this.streak = 2;
                                                }
                                                break;
                                            }
                                            case 2: {
                                                if (this.ballResult != 6 && this.ballResult != 4) {
                                                    this.streak = 0;
                                                } else {
                                                    this.won = true;
                                                    this.streak = 0;
                                                }
                                                break;
                                            }
                                            case 3: {
                                                if (this.ballResult != 6 && this.ballResult != 4) {
                                                    this.streak = 0;
                                                    this.streak = 0;
                                                } else {
                                                    this.won = true;
                                                    this.streak = 0;
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    // Each six adds 1 to streak and other results leave it
                                    // unchanged, so the sixth six of the level wins.
                                    case 4: { // six sixes
                                        if (this.ballResult == 6) {
                                            ++this.streak;
                                        }
                                        if (this.streak == 6) {
                                            this.won = true;
                                        }
                                        break;
                                    }
                                    // Level 5 is won once the team total reaches 40, on the ball
                                    // that takes it there.
                                    case 5: {
                                        if (this.runs >= 40) {
                                            this.won = true;
                                        }
                                        break;
                                    }
                                    // Level 6 uses the same rule with 60 runs.
                                    case 6: {
                                        if (this.runs >= 60) {
                                            this.won = true;
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // odd runs swap the batters' sprite sets
                        if (this.ballResult == 1 || this.ballResult == 3) {
                            // The loaders read only null arrays, so the unload is what makes the
                            // reload use the swapped folder; for example, strikerSet 0 and
                            // nonStrikerSet 1 become 1 and 0.
                            if (this.setSwapDone == 0) {
                                final int previousSet = this.strikerSet;
                                this.strikerSet = this.nonStrikerSet;
                                this.nonStrikerSet = previousSet;
                                unloadBallImage();
                                unloadShotImages();
                                this.setSwapDone = 1;
                            }
                            if (this.setSwapDone == 1 && this.setsReloaded == 0) {
                                this.loadBallImage();
                                this.loadShotImages();
                                this.setsReloaded = 1;
                            }
                        }
                        // Clearing ballEnded while endTimer is still 18 makes the next-ball block
                        // below run in this same paint.
                        this.ballEnded = false;
                    }
                }
                // The window must reflect the current over before the shot checks compare
                // ballFrame with it.
                this.updateHitZone();
                // Only the shots that match the current delivery type are taken from the armed
                // flags; any other requests are ignored for this ball. Types 0–2 accept the square
                // cut or square drive, and types 9–11 accept the two cover drives.
                switch (this.deliveryType) {
                    case 0:
                    case 1:
                    case 2: {
                        if (GMIDlet.batterAnimator.squareCutArmed) {
                            this.inputReceived = true;
                            // Both bounds are strict: with a window of 8..15, a press on frame 8
                            // or 15 counts as a miss.
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.squareCutActive = true;
                                break;
                            }
                            // A press outside the window still counts as input, so the score table
                            // below fixes the result from this frame, usually 0.
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.squareDriveArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.squareDriveActive = true;
                                break;
                            }
                            this.missed = true;
                        }
                        break;
                    }
                    case 9:
                    case 10:
                    case 11: {
                        if (GMIDlet.batterAnimator.coverDriveArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.coverDriveActive = true;
                                break;
                            }
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.coverDrive2Armed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.coverDrive2Active = true;
                                break;
                            }
                            this.missed = true;
                        }
                        break;
                    }
                }
                this.updateHitZone();
                // Types 3–5 accept the hook, square pull or midwicket pull, and types 6–8 accept the
                // midwicket shot, midwicket six or sweep. The two switches are separate, so each type is handled by
                // only one of them.
                switch (this.deliveryType) {
                    case 3:
                    case 4:
                    case 5: {
                        // Hook is checked first, then square pull, then midwicket pull. keyPressed
                        // raises one flag per accepted press and then locks input.
                        if (GMIDlet.batterAnimator.hookArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.hookActive = true;
                                break;
                            }
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.squarePullArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.squarePullActive = true;
                                break;
                            }
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.midwicketPullArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.midwicketPullActive = true;
                                break;
                            }
                            this.missed = true;
                        }
                        break;
                    }
                    case 6:
                    case 7:
                    case 8: {
                        // Same order rule for midwicket, midwicket six and sweep; the first armed
                        // flag found decides the shot.
                        if (GMIDlet.batterAnimator.midwicketArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.midwicketActive = true;
                                break;
                            }
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.midwicketSixArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.midwicketSixActive = true;
                                break;
                            }
                            this.missed = true;
                            break;
                        }
                        if (GMIDlet.batterAnimator.sweepArmed) {
                            this.inputReceived = true;
                            if (this.ballFrame > this.hitZoneStart && this.ballFrame < this.hitZoneEnd) {
                                this.shotPlayed = true;
                                GMIDlet.batterAnimator.sweepActive = true;
                                break;
                            }
                            this.missed = true;
                        }
                        break;
                    }
                }
                // The run result depends on the frame at which input was first received.
                // resultUndecided lets it be fixed only once per ball. A frame outside the
                // table leaves ballResult at 0, which scores no runs.
                switch (GMIDlet.menuScreen.tier) {
                    case 0: {
                        switch (GMIDlet.menuScreen.matchOvers) {
                            case 2: {
                                switch (this.oversBowled) {
                                    case 0: {
                                        // Medium-pace table for the 15..21 window: 15 gives 1, 16
                                        // gives 2, 17 gives 3, 18 gives 4, 19 gives 6, 20 gives 4
                                        // and 21 gives 3, peaking in the middle like the spin
                                        // table.
                                        if (this.inputReceived && this.resultUndecided) {
                                            switch (this.ballFrame) {
                                                case 15: {
                                                    this.ballResult = 1;
                                                    break;
                                                }
                                                case 16: {
                                                    this.ballResult = 2;
                                                    break;
                                                }
                                                case 17:
                                                case 21: {
                                                    this.ballResult = 3;
                                                    break;
                                                }
                                                case 18:
                                                case 20: {
                                                    this.ballResult = 4;
                                                    break;
                                                }
                                                case 19: {
                                                    this.ballResult = 6;
                                                    break;
                                                }
                                            }
                                            this.resultUndecided = false;
                                        }
                                        break;
                                    }
                                    // The over lists here must match the spin and fast lists in
                                    // drawPlayfield and updateHitZone, or a table would be applied
                                    // to a window it does not fit.
                                    case 1: {
                                        this.scoreSpinOverShot();
                                        break;
                                    }
                                }
                                break;
                            }
                            case 3: {
                                switch (this.oversBowled) {
                                    case 0:
                                    case 1: {
                                        this.scoreSpinOverShot();
                                        break;
                                    }
                                    case 2: {
                                        this.scoreFastOverShot();
                                        break;
                                    }
                                }
                                break;
                            }
                            case 4: {
                                switch (this.oversBowled) {
                                    case 0:
                                    case 3: {
                                        this.scoreFastOverShot();
                                        break;
                                    }
                                    case 1:
                                    case 2: {
                                        this.scoreSpinOverShot();
                                        break;
                                    }
                                }
                                break;
                            }
                            case 5: {
                                switch (this.oversBowled) {
                                    case 0:
                                    case 3: {
                                        this.scoreFastOverShot();
                                        break;
                                    }
                                    case 1:
                                    case 2:
                                    case 4: {
                                        this.scoreSpinOverShot();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                // next ball: reset the per-delivery state
                if (!this.ballEnded && this.endTimer > 0) {
                    this.shotSoundStarted = 0;
                    GMIDlet.batterAnimator.reset();
                    GMIDlet.effects.reset();
                    this.legShotChosen = false;
                    this.offShotChosen = false;
                    this.deliveryType = 0;
                    this.ballFrame = 0;
                    this.deliveryChosen = 0;
                    this.shotPlayed = false;
                    this.inputReceived = false;
                    this.inputAllowed = true;
                    this.resultUndecided = true;
                    this.ballEnded = false;
                    this.batterOut = false;
                    this.variant = 0;
                    this.inputEnabled = true;
                    this.bowledOut = false;
                    this.wicketCounted = 0;
                    this.stumpsFrame = 0;
                    // ballsInOver is kept through the over and reset only after the sixth ball, so
                    // the panel showed the full over during that ball's banner.
                    if (this.ballsInOver == 6) {
                        this.ballsInOver = 0;
                    }
                    this.ballScored = 0;
                    this.missed = false;
                    this.swingRequested = false;
                    this.randomShot = 0;
                    this.hitActive = false;
                    this.boundaryStep = 0;
                    this.dismissalRecorded = 0;
                    this.endTimer = 0;
                    this.ballResult = 0;
                    // spinOver is cleared here and set again from the over on the next frame by
                    // drawPlayfield.
                    this.spinOver = false;
                    this.overEnded = false;
                    this.legShot = 0;
                    this.offShot = 0;
                    this.ballCounted = 0;
                    this.overCounted = 0;
                    this.setSwapDone = 0;
                    this.setsReloaded = 0;
                    GMIDlet.instance.playState = 0;
                    // With backgroundLoaded back at 0, the next loadPanelImages call reloads the
                    // background image.
                    this.backgroundLoaded = 0;
                    System.gc();
                }
            } else {
                System.out.println("isSixBall==" + this.oversEnded);
                // Reached when either end flag is set; the won and score screens are handled
                // earlier in the chain.
                GMIDlet.scoreCardScreen.drawScoreCard(g);
            }
        }
        // The target popup is shown at level start (levelIntroShowing) and while paused. Drawing it
        // sets paused, so the game stays frozen until fire clears both flags.
        if (GMIDlet.menuScreen.levelIntroShowing || this.paused) {
            if (GameAssets.popImage == null) {
                GameAssets.popImage = loadImage("/panel/pop.png");
            }
            g.drawImage(GameAssets.popImage, GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            // subIndex 2, 3 and 4 show fixed two-line targets; other levels show matchTarget on
            // one line.
            if (GMIDlet.menuScreen.subIndex == 4) {
                GMIDlet.fontSmall.drawText(g, "Target: Back to back ", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 7, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(g, "4 boundaries", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 19, Graphics.HCENTER | Graphics.TOP);
            } else if (GMIDlet.menuScreen.subIndex == 2) {
                GMIDlet.fontSmall.drawText(g, "Target: Back to back ", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 7, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(g, "sixes", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 19, Graphics.HCENTER | Graphics.TOP);
            } else if (GMIDlet.menuScreen.subIndex == 3) {
                GMIDlet.fontSmall.drawText(g, "Target: Back to back ", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 7, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(g, "3 boundaries", this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 19, Graphics.HCENTER | Graphics.TOP);
            } else {
                GMIDlet.fontSmall.drawText(g, "Target: " + GMIDlet.menuScreen.matchTarget, this.getWidth() / 2, this.getHeight() / 2 - 90 + 33 + 13, Graphics.HCENTER | Graphics.TOP);
            }
            // For example, with matchOvers 5 and 2 overs bowled, it shows 3 remaining.
            GMIDlet.fontSmall.drawText(g, "Overs remaining: " + (GMIDlet.menuScreen.matchOvers - this.oversBowled), this.getWidth() / 2, this.getHeight() / 2 - 90 + 66 + 8, Graphics.HCENTER | Graphics.TOP);
            GMIDlet.fontSmall.drawText(g, "Wickets: " + GMIDlet.menuScreen.matchWickets, this.getWidth() / 2, this.getHeight() / 2 - 90 + 99 - 2, Graphics.HCENTER | Graphics.TOP);
            GMIDlet.fontSmall.drawText(g, "Points: " + GMIDlet.menuScreen.matchPoints, this.getWidth() / 2, this.getHeight() / 2 - 90 + 132 - 7, Graphics.HCENTER | Graphics.TOP);
            this.paused = true;
        }
    }

    /**
     * Left (4) plays a shot on the pull side and right (6) a shot on the drive side. Either one
     * sets swingRequested, even when input is locked. Once accepted, inputEnabled locks out any
     * more shots until the next ball. randomShot picks the shot animation variant, and the shot
     * index chosen for the delivery picks which armed flag is raised.
     */
    public final void keyPressed(final int keyCode) {
        if (keyCode == KeyCodes.keyLeft || keyCode == KeyCodes.keyF || keyCode == KeyCodes.key4) {
            this.swingRequested = true;
            // Both flags must be true; after this branch inputEnabled is false, so any further
            // left or right press only sets swingRequested.
            if (this.inputAllowed && this.inputEnabled) {
                this.legShotChosen = true;
                if (this.legShotChosen) {
                    this.offShotChosen = false;
                    // Only delivery types 3–8 get a pull-side legShot, and it is one of 0, 1 or 3
                    // (types 3–5) or 2, 4 or 5 (types 6–8). For other types the last value is
                    // kept.
                    this.randomShot = Math.abs(GMIDlet.menuScreen.random.nextInt() % 3);
                    switch (this.deliveryType) {
                        case 3:
                        case 4:
                        case 5: {
                            switch (this.randomShot) {
                                case 0: {
                                    this.legShot = 0;
                                    break;
                                }
                                case 1: {
                                    this.legShot = 1;
                                    break;
                                }
                                case 2: {
                                    this.legShot = 3;
                                    break;
                                }
                            }
                            break;
                        }
                        case 6:
                        case 7:
                        case 8: {
                            switch (this.randomShot) {
                                case 0: {
                                    this.legShot = 2;
                                    break;
                                }
                                case 1: {
                                    this.legShot = 4;
                                    break;
                                }
                                case 2: {
                                    this.legShot = 5;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // For delivery types outside 3..8, legShot keeps its per-ball value of 0 and arms
                // the hook, which those types never check. Input is then locked, and a type 0 or 9
                // ball is bowled through legShotChosen.
                switch (GMIDlet.matchScreen.legShot) {
                    case 0:
                        GMIDlet.batterAnimator.hookArmed = true;
                        break;
                    case 1:
                        GMIDlet.batterAnimator.squarePullArmed = true;
                        break;
                    case 2:
                        GMIDlet.batterAnimator.midwicketArmed = true;
                        break;
                    case 3:
                        GMIDlet.batterAnimator.midwicketPullArmed = true;
                        break;
                    case 4:
                        GMIDlet.batterAnimator.midwicketSixArmed = true;
                        break;
                    case 5:
                        GMIDlet.batterAnimator.sweepArmed = true;
                        break;
                }
                this.inputEnabled = false;
            }
        } else if (keyCode == KeyCodes.keyRight || keyCode == KeyCodes.keyH || keyCode == KeyCodes.key6) {
            // Same locking as the left key; this side picks from the drive-side shots instead.
            this.swingRequested = true;
            if (this.inputAllowed && this.inputEnabled) {
                this.offShotChosen = true;
                if (this.offShotChosen) {
                    this.legShotChosen = false;
                    // %2 gives 0 or 1: types 0..2 pick the square cut (2) or square drive (3), and
                    // types 9..11 the cover drive (0) or second cover drive (1).
                    this.randomShot = Math.abs(GMIDlet.menuScreen.random.nextInt() % 2);
                    switch (this.deliveryType) {
                        case 0:
                        case 1:
                        case 2: {
                            switch (this.randomShot) {
                                case 0: {
                                    this.offShot = 2;
                                    break;
                                }
                                case 1: {
                                    this.offShot = 3;
                                    break;
                                }
                            }
                            break;
                        }
                        case 9:
                        case 10:
                        case 11: {
                            switch (this.randomShot) {
                                case 0: {
                                    this.offShot = 0;
                                    break;
                                }
                                case 1: {
                                    this.offShot = 1;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // For types 3..8 offShot stays at 0 and arms the cover drive, which those types
                // never check. A type 3 or 8 ball is then bowled through offShotChosen.
                switch (GMIDlet.matchScreen.offShot) {
                    case 0:
                        GMIDlet.batterAnimator.coverDriveArmed = true;
                        break;
                    case 1:
                        GMIDlet.batterAnimator.coverDrive2Armed = true;
                        break;
                    case 2:
                        GMIDlet.batterAnimator.squareCutArmed = true;
                        break;
                    case 3:
                        GMIDlet.batterAnimator.squareDriveArmed = true;
                        break;
                }
                this.inputEnabled = false;
            }
        } else if (keyCode == KeyCodes.keyFire || keyCode == KeyCodes.keyG || keyCode == KeyCodes.key5) {
            // Fire closes the start-of-level popup. It only does this during play and while
            // levelIntroShowing is set. On the win screen it moves to the game-over score screen
            // instead.
            if (!this.wicketsEnded && !this.oversEnded && !this.won && GMIDlet.menuScreen.levelIntroShowing) {
                if (GameAssets.popImage != null) {
                    GameAssets.popImage = null;
                }
                this.paused = false;
                GMIDlet.menuScreen.levelIntroShowing = false;
            }
            // Fire also clears repaintPending, so requestRepaint draws one more frame of an end
            // screen.
            this.repaintPending = 0;
            // On the won screen fire frees the won image and switches paint to the score screen.
            if (this.won) {
                if (GameAssets.wonImage != null) {
                    GameAssets.wonImage = null;
                    System.gc();
                }
                this.gameOver = true;
            }
        } else if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyAuxR || keyCode == KEY_STAR) {
            // Leaving for the menu works only in live play, not while paused or on any end screen.
            // Clearing backgroundLoaded makes the background reload on return.
            if (!this.paused && !this.wicketsEnded && !this.oversEnded && !this.won) {
                this.exiting = true;
                this.backgroundLoaded = 0;
                GMIDlet.menuScreen.pendingAction = 1;
                GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                GMIDlet.menuScreen.screen = 109;
            }
            // On the score screen star opens a new GameSettings display instead.
            if (this.gameOver) {
                GMIDlet.display.setCurrent(new GameSettings());
            }
        } else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyAuxS || keyCode == KEY_POUND) {
            // On any end screen, the panel's pair is updated to the current indices, and the score
            // card and score screen images are released.
            if (this.wicketsEnded || this.oversEnded || this.gameOver) {
                this.savedStriker = this.strikerIndex;
                this.savedNonStriker = this.nonStrikerIndex;
                if (GameAssets.scoreBackground != null) {
                    GameAssets.scoreBackground = null;
                }
                if (GameAssets.boardImageA != null) {
                    GameAssets.boardImageA = null;
                }
                if (GameAssets.boardImageB != null) {
                    GameAssets.boardImageB = null;
                }
                if (GameAssets.boardImageC != null) {
                    GameAssets.boardImageC = null;
                }
                if (GameAssets.boardImageD != null) {
                    GameAssets.boardImageD = null;
                }
                if (this.scoreImages != null) {
                    this.scoreImages = null;
                }
            }
            if (this.gameOver) {
                GMIDlet.menuScreen.levelIntroShowing = true;
                // At the last tier-0 level the menu moves to the next tier and screen 111; the
                // tier switch below then no longer matches tier 0.
                if (GMIDlet.menuScreen.subIndex == GameData.tier0Names.length - 1) {
                    GMIDlet.menuScreen.pendingAction = 2;
                    GMIDlet.menuScreen.tier++;
                    GMIDlet.menuScreen.subIndex++;
                    GMIDlet.menuScreen.screen = 111;
                    GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                }
                switch (GMIDlet.menuScreen.tier) {
                    case 0: {
                        // This check lets subIndex reach tier0Names.length, one past the last
                        // index used in the lookups just below.
                        if (GMIDlet.menuScreen.subIndex < GameData.tier0Names.length) {
                            GMIDlet.menuScreen.subIndex++;
                        }
                        GMIDlet.menuScreen.matchOvers = GameData.levelOvers[GMIDlet.menuScreen.subIndex];
                        GMIDlet.menuScreen.matchWickets = GameData.levelWickets[GMIDlet.menuScreen.subIndex];
                        GMIDlet.menuScreen.matchTarget = GameData.tier0Names[GMIDlet.menuScreen.subIndex];
                        break;
                    }
                }
                // unlockedLevel follows subIndex, the score is recorded, and resetMatch clears
                // everything for the next level; gameOver is cleared last.
                GMIDlet.menuScreen.unlockedLevel = GMIDlet.menuScreen.subIndex;
                GMIDlet.settings.recordLevelScore();
                this.repaintPending = 0;
                this.oversEnded = false;
                this.wicketsEnded = false;
                this.resetMatch();
                this.gameOver = false;
            } else if (this.wicketsEnded) {
                unloadShotImages();
                unloadBallImage();
                unloadBowlerImages();
                unloadFielderImages();
                unloadCelebrationImages();
                if (this.wicketCount == GMIDlet.menuScreen.matchWickets) {
                    GMIDlet.menuScreen.screen = 112;
                    GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                } else {
                    if (this.strikerSet < 4) {
                        ++this.strikerSet;
                    } else {
                        this.strikerSet = 0;
                    }
                    if (this.bowlerSet < 4) {
                        ++this.bowlerSet;
                    } else {
                        this.bowlerSet = 0;
                    }
                    if (this.nonStrikerSet < 4) {
                        ++this.nonStrikerSet;
                    } else {
                        this.nonStrikerSet = 0;
                    }
                    if (this.fielderSet < 4) {
                        ++this.fielderSet;
                    } else {
                        this.fielderSet = 0;
                    }
                    if (this.secondFielderSet < 4) {
                        ++this.secondFielderSet;
                    } else {
                        this.secondFielderSet = 0;
                    }
                    GMIDlet.matchScreen.loadShotImages();
                    GMIDlet.matchScreen.loadBallImage();
                    GMIDlet.matchScreen.loadBowlerImages();
                    GMIDlet.matchScreen.loadFielderImages();
                    GMIDlet.matchScreen.loadCelebrationImages();
                }
                this.repaintPending = 0;
                this.oversEnded = false;
                this.wicketsEnded = false;
            } else if (this.oversEnded) {
                // Unless all overs are bowled, the bowler and fielder folders swap and so do the
                // two batter folders, each unloaded before and reloaded after, and strike flips as
                // the ends change; for example, sets 0, 1, 2, 3 become striker 1, non-striker 0,
                // bowler 3, fielder 2.
                if (this.oversBowled == GMIDlet.menuScreen.matchOvers) {
                    GMIDlet.menuScreen.screen = 112;
                    GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                } else {
                    unloadBowlerImages();
                    unloadFielderImages();
                    final int bowlerSet = this.bowlerSet;
                    this.bowlerSet = this.fielderSet;
                    this.fielderSet = bowlerSet;
                    this.loadBowlerImages();
                    this.loadFielderImages();
                    unloadShotImages();
                    unloadBallImage();
                    final int strikerSet = this.strikerSet;
                    this.strikerSet = this.nonStrikerSet;
                    this.nonStrikerSet = strikerSet;
                    this.loadShotImages();
                    this.loadBallImage();
                    if (this.strikeSwapped) {
                        this.strikeSwapped = false;
                    } else {
                        this.strikeSwapped = true;
                    }
                }
                this.repaintPending = 0;
                this.oversEnded = false;
                this.wicketsEnded = false;
            } else if (this.paused) {
                if (GMIDlet.menuScreen.soundEnabled) {
                    this.crowdSoundAllowed = true;
                }
                this.paused = false;
            } else {
                if (GMIDlet.menuScreen.soundEnabled) {
                    this.crowdSoundAllowed = false;
                }
                this.paused = true;
            }
        }
    }

    /**
     * During play every request repaints. On an end screen, only the first request after
     * repaintPending was cleared repaints, so a static screen is not redrawn on every tick.
     */
    public final void requestRepaint() {
        if (!this.wicketsEnded && !this.oversEnded && !this.won && !this.gameOver) {
            this.repaint();
        } else if (this.repaintPending == 0) {
            this.repaint();
            this.repaintPending = 1;
        }
    }

    /**
     * audioStarting blocks a second setup from starting while one is in progress. A player is only
     * recreated, the old one closed first, when it is missing, CLOSED (0) or PREFETCHED (300);
     * those are the javax.microedition.media.Player state constants. Any audio failure is ignored,
     * so the game runs without sound.
     */
    protected final void showNotify() {
        if (this.audioStarting) {
            return;
        }
        this.audioStarting = true;
        try {
            // A player stopped by hideNotify is left PREFETCHED, so this test closes and rebuilds
            // it on the next show.
            if (GMIDlet.instance.player == null || GMIDlet.instance.player.getState() == Player.CLOSED || GMIDlet.instance.player.getState() == Player.PREFETCHED) {
                if (GMIDlet.instance.player != null) {
                    GMIDlet.instance.player.close();
                }
                InputStream stream = this.getClass().getResourceAsStream("/sound/app-5.amr");
                GMIDlet.instance.player = Manager.createPlayer(stream, "audio/amr");
                GMIDlet.instance.player.prefetch();
                GMIDlet.instance.player.realize();
            }
            if (GMIDlet.instance.secondaryPlayer == null || GMIDlet.instance.secondaryPlayer.getState() == Player.CLOSED || GMIDlet.instance.secondaryPlayer.getState() == Player.PREFETCHED) {
                if (GMIDlet.instance.secondaryPlayer != null) {
                    GMIDlet.instance.secondaryPlayer.close();
                }
                InputStream stream = this.getClass().getResourceAsStream("/sound/bottle_pop_1.mid");
                GMIDlet.instance.secondaryPlayer = Manager.createPlayer(stream, "audio/midi");
                GMIDlet.instance.secondaryPlayer.prefetch();
                GMIDlet.instance.secondaryPlayer.realize();
            }
        }
        catch (final Exception ex) {}
        // Cleared after the try whether setup succeeded or failed, so a later showNotify can try
        // again.
        this.audioStarting = false;
    }

    protected final void hideNotify() {
        // Hiding the screen in live play pauses the game, so returning shows the popup; end
        // screens are left unchanged.
        if (!this.oversEnded && !this.wicketsEnded && !this.won) {
            this.paused = true;
        }
        if (GMIDlet.instance.player != null) {
            try {
                // The main player is stopped through GMIDlet.stopMusic and then dropped, so
                // showNotify creates a new one.
                GMIDlet.instance.stopMusic();
            }
            catch (final Exception ex) {}
            GMIDlet.instance.player = null;
        }
        if (GMIDlet.instance.secondaryPlayer != null) {
            try {
                // The secondary player is stopped but kept. Stopping a started player leaves it
                // PREFETCHED, which showNotify treats as a reason to close and recreate it.
                GMIDlet.instance.secondaryPlayer.stop();
            }
            catch (final Exception ex2) {}
        }
    }
}
