/*
 * Runs the batting screen of a cricket game on a MIDP canvas. The bowler runs up, the ball follows
 * one of twelve trajectory types, and a leg-side or off-side key arms a stroke picked at random
 * for that trajectory; the ball frame at which the armed stroke is first checked decides the runs.
 * paint is the engine, called once per tick through repaintTask: each call advances counters such
 * as pauseTicks, ballTimer, ballFrame, strokeFrame and flightFrame and draws the scene. After a
 * ball ends, paint runs a pause that credits runs or a wicket, checks the level goal and clears
 * the per-ball fields. keyPressed only sets flags and switches screens, and images and match
 * settings sit in shared static holders (GameAssets, GameData, GMIDlet.menuScreen), so the load
 * methods must fill GameAssets before paint draws.
 */
import java.io.InputStream;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * One innings of play state lives in the instance fields below, while the images it draws are
 * static fields of GameAssets filled by the load methods, which skip any image already present
 * except the field background. loadImage and fillBackground come from BaseCanvas; loadImage is
 * reached from static methods too, so it is used without an instance.
 */
public final class MatchScreen extends BaseCanvas {

    /**
     * Paint counter for pacing: it climbs to 2000 and then restarts at 0, and the modulo tests on
     * it (every 2nd, 8th, 14th, 18th or 20th paint) time the idle pose, slow strokes, fielder
     * pictures, celebrations and the end-of-ball pause.
     */
    private int frameCount = 0x0;
    /**
     * Team total for the innings. It rises by ballRuns once per ball, in the pause block of paint,
     * guarded by ballRecorded, and it is shown in the header, the scoreboard footer and the
     * run-total level goals.
     */
    private int runs;
    /**
     * Result of the current ball: 0 while nothing is scored, 1 to 4 or 6 from the scoreShot
     * tables, or -8 once a catch or bowled is flagged. Many tests read "ballRuns <= 0 && ballRuns
     * != -8" as ball still coming with nothing decided, and "ballRuns > 0 || ballRuns == -8" as
     * ball struck or batter out.
     */
    private int ballRuns;
    /**
     * Set by the quit key before control passes to the menu; paint then skips all match drawing
     * for this canvas.
     */
    public boolean exiting;
    /**
     * Completed overs. It selects the delivery type, hit window, scoring table, stroke speed and
     * special-over flag through the switches on overs, so an over with no case in one of them
     * leaves that setting at its previous value. Example: in a 2-over match over 2 has no
     * hit-window case, so the bounds of over 1 stay.
     */
    private int overs;
    /**
     * Squad row (0-10) of the batter at one end. The scoreboard highlights it and marks it BAT,
     * and a wicket to this end moves it down the order during the pause.
     */
    private int firstBatterRow = 0;
    private int secondBatterRow = 1;
    /**
     * Header copies of the two batter rows. They change only when the scoreboard is dismissed with
     * the right soft key, so the in-play header keeps the old names while the pause after a wicket
     * moves the live row.
     */
    private int savedFirstBatterRow = 0;
    private int savedSecondBatterRow = 1;
    /**
     * Code of the last leg-side stroke picked: 0 hook, 1 square pull, 2 midwicket, 3 midwicket
     * pull, 4 midwicket six, 5 sweep. A press on a trajectory with no leg-side case keeps the
     * previous code, which is 0 after the per-ball reset, so the hook is armed.
     */
    private int legShot;
    /**
     * Code of the last off-side stroke picked: 0 cover drive, 1 second cover drive, 2 square cut,
     * 3 square drive. It follows the same keep-previous rule as legShot, so a press on a
     * trajectory with no off-side case arms the cover drive after a reset.
     */
    private int offShot;
    /**
     * Guards showNotify against a second call while the music player is being rebuilt; it is
     * cleared again when the rebuild finishes or fails.
     */
    private boolean audioStarting;
    /**
     * True while the target popup is shown. The main branch of paint is skipped, so frameCount and
     * all ball clocks stand still, and the pound key toggles it during play.
     */
    public boolean showingInfo;
    /**
     * Loss flag: paint then draws only the lost picture, the fire key sends control to the menu,
     * and the pound key sets it when overs or wickets run out.
     */
    private boolean gameOver;
    private boolean fieldingPending;
    private boolean bowlingPending;

    // Shot selection flags: "Armed" when picked, "Active" when the ball was met in the hit window
    private boolean hookArmed;
    private boolean hookActive;
    private boolean squarePullArmed;
    private boolean squarePullActive;
    private boolean midwicketArmed;
    private boolean midwicketActive;
    private boolean midwicketPullArmed;
    private boolean midwicketPullActive;
    private boolean midwicketSixArmed;
    private boolean midwicketSixActive;
    private boolean sweepArmed;
    private boolean sweepActive;
    private boolean coverDriveArmed;
    private boolean coverDriveActive;
    private boolean coverDrive2Armed;
    private boolean coverDrive2Active;
    private boolean squareCutArmed;
    private boolean squareCutActive;
    private boolean squareDriveArmed;
    private boolean squareDriveActive;

    /**
     * True during the first 16 run-up ticks; the bottom panel then shows the bowler and delivery
     * name instead of the over's ball badges.
     */
    private boolean showingBowlerName;
    /**
     * Label of the current delivery type; drawDelivery rewrites it, and the bowler name, on every
     * in-play paint from the schedule for the current over.
     */
    String deliveryName = "Fast Out-Swing";
    String bowlerName = "Wahab Riaz";
    /**
     * Index 0-2 into initImages for the waiting pose, stepped every 8th paint by drawBatterIdle.
     */
    private int idleFrame;
    private boolean idleReturning;
    /**
     * Run-up clock: once pauseTicks has reached 10 it rises by one per paint up to 24, and 24
     * means the ball is live. Bowler pictures, the bowler-name display, the randomVariant reroll
     * and the choice of trajectory are all keyed on its ranges.
     */
    private int ballTimer;

    // Fielder celebration animations
    private int leftFielderFrame;
    /**
     * Each celebrating fielder has its own image index 0-2, on flag and step count; paint steps
     * each at its own rate and the per-ball reset clears them.
     */
    private int centreFielderFrame;
    private int rightFielderFrame;
    private int farRightFielderFrame;
    private boolean leftFielderAnimOn;
    private boolean centreFielderAnimOn;
    private boolean rightFielderAnimOn;
    private boolean farRightFielderAnimOn;
    /**
     * Number of image steps taken in each fielder's celebration; stepping is allowed only while
     * the count is 2 or less, and a count of 3 at image 2 ends the animation.
     */
    private int leftFielderAnimSteps;
    private int centreFielderAnimSteps;
    private int rightFielderAnimSteps;
    private int farRightFielderAnimSteps;
    /**
     * Image index 0-2 of the catching fielder, shared by the left and right catches, stepped by
     * drawFielderGotBall and held at 2.
     */
    private int gotBallFrame;
    private boolean gotBallAnimOn;
    /**
     * Image index 0-2 of a fielder stopping the ball without a catch, shared by both sides,
     * stepped on even paints by drawFielderFielding.
     */
    private int fieldingFrame;
    private boolean fieldingAnimOn;

    /**
     * Stroke animation counter: each stroke shows image k while strokeFrame is 2k or 2k+1, and it
     * stops advancing one short of the end of the last image's range, so the final image holds for
     * the rest of the ball.
     */
    private int strokeFrame;
    /**
     * Batter position set by drawBatterIdle and a few strokes for their first image; most stroke
     * images are drawn at literal positions instead.
     */
    private int batterX;
    private int batterY;
    /**
     * Side of the last accepted shot key. A stroke draws only when its side flag and its own Armed
     * flag are both set, and the bowled test in drawDelivery reads these sides to punish the wrong
     * side on certain trajectories.
     */
    private boolean legShotChosen;
    private boolean offShotChosen;

    // Ball path: x, ball y, shadow y
    private int[] pathX;
    /**
     * drawDelivery rebuilds all three arrays, 24 points each, on every in-play paint: points 0-11
     * are the approach, 12 onward the ball's later path, which a struck ball overwrites. Any
     * negative coordinate puts the small dot wholly off the canvas, which is how a point hides the
     * ball.
     */
    private int[] pathY;
    private int[] pathShadowY;
    /**
     * Random 0-11, drawn once per ball when ballTimer reaches 24. Types pair up on the same path
     * tables (0/9, 1/10, 2/11, 3/8, 4/7, 5/6); types 0-2 and 9-11 take off-side strokes, 3-8
     * leg-side ones, and only 0, 9, 3 and 8 can bowl the batter.
     */
    private int trajectoryType;
    /**
     * Ball clock, advanced by at most one per paint by drawDelivery once the ball is live; the
     * approach point, hit window, scoring table, catch moments and end of the ball are all read
     * from it.
     */
    private int ballFrame;
    /**
     * Latch so trajectoryType is drawn once per ball rather than on every paint; the per-ball
     * reset clears it.
     */
    private int trajectoryChosen;
    /**
     * Cleared by the first draw of any stroke; drawBatterIdle then draws nothing for the rest of
     * the ball, and only the resets set it again.
     */
    private boolean batterIdle = true;
    /**
     * Set by the hit check in paint when an armed stroke is seen with ballFrame strictly inside
     * the hit window. It is not cleared within the ball, and together with boundaryHit it lets
     * drawDelivery draw the struck path.
     */
    private boolean ballMet;
    /**
     * Set by the hit check for any armed stroke that matches the trajectory group, inside or
     * outside the window; it opens the one-shot scoring table for that paint.
     */
    private boolean ballDelivered;
    /**
     * Must be true, together with shotPickOpen, for a shot key to arm a stroke; the resets set it
     * to true.
     */
    private boolean canSelect = true;
    /**
     * 0-2, rerolled on every run-up paint, so the value from the last run-up paint holds for the
     * ball. It picks among the struck-ball paths and decides whether a boundary-side 4 is caught,
     * stopped or runs clear.
     */
    private int randomVariant;
    /**
     * Latch for scoring: the first scoreShot call after ballDelivered clears it, so runs are set
     * at most once per ball even when that frame matches no case and the ball scores nothing.
     */
    private boolean scoreNotDone = true;
    /**
     * Raised by drawDelivery when its clocks run out. While it is set, paint runs the end-of-ball
     * pause on even paints, shows the result and credits it, and the pause clears it at its last
     * step.
     */
    private boolean deliveryOver;
    /**
     * Counts 0-14, one per even paint during the pause. A nonzero value with deliveryOver already
     * cleared happens only on the paint where the pause ends, and that is the signal for the
     * per-ball reset.
     */
    private int pauseFrames;
    /**
     * Catch flags set by the boundary-side 4 paths at a fixed ballFrame; paint turns either into a
     * wicket, counts it and shows the catching fielder.
     */
    private boolean leftCatch;
    private boolean rightCatch;
    /**
     * Dismissal flag for the ball, set by a catch or by the bowled test. During the pause it marks
     * the striker out, moves the row and shows the wicket message, and at the end of the pause it
     * raises scoreboardAfterWicket.
     */
    private boolean batterOut;
    /**
     * Fielded flags: the fielder stops the ball, no wicket follows, and only the fielder's picture
     * changes while the runs already scored still count.
     */
    private boolean leftFielded;
    private boolean rightFielded;
    /**
     * One pick per ball: the first accepted shot key clears it, and the resets reopen it.
     */
    private boolean shotPickOpen = true;
    /**
     * Set by the bowled test at the stumps point; drawWicketStumps then counts the wicket and
     * steps the stump pictures on every call.
     */
    private boolean bowledOut;
    /**
     * Stump picture step 0-4: 0 standing, 1 first falling image, 2 and 3 the second, 4 draws no
     * stumps.
     */
    private int stumpState;
    /**
     * Wickets this innings, raised by countWicket at most once per ball; the scoreboard dismissal
     * compares it with wicketLimit to end the game.
     */
    private int wicketsDown;
    /**
     * Result of each ball of the current over, one slot per ball, drawn as badges in the bottom
     * panel once the run-up name has gone.
     */
    private int[] overBalls;
    /**
     * Balls bowled in the current over, 0-6. It rises at the first step of each pause and returns
     * to 0 in the per-ball reset after the sixth ball.
     */
    private int ballInOver;
    /**
     * Latch so countWicket adds one wicket per ball, even though a dismissal calls it on every
     * paint.
     */
    private int wicketCounted;
    private int ballRecorded;
    /**
     * Exclusive bounds set by setHitWindow for the current over: a stroke meets the ball only when
     * hitWindowStart < ballFrame < hitWindowEnd.
     */
    private int hitWindowStart;
    private int hitWindowEnd;
    /**
     * Set when an armed stroke is checked with ballFrame outside the window; the bowled test reads
     * it, so an early press counts as a miss even if later frames fall inside the window.
     */
    private boolean missedBall;
    /**
     * Set by any shot-key press, accepted or refused; a ball with no press at all can be bowled on
     * types 0, 9, 3 and 8.
     */
    private boolean shotAttempted;
    private int randomChoice;
    /**
     * Set by a stroke once it reaches its contact image; with ballMet and ballRuns above 0 it
     * switches drawDelivery from the approach to the struck path and starts flightFrame.
     */
    private boolean boundaryHit;
    /**
     * Step counter for the struck-ball path, 0-22, advanced once per paint after contact; reaching
     * 22 ends the ball.
     */
    private int flightFrame;
    /**
     * Which row is on strike: false for firstBatterRow, true for secondBatterRow. It toggles after
     * 1 or 3 runs, and the header pointer, the wicket marking and all per-batter credits follow
     * it.
     */
    private boolean strikerSwapped;
    /**
     * Latch so a wicket marks the striker out and adds the ball faced once, though the pause block
     * runs on every paint.
     */
    private int scoreRecorded = 0;
    /**
     * Set at the end of the pause after a wicket or a completed over. While either flag is set,
     * paint draws the scoreboard instead of the field, and repaintTask drops from steady
     * repainting to one repaint per key.
     */
    private boolean scoreboardAfterWicket;
    private boolean scoreboardAfterOver;
    /**
     * Set by markSpecialOver for the fourth over of each four-over cycle; such overs use the
     * two-paints-per-point approach, their own bowled and end frames, and later catch frames.
     */
    private boolean specialOver;
    /**
     * 0 asks repaintTask for one repaint of a static screen; repaintTask sets it back to 1 after
     * that repaint.
     */
    private int repaintPending = 0;
    /**
     * Run-up delay: ten paints pass before ballTimer starts to rise.
     */
    private int pauseTicks;
    /**
     * Set at the first pause step of the sixth ball; at the end of the pause it raises
     * scoreboardAfterOver.
     */
    private boolean overComplete;
    /**
     * Latch for playAlertOnce; the per-ball reset clears it.
     */
    private int alertPlayed = 0;
    /**
     * Level goal met. paint then draws the won picture, the fire key moves on to the score screen,
     * and the wicket limit no longer ends the game.
     */
    private boolean matchWon;
    /**
     * 0 makes loadGameImages reload the field background for the current tier; the per-ball reset
     * and the quit key clear it.
     */
    private int backgroundLoaded;
    /**
     * State for the back-to-back sixes goal: set by a six, cleared by any other result on the next
     * ball.
     */
    private boolean firstSixHit;
    /**
     * Length of the current run of consecutive 4s or 6s for the boundary-streak goals.
     */
    private int boundaryStreak;
    /**
     * Score digit images 0-9 for the score screen, loaded on first use and kept afterwards.
     */
    private Image[] scoreDigits;
    /**
     * Score screen flag, set by the fire key after a win; paint checks it first, and the pound key
     * clears it after moving to the next level.
     */
    private boolean levelComplete;
    /**
     * Wickets allowed in the level, read from GameData.team1Wickets each time the scoreboard is
     * dismissed.
     */
    private int wicketLimit;

    public MatchScreen() {
        // Full-screen mode comes first so that getWidth and getHeight report the whole display to
        // the layout arithmetic in paint and drawScoreboard.
        setFullScreenMode(true);
        // Six slots, one per ball of an over; drawOverBalls writes the slot for the current ball.
        // Play state starts from the field defaults until resetMatch runs.
        overBalls = new int[6];
    }

