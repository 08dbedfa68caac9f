import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

// // // // // // // // //
// Main application class. Creates and manages the canvas screens,
// loads fonts and handles the lifecycle of the game audio.
// // // // // // // // //
public class GMIDlet extends MIDlet {

    /** Static instance reference to the GMIDlet */
    public static GMIDlet instance;

    /** Static instance reference to the game main menu screen */
    public static GameState menuScreen;

    /** Static instance reference to the game match screen */
    public static CricketGameScreen matchScreen;

    /** Static instance reference to the game scorecard screen */
    public static ScoreCard scoreCardScreen;

    public static CharacterAnimator batterAnimator;

    /** Static instance reference to the game effects */
    public static Effects effects;

    // Static instance reference to the font

    public static BitmapFont fontBig;

    public static BitmapFont fontBigGreen;

    public static BitmapFont fontSmall;

    public static BitmapFont fontSmallRed;

    public static BitmapFont fontSmallGreen;

    public static Display display;

    public static GameSettings settings;


    Player player;
    Player secondaryPlayer;

    /** The audio play state. */
    public int playState = 0;

    /** static instance for the highscore screen */
    public static HighScore highScoreScreen;

    /** static instance for the team match screen (tiers 1 and 2) */
    public static MatchScreen teamMatchScreen;

    /**
     * Builds every shared screen once and publishes them through static fields, so the other
     * classes can only reach them after this constructor has run.
     */
    public GMIDlet() {

        
        // Set before anything else so that code which goes through GMIDlet.instance, such as the
        // high score loader, finds this MIDlet.
        instance = this;

        /*For Keys*/
        KeyCodes.keyUp    = -1;
        // Negative codes are the ones the canvas reports for the directional, fire and soft keys
        // here; the positive codes after them are plain character values.
        KeyCodes.keyDown  = -2;
        KeyCodes.keyLeft  = -3;
        KeyCodes.keyRight = -4;
        KeyCodes.keyFire  = -5;
        KeyCodes.keySoftLeft = -6;
        KeyCodes.keySoftRight = -7;
        KeyCodes.keyT = 0x74;
        KeyCodes.keyB = 0x62;
        KeyCodes.keyF = 0x66;
        KeyCodes.keyH = 0x68;
        KeyCodes.keyG = 0x67;
        KeyCodes.key2 = Canvas.KEY_NUM2;
        KeyCodes.key8 = Canvas.KEY_NUM8;
        KeyCodes.key4 = Canvas.KEY_NUM4;
        KeyCodes.key6 = Canvas.KEY_NUM6;
        KeyCodes.key5 = Canvas.KEY_NUM5;
        // Both auxiliary keys share 10000, so a key handler that tests either one matches the same
        // code.
        KeyCodes.keyAuxR = 10000;
        KeyCodes.keyAuxS = 10000;

        /*For Fonts*/

        try {

            // Every font loads inside one try block, so if one file fails, that font and all the
            // ones after it stay null and later drawText calls on them would throw.
            fontBig = BitmapFont.load("/16_0_Fugu.fnt",16);
            fontBigGreen = BitmapFont.load("/16_g_Fugu.fnt",16);
            fontSmall = BitmapFont.load("/12_0_Fugu.fnt",12);
            fontSmallRed = BitmapFont.load("/12_r_Fugu.fnt",12);
            fontSmallGreen = BitmapFont.load("/12_g_Fugu.fnt",12);
            
        } catch (Exception e) {
            System.out.println("Font is not create!!");
        }

        /*Screens*/
        settings = new GameSettings();

        // Screens are built after the fonts and settings because their painting reads those static
        // fields.
        menuScreen = new GameState();
        matchScreen = new CricketGameScreen();

        teamMatchScreen = new MatchScreen();
        scoreCardScreen = new ScoreCard();
        batterAnimator = new CharacterAnimator();
        effects = new Effects();

        try {
            // getDisplay only runs once; an existing display is reused.
            if (display == null) {
                display = Display.getDisplay(this);
            }   //if ends

            display.setCurrent(menuScreen);
        } catch (Exception e) {
            System.out.println("start up exception."+e);
        }   //catch EX ends

        // Drives every frame: every 40 ms, about 25 frames a second, RepaintTask repaints or ticks
        // whichever screen is current.
        new Timer().schedule(new RepaintTask(), 0, 40);
    }

    /* Invoked when the MIDlet transitions from the paused state to the active state. It will also be invoked when the MIDlet is started for the first time. */
    public void startApp() {
        // On the first start this is the menu screen set in the constructor, so its showNotify
        // runs.
        Canvas displayable = (Canvas) display.getCurrent();
        if (displayable == menuScreen) {
            menuScreen.showNotify();
        } else if (displayable == matchScreen) {
            matchScreen.showNotify();
        }
    }

    /* Invoked when the MIDlet transitions from the active state to the paused state.*/
    public void pauseApp() {
        Canvas displayable = (Canvas) display.getCurrent();

        if (displayable == menuScreen) {
            menuScreen.hideNotify();
        } else if (displayable == matchScreen) {
            // A pause while the score card shows after a wicket or an over does not raise the
            // match's paused flag; only hideNotify runs.
            if (!matchScreen.wicketsEnded && !matchScreen.oversEnded) {
                matchScreen.paused = true;
            }
            matchScreen.hideNotify();
        }
    }

    /* Invoked when the MIDlet transitions from the paused state to the destroyed state.*/
    public void destroyApp(boolean unconditional) {
    }

    /* starts the game music */
    public final void startMusic() {
        // Music only starts after the match help has been shown, only when a player exists, and
        // only while playState is 0, so repeated calls cannot restart it.
        if (matchScreen.crowdSoundAllowed) {
            try {
                if (player == null || playState != 0) {
                    return;
                }
                player.start();
                playState = 1;
            } catch (Exception e) {
            }
        }
    }

    /* stops the game music */
    public final void stopMusic() {
        // Stopping resets playState, so a later startMusic starts the player again.
        if (player == null) {
            return;
        }
        try {
            player.stop();
            playState = 0;
        }
        catch (Exception e) {
        }
    }

}