    /**
     * Fills the shared GameAssets images that are still null, so repeated calls load nothing
     * twice. The field background is the exception: it reloads whenever backgroundLoaded is 0,
     * which the per-ball reset and the quit key arrange.
     */
    public final void loadGameImages() {
        if (GameAssets.topPanel == null) {
            GameAssets.topPanel = loadImage("/panel/toppanel_2.png");
        }
        if (GameAssets.shadow == null) {
            GameAssets.shadow = loadImage("/panel/shadow.png");
        }
        if (backgroundLoaded == 0) {
            // Only tiers 1 and 2 have a field picture here; for any other tier
            // GameAssets.background keeps what it held, and backgroundLoaded is still set to 1, so
            // there is no retry until the flag is cleared.
            switch (GMIDlet.menuScreen.tier) {
                case 1:
                    GameAssets.background = loadImage("/panel/gbg2.png");
                    break;
                case 2:
                    GameAssets.background = loadImage("/panel/gbg3.png");
                    break;
                default:
                    break;
            }
            backgroundLoaded = 1;
        }
        if (GameAssets.bottomPanel == null) {
            GameAssets.bottomPanel = loadImage("/panel/btm_panel.png");
        }
        if (GameAssets.ballBackground == null) {
            GameAssets.ballBackground = loadImage("/panel/ball_bg.png");
        }
        if (GameAssets.ballImages == null) {
            // Seven ball badges: index 0 for a dot ball, 1-4 for those runs, 5 for a six and 6 for
            // a wicket, as drawOverBalls reads them.
            GameAssets.ballImages = new Image[7];
            for (int i = 0; i < 7; i++) {
                GameAssets.ballImages[i] = loadImage(
                        new StringBuffer("/panel/ball_").append(i).append(".png").toString());
            }
        }
        if (GameAssets.pointer == null) {
            GameAssets.pointer = loadImage("/panel/zhishi.png");
        }
        if (GameAssets.messageImages == null) {
            // Files txt_1 to txt_6 go to indices 0-5; paint draws 0-4 for 1, 2, 3, 4 and 6 runs
            // and 5 for a wicket.
            GameAssets.messageImages = new Image[6];
            for (int i = 0x0; i < 6; i++) {
                GameAssets.messageImages[i] = loadImage(
                        new StringBuffer("/panel/txt_").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.redBackground == null) {
            // Scoreboard strips: the red one tiles the title row, the first green one the squad
            // rows and the second green one the two current batters.
            GameAssets.redBackground = loadImage("/panel_2_3/1rbg.png");
        }
        if (GameAssets.greenBackground == null) {
            GameAssets.greenBackground = loadImage("/panel_2_3/1gbg.png");
        }
        if (GameAssets.greenBackground2 == null) {
            GameAssets.greenBackground2 = loadImage("/panel_2_3/1gbg2.png");
        }
    }

    /**
     * Stump pictures: index 0 standing and 1-2 the falling stages, chosen by drawWicketStumps from
     * stumpState; the call is static, so it can run before a screen instance draws.
     */
    public static void loadWicketImages() {
        if (GameAssets.wicketImages == null) {
            GameAssets.wicketImages = new Image[3];
            for (int i = 0x0; i < 3; i++) {
                GameAssets.wicketImages[i] = loadImage(
                        new StringBuffer("/wicket_2_3/wicket").append(i).append(".png").toString());
            }
        }
    }

    /**
     * Bowler images are cached on first load and keyed on oppCountry. A later change of
     * opponent reuses the old images until the fields are nulled.
     */
    public static void loadBowlerImages() {
        // Every path is built from the opponent's country code, which names a resource folder;
        // each image set is numbered from 1.png, so slot i holds file i+1.
        String countryCode = GMIDlet.menuScreen.oppCountry;
        // The opponent's flag is drawn beside the opponent's name in the tier-2 header.
        if (GameAssets.bowlerFlag == null) {
            GameAssets.bowlerFlag = loadImage(
                    new StringBuffer("/flags_small/").append(countryCode).append(".png").toString());
        }
        if (GameAssets.bowlerImages == null) {
            // Bowler run-up frames: paint shows image 0 until ballTimer 18, then images 1, 2 and 3
            // from 18, 20 and 22.
            GameAssets.bowlerImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.bowlerImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/bowler/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.fieldingImages == null) {
            // fieldingImages play when the left or right fielder stops the ball; gotBallImages
            // further down play on a catch.
            GameAssets.fieldingImages = new Image[3];
            for (int i = 0x0; i < 3; i++) {
                GameAssets.fieldingImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/fielder/fielding/").append(i + 1).append(".png").toString());
            }
        }
        // happyImages holds the celebration frames 0-2 used by all four standing fielders.
        if (GameAssets.happyImages == null) {
            GameAssets.happyImages = new Image[3];
            for (int i = 0x0; i < 3; i++) {
                GameAssets.happyImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/fielder/happy/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.gotBallImages == null) {
            GameAssets.gotBallImages = new Image[3];
            for (int i = 0x0; i < 3; i++) {
                GameAssets.gotBallImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/fielder/gotBall/").append(i + 1).append(".png").toString());
            }
        }
    }

    public static void loadBatterImages() {
        // Mirrors loadBowlerImages for the player's own team: each stroke loads from its own
        // folder under the country code, and each array is sized to the highest index its draw
        // method uses.
        String countryCode = GMIDlet.menuScreen.myCountry;
        // The player's flag is drawn beside the player's team name in the tier-2 header.
        if (GameAssets.batterFlag == null) {
            GameAssets.batterFlag = loadImage(
                    new StringBuffer("/flags_small/").append(countryCode).append(".png").toString());
        }
        // battingStance is a single picture drawn on every field paint beneath the animated
        // batter.
        if (GameAssets.battingStance == null) {
            GameAssets.battingStance = loadImage(
                    new StringBuffer("/").append(countryCode).append("/1.png").toString());
        }
        // initImages holds the three-frame waiting pose cycled by drawBatterIdle.
        if (GameAssets.initImages == null) {
            GameAssets.initImages = new Image[3];
            for (int i = 0x0; i < 3; i++) {
                GameAssets.initImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/init/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.coverDriveImages == null) {
            // Four frames for the cover drive and five for the second cover drive, matching the
            // image ranges in drawCoverDrive and drawCoverDrive2.
            GameAssets.coverDriveImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.coverDriveImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/coverdrive/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.coverDrive2Images == null) {
            GameAssets.coverDrive2Images = new Image[5];
            for (int i = 0x0; i < 5; i++) {
                GameAssets.coverDrive2Images[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/coverdrive2/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.hookImages == null) {
            GameAssets.hookImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.hookImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/Hook/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.midwicketImages == null) {
            GameAssets.midwicketImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.midwicketImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/midwicket/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.midwicketPullImages == null) {
            GameAssets.midwicketPullImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.midwicketPullImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/midwicketpull/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.midwicketSixImages == null) {
            GameAssets.midwicketSixImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.midwicketSixImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/midwicketsix/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.squareCutImages == null) {
            GameAssets.squareCutImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.squareCutImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/squarecut/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.squareDriveImages == null) {
            // The square drive is one of the two five-frame strokes; drawSquareDrive shows index 4
            // at strokeFrame 8-9.
            GameAssets.squareDriveImages = new Image[5];
            for (int i = 0x0; i < 5; i++) {
                GameAssets.squareDriveImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/squaredrive/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.squarePullImages == null) {
            GameAssets.squarePullImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.squarePullImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/squarepull/").append(i + 1).append(".png").toString());
            }
        }
        if (GameAssets.sweepImages == null) {
            GameAssets.sweepImages = new Image[4];
            for (int i = 0x0; i < 4; i++) {
                GameAssets.sweepImages[i] = loadImage(
                        new StringBuffer("/").append(countryCode).append("/sweep/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Plays the platform's info alert once per ball, and only with music on; alertPlayed stays 0
     * when music is off, so turning music on mid-ball still allows the sound. Strokes call it on
     * their first image when the ball was met for runs or a wicket.
     */
    private void playAlertOnce() {
        if (GMIDlet.matchScreen.musicEnabled) {
            if (alertPlayed == 0) {
                AlertType.INFO.playSound(GMIDlet.display);
            }
            alertPlayed = 1;
        }
    }

    /**
     * Writes the current ball's result into its slot on every paint, then draws six slot
     * backgrounds and a badge for each ball already counted. The live ball's value only shows once
     * the pause raises ballInOver past it; at ballInOver 6 nothing is written and all six badges
     * show.
     */
    private void drawOverBalls(Graphics g, int ballInOver) {
        int i;
        // Store current ball in correct slot
        if (ballInOver == 0) {
            overBalls[0] = ballRuns;
        } else if (ballInOver == 1) {
            overBalls[1] = ballRuns;
        } else if (ballInOver == 2) {
            overBalls[2] = ballRuns;
        } else if (ballInOver == 3) {
            overBalls[3] = ballRuns;
        } else if (ballInOver == 4) {
            overBalls[4] = ballRuns;
        } else if (ballInOver == 5) {
            overBalls[5] = ballRuns;
        }
        // Draw ball slot backgrounds
        for (i = 0x0; i < 6; i++) {
            // Slots are spaced by the slot image width plus 17 px, starting at x 62.
            g.drawImage(GameAssets.ballBackground,
                    62 + (GameAssets.ballBackground.getWidth() + 17) * i, 217, Graphics.TOP | Graphics.LEFT);
        }
        // Draw the outcome of every ball bowled so far
        for (i = 0x0; i < ballInOver; i++) {
            // Badges sit 3 px into their slot, a dot ball one pixel further left. A value of 5 or
            // a negative value other than -8 matches no branch and leaves the slot empty.
            int outcome = overBalls[i];
            int slotX = 62 + (GameAssets.ballBackground.getWidth() + 17) * i + 0x3;
            int imgY = 220;
            if (outcome == 0) {
                g.drawImage(GameAssets.ballImages[0], slotX - 0x1, imgY, Graphics.TOP | Graphics.LEFT);
            } else if (outcome > 0 && outcome < 5) {
                g.drawImage(GameAssets.ballImages[outcome], slotX, imgY, Graphics.TOP | Graphics.LEFT);
            } else if (outcome == 6) {
                g.drawImage(GameAssets.ballImages[5], slotX, imgY, Graphics.TOP | Graphics.LEFT);
            } else if (outcome == -8) {
                g.drawImage(GameAssets.ballImages[6], slotX, imgY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Adds one wicket per ball. Callers run it on every paint of a dismissal, so wicketCounted,
     * cleared by the per-ball reset, keeps the count at one.
     */
    private void countWicket() {
        if (wicketCounted == 0) {
            wicketsDown = wicketsDown + 0x1;
            wicketCounted = 0x1;
        }
    }

    /**
     * Picks the stump picture from stumpState, then, once bowledOut is set, counts the wicket and
     * steps the state by one per call up to 4. While ballTimer is below 24 drawDelivery calls it
     * twice per paint, and once per paint when the ball is live.
     */
    private void drawWicketStumps(Graphics g) {
        if (stumpState == 0) {
            g.drawImage(GameAssets.wicketImages[0], 151, 174, Graphics.TOP | Graphics.LEFT);
        } else if (stumpState < 2) {
            g.drawImage(GameAssets.wicketImages[1], 141, 161, Graphics.TOP | Graphics.LEFT);
        } else if (stumpState < 4) {
            g.drawImage(GameAssets.wicketImages[(2)], 122, 156 - 2, Graphics.TOP | Graphics.LEFT);
        }
        if (bowledOut) {
            countWicket();
            if (stumpState < 4) {
                stumpState = (stumpState + 1);
            }
        }
    }

    /**
     * The idle pose loops 0→2→0 in steps every 8th frame. idleReturning flips at each end so the
     * two ifs never both step in the same direction.
     */
    private void drawBatterIdle(Graphics g) {
        // Fixed screen positions for the waiting pose; the shadow is drawn first so the batter
        // covers it.
        batterX = 139;
        batterY = 121;
        if (batterIdle) {
            g.drawImage(GameAssets.shadow, 134, 202, Graphics.TOP | Graphics.LEFT);
            g.drawImage(GameAssets.initImages[idleFrame], batterX, batterY, Graphics.TOP | Graphics.LEFT);
            if (idleFrame < 0x2 && !idleReturning) {
                if (frameCount % 8 == 0) {
                    idleFrame++;
                }
            } else {
                idleReturning = true;
            }
            if (idleFrame > 0 && idleReturning) {
                if (frameCount % 8 == 0) {
                    idleFrame--;
                }
            } else {
                idleReturning = false;
            }
        }
    }

    /**
     * Draws the catching fielder: image 0 at (x1, y1), images 1 and 2 at (x2, y2). It steps one
     * image per call and holds on image 2, so the catch plays out over three paints.
     */
    private void drawFielderGotBall(Graphics g, int x1, int y1, int x2, int y2) {
        if (gotBallAnimOn) {
            int px = 0x0, py = 0x0;
            if (gotBallFrame == 0) {
                px = x1;
                py = y1;
            } else if (gotBallFrame >= 0x1) {
                px = x2;
                py = y2;
            }
            g.drawImage(GameAssets.gotBallImages[gotBallFrame], px, py, Graphics.TOP | Graphics.LEFT);
            if (gotBallFrame < 0x2) {
                gotBallFrame++;
            }
        }
    }

    /**
     * Same layout as the catch, for a fielder stopping the ball, but it steps only on even
     * frameCount, so it takes about four to five paints to reach image 2.
     */
    private void drawFielderFielding(Graphics g, int x1, int y1, int x2, int y2) {
        if (fieldingAnimOn) {
            int px = 0x0, py = 0x0;
            if (fieldingFrame == 0) {
                px = x1;
                py = y1;
            } else if (fieldingFrame >= 0x1) {
                px = x2;
                py = y2;
            }
            g.drawImage(GameAssets.fieldingImages[fieldingFrame], px, py, Graphics.TOP | Graphics.LEFT);
            if (fieldingFrame < 0x2 && frameCount % 2 == 0) {
                fieldingFrame++;
            }
        }
    }

    // Spin overs advance the stroke animation every frame, other overs every second frame
    private void advanceStroke() {
        // In a 20-over match overs 0, 4, 8, 12 and 16 step the stroke on every paint (0, 4 and 8
        // for 10 overs; 0 and 4 for 5; only 0 for 2-4 overs), and every other over steps on even
        // frameCount only. Example: a four-image stroke needs 7 steps to reach its last image, so
        // about 7 paints in over 0 and 14 in over 1. Other tiers and unlisted match lengths never
        // advance it, so the stroke holds its first image.
        switch (GMIDlet.menuScreen.tier) {
            case 1:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 20:
                        if (overs != 0x0 && overs != 4 && overs != 8
                                && overs != 12 && overs != 0x10) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 10:
                        if (overs != 0x0 && overs != 4 && overs != 8) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 5:
                        if (overs != 0x0 && overs != 4) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 4:
                    case 3:
                    case 2:
                        if (overs == 0x0) {
                            strokeFrame++;
                        } else if (frameCount % 2 == 0) {
                            strokeFrame++;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 20:
                        if (overs != 0x0 && overs != 4 && overs != 8
                                && overs != 12 && overs != 0x10) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 10:
                        if (overs != 0x0 && overs != 4 && overs != 8) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 5:
                        if (overs != 0x0 && overs != 4) {
                            if (frameCount % 2 == 0) {
                                strokeFrame++;
                            }
                        } else {
                            strokeFrame++;
                        }
                        break;
                    case 4:
                    case 3:
                    case 2:
                        if (overs == 0x0) {
                            strokeFrame++;
                        } else if (frameCount % 2 == 0) {
                            strokeFrame++;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the cover drive when the off side was chosen and this stroke armed: image k shows
     * while strokeFrame is 2k or 2k+1, each with its own shadow spot. Reaching image 2 sets
     * boundaryHit, so the struck path in drawDelivery waits until the bat reaches that picture.
     */
    private void drawCoverDrive(Graphics g) {
        batterX = 142;
        batterY = 0x7b;
        if (offShotChosen && coverDriveArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                // ballMet and ballRuns come from the hit check of an earlier paint, since paint
                // runs drawDelivery before the hit check. The sound plays only while the first
                // image shows.
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 202, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDriveImages[0], batterX, batterY, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 137, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDriveImages[1], 145, 119, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                g.drawImage(GameAssets.shadow, 134, 198, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDriveImages[2], 144, 0x7c, Graphics.TOP | Graphics.LEFT);
                boundaryHit = true;
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 141, 199, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDriveImages[3], 145, 108, Graphics.TOP | Graphics.LEFT);
            }
            // Advancing stops at 7, inside the last image's range 6-7, so the finished stroke
            // holds on image 3 for the rest of the ball.
            if (strokeFrame < 0x7) {
                advanceStroke();
            }
        }
    }

    /**
     * Five-image variant of the cover drive: contact comes at image 3 (strokeFrame 6-7), one image
     * later than the four-image strokes, so at the same stroke speed the struck path starts two
     * steps later. It holds on image 4.
     */
    private void drawCoverDrive2(Graphics g) {
        batterX = 100 + 44;
        batterY = 122;
        if (offShotChosen && coverDrive2Armed) {
            batterIdle = false;
            if (strokeFrame < 2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 0x86, 202, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDrive2Images[0], batterX, batterY, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 144, 199, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDrive2Images[1], 100 + 40, 0x79, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                g.drawImage(GameAssets.shadow, 146, 198, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDrive2Images[2], 100 + 46, 0x7a, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 146, 0xc4, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDrive2Images[3], 100 + 47, 0x6b, Graphics.TOP | Graphics.LEFT);
                boundaryHit = true;
            } else if (strokeFrame < 0xa) {
                g.drawImage(GameAssets.shadow, 144, 0xc4, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.coverDrive2Images[4], 100 + 46, 0x79, Graphics.TOP | Graphics.LEFT);
            }
            // Stops at 9, inside image 4's range 8-9.
            if (strokeFrame < 0x9) {
                advanceStroke();
            }
        }
    }

    /**
     * Hook for trajectories 3-5, with the same four-image timing. batterIdle is cleared only while
     * the first image shows, which is enough because only the resets set it back.
     */
    private void drawHookShot(Graphics g) {
        batterX = 141;
        batterY = 122;
        if (legShotChosen && hookArmed) {
            if (strokeFrame < 2) {
                batterIdle = false;
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.hookImages[0], batterX, batterY, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 0x88, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.hookImages[1], 100 + 44, 120, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.hookImages[2], 100 + 44, 0x78, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 0x84, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.hookImages[3], 100 + 44, 0x79, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 0x7) {
                advanceStroke();
            }
        }
    }

    /**
     * Midwicket stroke for trajectories 6-8, with the four-image timing and contact at strokeFrame
     * 4-5; it has no position fields, only literal coordinates per image.
     */
    private void drawMidwicketShot(Graphics g) {
        if (legShotChosen && midwicketArmed) {
            batterIdle = false;
            if (strokeFrame < 2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 0x86, 202, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketImages[0], 143, 0x7c, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 0x88, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketImages[1], 100 + 45, 0x7b, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 137, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketImages[2], 100 + 47, 126, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 140, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketImages[3], 147, 0x71, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Midwicket pull for trajectories 3-5, with contact at strokeFrame 4-5 and the last image held
     * from strokeFrame 7.
     */
    private void drawMidwicketPull(Graphics g) {
        if (legShotChosen && midwicketPullArmed) {
            batterIdle = false;
            if (strokeFrame < 2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketPullImages[0], 142, 121, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 0x85, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketPullImages[1], 140, 0x77, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 132, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketPullImages[2], 100 + 40, 0x78, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 136, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketPullImages[3], 100 + 42, 0x76, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Midwicket six for trajectories 6-8, with the same four-image timing. Its struck path is the
     * shared midwicket one, chosen by ballRuns, so the name does not force a six.
     */
    private void drawMidwicketSix(Graphics g) {
        if (legShotChosen && midwicketSixArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketSixImages[0], 143, 0x80, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 132, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketSixImages[1], 100 + 34, 0x79, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 130, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketSixImages[2], 132, 0x77, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 133, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.midwicketSixImages[3], 130, 0x6d, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Square cut for trajectories 0-2, four images, with contact at strokeFrame 4-5.
     */
    private void drawSquareCut(Graphics g) {
        if (offShotChosen && squareCutArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareCutImages[0], 140, 124, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 128, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareCutImages[1], 108, 118, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 126, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareCutImages[2], 129, 119, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 128, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareCutImages[3], 130, 0x67, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Five-image square drive for trajectories 0-2. Unlike the second cover drive it sets
     * boundaryHit at image 2 (strokeFrame 4-5) and then plays two more images, holding on image 4
     * from strokeFrame 9.
     */
    private void drawSquareDrive(Graphics g) {
        if (offShotChosen && squareDriveArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareDriveImages[0], 143, 0x80, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 0x90, 0xc7, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareDriveImages[1], 100 + 47, 129, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 145, 0xc4, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareDriveImages[2], 144, 129, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 149, 0xc2, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareDriveImages[3], 145, 141, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0xa) {
                g.drawImage(GameAssets.shadow, 148, 0xc3, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squareDriveImages[4], 145, 140, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 0x9) {
                advanceStroke();
            }
        }
    }

    /**
     * Square pull for trajectories 3-5, four images, with contact at strokeFrame 4-5.
     */
    private void drawSquarePull(Graphics g) {
        if (legShotChosen && squarePullArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squarePullImages[0], 144, 122, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 137, 0xc9, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squarePullImages[1], 140, 118, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 135, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squarePullImages[2], 138, 120, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 133, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.squarePullImages[3], 140, 0x70, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Sweep for trajectories 6-8; in drawDelivery every run value it can score takes one shared
     * struck path.
     */
    private void drawSweep(Graphics g) {
        if (legShotChosen && sweepArmed) {
            batterIdle = false;
            if (strokeFrame < 0x2) {
                if (ballMet && (ballRuns > 0 || ballRuns == -8)) {
                    playAlertOnce();
                }
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.sweepImages[0], 143, 0x81, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x4) {
                g.drawImage(GameAssets.shadow, 141, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.sweepImages[1], 149, 137, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x6) {
                boundaryHit = true;
                g.drawImage(GameAssets.shadow, 136, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.sweepImages[2], 114, 134, Graphics.TOP | Graphics.LEFT);
            } else if (strokeFrame < 0x8) {
                g.drawImage(GameAssets.shadow, 134, 0xca, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameAssets.sweepImages[3], 142, 135, Graphics.TOP | Graphics.LEFT);
            }
            if (strokeFrame < 7) {
                advanceStroke();
            }
        }
    }

    /**
     * Raises specialOver for the fourth over of each four-over cycle (3, 7, 11, 15, 19) as far as
     * the match length reaches. It only sets the flag, so the flag stays on until the per-ball
     * reset; 2- and 3-over matches and tiers other than 1 and 2 never get it. drawDelivery calls
     * it on every paint.
     */
    private void markSpecialOver() {
        switch (GMIDlet.menuScreen.tier) {
            case 1:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 4:
                        switch (overs) {
                            case 3:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 5:
                        switch (overs) {
                            case 3:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 10:
                        switch (overs) {
                            case 3:
                            case 7:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 20:
                        switch (overs) {
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                specialOver = true;
                                return;
                            default:
                                return;
                        }
                    default:
                        break;
                }
                return;
            case 2:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 4:
                        switch (overs) {
                            case 3:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 5:
                        switch (overs) {
                            case 3:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 10:
                        switch (overs) {
                            case 3:
                            case 7:
                                specialOver = true;
                                break;
                            default:
                                break;
                        }
                        return;
                    case 20:
                        switch (overs) {
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                specialOver = true;
                                return;
                            default:
                                return;
                        }
                    default:
                        return;
                }
            default:
                break;
        }
    }

    /**
     * Each pick method sets bowlerName from the opponent team index 0-7 for its delivery type, and
     * any other index leaves the previous name. The name is only displayed in the bottom panel; no
     * play logic in this class reads it.
     */
    public final void pickOutSwingBowler() {
        switch (GMIDlet.menuScreen.oppTeam) {
            case 0:
                bowlerName = ("Brett Lee");
                break;
            case 1:
                bowlerName = ("Tim Bresnan");
                break;
            case 2:
                bowlerName = ("Zaheer Khan");
                break;
            case 3:
                bowlerName = ("Jacob Oram");
                break;
            case 4:
                bowlerName = ("Wahab Riaz");
                break;
            case 5:
                bowlerName = ("Dale Steyn");
                break;
            case 6:
                bowlerName = ("N.Kulasekara");
                break;
            case 7:
                bowlerName = ("Kemar Roach");
                break;
            default:
                break;
        }
    }

    /**
     * Name for the Fast In-Swing overs, keyed on the same opponent index.
     */
    private void pickInSwingBowler() {
        switch (GMIDlet.menuScreen.oppTeam) {
            case 0:
                bowlerName = ("Shaun Tait");
                break;
            case 1:
                bowlerName = ("C.Tremlett");
                break;
            case 2:
                bowlerName = ("Ashish Nehra");
                break;
            case 3:
                bowlerName = ("Tim Southee");
                break;
            case 4:
                bowlerName = ("Umar Gul");
                break;
            case 5:
                bowlerName = ("Morne Morkel");
                break;
            case 6:
                bowlerName = ("Lasith Malinga");
                break;
            case 7:
                bowlerName = ("Andre Russell");
                break;
            default:
                break;
        }
    }

    /**
     * Name for the Medium Pace Out-Swing overs.
     */
    private void pickMediumPaceBowler() {
        switch (GMIDlet.menuScreen.oppTeam) {
            case 0:
                bowlerName = ("M.Johnson");
                break;
            case 1:
                bowlerName = ("Ravi Bopara");
                break;
            case 2:
                bowlerName = ("Munaf Patel");
                break;
            case 3:
                bowlerName = ("Scott Styris");
                break;
            case 4:
                bowlerName = ("Abdul Razzaq");
                break;
            case 5:
                bowlerName = ("Jacques Kallis");
                break;
            case 6:
                bowlerName = ("Angelo Mathews");
                break;
            case 7:
                bowlerName = ("Darren Sammy");
                break;
            default:
                break;
        }
    }

    /**
     * Name for the Off Spin overs.
     */
    private void pickOffSpinBowler() {
        switch (GMIDlet.menuScreen.oppTeam) {
            case 0:
                bowlerName = ("Michael Clarke");
                break;
            case 1:
                bowlerName = ("James Tredwell");
                break;
            case 2:
                bowlerName = ("Yusuf Pathan");
                break;
            case 3:
                bowlerName = ("Hamish Bennett");
                break;
            case 4:
                bowlerName = ("Mohammad Hafeez");
                break;
            case 5:
                bowlerName = ("Johan Botha");
                break;
            case 6:
                bowlerName = ("M.Muralitharan");
                break;
            case 7:
                bowlerName = ("Sulieman Benn");
                break;
            default:
                break;
        }
    }

    /**
     * Name for the Leg Spin overs.
     */
    private void pickLegSpinBowler() {
        switch (GMIDlet.menuScreen.oppTeam) {
            case 0:
                bowlerName = ("Jason Krejza");
                break;
            case 1:
                bowlerName = ("Graeme Swann");
                break;
            case 2:
                bowlerName = ("Harbhajan Singh");
                break;
            case 3:
                bowlerName = ("Scott Styris");
                break;
            case 4:
                bowlerName = ("Shahid Afridi");
                break;
            case 5:
                bowlerName = ("Robin Peterson");
                break;
            case 6:
                bowlerName = ("Ajantha Mendis");
                break;
            case 7:
                bowlerName = ("Devendra Bishoo");
                break;
            default:
                break;
        }
    }

    /**
     * Draws the ball for one paint and moves its clocks. It names the over's delivery type, picks
     * the path on the first live paint, draws the approach or the struck path, draws whichever
     * stroke is armed and the batter, tests for bowled at the stumps point, and steps ballFrame or
     * flightFrame, raising deliveryOver when they run out. startFrame and slowdown set the
     * approach timing: each path point lasts slowdown + 2 paints, and a negative startFrame starts
     * the ball part-way down the path.
     */
    private void drawDelivery(Graphics graphics) {
        int startFrame = 0;
        int slowdown = 0;
        // Called before the type switches so specialOver is already current when the approach is
        // drawn further down.
        markSpecialOver();
        // Delivery type and bowler for the current over
        switch (GMIDlet.menuScreen.tier) {
            // First pass, for tiers 1 and 2: a four-over cycle of out-swing, in-swing, medium pace
            // and a spin over; 2- and 3-over matches stop before the spin over.
            case 1:
            case 2:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 2:
                        switch (overs) {
                            case 0:
                                slowdown = 0;
                                // -5 starts an out-swing ball five paints ahead: at ballFrame 0
                                // the non-spin approach is already on path point 6.
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (overs) {
                            case 0:
                                slowdown = 0;
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            case 2:
                                deliveryName = "Medium Pace Out-Swing";
                                pickMediumPaceBowler();
                                // slowdown 1 makes each approach point last three paints instead
                                // of two, so the medium-pace ball arrives later.
                                slowdown = 1;
                                startFrame = 0;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (overs) {
                            case 0:
                                slowdown = 0;
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            case 2:
                                deliveryName = "Medium Pace Out-Swing";
                                pickMediumPaceBowler();
                                slowdown = 1;
                                startFrame = 0;
                                break;
                            case 3:
                                // Spin overs do not set slowdown or startFrame, so both keep
                                // their defaults of 0.
                                deliveryName = "Leg Spin";
                                pickLegSpinBowler();
                                break;
                            default:
                                break;
                        }
                        break;
                    // In 5-over matches over 4 repeats the out-swing timing here; the second pass
                    // below renames it Off Spin but keeps startFrame -5, and setHitWindow still
                    // gives it the out-swing window 3-13.
                    case 5:
                        switch (overs) {
                            case 0:
                            case 4:
                                slowdown = 0;
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            case 2:
                                deliveryName = "Medium Pace Out-Swing";
                                pickMediumPaceBowler();
                                slowdown = 1;
                                startFrame = 0;
                                break;
                            case 3:
                                deliveryName = "Leg Spin";
                                pickLegSpinBowler();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 10:
                        switch (overs) {
                            case 0:
                            case 4:
                            case 8:
                                slowdown = 0;
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                            case 5:
                            case 9:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            case 2:
                            case 6:
                                deliveryName = "Medium Pace Out-Swing";
                                pickMediumPaceBowler();
                                slowdown = 1;
                                startFrame = 0;
                                break;
                            case 3:
                                deliveryName = "Off Spin";
                                pickOffSpinBowler();
                                break;
                            case 7:
                                deliveryName = "Leg Spin";
                                pickLegSpinBowler();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 20:
                        switch (overs) {
                            case 0:
                            case 4:
                            case 8:
                            case 12:
                            case 16:
                                slowdown = 0;
                                startFrame = -5;
                                deliveryName = "Fast Out-Swing";
                                pickOutSwingBowler();
                                break;
                            case 1:
                            case 5:
                            case 9:
                            case 13:
                            case 17:
                                slowdown = 0;
                                startFrame = 0;
                                deliveryName = "Fast In-Swing";
                                pickInSwingBowler();
                                break;
                            case 2:
                            case 6:
                            case 10:
                            case 14:
                            case 18:
                                deliveryName = "Medium Pace Out-Swing";
                                pickMediumPaceBowler();
                                slowdown = 1;
                                startFrame = 0;
                                break;
                            case 3:
                            case 7:
                            case 11:
                                deliveryName = "Off Spin";
                                pickOffSpinBowler();
                                break;
                            case 15:
                            case 19:
                                deliveryName = "Leg Spin";
                                pickLegSpinBowler();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Second pass by match length only; overrides the choice above
        switch (GMIDlet.menuScreen.matchOvers) {
            // For 5, 10 and 20 overs this pass rewrites the name, bowler and timing in its own
            // order, while markSpecialOver, setHitWindow, advanceStroke and the scoring switch in
            // paint keep the four-over cycle. Example: over 5 of 20 is labelled Leg Spin with
            // startFrame 0 and step 2 left from the first pass, specialOver is off, so it takes
            // the non-spin approach and scores with scoreShotSecond.
            case 5:
                switch (overs) {
                    case 0:
                        deliveryName = "Fast Out-Swing";
                        pickOutSwingBowler();
                        slowdown = 0;
                        startFrame = -5;
                        break;
                    case 1:
                        deliveryName = "Fast In-Swing";
                        pickInSwingBowler();
                        slowdown = 0;
                        startFrame = 0;
                        break;
                    case 2:
                        deliveryName = "Medium Pace Out-Swing";
                        pickMediumPaceBowler();
                        slowdown = 1;
                        startFrame = 0;
                        break;
                    case 3:
                        deliveryName = "Leg Spin";
                        pickLegSpinBowler();
                        break;
                    case 4:
                        deliveryName = "Off Spin";
                        pickOffSpinBowler();
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                switch (overs) {
                    case 0:
                    case 5:
                        slowdown = 0;
                        startFrame = -5;
                        deliveryName = "Fast Out-Swing";
                        pickOutSwingBowler();
                        break;
                    case 1:
                    case 6:
                        deliveryName = "Fast In-Swing";
                        pickInSwingBowler();
                        slowdown = 0;
                        startFrame = 0;
                        break;
                    case 2:
                    case 7:
                        deliveryName = "Medium Pace Out-Swing";
                        pickMediumPaceBowler();
                        slowdown = 1;
                        startFrame = 0;
                        break;
                    case 3:
                    case 8:
                        deliveryName = "Leg Spin";
                        pickLegSpinBowler();
                        break;
                    case 4:
                    case 9:
                        deliveryName = "Off Spin";
                        pickOffSpinBowler();
                        break;
                    default:
                        break;
                }
                break;
            case 20:
                switch (overs) {
                    case 0:
                    case 2:
                    case 17:
                    case 19:
                        slowdown = 0;
                        startFrame = -5;
                        deliveryName = "Fast Out-Swing";
                        pickOutSwingBowler();
                        break;
                    case 1:
                    case 3:
                    case 16:
                    case 18:
                        slowdown = 0;
                        startFrame = 0;
                        deliveryName = "Fast In-Swing";
                        pickInSwingBowler();
                        break;
                    case 4:
                    case 6:
                    case 13:
                    case 15:
                        deliveryName = "Medium Pace Out-Swing";
                        pickMediumPaceBowler();
                        slowdown = 1;
                        startFrame = 0;
                        break;
                    case 5:
                    case 8:
                    case 10:
                    case 12:
                        deliveryName = "Leg Spin";
                        pickLegSpinBowler();
                        break;
                    case 7:
                    case 9:
                    case 11:
                    case 14:
                        deliveryName = "Off Spin";
                        pickOffSpinBowler();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Before the ball is live the stumps are drawn and randomVariant is rerolled on every
        // paint, so the value from the last run-up paint is the one used.
        if (ballTimer < 24) {
            drawWicketStumps(graphics);
            // % keeps the sign of nextInt, giving -2 to 2, and Math.abs folds that into 0-2; the
            // same folding gives 0-11 for trajectoryType.
            randomVariant = Math.abs(GMIDlet.menuScreen.random.nextInt() % 3);
        } else if (ballTimer == 24) {
            if (trajectoryChosen == 0x0) {
                trajectoryType = Math.abs(GMIDlet.menuScreen.random.nextInt() % 12);
                trajectoryChosen = 0x1;
            }
            // New arrays on every paint: struck-path points written below last for a single paint,
            // so the hit block must, and does, rewrite them on every paint while its condition
            // holds.
            switch (trajectoryType) {
                case 0:
                case 9:
                    // Types 0 and 9 drift slightly left on the approach and turn negative from
                    // point 14, so an unhit ball vanishes soon after the stumps point.
                    pathX = new int[]{173, 173, 173, 173, 173, 172, 171, 170, 169, 168, 167, 166, 166, 166, -156, -160,
                            -160, -160, -160, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 166, 175, 181, 183, 188, -243, -240,
                            -240, -240, -250, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{-183, 123, 129, 135, 140, 146, 152, 158, 165, 172, 179, 183, 185, 190, -273, -280,
                            -280, -280, -250, -160, -160, -160, -160, -160};
                    break;
                case 1:
                case 10:
                    // Overs 5, 8, 10 and 12 use the second table, which differs from point 12
                    // onward; other overs use the first.
                    if (overs != 5 && overs != 8 && overs != 10 && overs != 12) {
                        pathX = new int[]{173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 177, 179, 179, 180,
                                182, 182, -111, -160, -160, -160, -160, -160};
                        pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 166, 175, 181, 180, 185, 191, 192,
                                195, 195, -111, -160, -160, -160, -160, -160};
                        pathShadowY = new int[]{133, 123, 129, 135, 140, 146, 152, 158, 165, 172, 179, 183, 186, 196, 206, 215,
                                215, 222, -111, -160, -160, -160, -160, -160};
                        break;
                    }
                    pathX = new int[]{173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 173, 168, 164, 164, 164, 164,
                            194, -111, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 166, 175, 181, 160, 167, 174, 181, 188,
                            190, -111, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{133, 123, 129, 135, 140, 146, 152, 158, 165, 172, 179, 183, 168, 177, 186, 215, 215,
                            222, -111, -160, -160, -160, -160, -160};
                    break;
                case 2:
                case 11:
                    if (overs != 5 && overs != 8 && overs != 10 && overs != 12) {
                        pathX = new int[]{173, 174, 175, 175, 176, 177, 178, 179, 180, 181, 182, 183, 185, 187, 189, 190,
                                192, 194, -160, -160, -160, -160, -160, -160};
                        pathY = new int[]{93, 101, 109, 111, 124, 132, 140, 148, 159, 165, 172, 179, 183, 188, 190, 194,
                                220, 220, -111, -160, -160, -160, -160, -160};
                        pathShadowY = new int[]{136, 123, 129, 129, 114, 146, 152, 158, 167, 171, 176, 181, 189, 198, 204, 215,
                                220, 220, -111, -160, -160, -160, -160, -160};
                        break;
                    }
                    pathX = new int[]{173, 174, 175, 175, 176, 177, 178, 179, 180, 181, 182, 183, 182, 180, 180, 180, 180,
                            180, -160, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 111, 124, 132, 140, 148, 159, 165, 172, 179, 183, 188, 190, 194, 220,
                            220, -111, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{136, 123, 129, 129, 114, 146, 152, 158, 167, 171, 176, 181, 189, 198, 204, 215, 220,
                            220, -111, -160, -160, -160, -160, -160};
                    break;
                case 3:
                case 8:
                    // Types 3 and 8 turn negative from point 12, so after the approach an unhit
                    // ball is hidden at once.
                    pathX = new int[]{173, 172, 171, 170, 169, 168, 167, 167, 166, 166, 165, 164, -163, -156, -160, -111,
                            -111, -111, -111, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 165, 172, 180, -180, -253, -270, -111,
                            -111, -111, -111, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{136, 123, 129, 135, 140, 146, 152, 158, 165, 171, 176, 182, -186, -253, -270, -111,
                            -111, -111, -111, -160, -160, -160, -160, -160};
                    break;
                case 4:
                case 7:
                    if (overs != 5 && overs != 8 && overs != 10 && overs != 12) {
                        pathX = new int[]{173, 171, 168, 166, 163, 160, 157, 155, 152, 151, 148, 146, 148, 149, 150, 150,
                                150, 150, -111, -160, -160, -160, -160, -160};
                        pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 165, 172, 180, 186, 189, 195, 203,
                                203, 203, -111, -160, -160, -160, -160, -160};
                        pathShadowY = new int[]{136, 123, 129, 135, 140, 146, 152, 158, 165, 171, 176, 182, 190, 197, 210, 215,
                                217, 218, -111, -160, -160, -160, -160, -160};
                        break;
                    }
                    pathX = new int[]{173, 171, 168, 166, 163, 160, 157, 155, 152, 151, 148, 146, 142, 139, 136, 132, 132,
                            132, -111, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 117, 124, 132, 140, 148, 157, 165, 172, 180, 186, 189, 195, 203, 203,
                            203, -111, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{136, 123, 129, 135, 140, 146, 152, 158, 165, 171, 176, 182, 190, 197, 210, 215, 217,
                            218, -111, -160, -160, -160, -160, -160};
                    break;
                case 5:
                case 6:
                    if (overs != 5 && overs != 8 && overs != 10 && overs != 12) {
                        pathX = new int[]{173, 169, 166, 163, 160, 155, 152, 148, 144, 141, 138, 135, 136, 136, 136, 137,
                                138, -78, -111, -160, -160, -160, -160, -160};
                        pathY = new int[]{93, 101, 109, 117, 124, 132, 139, 147, 157, 165, 172, 180, 184, 190, 196, 201,
                                205, -245, -111, -160, -160, -160, -160, -160};
                        pathShadowY = new int[]{136, 125, 131, 137, 142, 148, 153, 159, 167, 173, 176, 182, 188, 198, 211, 215,
                                216, -275, -111, -160, -160, -160, -160, -160};
                        break;
                    }
                    pathX = new int[]{173, 169, 166, 163, 160, 155, 152, 148, 144, 141, 138, 135, 130, 126, 122, 117, 112,
                            -78, -111, -160, -160, -160, -160, -160};
                    pathY = new int[]{93, 101, 109, 117, 124, 132, 139, 147, 157, 165, 172, 180, 184, 190, 196, 201, 205,
                            -245, -111, -160, -160, -160, -160, -160};
                    pathShadowY = new int[]{136, 125, 131, 137, 142, 148, 153, 159, 167, 173, 176, 182, 188, 198, 211, 215, 216,
                            -275, -111, -160, -160, -160, -160, -160};
                    break;
                default:
                    break;
            }
            // Ball travelling towards the batter
            if (ballRuns <= 0 && ballRuns != -8) {
                // Spin overs advance the approach one point per two frames over points 0-11,
                // ignoring startFrame and slowdown.
                if (specialOver) {
                    // ballFrame 0-23 maps to path point ballFrame / 2, so ballFrame 13 draws point
                    // 6, with the dot growing from 6 to 10 pixels as it comes nearer and the
                    // shadow drawn from point 1 on.
                    if (ballFrame < 2) {
                        drawWhiteDot(graphics, pathX[0], pathY[0], 6);
                    } else if (ballFrame < 4) {
                        drawDarkDot(graphics, pathX[1], pathShadowY[1], 6);
                        drawWhiteDot(graphics, pathX[1], pathY[1], 6);
                    } else if (ballFrame < 6) {
                        drawDarkDot(graphics, pathX[2], pathShadowY[2], 6);
                        drawWhiteDot(graphics, pathX[2], pathY[2], 6);
                    } else if (ballFrame < 8) {
                        drawDarkDot(graphics, pathX[3], pathShadowY[3], 6);
                        drawWhiteDot(graphics, pathX[3], pathY[3], 7);
                    } else if (ballFrame < 10) {
                        drawDarkDot(graphics, pathX[4], pathShadowY[4], 7);
                        drawWhiteDot(graphics, pathX[4], pathY[4], 7);
                    } else if (ballFrame < 12) {
                        drawDarkDot(graphics, pathX[5], pathShadowY[5], 7);
                        drawWhiteDot(graphics, pathX[5], pathY[5], 8);
                    } else if (ballFrame < 14) {
                        drawDarkDot(graphics, pathX[6], pathShadowY[6], 8);
                        drawWhiteDot(graphics, pathX[6], pathY[6], 8);
                    } else if (ballFrame < 16) {
                        drawDarkDot(graphics, pathX[7], pathShadowY[7], 8);
                        drawWhiteDot(graphics, pathX[7], pathY[7], 9);
                    } else if (ballFrame < 18) {
                        drawDarkDot(graphics, pathX[8], pathShadowY[8], 9);
                        drawWhiteDot(graphics, pathX[8], pathY[8], 9);
                    } else if (ballFrame < 20) {
                        drawDarkDot(graphics, pathX[9], pathShadowY[9], 9);
                        drawWhiteDot(graphics, pathX[9], pathY[9], 10);
                    } else if (ballFrame < 22) {
                        drawDarkDot(graphics, pathX[10], pathShadowY[10], 10);
                        drawWhiteDot(graphics, pathX[10], pathY[10], 10);
                    } else if (ballFrame < 24) {
                        drawDarkDot(graphics, pathX[11], pathShadowY[11], 10);
                        drawWhiteDot(graphics, pathX[11], pathY[11], 10);
                    }
                } else if (ballFrame < startFrame) {
                    drawWhiteDot(graphics, pathX[0], pathY[0], 6);
                } else if (ballFrame < startFrame + (slowdown + 2)) {
                    drawDarkDot(graphics, pathX[2], pathShadowY[2], 6);
                    drawWhiteDot(graphics, pathX[2], pathY[2], 6);
                } else if (ballFrame < startFrame + (slowdown + 2 << 1)) {
                    drawDarkDot(graphics, pathX[4], pathShadowY[4], 6);
                    drawWhiteDot(graphics, pathX[4], pathY[4], 7);
                } else if (ballFrame < startFrame + (slowdown + 2) * 3) {
                    drawDarkDot(graphics, pathX[6], pathShadowY[6], 8);
                    drawWhiteDot(graphics, pathX[6], pathY[6], 8);
                } else if (ballFrame < startFrame + (slowdown + 2 << 2)) {
                    drawDarkDot(graphics, pathX[8], pathShadowY[8], 8);
                    drawWhiteDot(graphics, pathX[8], pathY[8], 9);
                } else if (ballFrame < startFrame + (slowdown + 2) * 5) {
                    drawDarkDot(graphics, pathX[9], pathShadowY[9], 9);
                    drawWhiteDot(graphics, pathX[9], pathY[9], 10);
                } else if (ballFrame < startFrame + (slowdown + 2) * 6) {
                    drawDarkDot(graphics, pathX[10], pathShadowY[10], 9);
                    drawWhiteDot(graphics, pathX[10], pathY[10], 10);
                } else if (ballFrame < startFrame + (slowdown + 2) * 7) {
                    drawDarkDot(graphics, pathX[11], pathShadowY[11], 10);
                    drawWhiteDot(graphics, pathX[11], pathY[11], 10);
                }
            }
            // Ball struck: pick the flight path for the shot and the runs
            if (boundaryHit && ballRuns > 0 && ballMet) {
                // The struck path is chosen first by which stroke's Active flag is set (cover
                // drives, then square cut or drive, then hook and pulls, then midwicket and six,
                // then sweep), then by ballRuns, then by randomVariant. Each branch writes points
                // 12-23, and a run value with no case in its branch keeps the points of the
                // approach table.
                if (!coverDriveActive && !coverDrive2Active) {
                    if (!squareCutActive && !squareDriveActive) {
                        if (!hookActive && !midwicketPullActive && !squarePullActive) {
                            if (!midwicketActive && !midwicketSixActive) {
                                // Every run value the scoring tables can give takes the same sweep
                                // path, whatever randomVariant holds.
                                if (sweepActive && (ballRuns == 6 || ballRuns == 4 || ballRuns == 2 || ballRuns == 3
                                        || ballRuns == 1)) {
                                    switch (randomVariant) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            pathX[12] = 100;
                                            pathY[12] = 157;
                                            pathShadowY[12] = 167;
                                            pathX[13] = 86;
                                            pathY[13] = 164;
                                            pathShadowY[13] = 174;
                                            pathX[14] = 70;
                                            pathY[14] = 172;
                                            pathShadowY[14] = 182;
                                            pathX[15] = 54;
                                            pathY[15] = 179;
                                            pathShadowY[15] = 189;
                                            pathX[16] = 40;
                                            pathY[16] = 187;
                                            pathShadowY[16] = 197;
                                            pathX[17] = 25;
                                            pathY[17] = 194;
                                            pathShadowY[17] = 204;
                                            pathX[18] = -12;
                                            pathY[18] = -226;
                                            pathShadowY[18] = -236;
                                            pathX[19] = 0;
                                            pathY[19] = -229;
                                            pathShadowY[19] = -239;
                                            pathX[20] = -2;
                                            pathY[20] = -178;
                                            pathShadowY[20] = -88;
                                            pathX[21] = -49;
                                            pathY[21] = -139;
                                            pathShadowY[21] = -149;
                                            pathX[22] = -46;
                                            pathY[22] = -120;
                                            pathShadowY[22] = -130;
                                            pathX[23] = -192;
                                            pathY[23] = -100;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else if (ballRuns == 6) {
                                switch (randomVariant) {
                                    case 0:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 115;
                                        pathY[13] = 138;
                                        pathShadowY[13] = 148;
                                        pathX[14] = 103;
                                        pathY[14] = 126;
                                        pathShadowY[14] = 136;
                                        pathX[15] = 92;
                                        pathY[15] = 115;
                                        pathShadowY[15] = 125;
                                        pathX[16] = 82;
                                        pathY[16] = 105;
                                        pathShadowY[16] = 115;
                                        pathX[17] = 73;
                                        pathY[17] = 94;
                                        pathShadowY[17] = 104;
                                        pathX[18] = 65;
                                        pathY[18] = 82;
                                        pathShadowY[18] = 92;
                                        pathX[19] = 57;
                                        pathY[19] = 68;
                                        pathShadowY[19] = 78;
                                        pathX[20] = 45;
                                        pathY[20] = 77;
                                        pathShadowY[20] = 87;
                                        pathX[21] = -75;
                                        pathY[21] = -75;
                                        pathShadowY[21] = -85;
                                        pathX[22] = -58;
                                        pathY[22] = -81;
                                        pathShadowY[22] = -91;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    case 1:
                                    case 2:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 107;
                                        pathY[13] = 140;
                                        pathShadowY[13] = 150;
                                        pathX[14] = 91;
                                        pathY[14] = 131;
                                        pathShadowY[14] = 141;
                                        pathX[15] = 77;
                                        pathY[15] = 121;
                                        pathShadowY[15] = 131;
                                        pathX[16] = 62;
                                        pathY[16] = 110;
                                        pathShadowY[16] = 120;
                                        pathX[17] = 46;
                                        pathY[17] = 99;
                                        pathShadowY[17] = 109;
                                        pathX[18] = 28;
                                        pathY[18] = 81;
                                        pathShadowY[18] = 91;
                                        pathX[19] = 14;
                                        pathY[19] = 67;
                                        pathShadowY[19] = 77;
                                        pathX[20] = 4;
                                        pathY[20] = 80;
                                        pathShadowY[20] = 90;
                                        pathX[21] = -23;
                                        pathY[21] = -80;
                                        pathShadowY[21] = -90;
                                        pathX[22] = -22;
                                        pathY[22] = -93;
                                        pathShadowY[22] = -103;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (ballRuns == 3) {
                                switch (randomVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 109;
                                        pathY[13] = 143;
                                        pathShadowY[13] = 153;
                                        pathX[14] = 93;
                                        pathY[14] = 137;
                                        pathShadowY[14] = 147;
                                        pathX[15] = 77;
                                        pathY[15] = 132;
                                        pathShadowY[15] = 142;
                                        pathX[16] = 63;
                                        pathY[16] = 129;
                                        pathShadowY[16] = 139;
                                        pathX[17] = 48;
                                        pathY[17] = 127;
                                        pathShadowY[17] = 137;
                                        pathX[18] = 35;
                                        pathY[18] = 125;
                                        pathShadowY[18] = 135;
                                        pathX[19] = 22;
                                        pathY[19] = 125;
                                        pathShadowY[19] = 135;
                                        pathX[20] = -5;
                                        pathY[20] = -175;
                                        pathShadowY[20] = -185;
                                        pathX[21] = -23;
                                        pathY[21] = -80;
                                        pathShadowY[21] = -90;
                                        pathX[22] = -22;
                                        pathY[22] = -93;
                                        pathShadowY[22] = -103;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (ballRuns == 4) {
                                switch (randomVariant) {
                                    case 0:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 112;
                                        pathY[13] = 142;
                                        pathShadowY[13] = 152;
                                        pathX[14] = 98;
                                        pathY[14] = 134;
                                        pathShadowY[14] = 144;
                                        pathX[15] = 85;
                                        pathY[15] = 127;
                                        pathShadowY[15] = 137;
                                        pathX[16] = 71;
                                        pathY[16] = 119;
                                        pathShadowY[16] = 129;
                                        pathX[17] = 58;
                                        pathY[17] = 112;
                                        pathShadowY[17] = 122;
                                        pathX[18] = 44;
                                        pathY[18] = 104;
                                        pathShadowY[18] = 114;
                                        pathX[19] = -46;
                                        pathY[19] = -146;
                                        pathShadowY[19] = -156;
                                        pathX[20] = -40;
                                        pathY[20] = -136;
                                        pathShadowY[20] = -146;
                                        pathX[21] = -23;
                                        pathY[21] = -80;
                                        pathShadowY[21] = -90;
                                        pathX[22] = -22;
                                        pathY[22] = -93;
                                        pathShadowY[22] = -103;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        // Caught by the left fielder
                                        if (specialOver) {
                                            // The catch fires on one ballFrame, 38 in a special
                                            // over and 30 otherwise; the branch runs on every
                                            // paint while the ball is struck, so the test meets
                                            // that frame once.
                                            if (ballFrame == 38) {
                                                leftCatch = true;
                                                batterOut = true;
                                            }
                                            break;
                                        }
                                        if (ballFrame == 30) {
                                            leftCatch = true;
                                            batterOut = true;
                                        }
                                        break;
                                    case 1:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 115;
                                        pathY[13] = 142;
                                        pathShadowY[13] = 152;
                                        pathX[14] = 104;
                                        pathY[14] = 135;
                                        pathShadowY[14] = 145;
                                        pathX[15] = 94;
                                        pathY[15] = 128;
                                        pathShadowY[15] = 138;
                                        pathX[16] = 83;
                                        pathY[16] = 122;
                                        pathShadowY[16] = 132;
                                        pathX[17] = 74;
                                        pathY[17] = 116;
                                        pathShadowY[17] = 126;
                                        pathX[18] = 66;
                                        pathY[18] = 110;
                                        pathShadowY[18] = 120;
                                        pathX[19] = 58;
                                        pathY[19] = 104;
                                        pathShadowY[19] = 114;
                                        pathX[20] = 50;
                                        pathY[20] = 99;
                                        pathShadowY[20] = 109;
                                        pathX[21] = 43;
                                        pathY[21] = 95;
                                        pathShadowY[21] = 105;
                                        pathX[22] = 50;
                                        pathY[22] = 99;
                                        pathShadowY[22] = 109;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        // Fielded by the left fielder
                                        if (specialOver) {
                                            if (ballFrame == 30) {
                                                leftFielded = true;
                                            }
                                            break;
                                        }
                                        // The stop fires at ballFrame 20, or 30 in a special over;
                                        // the 4 runs still count and only the fielder's picture
                                        // changes.
                                        if (ballFrame == 20) {
                                            leftFielded = true;
                                        }
                                        break;
                                    case 2:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 113;
                                        pathY[13] = 144;
                                        pathShadowY[13] = 154;
                                        pathX[14] = 100;
                                        pathY[14] = 140;
                                        pathShadowY[14] = 150;
                                        pathX[15] = 87;
                                        pathY[15] = 135;
                                        pathShadowY[15] = 145;
                                        pathX[16] = 73;
                                        pathY[16] = 131;
                                        pathShadowY[16] = 141;
                                        pathX[17] = 59;
                                        pathY[17] = 126;
                                        pathShadowY[17] = 136;
                                        pathX[18] = 43;
                                        pathY[18] = 119;
                                        pathShadowY[18] = 129;
                                        pathX[19] = 30;
                                        pathY[19] = 114;
                                        pathShadowY[19] = 124;
                                        pathX[20] = 18;
                                        pathY[20] = 109;
                                        pathShadowY[20] = 119;
                                        pathX[21] = 7;
                                        pathY[21] = 103;
                                        pathShadowY[21] = 113;
                                        pathX[22] = 0;
                                        pathY[22] = 97;
                                        pathShadowY[22] = 107;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (ballRuns == 1) {
                                switch (randomVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 125;
                                        pathY[13] = 150;
                                        pathShadowY[13] = 158;
                                        pathX[14] = 115;
                                        pathY[14] = 143;
                                        pathShadowY[14] = 153;
                                        pathX[15] = 104;
                                        pathY[15] = 137;
                                        pathShadowY[15] = 147;
                                        pathX[16] = 95;
                                        pathY[16] = 131;
                                        pathShadowY[16] = 138;
                                        pathX[17] = 95;
                                        pathY[17] = 131;
                                        pathShadowY[17] = 135;
                                        pathX[18] = -44;
                                        pathY[18] = -175;
                                        pathShadowY[18] = -185;
                                        pathX[19] = -34;
                                        pathY[19] = -172;
                                        pathShadowY[19] = -182;
                                        pathX[20] = -3;
                                        pathY[20] = -152;
                                        pathShadowY[20] = -162;
                                        pathX[21] = -49;
                                        pathY[21] = -139;
                                        pathShadowY[21] = -149;
                                        pathX[22] = -46;
                                        pathY[22] = -120;
                                        pathShadowY[22] = -130;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (ballRuns == 2) {
                                switch (randomVariant) {
                                    case 0:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 115;
                                        pathY[13] = 143;
                                        pathShadowY[13] = 153;
                                        pathX[14] = 104;
                                        pathY[14] = 137;
                                        pathShadowY[14] = 147;
                                        pathX[15] = 95;
                                        pathY[15] = 131;
                                        pathShadowY[15] = 141;
                                        pathX[16] = 86;
                                        pathY[16] = 124;
                                        pathShadowY[16] = 134;
                                        pathX[17] = 76;
                                        pathY[17] = 118;
                                        pathShadowY[17] = 128;
                                        pathX[18] = 76;
                                        pathY[18] = 118;
                                        pathShadowY[18] = 124;
                                        pathX[19] = -12;
                                        pathY[19] = -181;
                                        pathShadowY[19] = -91;
                                        pathX[20] = -2;
                                        pathY[20] = -178;
                                        pathShadowY[20] = -188;
                                        pathX[21] = -49;
                                        pathY[21] = -139;
                                        pathShadowY[21] = -149;
                                        pathX[22] = -46;
                                        pathY[22] = -120;
                                        pathShadowY[22] = -130;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    case 1:
                                    case 2:
                                        pathX[12] = 125;
                                        pathY[12] = 149;
                                        pathShadowY[12] = 159;
                                        pathX[13] = 112;
                                        pathY[13] = 145;
                                        pathShadowY[13] = 155;
                                        pathX[14] = 100;
                                        pathY[14] = 141;
                                        pathShadowY[14] = 151;
                                        pathX[15] = 87;
                                        pathY[15] = 137;
                                        pathShadowY[15] = 147;
                                        pathX[16] = 75;
                                        pathY[16] = 133;
                                        pathShadowY[16] = 143;
                                        pathX[17] = 63;
                                        pathY[17] = 129;
                                        pathShadowY[17] = 139;
                                        pathX[18] = 63;
                                        pathY[18] = 129;
                                        pathShadowY[18] = 135;
                                        pathX[19] = -42;
                                        pathY[19] = -157;
                                        pathShadowY[19] = -167;
                                        pathX[20] = -2;
                                        pathY[20] = -178;
                                        pathShadowY[20] = -88;
                                        pathX[21] = -49;
                                        pathY[21] = -139;
                                        pathShadowY[21] = -149;
                                        pathX[22] = -46;
                                        pathY[22] = -120;
                                        pathShadowY[22] = -130;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (ballRuns == 6) {
                            switch (randomVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    pathX[12] = 119;
                                    pathY[12] = 152;
                                    pathShadowY[12] = 162;
                                    pathX[13] = 108;
                                    pathY[13] = 147;
                                    pathShadowY[13] = 157;
                                    pathX[14] = 96;
                                    pathY[14] = 146;
                                    pathShadowY[14] = 156;
                                    pathX[15] = 83;
                                    pathY[15] = 141;
                                    pathShadowY[15] = 151;
                                    pathX[16] = 70;
                                    pathY[16] = 138;
                                    pathShadowY[16] = 148;
                                    pathX[17] = 58;
                                    pathY[17] = 135;
                                    pathShadowY[17] = 145;
                                    pathX[18] = 47;
                                    pathY[18] = 133;
                                    pathShadowY[18] = 143;
                                    pathX[19] = 35;
                                    pathY[19] = 129;
                                    pathShadowY[19] = 139;
                                    pathX[20] = 21;
                                    pathY[20] = 126;
                                    pathShadowY[20] = 136;
                                    pathX[21] = 8;
                                    pathY[21] = 120;
                                    pathShadowY[21] = 130;
                                    pathX[22] = -229;
                                    pathY[22] = -127;
                                    pathShadowY[22] = -137;
                                    pathX[23] = -192;
                                    pathY[23] = -100;
                                    break;
                                default:
                                    break;
                            }
                        } else if (ballRuns != 4 && ballRuns != 3) {
                            if (ballRuns == 2) {
                                switch (randomVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        pathX[12] = 119;
                                        pathY[12] = 150;
                                        pathShadowY[12] = 160;
                                        pathX[13] = 108;
                                        pathY[13] = 149;
                                        pathShadowY[13] = 159;
                                        pathX[14] = 97;
                                        pathY[14] = 148;
                                        pathShadowY[14] = 158;
                                        pathX[15] = 85;
                                        pathY[15] = 147;
                                        pathShadowY[15] = 157;
                                        pathX[16] = 73;
                                        pathY[16] = 147;
                                        pathShadowY[16] = 157;
                                        pathX[17] = 61;
                                        pathY[17] = 146;
                                        pathShadowY[17] = 156;
                                        pathX[18] = 49;
                                        pathY[18] = 145;
                                        pathShadowY[18] = 155;
                                        pathX[19] = -2;
                                        pathY[19] = -201;
                                        pathShadowY[19] = -211;
                                        pathX[20] = 0;
                                        pathY[20] = -172;
                                        pathShadowY[20] = -182;
                                        pathX[21] = -3;
                                        pathY[21] = -81;
                                        pathShadowY[21] = -191;
                                        pathX[22] = -229;
                                        pathY[22] = -127;
                                        pathShadowY[22] = -137;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (ballRuns == 1) {
                                switch (randomVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        pathX[12] = 119;
                                        pathY[12] = 150;
                                        pathShadowY[12] = 160;
                                        pathX[13] = 108;
                                        pathY[13] = 149;
                                        pathShadowY[13] = 159;
                                        pathX[14] = 97;
                                        pathY[14] = 148;
                                        pathShadowY[14] = 158;
                                        pathX[15] = 85;
                                        pathY[15] = 146;
                                        pathShadowY[15] = 158;
                                        pathX[16] = 85;
                                        pathY[16] = 147;
                                        pathShadowY[16] = 156;
                                        pathX[17] = 84;
                                        pathY[17] = 148;
                                        pathShadowY[17] = 154;
                                        pathX[18] = -14;
                                        pathY[18] = -201;
                                        pathShadowY[18] = -211;
                                        pathX[19] = -2;
                                        pathY[19] = -201;
                                        pathShadowY[19] = -211;
                                        pathX[20] = 0;
                                        pathY[20] = -172;
                                        pathShadowY[20] = -182;
                                        pathX[21] = -3;
                                        pathY[21] = -81;
                                        pathShadowY[21] = -191;
                                        pathX[22] = -229;
                                        pathY[22] = -127;
                                        pathShadowY[22] = -137;
                                        pathX[23] = -192;
                                        pathY[23] = -100;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            switch (randomVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    pathX[12] = 119;
                                    pathY[12] = 150;
                                    pathShadowY[12] = 160;
                                    pathX[13] = 108;
                                    pathY[13] = 149;
                                    pathShadowY[13] = 159;
                                    pathX[14] = 96;
                                    pathY[14] = 148;
                                    pathShadowY[14] = 158;
                                    pathX[15] = 83;
                                    pathY[15] = 147;
                                    pathShadowY[15] = 157;
                                    pathX[16] = 70;
                                    pathY[16] = 147;
                                    pathShadowY[16] = 157;
                                    pathX[17] = 58;
                                    pathY[17] = 147;
                                    pathShadowY[17] = 157;
                                    pathX[18] = 47;
                                    pathY[18] = 148;
                                    pathShadowY[18] = 158;
                                    pathX[19] = 35;
                                    pathY[19] = 146;
                                    pathShadowY[19] = 156;
                                    pathX[20] = 21;
                                    pathY[20] = 146;
                                    pathShadowY[20] = 156;
                                    pathX[21] = 5;
                                    pathY[21] = 144;
                                    pathShadowY[21] = 154;
                                    pathX[22] = -229;
                                    pathY[22] = -127;
                                    pathShadowY[22] = -137;
                                    pathX[23] = -192;
                                    pathY[23] = -100;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (ballRuns == 6) {
                        switch (randomVariant) {
                            case 0:
                            case 1:
                            case 2:
                                pathX[12] = 194;
                                pathY[12] = 163;
                                pathShadowY[12] = 173;
                                pathX[13] = 208;
                                pathY[13] = 158;
                                pathShadowY[13] = 168;
                                pathX[14] = 223;
                                pathY[14] = 152;
                                pathShadowY[14] = 162;
                                pathX[15] = 237;
                                pathY[15] = 147;
                                pathShadowY[15] = 157;
                                pathX[16] = 251;
                                pathY[16] = 141;
                                pathShadowY[16] = 151;
                                pathX[17] = 163;
                                pathY[17] = 136;
                                pathShadowY[17] = 146;
                                pathX[18] = 276;
                                pathY[18] = 130;
                                pathShadowY[18] = 140;
                                pathX[19] = 289;
                                pathY[19] = 125;
                                pathShadowY[19] = 135;
                                pathX[20] = 301;
                                pathY[20] = 121;
                                pathShadowY[20] = 131;
                                pathX[21] = 312;
                                pathY[21] = 114;
                                pathShadowY[21] = 124;
                                pathX[22] = -229;
                                pathY[22] = -127;
                                pathShadowY[22] = -137;
                                pathX[23] = -192;
                                pathY[23] = -100;
                                break;
                            default:
                                break;
                        }
                    } else if (ballRuns == 3) {
                        switch (randomVariant) {
                            case 0:
                            case 1:
                            case 2:
                                pathX[12] = 194;
                                pathY[12] = 163;
                                pathShadowY[12] = 173;
                                pathX[13] = 209;
                                pathY[13] = 159;
                                pathShadowY[13] = 169;
                                pathX[14] = 223;
                                pathY[14] = 155;
                                pathShadowY[14] = 165;
                                pathX[15] = 237;
                                pathY[15] = 152;
                                pathShadowY[15] = 162;
                                pathX[16] = 251;
                                pathY[16] = 149;
                                pathShadowY[16] = 159;
                                pathX[17] = 264;
                                pathY[17] = 145;
                                pathShadowY[17] = 155;
                                pathX[18] = 277;
                                pathY[18] = 141;
                                pathShadowY[18] = 151;
                                pathX[19] = 289;
                                pathY[19] = 137;
                                pathShadowY[19] = 147;
                                pathX[20] = 301;
                                pathY[20] = 134;
                                pathShadowY[20] = 144;
                                pathX[21] = -234;
                                pathY[21] = -96;
                                pathShadowY[21] = -106;
                                pathX[22] = -229;
                                pathY[22] = -127;
                                pathShadowY[22] = -137;
                                pathX[23] = -192;
                                pathY[23] = -100;
                                break;
                            default:
                                break;
                        }
                    } else if (ballRuns == 4) {
                        switch (randomVariant) {
                            case 0:
                            case 1:
                            case 2:
                                pathX[12] = 194;
                                pathY[12] = 163;
                                pathShadowY[12] = 173;
                                pathX[13] = 209;
                                pathY[13] = 159;
                                pathShadowY[13] = 169;
                                pathX[14] = 223;
                                pathY[14] = 155;
                                pathShadowY[14] = 165;
                                pathX[15] = 237;
                                pathY[15] = 152;
                                pathShadowY[15] = 162;
                                pathX[16] = 251;
                                pathY[16] = 149;
                                pathShadowY[16] = 159;
                                pathX[17] = 264;
                                pathY[17] = 145;
                                pathShadowY[17] = 155;
                                pathX[18] = 277;
                                pathY[18] = 141;
                                pathShadowY[18] = 151;
                                pathX[19] = 289;
                                pathY[19] = 137;
                                pathShadowY[19] = 147;
                                pathX[20] = 301;
                                pathY[20] = 134;
                                pathShadowY[20] = 144;
                                pathX[21] = -234;
                                pathY[21] = -96;
                                pathShadowY[21] = -106;
                                pathX[22] = -229;
                                pathY[22] = -127;
                                pathShadowY[22] = -137;
                                pathX[23] = -192;
                                pathY[23] = -100;
                                break;
                            default:
                                break;
                        }
                    } else if (ballRuns == 2 || ballRuns == 1) {
                        switch (randomVariant) {
                            case 0:
                            case 1:
                            case 2:
                                pathX[12] = 194;
                                pathY[12] = 163;
                                pathShadowY[12] = 173;
                                pathX[13] = 205;
                                pathY[13] = 157;
                                pathShadowY[13] = 167;
                                pathX[14] = 215;
                                pathY[14] = 149;
                                pathShadowY[14] = 159;
                                pathX[15] = 227;
                                pathY[15] = 142;
                                pathShadowY[15] = 152;
                                pathX[16] = 237;
                                pathY[16] = 136;
                                pathShadowY[16] = -210;
                                pathX[17] = -207;
                                pathY[17] = -199;
                                pathShadowY[17] = -209;
                                pathX[18] = -216;
                                pathY[18] = -197;
                                pathShadowY[18] = -207;
                                pathX[19] = -227;
                                pathY[19] = -194;
                                pathShadowY[19] = -204;
                                pathX[20] = -233;
                                pathY[20] = -151;
                                pathShadowY[20] = -165;
                                pathX[21] = -234;
                                pathY[21] = -96;
                                pathShadowY[21] = -106;
                                pathX[22] = -229;
                                pathY[22] = -127;
                                pathShadowY[22] = -137;
                                pathX[23] = -192;
                                pathY[23] = -100;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (ballRuns == 6) {
                    switch (randomVariant) {
                        case 0:
                            pathX[12] = 198;
                            pathY[12] = 165;
                            pathShadowY[12] = 175;
                            pathX[13] = 205;
                            pathY[13] = 154;
                            pathShadowY[13] = 164;
                            pathX[14] = 213;
                            pathY[14] = 143;
                            pathShadowY[14] = 153;
                            pathX[15] = 221;
                            pathY[15] = 132;
                            pathShadowY[15] = 142;
                            pathX[16] = 229;
                            pathY[16] = 121;
                            pathShadowY[16] = 131;
                            pathX[17] = 239;
                            pathY[17] = 105;
                            pathShadowY[17] = 115;
                            pathX[18] = 252;
                            pathY[18] = 89;
                            pathShadowY[18] = 99;
                            pathX[19] = 264;
                            pathY[19] = 76;
                            pathShadowY[19] = 86;
                            pathX[20] = 274;
                            pathY[20] = 61;
                            pathShadowY[20] = 71;
                            pathX[21] = 281;
                            pathY[21] = 76;
                            pathShadowY[21] = 86;
                            pathX[22] = -190;
                            pathY[22] = -60;
                            pathShadowY[22] = -100;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        case 1:
                        case 2:
                            pathX[12] = 198;
                            pathY[12] = 165;
                            pathShadowY[12] = 175;
                            pathX[13] = 209;
                            pathY[13] = 155;
                            pathShadowY[13] = 165;
                            pathX[14] = 222;
                            pathY[14] = 144;
                            pathShadowY[14] = 154;
                            pathX[15] = 236;
                            pathY[15] = 131;
                            pathShadowY[15] = 141;
                            pathX[16] = 250;
                            pathY[16] = 117;
                            pathShadowY[16] = 127;
                            pathX[17] = 263;
                            pathY[17] = 104;
                            pathShadowY[17] = 114;
                            pathX[18] = 276;
                            pathY[18] = 89;
                            pathShadowY[18] = 99;
                            pathX[19] = 290;
                            pathY[19] = 76;
                            pathShadowY[19] = 86;
                            pathX[20] = 301;
                            pathY[20] = 61;
                            pathShadowY[20] = 71;
                            pathX[21] = 309;
                            pathY[21] = 76;
                            pathShadowY[21] = 86;
                            pathX[22] = -219;
                            pathY[22] = -94;
                            pathShadowY[22] = -104;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        default:
                            break;
                    }
                } else if (ballRuns == 3) {
                    switch (randomVariant) {
                        case 0:
                        case 1:
                        case 2:
                            pathX[12] = 198;
                            pathY[12] = 165;
                            pathShadowY[12] = 175;
                            pathX[13] = 212;
                            pathY[13] = 157;
                            pathShadowY[13] = 167;
                            pathX[14] = 225;
                            pathY[14] = 150;
                            pathShadowY[14] = 160;
                            pathX[15] = 237;
                            pathY[15] = 144;
                            pathShadowY[15] = 154;
                            pathX[16] = 249;
                            pathY[16] = 139;
                            pathShadowY[16] = 149;
                            pathX[17] = 260;
                            pathY[17] = 134;
                            pathShadowY[17] = 144;
                            pathX[18] = 271;
                            pathY[18] = 129;
                            pathShadowY[18] = 139;
                            pathX[19] = 281;
                            pathY[19] = 126;
                            pathShadowY[19] = 136;
                            pathX[20] = 292;
                            pathY[20] = 123;
                            pathShadowY[20] = 133;
                            pathX[21] = -228;
                            pathY[21] = -153;
                            pathShadowY[21] = -163;
                            pathX[22] = -219;
                            pathY[22] = -94;
                            pathShadowY[22] = -104;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        default:
                            break;
                    }
                } else if (ballRuns == 4) {
                    switch (randomVariant) {
                        case 0:
                            pathX[12] = 195;
                            pathY[12] = 163;
                            pathShadowY[12] = 173;
                            pathX[13] = 199;
                            pathY[13] = 153;
                            pathShadowY[13] = 163;
                            pathX[14] = 203;
                            pathY[14] = 143;
                            pathShadowY[14] = 153;
                            pathX[15] = 207;
                            pathY[15] = 132;
                            pathShadowY[15] = 142;
                            pathX[16] = 211;
                            pathY[16] = 121;
                            pathShadowY[16] = 131;
                            pathX[17] = 215;
                            pathY[17] = 111;
                            pathShadowY[17] = 121;
                            pathX[18] = 219;
                            pathY[18] = 102;
                            pathShadowY[18] = 112;
                            pathX[19] = 222;
                            pathY[19] = 93;
                            pathShadowY[19] = 103;
                            pathX[20] = -292;
                            pathY[20] = -123;
                            pathShadowY[20] = -133;
                            pathX[21] = -228;
                            pathY[21] = -153;
                            pathShadowY[21] = -163;
                            pathX[22] = -219;
                            pathY[22] = -94;
                            pathShadowY[22] = -104;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            // Caught by the right fielder
                            if (specialOver) {
                                // The right catch fires at ballFrame 36 in a special over and 26
                                // otherwise.
                                if (ballFrame == 36) {
                                    rightCatch = true;
                                    batterOut = true;
                                }
                                break;
                            }
                            if (ballFrame == 26) {
                                rightCatch = true;
                                batterOut = true;
                            }
                            break;
                        case 1:
                            pathX[12] = 195;
                            pathY[12] = 163;
                            pathShadowY[12] = 173;
                            pathX[13] = 205;
                            pathY[13] = 154;
                            pathShadowY[13] = 164;
                            pathX[14] = 217;
                            pathY[14] = 143;
                            pathShadowY[14] = 153;
                            pathX[15] = 228;
                            pathY[15] = 133;
                            pathShadowY[15] = 143;
                            pathX[16] = 239;
                            pathY[16] = 124;
                            pathShadowY[16] = 134;
                            pathX[17] = 246;
                            pathY[17] = 118;
                            pathShadowY[17] = 128;
                            pathX[18] = 253;
                            pathY[18] = 112;
                            pathShadowY[18] = 122;
                            pathX[19] = 260;
                            pathY[19] = 107;
                            pathShadowY[19] = 117;
                            pathX[20] = 266;
                            pathY[20] = 102;
                            pathShadowY[20] = 112;
                            pathX[21] = 271;
                            pathY[21] = 97;
                            pathShadowY[21] = 107;
                            pathX[22] = -229;
                            pathY[22] = -127;
                            pathShadowY[22] = -137;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            // Fielded by the right fielder
                            if (specialOver) {
                                if (ballFrame == 30) {
                                    rightFielded = true;
                                }
                                break;
                            }
                            // The right stop fires at ballFrame 24, or 30 in a special over.
                            if (ballFrame == 24) {
                                rightFielded = true;
                            }
                            break;
                        case 2:
                            pathX[12] = 195;
                            pathY[12] = 163;
                            pathShadowY[12] = 173;
                            pathX[13] = 206;
                            pathY[13] = 156;
                            pathShadowY[13] = 166;
                            pathX[14] = 217;
                            pathY[14] = 149;
                            pathShadowY[14] = 159;
                            pathX[15] = 230;
                            pathY[15] = 142;
                            pathShadowY[15] = 152;
                            pathX[16] = 243;
                            pathY[16] = 135;
                            pathShadowY[16] = 145;
                            pathX[17] = 154;
                            pathY[17] = 128;
                            pathShadowY[17] = 138;
                            pathX[18] = 267;
                            pathY[18] = 120;
                            pathShadowY[18] = 130;
                            pathX[19] = 279;
                            pathY[19] = 114;
                            pathShadowY[19] = 124;
                            pathX[20] = 192;
                            pathY[20] = 106;
                            pathShadowY[20] = 116;
                            pathX[21] = 304;
                            pathY[21] = 99;
                            pathShadowY[21] = 109;
                            pathX[22] = -229;
                            pathY[22] = -127;
                            pathShadowY[22] = -137;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        default:
                            break;
                    }
                } else if (ballRuns == 1) {
                    switch (randomVariant) {
                        case 0:
                        case 1:
                        case 2:
                            pathX[12] = 195;
                            pathY[12] = 163;
                            pathShadowY[12] = 173;
                            pathX[13] = 202;
                            pathY[13] = 156;
                            pathShadowY[13] = 166;
                            pathX[14] = 210;
                            pathY[14] = 149;
                            pathShadowY[14] = 159;
                            pathX[15] = 218;
                            pathY[15] = 143;
                            pathShadowY[15] = 153;
                            pathX[16] = 226;
                            pathY[16] = 136;
                            pathShadowY[16] = 146;
                            pathX[17] = 226;
                            pathY[17] = 137;
                            pathShadowY[17] = 145;
                            pathX[18] = 226;
                            pathY[18] = 138;
                            pathShadowY[18] = 145;
                            pathX[19] = -168;
                            pathY[19] = -154;
                            pathShadowY[19] = -164;
                            pathX[20] = -174;
                            pathY[20] = -147;
                            pathShadowY[20] = -157;
                            pathX[21] = -232;
                            pathY[21] = -139;
                            pathShadowY[21] = -149;
                            pathX[22] = -229;
                            pathY[22] = -127;
                            pathShadowY[22] = -137;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        default:
                            break;
                    }
                } else if (ballRuns == 2) {
                    switch (randomVariant) {
                        case 0:
                            pathX[12] = 195;
                            pathY[12] = 163;
                            pathShadowY[12] = 173;
                            pathX[13] = 202;
                            pathY[13] = 156;
                            pathShadowY[13] = 166;
                            pathX[14] = 210;
                            pathY[14] = 149;
                            pathShadowY[14] = 159;
                            pathX[15] = 218;
                            pathY[15] = 143;
                            pathShadowY[15] = 153;
                            pathX[16] = 226;
                            pathY[16] = 136;
                            pathShadowY[16] = 146;
                            pathX[17] = 226;
                            pathY[17] = 137;
                            pathShadowY[17] = 145;
                            pathX[18] = 226;
                            pathY[18] = 138;
                            pathShadowY[18] = 145;
                            pathX[19] = 236;
                            pathY[19] = 129;
                            pathShadowY[19] = 139;
                            pathX[20] = 247;
                            pathY[20] = 122;
                            pathShadowY[20] = 132;
                            pathX[21] = 247;
                            pathY[21] = 122;
                            pathShadowY[21] = 130;
                            pathX[22] = -229;
                            pathY[22] = -127;
                            pathShadowY[22] = -137;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        case 1:
                        case 2:
                            pathX[12] = 190;
                            pathY[12] = 161;
                            pathShadowY[12] = 171;
                            pathX[13] = 196;
                            pathY[13] = 152;
                            pathShadowY[13] = 162;
                            pathX[14] = 201;
                            pathY[14] = 145;
                            pathShadowY[14] = 155;
                            pathX[15] = 207;
                            pathY[15] = 137;
                            pathShadowY[15] = 147;
                            pathX[16] = 213;
                            pathY[16] = 129;
                            pathShadowY[16] = 139;
                            pathX[17] = 219;
                            pathY[17] = 120;
                            pathShadowY[17] = 130;
                            pathX[18] = 224;
                            pathY[18] = 112;
                            pathShadowY[18] = 122;
                            pathX[19] = 224;
                            pathY[19] = 112;
                            pathShadowY[19] = 118;
                            pathX[20] = 224;
                            pathY[20] = 112;
                            pathShadowY[20] = 115;
                            pathX[21] = -238;
                            pathY[21] = -166;
                            pathShadowY[21] = -176;
                            pathX[22] = -229;
                            pathY[22] = -127;
                            pathShadowY[22] = -137;
                            pathX[23] = -192;
                            pathY[23] = -100;
                            break;
                        default:
                            break;
                    }
                }
                // The flight draws points 12-19 one frame each, then points 20-22 two frames each.
                // From flightFrame 14 onward the dot is no longer drawn.
                if (flightFrame < 1) {
                    drawDarkDot(graphics, pathX[12], pathShadowY[12], 8);
                    drawWhiteDot(graphics, pathX[12], pathY[12], 8);
                } else if (flightFrame < 2) {
                    drawDarkDot(graphics, pathX[13], pathShadowY[13], 8);
                    drawWhiteDot(graphics, pathX[13], pathY[13], 8);
                } else if (flightFrame < 3) {
                    drawDarkDot(graphics, pathX[14], pathShadowY[14], 8);
                    drawWhiteDot(graphics, pathX[14], pathY[14], 8);
                } else if (flightFrame < 4) {
                    drawDarkDot(graphics, pathX[15], pathShadowY[15], 7);
                    drawWhiteDot(graphics, pathX[15], pathY[15], 8);
                } else if (flightFrame < 5) {
                    drawDarkDot(graphics, pathX[16], pathShadowY[16], 7);
                    drawWhiteDot(graphics, pathX[16], pathY[16], 8);
                } else if (flightFrame < 6) {
                    drawDarkDot(graphics, pathX[17], pathShadowY[17], 7);
                    drawWhiteDot(graphics, pathX[17], pathY[17], 8);
                } else if (flightFrame < 7) {
                    drawDarkDot(graphics, pathX[18], pathShadowY[18], 5);
                    drawWhiteDot(graphics, pathX[18], pathY[18], 7);
                } else if (flightFrame < 8) {
                    drawDarkDot(graphics, pathX[19], pathShadowY[19], 5);
                    drawWhiteDot(graphics, pathX[19], pathY[19], 7);
                } else if (flightFrame < 10) {
                    drawDarkDot(graphics, pathX[20], pathShadowY[20], 4);
                    drawWhiteDot(graphics, pathX[20], pathY[20], 7);
                } else if (flightFrame < 12) {
                    drawDarkDot(graphics, pathX[21], pathShadowY[21], 4);
                    drawWhiteDot(graphics, pathX[21], pathY[21], 6);
                } else if (flightFrame < 14) {
                    drawWhiteDot(graphics, pathX[22], pathY[22], 5);
                }
            }
            // Draw all cricket shots
            drawCoverDrive(graphics);
            // Each stroke method returns at once unless its side flag and Armed flag are set, and
            // one accepted key press arms a single flag per ball, so at most one stroke draws.
            drawCoverDrive2(graphics);
            drawHookShot(graphics);
            drawMidwicketShot(graphics);
            drawMidwicketPull(graphics);
            drawMidwicketSix(graphics);
            drawSquareCut(graphics);
            drawSquareDrive(graphics);
            drawSquarePull(graphics);
            drawSweep(graphics);
        }
        // The waiting pose draws nothing once a stroke has cleared batterIdle, so the stroke
        // pictures stand in for it.
        drawBatterIdle(graphics);
        // Stumps draw after the batter; with the ball live this is the only call, so a bowled
        // wicket moves stumpState on once per paint.
        drawWicketStumps(graphics);
        // Special-over ending first; it replaces the non-spin stumps test and has its own end
        // frames.
        if (ballTimer == 0x18) {
            if (specialOver) {
                // After the approach, ballFrame 24-25 puts a large dot on point 12 and runs the
                // bowled test; points 13 to 18 follow two paints each, and from ballFrame 38 no
                // dot shows.
                if (ballFrame >= 24 && ballRuns <= 0 && ballRuns != -8) {
                    if (ballFrame < 26) {
                        drawWhiteDot(graphics, pathX[12], pathY[12], 12);
                        // Bowled rule: types 0 and 9 bowl a batter who missed, did not press, or
                        // picked a leg-side stroke; types 3 and 8 do the same for an off-side
                        // stroke. Example: on type 9 a right-key press during the run-up sets
                        // missedBall and scores nothing, so the ball bowls the batter; the test is
                        // skipped once ballRuns is above 0.
                        if ((trajectoryType == 0 || trajectoryType == 9) && (missedBall || !shotAttempted || legShotChosen)) {
                            bowledOut = true;
                            batterOut = true;
                        }
                        if ((trajectoryType == 3 || trajectoryType == 8) && (missedBall || !shotAttempted || offShotChosen)) {
                            bowledOut = true;
                            batterOut = true;
                        }
                    } else if (ballFrame < 0x1c) {
                        drawDarkDot(graphics, pathX[0xd], pathShadowY[0xd], 10);
                        drawWhiteDot(graphics, pathX[0xd], pathY[0xd], 0xd);
                    } else if (ballFrame < 0x1e) {
                        drawDarkDot(graphics, pathX[0xe], pathShadowY[0xe], 10);
                        drawWhiteDot(graphics, pathX[0xe], pathY[0xe], 0xd);
                    } else if (ballFrame < 0x20) {
                        drawDarkDot(graphics, pathX[0xf], pathShadowY[0xf], 10);
                        drawWhiteDot(graphics, pathX[0xf], pathY[0xf], 0xe);
                    } else if (ballFrame < 0x22) {
                        drawDarkDot(graphics, pathX[0x10], pathShadowY[0x10], 0xc);
                        drawWhiteDot(graphics, pathX[0x10], pathY[0x10], 0xe);
                    } else if (ballFrame < 0x24) {
                        drawDarkDot(graphics, pathX[0x11], pathShadowY[0x11], 0xc);
                        drawWhiteDot(graphics, pathX[0x11], pathY[0x11], 0xf);
                    } else if (ballFrame < 0x26) {
                        drawWhiteDot(graphics, pathX[0x12], pathY[0x12], 16);
                    }
                }
                // Spin overs with no hit run to ballFrame 45. A hit or a wicket (below) runs to
                // 44, or ends earlier when flightFrame passes 22.
                if (ballRuns <= 0 && ballRuns != -8) {
                    if (ballFrame < 45) {
                        ballFrame++;
                        return;
                    }
                    deliveryOver = true;
                    return;
                }
                // After a hit, the shot flight advances one step per frame through flightFrame,
                // independent of ballFrame. The delivery ends at whichever counter runs out first.
                if (boundaryHit && (ballRuns > 0 || ballRuns == -8)) {
                    if (flightFrame < 22) {
                        flightFrame++;
                    } else {
                        deliveryOver = true;
                    }
                }
                if (ballFrame < 44) {
                    ballFrame++;
                    return;
                }
                deliveryOver = true;
                return;
            }
            // Non-spin end of the approach. The step is slowdown + 2 frames per path point,
            // and the stump check starts after seven steps. Example: a medium-pace over
            // (startFrame 0, step 3) reaches this at ballFrame 21. A fast out-swing over
            // (startFrame -5, step 2) reaches it at ballFrame 9.
            if (ballFrame >= startFrame + (slowdown + 0x2) * 7 && ballRuns <= 0 && ballRuns != -8) {
                // The stumps test lasts one step, from startFrame + 7s to startFrame + 8s; for a
                // fast in-swing over that is ballFrame 14-15.
                if (ballFrame < startFrame + (slowdown + 0x2 << 3)) {
                    drawWhiteDot(graphics, pathX[0xc], pathY[0xc], 12);
                    // Same bowled rule as in the special-over branch.
                    if ((trajectoryType == 0 || trajectoryType == 9) && (missedBall || !shotAttempted || legShotChosen)) {
                        bowledOut = true;
                        batterOut = true;
                    }
                    if ((trajectoryType == 3 || trajectoryType == 8) && (missedBall || !shotAttempted || offShotChosen)) {
                        bowledOut = true;
                        batterOut = true;
                    }
                } else if (ballFrame < startFrame + (slowdown + 0x2 << 3)) {
                    drawDarkDot(graphics, pathX[0xd], pathShadowY[0xd], 10);
                    drawWhiteDot(graphics, pathX[0xd], pathY[0xd], 0xd);
                } else if (ballFrame < startFrame + (slowdown + 0x2) * 9) {
                    drawDarkDot(graphics, pathX[0xf], pathShadowY[0xf], 10);
                    drawWhiteDot(graphics, pathX[0xf], pathY[0xf], 0xe);
                } else if (ballFrame < startFrame + (slowdown + 0x2) * 10) {
                    drawWhiteDot(graphics, pathX[0x12], pathY[0x12], 0xf);
                }
            }
            // Struck or out: the same ending as in a special over, capped at ballFrame 44 and,
            // after contact, flightFrame 22.
            if (ballRuns > 0 || ballRuns == -8) {
                if (boundaryHit && (ballRuns > 0 || ballRuns == -8)) {
                    if (flightFrame < 22) {
                        flightFrame++;
                    } else {
                        deliveryOver = true;
                    }
                }
                if (ballFrame < 44) {
                    ballFrame++;
                    return;
                }
                deliveryOver = true;
                return;
            }
            // An unhit ball runs on 8 paints past the tenth step. Example: medium pace (startFrame
            // 0, step 3) ends at ballFrame 38, fast out-swing (startFrame -5, step 2) at 23, fast
            // in-swing at 28.
            if (ballFrame < startFrame + (slowdown + 2) * 10 + 8) {
                ballFrame++;
                return;
            }
            deliveryOver = true;
        }
    }

    /**
     * Fills a round dot whose bounding box starts r pixels up and left of (cx, cy) and is r wide
     * and high, so it sits above-left of the point; drawDarkDot draws the shadow with the same
     * geometry in its own colour.
     */
    private static void drawWhiteDot(Graphics g, int cx, int cy, int r) {
        g.setColor(16777215);
        g.fillArc(cx - r, cy - r, r, r, 0, 360);
    }

    private static void drawDarkDot(Graphics g, int cx, int cy, int r) {
        g.setColor(33, 55, 12);
        g.fillArc(cx - r, cy - r, r, r, 0, 360);
    }

    // Frames during which a shot meets the ball, by the over's delivery type
    private void setHitWindow() {
        // The windows follow the first pass's four-over cycle: out-swing 3-13, in-swing 7-17,
        // medium pace 11-21, spin 17-26, both bounds exclusive. Example: in over 1 a stroke
        // checked at ballFrame 8 to 16 meets the ball. Overs without a case and tiers other than 1
        // and 2 keep the previous bounds.
        switch (GMIDlet.menuScreen.tier) {
            case 1:
            case 2:
                switch (GMIDlet.menuScreen.matchOvers) {
                    case 2:
                        switch (overs) {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (overs) {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (overs) {
                            case 0:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        switch (overs) {
                            case 0:
                            case 4:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 10:
                        switch (overs) {
                            case 0:
                            case 4:
                            case 8:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 20:
                        switch (overs) {
                            case 0:
                            case 4:
                            case 8:
                            case 12:
                            case 0x10:
                                hitWindowStart = 3;
                                hitWindowEnd = 13;
                                break;
                            case 1:
                            case 5:
                            case 9:
                            case 13:
                            case 17:
                                hitWindowStart = 7;
                                hitWindowEnd = 17;
                                break;
                            case 2:
                            case 6:
                            case 10:
                            case 14:
                            case 18:
                                hitWindowStart = 11;
                                hitWindowEnd = 21;
                                break;
                            case 3:
                            case 7:
                            case 11:
                            case 15:
                            case 19:
                                hitWindowStart = 17;
                                hitWindowEnd = 26;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs for the out-swing overs, keyed on the ballFrame of the paint where the hit check first
     * sees the armed stroke: 6 at frame 8, then 4, 3, 2 and 1 symmetrically out to frames 4 and
     * 12. Any other frame leaves ballRuns at 0, and either way scoreNotDone closes scoring for the
     * ball.
     */
    private void scoreShotFirst() {
        if (ballDelivered && scoreNotDone) {
            switch (ballFrame) {
                case 4:
                case 12:
                    ballRuns = 1;
                    break;
                case 5:
                case 11:
                    ballRuns = 2;
                    break;
                case 6:
                case 10:
                    ballRuns = 3;
                    break;
                case 7:
                case 9:
                    ballRuns = 4;
                    break;
                case 8:
                    ballRuns = 6;
                    break;
                default:
                    break;
            }
            scoreNotDone = false;
        }
    }

    /**
     * In-swing table: 6 at frame 12, 4 at 11 and 13, 3 at 9-10 and 14-15, 2 at 7-8 and 16-17, 1 at
     * 5-6 and 18-19.
     */
    private void scoreShotSecond() {
        if (ballDelivered && scoreNotDone) {
            switch (ballFrame) {
                case 5:
                case 6:
                case 18:
                case 19:
                    ballRuns = 1;
                    break;
                case 7:
                case 8:
                case 16:
                case 17:
                    ballRuns = 2;
                    break;
                case 9:
                case 10:
                case 14:
                case 15:
                    ballRuns = 3;
                    break;
                case 11:
                case 13:
                    ballRuns = 4;
                    break;
                case 12:
                    ballRuns = 6;
                    break;
                default:
                    break;
            }
            scoreNotDone = false;
        }
    }

    /**
     * Medium-pace table centred on frame 16 for a 6, with 4 at 15 and 17 and each lower value two
     * frames wide on each side, down to 1 at 9-10 and 22-23.
     */
    private void scoreShotThird() {
        if (ballDelivered && scoreNotDone) {
            switch (ballFrame) {
                case 9:
                case 10:
                case 22:
                case 23:
                    ballRuns = 1;
                    break;
                case 11:
                case 12:
                case 20:
                case 21:
                    ballRuns = 2;
                    break;
                case 13:
                case 14:
                case 18:
                case 19:
                    ballRuns = 3;
                    break;
                case 15:
                case 17:
                    ballRuns = (4);
                    break;
                case 16:
                    ballRuns = 6;
                    break;
                default:
                    break;
            }
            scoreNotDone = false;
        }
    }

    /**
     * Spin table centred on frames 22-23 for a 6, with every value two frames wide on each side;
     * an arming seen at ballFrame 25 gives 4 and one at 31 gives 1.
     */
    private void scoreShotFourth() {
        if (ballDelivered && scoreNotDone) {
            switch (ballFrame) {
                case 14:
                case 15:
                case 30:
                case 31:
                    ballRuns = 1;
                    break;
                case 16:
                case 17:
                case 28:
                case 29:
                    ballRuns = 2;
                    break;
                case 18:
                case 19:
                case 26:
                case 27:
                    ballRuns = 3;
                    break;
                case 20:
                case 21:
                case 24:
                case 25:
                    ballRuns = (4);
                    break;
                case 22:
                case 23:
                    ballRuns = 6;
                    break;
                default:
                    break;
            }
            scoreNotDone = false;
        }
    }

    /**
     * Full-screen batting card for eleven rows, 17 px apart from y 20. The two current batters'
     * rows get the second green strip and the rest the first, and each row shows status, name,
     * runs, balls, fours and sixes from the shared GameData tables. A batter row of 11 or more
     * matches no drawn row, so then only the other rows are tiled.
     */
    private void drawScoreboard(Graphics g) {
        int i, j;
        g.setColor(0);
        g.fillRect(0x0, 0, getWidth(), getHeight());
        if (firstBatterRow < 11) {
            // Strips tile across the width in whole image widths from a 2-pixel margin; any
            // leftover width narrower than one strip stays black.
            for (i = 0x0; i < getWidth() / GameAssets.greenBackground2.getWidth(); i++) {
                g.drawImage(GameAssets.greenBackground2,
                        2 + i * GameAssets.greenBackground2.getWidth(),
                        20 + 17 * firstBatterRow, Graphics.TOP | Graphics.LEFT);
            }
        }
        if (secondBatterRow < 11) {
            for (i = 0x0; i < getWidth() / GameAssets.greenBackground2.getWidth(); i++) {
                g.drawImage(GameAssets.greenBackground2,
                        2 + i * GameAssets.greenBackground2.getWidth(),
                        20 + 17 * secondBatterRow, Graphics.TOP | Graphics.LEFT);
            }
        }
        for (i = 0; i < 11; i++) {
            if (i != firstBatterRow && i != secondBatterRow) {
                for (j = 0x0; j < getWidth() / GameAssets.greenBackground.getWidth(); j++) {
                    g.drawImage(GameAssets.greenBackground,
                            2 + j * GameAssets.greenBackground.getWidth(),
                            20 + i * 17, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        g.setColor(16777215);
        // Status column: BAT for either current row, otherwise OUT when batState is 0 and DNB when
        // it is not.
        for (i = 0x0; i < 11; i++) {
            if (i != firstBatterRow && i != secondBatterRow) {
                if (GameData.batState[i] == 0x0) {
                    GMIDlet.fontSmall.drawText(g, "OUT", 110, 20 + i * 17 + 0x2, Graphics.TOP | Graphics.LEFT);
                } else {
                    GMIDlet.fontSmall.drawText(g, "DNB", 110, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
                }
            } else {
                GMIDlet.fontSmall.drawText(g, "BAT", 110, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
            }
            g.drawLine(2, 0x14 + i * 17, getWidth() - 4, 0x14 + i * 17);
            GMIDlet.fontSmall.drawText(g, GMIDlet.menuScreen.squad[i], 0x4, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.batRuns[i]),
                    155, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.batBalls[i]),
                    185, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.fours[i]),
                    245, 0x14 + i * 17 + 2, Graphics.TOP | Graphics.LEFT);
            GMIDlet.fontSmall.drawText(g, String.valueOf(GameData.sixes[i]),
                    275, 20 + i * 17 + 0x2, Graphics.TOP | Graphics.LEFT);
        }
        g.drawRect(0x2, 20, getWidth() - 4, getHeight() - 52);
        for (i = 0; i < getWidth() / GameAssets.redBackground.getWidth(); i++) {
            g.drawImage(GameAssets.redBackground,
                    i * GameAssets.redBackground.getWidth(), 1, Graphics.TOP | Graphics.LEFT);
        }
        // Tier 1 shows a generic team label; tier 2 the player's country code string.
        if (GMIDlet.menuScreen.tier == 1) {
            GMIDlet.fontSmall.drawText(g, "My Team", 5, 2, Graphics.TOP | Graphics.LEFT);
        } else {
            GMIDlet.fontSmall.drawText(g, GMIDlet.menuScreen.myCountry, 5, 2, Graphics.TOP | Graphics.LEFT);
        }
        g.drawLine(145, 0x14, 145, getHeight() - 34);
        g.drawLine(210, 0x14, 210, getHeight() - 34);
        GMIDlet.fontSmall.drawText(g, GameData.headers[0], 123, 2, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, GameData.headers[1], 154, 2, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, GameData.headers[2], 184, 2, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, GameData.headers[3], 240, 2, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, GameData.headers[4], 270, 2, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmallRed.drawText(g, new StringBuffer("Over ").append(String.valueOf(overs)).append(".").append(String.valueOf(ballInOver)).append(" (").append(String.valueOf(GMIDlet.menuScreen.matchOvers)).append(" Overs)").toString(), 4, getHeight() - 30, Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmallRed.drawText(g, new StringBuffer("   ").append(String.valueOf(runs)).append(" / ").append(String.valueOf(wicketsDown)).toString(), 150, getHeight() - 30, Graphics.TOP | Graphics.LEFT);
        // The pound key leaves the scoreboard in either case; only the label follows matchWon.
        if (matchWon) {
            GMIDlet.fontSmall.drawText(g, "Next Level(" + '#' + ")",
                    getWidth() - 2, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);
        } else {
            GMIDlet.fontSmall.drawText(g, "Continue(" + '#' + ")",
                    getWidth() - 2, getHeight() - 2, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    /**
     * Full reset for a new attempt. It differs from the per-delivery reset in paint by also
     * clearing runs, wickets, overs, batting rows, the strike, the batting tables and the cached
     * result picture.
     */
    public final void resetMatch() {
        alertPlayed = 0x0;
        hookArmed = false;
        hookActive = false;
        squarePullArmed = false;
        squarePullActive = false;
        midwicketArmed = false;
        midwicketActive = false;
        midwicketPullArmed = false;
        midwicketPullActive = false;
        midwicketSixArmed = false;
        midwicketSixActive = false;
        sweepArmed = false;
        sweepActive = false;
        coverDriveArmed = false;
        coverDriveActive = false;
        coverDrive2Armed = false;
        coverDrive2Active = false;
        squareCutArmed = false;
        squareCutActive = false;
        squareDriveArmed = false;
        squareDriveActive = false;
        idleFrame = 0;
        idleReturning = false;
        ballTimer = 0;
        pauseTicks = 0;
        leftFielderFrame = 0;
        centreFielderFrame = 0;
        rightFielderFrame = 0;
        farRightFielderFrame = 0;
        leftFielderAnimOn = false;
        centreFielderAnimOn = false;
        rightFielderAnimOn = false;
        farRightFielderAnimOn = false;
        leftFielderAnimSteps = 0;
        centreFielderAnimSteps = 0;
        rightFielderAnimSteps = 0;
        farRightFielderAnimSteps = 0;
        gotBallFrame = 0;
        gotBallAnimOn = false;
        fieldingFrame = 0;
        fieldingAnimOn = false;
        legShot = 0;
        offShot = 0;
        strokeFrame = 0;
        legShotChosen = false;
        offShotChosen = false;
        trajectoryType = 0;
        ballFrame = 0;
        trajectoryChosen = 0x0;
        batterIdle = true;
        ballMet = false;
        ballDelivered = false;
        canSelect = true;
        scoreNotDone = true;
        deliveryOver = false;
        pauseFrames = 0;
        leftCatch = false;
        rightCatch = false;
        batterOut = false;
        randomVariant = 0x0;
        leftFielded = false;
        rightFielded = false;
        shotPickOpen = true;
        bowledOut = false;
        stumpState = 0;
        ballInOver = 0;
        runs = 0x0;
        frameCount = 0x0;
        ballRuns = 0;
        exiting = false;
        audioStarting = false;
        showingInfo = false;
        gameOver = false;
        wicketsDown = 0;
        wicketCounted = 0x0;
        overs = 0;
        ballRecorded = 0;
        missedBall = false;
        shotAttempted = false;
        randomChoice = 0x0;
        boundaryHit = false;
        flightFrame = 0x0;
        fieldingPending = false;
        bowlingPending = false;
        scoreRecorded = 0;
        scoreboardAfterWicket = false;
        scoreboardAfterOver = false;
        firstBatterRow = 0x0;
        secondBatterRow = 1;
        strikerSwapped = false;
        savedFirstBatterRow = 0;
        savedSecondBatterRow = 1;
        specialOver = false;
        int i;
        // The batting tables are shared statics, so a new attempt must clear them here for the 11
        // squad rows, and batState gets 1 (not out) for 12 entries.
        for (i = 0; i < 11; i++) {
            GameData.batRuns[i] = 0;
            GameData.fours[i] = 0;
            GameData.sixes[i] = 0;
            GameData.batBalls[i] = 0;
        }
        for (i = 0; i < 12; i++) {
            GameData.batState[i] = 0x1;
        }
        overComplete = false;
        matchWon = false;
        firstSixHit = false;
        boundaryStreak = 0;
        levelComplete = false;
        // Dropping the result picture lets the next win or loss load its own image, since paint
        // loads one only when the field is null.
        GameAssets.resultImage = null;
        System.gc();
    }

    /**
     * Called on each repaint; one call is one game tick. The order in the field branch matters:
     * drawDelivery steps the ball before the pause block reads deliveryOver, the hit check then
     * reads the new ballFrame, scoring follows in the same call, and the per-ball reset comes last
     * so it sees the pauseFrames set by this call.
     */
    public final void paint(Graphics graphics) {
        // The popup and lost screen are drawn by the blocks at the end, outside this guard.
        if (!showingInfo && !exiting && !gameOver) {
            fillBackground(graphics);
            // frameCount advances only on screens drawn inside this guard, so modulo-timed
            // animation waits while the popup or lost screen is up.
            if (frameCount < 2000) {
                frameCount++;
            } else {
                frameCount = 0x0;
            }
            if (levelComplete) {
                // The score background and digits load on first need and stay cached.
                if (GameAssets.scoreBackground == null) {
                    GameAssets.scoreBackground = loadImage("/sbg.png");
                }
                graphics.drawImage(GameAssets.scoreBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                if (scoreDigits == null) {
                    scoreDigits = new Image[10];
                    for (int i = 0; i < scoreDigits.length; i++) {
                        scoreDigits[i] = loadImage(
                                new StringBuffer("/score/s").append(i).append(".png").toString());
                    }
                }
                GMIDlet.fontBig.drawText(graphics, "Your Score",
                        GameAssets.screenWidth >>> 1, (GameAssets.screenHeight >>> 1) - 35, Graphics.VCENTER | Graphics.HCENTER);
                // Example: 1234 is drawn from x 82 as 1234 / 1000 = 1, (1234 - 1000) / 100 = 2,
                // (1234 - 1200) / 10 = 3 and 1234 - 1230 = 4, each one digit width to the right;
                // every digit uses the width of digit 0.
                int score = GameData.levelScores[GMIDlet.menuScreen.selectedLevel];
                // Score drawn digit by digit, centred by its length
                if (score >= 10000) {
                    graphics.drawImage(scoreDigits[score / 10000], 60, 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 10000 * 10000) / 1000],
                            60 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 1000 * 1000) / 100],
                            60 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 100 * 100) / 10],
                            60 + scoreDigits[0].getWidth() * 3, 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[score - score / 10 * 10],
                            60 + (scoreDigits[0].getWidth() << 2), 116, Graphics.TOP | Graphics.LEFT);
                } else if (score >= 1000 && score < 10000) {
                    graphics.drawImage(scoreDigits[score / 1000], 82, 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 1000 * 1000) / 100],
                            82 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 100 * 100) / 10],
                            82 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[score - score / 10 * 10],
                            82 + scoreDigits[0].getWidth() * 3, 116, Graphics.TOP | Graphics.LEFT);
                } else if (score >= 100 && score < 1000) {
                    graphics.drawImage(scoreDigits[score / 100], 96, 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[(score - score / 100 * 100) / 10],
                            96 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[score - score / 10 * 10],
                            96 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                } else if (score >= 10 && score < 100) {
                    graphics.drawImage(scoreDigits[score / 10], 117, 116, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(scoreDigits[score - score / 10 * 10], 117 + scoreDigits[0].getWidth(),
                            116, Graphics.TOP | Graphics.LEFT);
                } else {
                    // A single digit is centred with HCENTER | TOP instead of a computed
                    // x.
                    graphics.drawImage(scoreDigits[score], GameAssets.screenWidth / 2, 116, Graphics.HCENTER | Graphics.TOP);
                }
                GMIDlet.fontBig.drawText(graphics, "Submit(" + '*' + ")", 0, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
                GMIDlet.fontBig.drawText(graphics, "Next Level(" + '#' + ")", GameAssets.screenWidth, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
            } else if (matchWon) {
                graphics.setColor(0x0);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                if (GameAssets.resultImage == null) {
                    GameAssets.resultImage = loadImage("/panel/won.png");
                }
                graphics.drawImage(GameAssets.resultImage, GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (!scoreboardAfterWicket && !scoreboardAfterOver) {
                graphics.drawImage(GameAssets.background, 0, 0, Graphics.TOP | Graphics.LEFT);
                // The header is hidden while the level intro popup is up.
                if (!GMIDlet.menuScreen.levelIntroShowing && !showingInfo) {
                    // Header: teams, batters and overs
                    graphics.drawImage(GameAssets.topPanel, GameAssets.screenWidth / 2, 1, Graphics.HCENTER | Graphics.TOP);
                    switch (GMIDlet.menuScreen.tier) {
                        case 1: {
                            GMIDlet.fontSmall.drawText(graphics, new StringBuffer("My Team").append("     ").append(String.valueOf(runs))
                                    .append("/").append(String.valueOf(wicketsDown)).toString(), 96, 7, Graphics.TOP | Graphics.LEFT);
                            GMIDlet.fontSmall.drawText(graphics, new StringBuffer("Opp Team").append("     ").toString(),
                                    96, 23, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        case 2: {
                            graphics.drawImage(GameAssets.batterFlag, 90, 9, Graphics.TOP | Graphics.LEFT);
                            GMIDlet.fontSmall.drawText(graphics, new StringBuffer(GameData.countryNames[GMIDlet.menuScreen.myTeam]).append("     ").append(String.valueOf(runs))
                                    .append("/").append(String.valueOf(wicketsDown)).toString(), 126, 8, Graphics.TOP | Graphics.LEFT);
                            graphics.drawImage(GameAssets.bowlerFlag, 90, 25, Graphics.TOP | Graphics.LEFT);
                            GMIDlet.fontSmall.drawText(graphics, new StringBuffer(GameData.countryNames[GMIDlet.menuScreen.oppTeam]).append("     ").toString(),
                                    126, 24, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        default:
                            break;
                    }
                    // Levels 12-15 and above 20 add the first three letters of the level name
                    // beside the opponent.
                    if (GMIDlet.menuScreen.selectedLevel > 11 && GMIDlet.menuScreen.selectedLevel < 16
                            || GMIDlet.menuScreen.selectedLevel > 20) {
                        GMIDlet.fontSmall.drawText(graphics, GameData.levelNames[GMIDlet.menuScreen.selectedLevel].substring(0, 3),
                                191, 24, Graphics.TOP | Graphics.LEFT);
                    }
                    // Rows above 10 have no squad entry, so the header prints placeholders there.
                    if (savedFirstBatterRow > 10) {
                        GMIDlet.fontSmall.drawText(graphics, "Null", 96, 39, Graphics.TOP | Graphics.LEFT);
                        GMIDlet.fontSmall.drawText(graphics, "0", 200, 0x27, Graphics.TOP | Graphics.LEFT);
                    } else {
                        GMIDlet.fontSmall.drawText(graphics, GMIDlet.menuScreen.squad[savedFirstBatterRow], 96, 39, Graphics.TOP | Graphics.LEFT);
                        GMIDlet.fontSmall.drawText(graphics, String.valueOf(GameData.batRuns[savedFirstBatterRow]), 200, 0x27, Graphics.TOP | Graphics.LEFT);
                    }
                    if (savedSecondBatterRow > 10) {
                        GMIDlet.fontSmall.drawText(graphics, "Null", 96, 55, Graphics.TOP | Graphics.LEFT);
                        GMIDlet.fontSmall.drawText(graphics, "0", 200, 0x37, Graphics.TOP | Graphics.LEFT);
                    } else {
                        GMIDlet.fontSmall.drawText(graphics, GMIDlet.menuScreen.squad[savedSecondBatterRow], 96, 55, Graphics.TOP | Graphics.LEFT);
                        GMIDlet.fontSmall.drawText(graphics, String.valueOf(GameData.batRuns[savedSecondBatterRow]), 200, 0x37, Graphics.TOP | Graphics.LEFT);
                    }
                    // The pointer marks the striker: the upper row while strikerSwapped is false.
                    if (!strikerSwapped) {
                        graphics.drawImage(GameAssets.pointer, 186, 43, Graphics.TOP | Graphics.LEFT);
                    } else {
                        graphics.drawImage(GameAssets.pointer, 186, 58, Graphics.TOP | Graphics.LEFT);
                    }
                    // After the sixth ball overs has already risen, so the header shows, say,
                    // "Overs: 1.0 (5)" rather than 0.6.
                    if (ballInOver == 6) {
                        GMIDlet.fontSmall.drawText(graphics, new StringBuffer("Overs: ").append(String.valueOf(overs)).append(".0").append(" (")
                                .append(String.valueOf(GMIDlet.menuScreen.matchOvers)).append(")").toString(),
                                getWidth() / 2, 72, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        GMIDlet.fontSmall.drawText(graphics,
                                new StringBuffer("Overs: ").append(String.valueOf(overs)).append(".").append(String.valueOf(ballInOver)).append(" (")
                                        .append(String.valueOf(GMIDlet.menuScreen.matchOvers)).append(")").toString(), getWidth() / 2, 72, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                // Bowler run-up
                if (ballTimer < 16) {
                    showingBowlerName = true;
                    graphics.drawImage(GameAssets.bowlerImages[0], 170, 89, Graphics.TOP | Graphics.LEFT);
                } else if (ballTimer < 18) {
                    showingBowlerName = false;
                    graphics.drawImage(GameAssets.bowlerImages[(0)], 170, 89, Graphics.TOP | Graphics.LEFT);
                } else if (ballTimer < 20) {
                    graphics.drawImage(GameAssets.bowlerImages[(1)], 173, 88, Graphics.TOP | Graphics.LEFT);
                } else if (ballTimer < 22) {
                    graphics.drawImage(GameAssets.bowlerImages[(2)], 174, 84, Graphics.TOP | Graphics.LEFT);
                } else {
                    graphics.drawImage(GameAssets.bowlerImages[(3)], 168, 95, Graphics.TOP | Graphics.LEFT);
                }
                // pauseTicks climbs to 10 first, then ballTimer one per paint to 24, so the ball
                // goes live about 34 paints after the per-ball reset.
                if (ballTimer < 24) {
                    if (pauseTicks < (10)) {
                        pauseTicks++;
                    } else {
                        ballTimer++;
                    }
                }
                // Fielders
                if (!leftCatch && !leftFielded) {
                    // The left and right fielders swap their standing picture for the catch or
                    // stop animation; the centre and far-right fielders always stand.
                    graphics.drawImage(GameAssets.happyImages[leftFielderFrame], 30, 97, Graphics.TOP | Graphics.LEFT);
                } else if (leftCatch) {
                    // The catching fielder calls countWicket every frame; wicketCounted keeps
                    // the wicket count to one.
                    countWicket();
                    gotBallAnimOn = true;
                    drawFielderGotBall(graphics, 29, 97, 33, 97);
                } else if (leftFielded) {
                    fieldingAnimOn = true;
                    drawFielderFielding(graphics, 38, 106, 34, 114);
                }
                graphics.drawImage(GameAssets.happyImages[centreFielderFrame], 90, 88, Graphics.TOP | Graphics.LEFT);
                if (!rightCatch && !rightFielded) {
                    graphics.drawImage(GameAssets.happyImages[rightFielderFrame], 221, 87, Graphics.TOP | Graphics.LEFT);
                } else if (rightCatch) {
                    countWicket();
                    gotBallAnimOn = true;
                    drawFielderGotBall(graphics, 222, 88, 226, 87);
                } else if (rightFielded) {
                    fieldingAnimOn = true;
                    drawFielderFielding(graphics, 230, 97, 228, 105);
                }
                graphics.drawImage(GameAssets.happyImages[farRightFielderFrame], 280, 94, Graphics.TOP | Graphics.LEFT);
                // Celebrations step at a different rate per fielder (every 8, 14, 18 or 20
                // paints). Traced from image 0: 1, 2, back to 0, then 1, at which point the step
                // count is 3 and stepping stops, so each fielder holds image 1 until the per-ball
                // reset.
                if (leftFielderAnimOn) {
                    if (leftFielderFrame < (2)) {
                        if (leftFielderAnimSteps <= (2) && frameCount % 8 == 0) {
                            leftFielderAnimSteps++;
                            leftFielderFrame++;
                        }
                    } else {
                        if (leftFielderAnimSteps == (3)) {
                            leftFielderAnimOn = false;
                        }
                        leftFielderFrame = (0);
                    }
                }
                if (centreFielderAnimOn) {
                    if (centreFielderFrame < (2)) {
                        if (centreFielderAnimSteps <= (2) && frameCount % 14 == 0) {
                            centreFielderAnimSteps++;
                            centreFielderFrame++;
                        }
                    } else {
                        if (centreFielderAnimSteps == (3)) {
                            centreFielderAnimOn = false;
                        }
                        centreFielderFrame = (0);
                    }
                }
                if (rightFielderAnimOn) {
                    if (rightFielderFrame < (2)) {
                        if (rightFielderAnimSteps <= (2) && frameCount % 18 == 0) {
                            rightFielderAnimSteps++;
                            rightFielderFrame++;
                        }
                    } else {
                        if (rightFielderAnimSteps == (3)) {
                            rightFielderAnimOn = false;
                        }
                        rightFielderFrame = (0);
                    }
                }
                if (farRightFielderAnimOn) {
                    if (farRightFielderFrame < (2)) {
                        if (farRightFielderAnimSteps <= (2) && frameCount % 20 == 0) {
                            farRightFielderAnimSteps++;
                            farRightFielderFrame++;
                        }
                    } else {
                        if (farRightFielderAnimSteps == (3)) {
                            farRightFielderAnimOn = false;
                        }
                        farRightFielderFrame = (0);
                    }
                }
                // The stance picture goes down first; drawDelivery then draws the ball, the stroke
                // or waiting pose and the stumps over it.
                graphics.drawImage(GameAssets.battingStance, 129, 94, Graphics.TOP | Graphics.LEFT);
                drawDelivery(graphics);
                graphics.drawImage(GameAssets.bottomPanel, 0, GameAssets.screenHeight - GameAssets.bottomPanel.getHeight(), Graphics.TOP | Graphics.LEFT);
                // Bottom panel text: bowler and delivery during the first 16 run-up ticks, then
                // the over's ball badges.
                if (showingBowlerName) {
                    GMIDlet.fontSmall.drawText(graphics,
                            new StringBuffer(String.valueOf(bowlerName)).append(" (").append(deliveryName).append(")").toString(),
                            getWidth() / 2, getHeight() - 8 - 6, Graphics.VCENTER | Graphics.HCENTER);
                } else {
                    drawOverBalls(graphics, ballInOver);
                }
                // A dismissal sets the ball to a wicket and starts the celebrations
                if (rightCatch || leftCatch || bowledOut) {
                    leftFielderAnimOn = true;
                    centreFielderAnimOn = true;
                    rightFielderAnimOn = true;
                    farRightFielderAnimOn = true;
                    ballRuns = (-8);
                }
                // End-of-ball pause of 14 even paints, about 28 paints in all. The first step
                // counts the ball and, on the sixth, the over; the last step checks the level goal
                // and raises the scoreboard flags.
                if (deliveryOver) {
                    if (frameCount % 2 == 0) {
                        if (pauseFrames < (14)) {
                            // Guarded by pauseFrames 0, so the ball is counted once per pause.
                            if (pauseFrames == (0) && ballInOver < (6)) {
                                ballInOver++;
                                if (ballInOver == (6)) {
                                    overs++;
                                    overComplete = true;
                                }
                            }
                            pauseFrames++;
                        } else {
                            // Console trace of tier, level and ball result; play does not depend
                            // on it.
                            System.out.println(new StringBuffer("GMIDlet.introScreen.select_match_place_id=")
                                    .append(GMIDlet.menuScreen.tier).toString());
                            System.out.println(new StringBuffer("GMIDlet.introScreen.level_id=").append(GMIDlet.menuScreen.subIndex)
                                    .toString());
                            System.out.println(new StringBuffer("scores=").append(ballRuns).toString());
                            // Level goals
                            switch (GMIDlet.menuScreen.tier) {
                                case 1:
                                case 2:
                                    // Goals by subIndex for tiers 1 and 2: 0 a six, 1 reaching the
                                    // level's over count, 2-4 back-to-back sixes or boundaries,
                                    // 5-8 run totals. Each goal is judged once per ball, at the
                                    // end of its pause, from the last ball's ballRuns or the
                                    // running totals.
                                    switch (GMIDlet.menuScreen.subIndex) {
                                        case 0:
                                            if (ballRuns == (6)) {
                                                matchWon = true;
                                            }
                                            break;
                                        case 1:
                                            if (GMIDlet.menuScreen.tier == 1 && overs == GameData.team1Overs[1]) {
                                                matchWon = true;
                                            }
                                            if (GMIDlet.menuScreen.tier == 2 && overs == GameData.team1Overs[1]) {
                                                matchWon = true;
                                            }
                                            break;
                                        case 2:
                                            // Goal: two sixes in a row. The first six arms
                                            // firstSixHit; any other next ball disarms it.
                                            if (!firstSixHit) {
                                                if (ballRuns == (6)) {
                                                    firstSixHit = true;
                                                }
                                                break;
                                            }
                                            if (ballRuns == (6)) {
                                                matchWon = true;
                                                break;
                                            }
                                            firstSixHit = false;
                                            break;
                                        case 3:
                                            // Goal: three boundaries (4 or 6) in a row.
                                            // boundaryStreak tracks the current run of boundaries
                                            // and drops to 0 on any other result.
                                            switch (boundaryStreak) {
                                                case 0:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        break;
                                                    }
                                                    boundaryStreak = 1;
                                                    break;
                                                case 1:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        boundaryStreak = 0;
                                                        break;
                                                    }
                                                    boundaryStreak = 2;
                                                    break;
                                                case 2:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        boundaryStreak = 0;
                                                        break;
                                                    }
                                                    matchWon = true;
                                                    boundaryStreak = 0;
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case 4:
                                            // Same streak logic as case 3, but the streak counts
                                            // 0-3 and the fourth boundary in a row wins.
                                            switch (boundaryStreak) {
                                                case 0:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        break;
                                                    }
                                                    boundaryStreak = 1;
                                                    break;
                                                case 1:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        boundaryStreak = 0;
                                                        break;
                                                    }
                                                    boundaryStreak = 2;
                                                    break;
                                                case 2:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        boundaryStreak = 0;
                                                        break;
                                                    }
                                                    boundaryStreak = 3;
                                                    break;
                                                case 3:
                                                    if (ballRuns != 6 && ballRuns != 4) {
                                                        boundaryStreak = 0;
                                                        boundaryStreak = 0;
                                                        break;
                                                    }
                                                    matchWon = true;
                                                    boundaryStreak = 0;
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case 5:
                                            if (runs >= 4) {
                                                matchWon = true;
                                            }
                                            break;
                                        case 6:
                                            if (runs >= 60) {
                                                matchWon = true;
                                            }
                                            break;
                                        case 7:
                                            if (runs >= 100) {
                                                matchWon = true;
                                            }
                                            break;
                                        case 8:
                                            if (runs >= 200) {
                                                // Tier 1 wins on 200 runs; in tier 2 reaching 200
                                                // sets gameOver instead.
                                                if (GMIDlet.menuScreen.tier == 1) {
                                                    matchWon = true;
                                                } else {
                                                    gameOver = true;
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Both flags can be set after a wicket on the last ball of an over;
                            // the scoreboard shows once and the pound key clears both together.
                            if (overComplete) {
                                scoreboardAfterOver = true;
                            }
                            if (batterOut) {
                                scoreboardAfterWicket = true;
                            }
                            deliveryOver = false;
                        }
                    }
                    // A wicket marks the striker out, with the ball faced, once (scoreRecorded). The
                    // striker's row then moves on, skipping the partner's row. The row can reach 11,
                    // which the header shows as "Null".
                    if (batterOut) {
                        if (scoreRecorded == (0)) {
                            if (!strikerSwapped) {
                                GameData.batState[firstBatterRow] = 0;
                                GameData.batBalls[firstBatterRow]++;
                            } else {
                                GameData.batState[secondBatterRow] = 0;
                                GameData.batBalls[secondBatterRow]++;
                            }
                            scoreRecorded = (1);
                        }
                        // Next batter takes the dismissed one's place
                        if (!strikerSwapped) {
                            // This runs on every paint of the pause: a row equal to the partner's
                            // or already out moves down one per paint. Example: batters on rows 0
                            // and 1, row 0 out: row 0 moves to 1, clashes with the partner, moves
                            // to 2, and row 2 is not out, so it stops.
                            if ((firstBatterRow == secondBatterRow || GameData.batState[firstBatterRow] == 0) && firstBatterRow < 11) {
                                firstBatterRow++;
                            }
                        } else if ((secondBatterRow == firstBatterRow || GameData.batState[secondBatterRow] == 0) && secondBatterRow < 11) {
                            secondBatterRow++;
                        }
                        // Index 5 is the wicket message image.
                        graphics.drawImage(GameAssets.messageImages[5], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                    } else {
                        // One message per run value; 4 and 6 also call startMusic, on every paint
                        // of the pause.
                        switch (ballRuns) {
                            case 1:
                                graphics.drawImage(GameAssets.messageImages[0], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 2:
                                graphics.drawImage(GameAssets.messageImages[1], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 3:
                                graphics.drawImage(GameAssets.messageImages[2], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                break;
                            case 4:
                                graphics.drawImage(GameAssets.messageImages[3], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                GMIDlet.instance.startMusic();
                                break;
                            case 6:
                                graphics.drawImage(GameAssets.messageImages[4], GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                                GMIDlet.instance.startMusic();
                                break;
                            default:
                                break;
                        }
                        // ballRecorded makes the credit happen once per delivery, even though this
                        // code runs every paint during the pause. A dot ball counts as a ball faced.
                        if (ballRuns >= 0 && ballRecorded == 0) {
                            if (!strikerSwapped) {
                                if (ballRuns == (4)) {
                                    GameData.fours[firstBatterRow]++;
                                } else if (ballRuns == (6)) {
                                    GameData.sixes[firstBatterRow]++;
                                }
                                GameData.batRuns[firstBatterRow] += ballRuns;
                                GameData.batBalls[firstBatterRow]++;
                            } else {
                                if (ballRuns == (4)) {
                                    GameData.fours[secondBatterRow]++;
                                } else if (ballRuns == (6)) {
                                    GameData.sixes[secondBatterRow]++;
                                }
                                GameData.batBalls[secondBatterRow]++;
                                GameData.batRuns[secondBatterRow] += ballRuns;
                            }
                            // Only 1 or 3 runs change the striker, so the other row faces the next
                            // ball.
                            if (ballRuns == (3) || ballRuns == (1)) {
                                if (strikerSwapped) {
                                    strikerSwapped = false;
                                } else {
                                    strikerSwapped = true;
                                }
                            }
                            runs += ballRuns;
                            ballRecorded = 1;
                        }
                    }
                }
                // Off-side shots: did the stroke meet the ball?
                setHitWindow();
                // Only the group a stroke was picked for is checked: 0-2 for square cut and drive,
                // 9-11 for the cover drives. The check repeats on every paint, so an early press
                // sets missedBall and later frames inside the window can still set ballMet.
                switch (trajectoryType) {
                    case 0:
                    case 1:
                    case 2:
                        if (squareCutArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                squareCutActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (squareDriveArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                squareDriveActive = true;
                                break;
                            }
                            missedBall = true;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        if (coverDriveArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                coverDriveActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (coverDrive2Armed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                coverDrive2Active = true;
                                break;
                            }
                            missedBall = true;
                        }
                        break;
                    default:
                        break;
                }
                // Leg-side shots
                setHitWindow();
                // Leg side: 3-5 hook, square pull and midwicket pull; 6-8 midwicket, six and
                // sweep. A leg press on types 0-2 or 9-11 arms the stroke kept in legShot, which
                // no group checks for those types, so that ball is neither met nor scored.
                switch (trajectoryType) {
                    case 3:
                    case 4:
                    case 5:
                        if (hookArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                hookActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (squarePullArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                squarePullActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (midwicketPullArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                midwicketPullActive = true;
                                break;
                            }
                            missedBall = true;
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (midwicketArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                midwicketActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (midwicketSixArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                midwicketSixActive = true;
                                break;
                            }
                            missedBall = true;
                            break;
                        }
                        if (sweepArmed) {
                            ballDelivered = true;
                            if (ballFrame > hitWindowStart && ballFrame < hitWindowEnd) {
                                ballMet = true;
                                sweepActive = true;
                                break;
                            }
                            missedBall = true;
                        }
                        break;
                    default:
                        break;
                }
                // Runs for the frame at which the ball was met
                switch (GMIDlet.menuScreen.tier) {
                    case 1:
                    case 2:
                        switch (GMIDlet.menuScreen.matchOvers) {
                            case 2:
                                switch (overs) {
                                    case 0:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                        scoreShotSecond();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 3:
                                switch (overs) {
                                    case 0:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                        scoreShotSecond();
                                        break;
                                    case 2:
                                        scoreShotThird();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 4:
                                switch (overs) {
                                    case 0:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                        scoreShotSecond();
                                        break;
                                    case 2:
                                        scoreShotThird();
                                        break;
                                    case 3:
                                        scoreShotFourth();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 5:
                                switch (overs) {
                                    case 0:
                                    case 4:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                        scoreShotSecond();
                                        break;
                                    case 2:
                                        scoreShotThird();
                                        break;
                                    case 3:
                                        scoreShotFourth();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 10:
                                switch (overs) {
                                    case 0:
                                    case 4:
                                    case 8:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                        scoreShotSecond();
                                        break;
                                    case 2:
                                    case 6:
                                        scoreShotThird();
                                        break;
                                    case 3:
                                    case 7:
                                        scoreShotFourth();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 20:
                                switch (overs) {
                                    case 0:
                                    case 4:
                                    case 8:
                                    case 12:
                                    case 16:
                                        scoreShotFirst();
                                        break;
                                    case 1:
                                    case 5:
                                    case 9:
                                    case 13:
                                    case 17:
                                        scoreShotSecond();
                                        break;
                                    case 2:
                                    case 6:
                                    case 10:
                                    case 14:
                                    case 18:
                                        scoreShotThird();
                                        break;
                                    case 3:
                                    case 7:
                                    case 11:
                                    case 15:
                                    case 19:
                                        scoreShotFourth();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // Delivery finished: prepare the next ball
                if (!deliveryOver && pauseFrames > 0) {
                    alertPlayed = 0;
                    hookArmed = false;
                    hookActive = false;
                    squarePullArmed = false;
                    squarePullActive = false;
                    midwicketArmed = false;
                    midwicketActive = false;
                    midwicketPullArmed = false;
                    midwicketPullActive = false;
                    midwicketSixArmed = false;
                    midwicketSixActive = false;
                    sweepArmed = false;
                    sweepActive = false;
                    coverDriveArmed = false;
                    coverDriveActive = false;
                    coverDrive2Armed = false;
                    coverDrive2Active = false;
                    squareCutArmed = false;
                    squareCutActive = false;
                    squareDriveArmed = false;
                    squareDriveActive = false;
                    idleFrame = (0);
                    idleReturning = false;
                    ballTimer = (0);
                    pauseTicks = (0);
                    leftFielderFrame = (0);
                    centreFielderFrame = (0);
                    rightFielderFrame = (0);
                    farRightFielderFrame = (0);
                    leftFielderAnimOn = false;
                    centreFielderAnimOn = false;
                    rightFielderAnimOn = false;
                    farRightFielderAnimOn = false;
                    leftFielderAnimSteps = (0);
                    centreFielderAnimSteps = (0);
                    rightFielderAnimSteps = (0);
                    farRightFielderAnimSteps = (0);
                    gotBallFrame = (0);
                    gotBallAnimOn = false;
                    fieldingFrame = (0);
                    fieldingAnimOn = false;
                    strokeFrame = (0);
                    legShotChosen = false;
                    offShotChosen = false;
                    trajectoryType = (0);
                    ballFrame = (0);
                    trajectoryChosen = (0);
                    batterIdle = true;
                    ballMet = false;
                    ballDelivered = false;
                    canSelect = true;
                    scoreNotDone = true;
                    deliveryOver = false;
                    leftCatch = false;
                    rightCatch = false;
                    batterOut = false;
                    randomVariant = (0);
                    leftFielded = false;
                    rightFielded = false;
                    shotPickOpen = true;
                    bowledOut = false;
                    wicketCounted = (0);
                    stumpState = (0);
                    // ballInOver is kept for balls 1-5 so the count goes on, and it wraps only
                    // after the sixth.
                    if (ballInOver == (6)) {
                        ballInOver = 0;
                    }
                    ballRecorded = (0);
                    missedBall = false;
                    shotAttempted = false;
                    randomChoice = (0);
                    boundaryHit = false;
                    flightFrame = (0);
                    scoreRecorded = (0);
                    pauseFrames = (0);
                    ballRuns = (0);
                    specialOver = false;
                    overComplete = false;
                    legShot = (0);
                    offShot = (0);
                    // Forces loadGameImages to reload the field background the next time it runs.
                    backgroundLoaded = 0;
                    System.gc();
                }
            } else {
                // Scoreboard after a wicket or an over; it stays until the pound key clears the
                // flags.
                drawScoreboard(graphics);
            }
        }
        // The popup draws over whatever was drawn above, and it also sets showingInfo, so from the
        // next paint the match is frozen until a key clears the flag.
        if (GMIDlet.menuScreen.levelIntroShowing || showingInfo) {
            if (GameAssets.popupImage == null) {
                GameAssets.popupImage = loadImage("/panel/pop.png");
            }
            graphics.drawImage(GameAssets.popupImage, GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            // Text by level: subIndex 2-4 are the back-to-back goals, and any other level shows
            // matchTarget.
            if (GMIDlet.menuScreen.subIndex == 4) {
                GMIDlet.fontSmall.drawText(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33 + 7,
                        Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(graphics, "4 boundaries", getWidth() / 2, getHeight() / 2 - 90 + 33 + 19, Graphics.HCENTER | Graphics.TOP);
            } else if (GMIDlet.menuScreen.subIndex == 2) {
                GMIDlet.fontSmall.drawText(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33 + 7,
                        Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(graphics, "sixes", getWidth() / 2, getHeight() / 2 - 90 + 33 + 19, Graphics.HCENTER | Graphics.TOP);
            } else if (GMIDlet.menuScreen.subIndex == 3) {
                GMIDlet.fontSmall.drawText(graphics, "Target: Back to back ", getWidth() / 2, getHeight() / 2 - 90 + 33
                        + 7, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmall.drawText(graphics, "3 boundaries", getWidth() / 2, getHeight() / 2 - 90 + 33 + 19,
                        Graphics.HCENTER | Graphics.TOP);
            } else {
                GMIDlet.fontSmall.drawText(graphics, new StringBuffer("Target: ").append(GMIDlet.menuScreen.matchTarget).toString(),
                        getWidth() / 2, getHeight() / 2 - 90 + 33 + 13, Graphics.HCENTER | Graphics.TOP);
            }
            // Overs remaining is matchOvers minus completed overs.
            GMIDlet.fontSmall.drawText(graphics,
                    new StringBuffer("Overs remaining: ").append(GMIDlet.menuScreen.matchOvers - overs).toString(), getWidth() / 2,
                    getHeight() / 2 - 90 + 66 + 8, Graphics.HCENTER | Graphics.TOP);
            GMIDlet.fontSmall.drawText(graphics, new StringBuffer("Wickets: ").append(GMIDlet.menuScreen.matchWickets).toString(), getWidth() / 2,
                    getHeight() / 2 - 90 + 99 - 2, Graphics.HCENTER | Graphics.TOP);
            GMIDlet.fontSmall.drawText(graphics, new StringBuffer("Points: ").append(GMIDlet.menuScreen.matchPoints).toString(), getWidth() / 2,
                    getHeight() / 2 - 90 + 132 - 7, Graphics.HCENTER | Graphics.TOP);
            showingInfo = true;
        }
        if (gameOver) {
            graphics.setColor(0x0);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            if (GameAssets.resultImage == null) {
                GameAssets.resultImage = loadImage("/panel/lost.png");
            }
            graphics.drawImage(GameAssets.resultImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    /**
     * Three keys serve each action: left/F/4 leg shot, right/H/6 off shot, fire/G/5 confirm, left
     * soft key/aux/star quit, right soft key/aux/pound next. Shot keys only arm flags; paint does
     * the hit test and scoring on later paints.
     */
    public final void keyPressed(int keyCode) {
        if (keyCode == KeyCodes.keyLeft || keyCode == KeyCodes.keyF || keyCode == KeyCodes.key4) {
            // Leg-side shot, picked at random for the delivery type
            shotAttempted = true;
            // shotPickOpen is cleared after the first pick, so only one shot can be armed per
            // delivery. shotAttempted is still set on every press, even when the pick is refused.
            if (canSelect && shotPickOpen) {
                // Picking a side clears the other side's flag; the stroke itself comes at random
                // from the group for the ball's trajectory.
                legShotChosen = true;
                if (legShotChosen) {
                    offShotChosen = false;
                    // Three leg-side strokes per group. Example: trajectory 7 with randomChoice 1
                    // sets legShot 4 and arms the midwicket six.
                    randomChoice = Math.abs(GMIDlet.menuScreen.random.nextInt() % 3);
                    // trajectoryType is 0 until the ball goes live at ballTimer 24, so a press
                    // during the run-up matches no case here and keeps legShot.
                    switch (trajectoryType) {
                        case 3:
                        case 4:
                        case 5:
                            switch (randomChoice) {
                                case 0:
                                    legShot = 0;
                                    break;
                                case 1:
                                    legShot = 1;
                                    break;
                                case 2:
                                    legShot = 3;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                            switch (randomChoice) {
                                case 0:
                                    legShot = 2;
                                    break;
                                case 1:
                                    legShot = 4;
                                    break;
                                case 2:
                                    legShot = 5;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                switch (legShot) {
                    case 0:
                        hookArmed = true;
                        break;
                    case 1:
                        squarePullArmed = true;
                        break;
                    case 2:
                        midwicketArmed = true;
                        break;
                    case 3:
                        midwicketPullArmed = true;
                        break;
                    case 4:
                        midwicketSixArmed = true;
                        break;
                    case 5:
                        sweepArmed = true;
                        break;
                    default:
                        break;
                }
                shotPickOpen = false;
            }
        } else if (keyCode == KeyCodes.keyRight || keyCode == KeyCodes.keyH || keyCode == KeyCodes.key6) {
            // Off-side shot, picked at random for the delivery type
            shotAttempted = true;
            if (canSelect && shotPickOpen) {
                offShotChosen = true;
                if (offShotChosen) {
                    legShotChosen = false;
                    // Two off-side strokes per group; types 3-8 match no case and keep offShot, 0
                    // after a reset, which arms the cover drive.
                    randomChoice = Math.abs(GMIDlet.menuScreen.random.nextInt() % 2);
                    switch (trajectoryType) {
                        case 0:
                        case 1:
                        case 2:
                            switch (randomChoice) {
                                case 0:
                                    offShot = 2;
                                    break;
                                case 1:
                                    offShot = 3;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 9:
                        case 10:
                        case 11:
                            switch (randomChoice) {
                                case 0:
                                    offShot = 0;
                                    break;
                                case 1:
                                    offShot = 1;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                switch (offShot) {
                    case 0:
                        coverDriveArmed = true;
                        break;
                    case 1:
                        coverDrive2Armed = true;
                        break;
                    case 2:
                        squareCutArmed = true;
                        break;
                    case 3:
                        squareDriveArmed = true;
                        break;
                    default:
                        break;
                }
                shotPickOpen = false;
            }
        } else if (keyCode == KeyCodes.keyFire || keyCode == KeyCodes.keyG || keyCode == KeyCodes.key5) {
            // On a result screen, a shot key drops the result image; after a loss it hands control
            // to menuScreen screen 111, after a win the score screen below follows.
            if (gameOver || matchWon) {
                if (GameAssets.resultImage != null) {
                    GameAssets.resultImage = null;
                    System.gc();
                }
            }
            // After a loss the menu takes over the display.
            if (gameOver) {
                GMIDlet.menuScreen.screen = 111;
                GMIDlet.display.setCurrent(GMIDlet.menuScreen);
            }
            // This closes the level intro popup and clears levelIntroShowing, so the header can be
            // drawn again.
            if (!scoreboardAfterWicket && !scoreboardAfterOver && !matchWon && GMIDlet.menuScreen.levelIntroShowing) {
                if (GameAssets.popupImage != null) {
                    GameAssets.popupImage = null;
                }
                System.gc();
                showingInfo = false;
                GMIDlet.menuScreen.levelIntroShowing = false;
            }
            // Lets repaintTask redraw a static screen once after this key.
            repaintPending = (0);
            // A win goes on to the score screen, which paint checks before the won picture.
            if (matchWon) {
                levelComplete = true;
            }
        } else if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyAuxR || keyCode == KEY_STAR) {
            // From the field, quitting reloads the menu's images and hands it the display; from
            // the score screen GameSettings is shown, and when both hold that call comes last.
            if (!scoreboardAfterWicket && !scoreboardAfterOver) {
                backgroundLoaded = 0;
                exiting = true;
                GMIDlet.menuScreen.pendingAction = 1;
                GameState.loadMenuImages();
                GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                GMIDlet.menuScreen.screen = 109;
            }
            if (levelComplete) {
                GMIDlet.display.setCurrent(new GameSettings());
            }
        } else if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyAuxS || keyCode == KEY_POUND) {
            // The pound key has three roles: next level from the score screen, toggling the target
            // popup during play, and leaving the scoreboard.
            if (levelComplete) {
                // Advance to the next level
                GMIDlet.menuScreen.levelIntroShowing = true;
                switch (GMIDlet.menuScreen.tier) {
                    case 1:
                        // On tier 1's last level the game moves to tier 2 and the menu. Otherwise
                        // the next tier-1 level's overs, wickets and target load from the GameData
                        // tables, with unlockedLevel offset by 7 (17 in tier 2).
                        if (GMIDlet.menuScreen.subIndex == GameData.levelTargets.length - 1) {
                            GMIDlet.menuScreen.pendingAction = 2;
                            GMIDlet.menuScreen.tier++;
                            GMIDlet.menuScreen.subIndex++;
                            GMIDlet.menuScreen.unlockedLevel = GMIDlet.menuScreen.subIndex + 7;
                            GMIDlet.menuScreen.screen = 111;
                            GMIDlet.display.setCurrent(GMIDlet.menuScreen);
                            break;
                        }
                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length) {
                            GMIDlet.menuScreen.subIndex++;
                            GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                            GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                            GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                            GMIDlet.menuScreen.unlockedLevel = GMIDlet.menuScreen.subIndex + 7;
                        }
                        break;
                    case 2:
                        // The index stops at the last entry of levelTargets, team1Overs and
                        // team1Wickets.
                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length - 1) {
                            GMIDlet.menuScreen.subIndex++;
                        }
                        GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                        GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                        GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                        GMIDlet.menuScreen.unlockedLevel = GMIDlet.menuScreen.subIndex + 17;
                        break;
                    default:
                        break;
                }
                // The score is recorded after subIndex has moved on; resetMatch then starts the
                // next attempt with both scoreboard flags cleared.
                GMIDlet.settings.recordLevelScore();
                repaintPending = 0;
                scoreboardAfterOver = false;
                scoreboardAfterWicket = false;
                resetMatch();
                levelComplete = false;
            } else if (!scoreboardAfterWicket && !scoreboardAfterOver) {
                if (showingInfo) {
                    showingInfo = false;
                } else {
                    showingInfo = true;
                }
            } else {
                // Leaving the scoreboard is the only point where the header's batter rows catch up
                // with the live rows.
                savedFirstBatterRow = firstBatterRow;
                savedSecondBatterRow = secondBatterRow;
                switch (GMIDlet.menuScreen.tier) {
                    case 1:
                        // Both tiers take the wicket limit from team1Wickets.
                        wicketLimit = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                        // For level 1 the goal is to last the overs, so reaching matchOvers does
                        // not end the game here; the goal check in paint decides it.
                        if (GMIDlet.menuScreen.subIndex != 1) {
                            if (levelComplete) {
                                switch (GMIDlet.menuScreen.tier) {
                                    case 1:
                                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length) {
                                            GMIDlet.menuScreen.subIndex++;
                                        }
                                        GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                                        break;
                                    case 2:
                                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length) {
                                            GMIDlet.menuScreen.subIndex++;
                                        }
                                        GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                                        break;
                                    default:
                                        break;
                                }
                                repaintPending = 0;
                                resetMatch();
                                break;
                            }
                            if (overs == GMIDlet.menuScreen.matchOvers) {
                                gameOver = true;
                            }
                        }
                        break;
                    case 2:
                        wicketLimit = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                        if (GMIDlet.menuScreen.subIndex != 1) {
                            if (matchWon) {
                                switch (GMIDlet.menuScreen.tier) {
                                    case 1:
                                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length) {
                                            GMIDlet.menuScreen.subIndex++;
                                        }
                                        GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                                        break;
                                    case 2:
                                        if (GMIDlet.menuScreen.subIndex < GameData.levelTargets.length - 1) {
                                            GMIDlet.menuScreen.subIndex++;
                                        }
                                        GMIDlet.menuScreen.matchOvers = GameData.team1Overs[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchWickets = GameData.team1Wickets[GMIDlet.menuScreen.subIndex];
                                        GMIDlet.menuScreen.matchTarget = GameData.levelTargets[GMIDlet.menuScreen.subIndex];
                                        break;
                                    default:
                                        break;
                                }
                                repaintPending = 0;
                                break;
                            }
                            if (overs == GMIDlet.menuScreen.matchOvers) {
                                gameOver = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Losing all allowed wickets ends the game unless the goal was met.
                if (wicketsDown == wicketLimit && !matchWon) {
                    gameOver = true;
                }
                // Clearing the flags sends paint back to the field view for the next ball.
                if (scoreboardAfterWicket && !scoreboardAfterOver) {
                    repaintPending = (0);
                    scoreboardAfterWicket = false;
                } else if (scoreboardAfterOver && !scoreboardAfterWicket) {
                    repaintPending = (0);
                    scoreboardAfterOver = false;
                } else if (scoreboardAfterWicket && scoreboardAfterOver) {
                    repaintPending = (0);
                    scoreboardAfterOver = false;
                    scoreboardAfterWicket = false;
                }
            }
            // Redraws at once after any pound-key action.
            repaint();
        }
    }

    // Result screens are painted once; the match is repainted every tick
    public final void repaintTask() {
        // During play repaint is asked on every tick, which is what drives all the game clocks; on
        // the scoreboard, won and score screens only one repaint follows each reset of
        // repaintPending.
        if (!scoreboardAfterWicket && !scoreboardAfterOver && !matchWon && !levelComplete) {
            repaint();
        } else if (repaintPending == (0)) {
            repaint();
            repaintPending = (1);
        }
    }

    /**
     * Runs when the canvas is shown and prepares GMIDlet.instance.player with the match tune, so
     * music can start later.
     */
    protected final void showNotify() {
        if (audioStarting) {
            return;
        }
        audioStarting = true;
        try {
            // MMAPI Player states: 0 is CLOSED and 300 is PREFETCHED. Only those states, or no
            // player, cause the player to be closed and rebuilt here. Errors are ignored, so the
            // screen still shows without music.
            if (GMIDlet.instance.player == null || GMIDlet.instance.player.getState() == Player.CLOSED
                    || GMIDlet.instance.player.getState() == Player.PREFETCHED) {
                if (GMIDlet.instance.player != null) {
                    GMIDlet.instance.player.close();
                }
                // The tune is read as a class-path resource and handed to the media manager as AMR
                // audio.
                InputStream introMusicStream = getClass().getResourceAsStream("/sound/app-5.amr");
                GMIDlet.instance.player = Manager.createPlayer(introMusicStream, "audio/amr");
                GMIDlet.instance.player.prefetch();
                GMIDlet.instance.player.realize();
            }
        } catch (Exception e) {
        }
        audioStarting = false;
    }

    /**
     * When the canvas is hidden the music stops and the player reference is dropped, so the next
     * showNotify builds a fresh one.
     */
    protected final void hideNotify() {
        if (GMIDlet.instance.player != null) {
            try {
                GMIDlet.instance.stopMusic();
            } catch (Exception e) {
            }
            GMIDlet.instance.player = (null);
        }
    }
}
