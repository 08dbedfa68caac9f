/*
 * Drives a full-screen J2ME game canvas through its splash, sound prompt, menus, level and team
 * selection, score, text and loading screens. It hands control to the two match screens and takes
 * it back when they return. The int field screen selects what paint draws and how keyPressed
 * reacts, so a screen change is just an assignment that shows on the next repaint. Images live in
 * static GameAssets fields: each screen loads the ones it needs when they are null and nulls those
 * it no longer needs, often followed by System.gc. Saved high scores, team data and the unlocked
 * level are parsed from one delimited string in the constructor.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * paint has cases for screen codes 101 to 109, 111 to 115, 117 and 119 to 122. Any other value,
 * such as 110, 116 or 118, leaves only what fillBackground draws.
 */
public final class GameState extends BaseCanvas{
    /**
     * Current screen code. The constructor starts it at 101. keyPressed changes it on input, and
     * paint changes it itself when a timed phase (101, 111) ends.
     */
    public int screen;
    /**
     * Set by the sound prompt on screen 102 and toggled by main-menu row 2. Each change is copied
     * into the match screen's musicEnabled. drawMenuItems reads it to label that row.
     */
    public boolean soundEnabled;
    /**
     * Team index 0 to 7, in the order used by setTeam, the flag array and the random pairing
     * table. Left/Right change it on screen 119, and the quick-match draw on screen 105 sets it.
     */
    public int myTeam;
    /**
     * Opponent index in the same 0 to 7 range. Both random draws that set it, on screens 105 and
     * 120, leave it different from myTeam.
     */
    public int oppTeam;
    private int subMenuIndex;
    /**
     * Pixel gap between the bottom of the loading image and the top of the progress bar on screen
     * 101.
     */
    private int loadBarGap;
    /**
     * Frame counter shared by the timed screens 101, 105 and 111. Each resets it to 0 when it
     * moves on, so the next timed screen starts counting from zero.
     */
    private int stateTimer;
    /**
     * Counts paints from 0 up to 2000 and then wraps to 0. Only its parity is used, by screen 101,
     * to advance the bar every second frame.
     */
    private int tickCounter;
    private int footerHeight;
    /**
     * With listSpacing, places menu rows: row i's text top is at 75 + 23 * i, so the seventh
     * main-menu row (i = 6) sits at 213.
     */
    private int listY;
    private int listSpacing;
    /**
     * Level data copied from the GameData tables when a level is chosen on screen 114. These
     * public fields are left for the match screens.
     */
    public String matchTarget;
    public int matchOvers;
    /**
     * Level tier 0, 1 or 2 that is highlighted on screen 122 and listed on screen 114. It is
     * raised by one, up to 2, when screen 111 ends with pendingAction 2.
     */
    private int levelTier;
    /**
     * With listItemHeight, places level-list rows: row i's text top is at 77 + 28 * i.
     */
    private int listTop;
    private int listItemHeight;
    /**
     * Number of level rows drawn at once. It starts at 6, but every paint of screen 114 sets it to
     * 5, and the key handlers read it for scrolling after that.
     */
    private int visibleItems;
    private int menuIndex;
    /**
     * Five ranked scores restored from the saved record. A value of 0 is shown as "---" on the
     * high-score screen.
     */
    public int[] highScores;
    public Random random;
    private int rowIndex;
    private int midScoreCount;
    private int highScoreCount;
    private int swapTemp;
    /**
     * Tier of the level actually started, derived from selectedLevel when OK is pressed on screen
     * 114. Tier 0 plays on GMIDlet.matchScreen; tiers 1 and 2 play on GMIDlet.teamMatchScreen.
     */
    public int tier;
    /**
     * Position of the started level within its tier, used to index the per-level GameData arrays.
     * It runs 0 to 6 for tier 0 and 0 to 8 for tiers 1 and 2.
     */
    public int subIndex = 0;
    public int matchPoints;
    public int matchWickets;
    public String oppCountry;
    public String myCountry;
    /**
     * One cursor per tier, kept separately, so going back to a tier on screen 114 restores the row
     * last highlighted there.
     */
    private int tier0Cursor;
    private int tier1Cursor;
    private int tier2Cursor;
    /**
     * When true, the next paint of screen 120 draws a new opponent. It is true at start and set
     * again each time a team is confirmed on screen 119.
     */
    private boolean needOppPick;
    /**
     * Global level index 0 to 24. Every paint of screen 114 recomputes it as the current tier's
     * cursor plus 0, 7 or 16, and keyPressed reads it on OK.
     */
    public int selectedLevel;
    /**
     * Highest global level index that may be started: a pick is accepted only when selectedLevel
     * is at most this value. It is restored from the saved record, else 0.
     */
    public int unlockedLevel;
    /**
     * Number of rows the level list has been scrolled. Up and Down on screen 114 change it, and
     * drawLevelList uses it to place lock boxes in the scrolled view.
     */
    private int scrollOffset;
    public boolean levelIntroShowing;
    /**
     * Ten digit images, index equal to the digit. They are loaded on the first paint of screen 106
     * and dropped by releaseSceneImages.
     */
    private Image[] scoreDigits;
    /**
     * Names list of the tier shown on screen 114, filled by its paint. The Down key reads its
     * length, so it needs that screen to have been drawn at least once.
     */
    private String[] currentLevelNames;
    /**
     * Eleven names of myTeam's side, filled by setTeam.
     */
    public String[] squad;
    /**
     * Chooses where screen 111 goes when its unloading frames end: 1 returns to the main menu, 2
     * opens the next tier's list, any other value opens the score screen. This class only ever
     * clears it to 0, so the other values come from outside.
     */
    public int pendingAction;

    /**
     * Sets layout constants, switches to full screen and records the size. It then restores saved
     * progress and prepares two audio players, leaving the canvas on the splash screen 101.
     */
    public GameState(){
        stateTimer=0;
        tickCounter=0;
        unlockedLevel=0;
        myTeam = 0;
        oppTeam = 0;
        highScores = new int[5];
        needOppPick = true;
        footerHeight=18;
        loadBarGap=20;
        listY=75;
        listSpacing = 23;
        listTop=77;
        listItemHeight=28;
        visibleItems = 6;
        midScoreCount=0;
        highScoreCount=0;
        scrollOffset=0;
        // Full-screen mode is set before width and height are read, so the stored size covers the
        // whole display rather than the area left after a title or command bar.
        setFullScreenMode(true);
        GameAssets.screenWidth = getWidth();
        GameAssets.screenHeight = getHeight();
        random = new Random();
        // savedData is read right after this call. A null or empty value leaves the defaults set
        // above: all high scores 0 and unlockedLevel 0.
        GameSettings.load();
        // saved record: five high scores, name, opponent index, country and unlocked level, separated by ~ ! @ # $ % ^ & *
        if (GameSettings.savedData != null && !GameSettings.savedData.equals("")) {
            System.out.println("11111111111");
            try {
                // Each field is the text between two delimiters located with indexOf. Example:
                // "50~40!30@20#10$abc%3^India&9*" gives scores 50, 40, 30, 20 and 10, name abc,
                // opponent 3, country India and unlockedLevel 9.
                highScores[0]= Integer.parseInt(GameSettings.savedData.substring(0, GameSettings.savedData.indexOf('~')));
                highScores[1]= Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('~') + 1, GameSettings.savedData.indexOf('!')));
                highScores[2]= Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('!') + 1, GameSettings.savedData.indexOf('@')));
                highScores[3]= Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('@') + 1, GameSettings.savedData.indexOf('#')));
                highScores[4]= Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('#') + 1, GameSettings.savedData.indexOf('$')));
                GMIDlet.settings.savedName = (GameSettings.savedData.substring(GameSettings.savedData.indexOf('$') + 1, GameSettings.savedData.indexOf('%')));
                GMIDlet.settings.savedOppIndex = Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('%') + 1, GameSettings.savedData.indexOf('^')));
                GMIDlet.settings.savedCountry=(GameSettings.savedData.substring(GameSettings.savedData.indexOf('^') + 1, GameSettings.savedData.indexOf('&')));
                unlockedLevel = Integer.parseInt(GameSettings.savedData.substring(GameSettings.savedData.indexOf('&') + 1, GameSettings.savedData.indexOf('*')));
            } catch (Exception e) {
                // A missing delimiter makes indexOf return -1 and substring throw, and a
                // non-numeric field makes parseInt throw. Parsing stops at that field: fields
                // already assigned keep their parsed values, and the rest keep their defaults.
                System.out.println("0000000000");
                e.printStackTrace();
            }
        }
        // Every run starts on the splash screen. paint then leads through the loading bar to the
        // sound prompt without any key.
        screen=101;
        GMIDlet midlet=GMIDlet.instance;
        try {
            // A new primary player is built only when none exists or the current one is closed or
            // prefetched. Any failure here is ignored, so the game still starts if the resource is
            // missing or the format is unsupported.
            if (midlet.player== null||midlet.player.getState() == Player.CLOSED || midlet.player.getState() == Player.PREFETCHED) {
                midlet.player= Manager.createPlayer(midlet.getClass().getResourceAsStream("/sound/app-55.amr"), "audio/amr");
                midlet.player.prefetch();
                midlet.player.realize();
            }
        } catch (Exception e) {
        }

        midlet =GMIDlet.instance;
        try {
            // Inverse of the check above: a secondary player that exists and is neither closed nor
            // prefetched is kept, and the constructor returns early. Nothing else is skipped,
            // because these are its last statements.
            if (midlet.secondaryPlayer!=null&&midlet.secondaryPlayer.getState()!= Player.CLOSED&&midlet.secondaryPlayer.getState()!= Player.PREFETCHED) {
                return;
            }
            midlet.secondaryPlayer= Manager.createPlayer(midlet.getClass().getResourceAsStream("/sound/bottle_pop_1.mid"), "audio/midi");
            midlet.secondaryPlayer.prefetch();
            midlet.secondaryPlayer.realize();
        } catch (Exception e){
        }
    }

    /**
     * Loads the menu background and the two button images only when their fields are null. Screens
     * 104, 109 and 111 can therefore call it on every frame, and each file is read again only
     * after another screen has nulled the field.
     */
    public static void loadMenuImages() {

        if (GameAssets.menuImage== null) GameAssets.menuImage= BaseCanvas.loadImage("/menu.png");

        if (GameAssets.buttonImage== null) GameAssets.buttonImage= BaseCanvas.loadImage("/btn.png");

        if (GameAssets.selectedButtonImage== null) GameAssets.selectedButtonImage= BaseCanvas.loadImage("/btn1.png");
    }

    /**
     * Drops the three level-list box images so they can be collected, and the next paint of screen
     * 114 reloads them. Screen 106 loads a different file into the same boxImage field, so this
     * field has to be null before screen 114 draws or that screen would show the wrong picture.
     */
    private static void unloadLevelImages() {
        if (GameAssets.boxLockedImage != null) {
            GameAssets.boxLockedImage = null;
        }
        if (GameAssets.boxImage != null) {
            GameAssets.boxImage = null;
        }
        if (GameAssets.boxSelectedImage != null) {
            GameAssets.boxSelectedImage = null;
        }
    }

    /**
     * Loads the eight flags once, indexed by team number in the same order as setTeam. Screen 105
     * nulls the array for tier 2 and calls System.gc.
     */
    private static void loadFlagImages() {
        if (GameAssets.flagImages == null) {
            GameAssets.flagImages = new Image[8];
            GameAssets.flagImages[0] = BaseCanvas.loadImage("/flags/Australia.png");
            GameAssets.flagImages[1] = BaseCanvas.loadImage("/flags/England.png");
            GameAssets.flagImages[2] = BaseCanvas.loadImage("/flags/India.png");
            GameAssets.flagImages[3] = BaseCanvas.loadImage("/flags/New-Zealand.png");
            GameAssets.flagImages[4] = BaseCanvas.loadImage("/flags/Pakistan.png");
            GameAssets.flagImages[5] = BaseCanvas.loadImage("/flags/SouthAfrica.png");
            GameAssets.flagImages[6] = BaseCanvas.loadImage("/flags/SriLanka.png");
            GameAssets.flagImages[7] = BaseCanvas.loadImage("/flags/WestIndies.png");
        }
    }

    /**
     * Fills myCountry and an eleven-name squad for myTeam. An index outside 0 to 7 matches no case
     * and leaves both fields unchanged. The opponent's country is set separately by each caller.
     */
    private void setTeam(){
        switch(myTeam){
            case 0:{
                myCountry="Australia";
                squad=new String[]{"S.Watson","Brad Haddin","R.Ponting","M.Clarke","C.White","M.Hussey","S.Smith","M.Johnson","J.Krejza","Brett Lee","Shaun Tait"};
                break;
            }
            case 1:{
                myCountry="England";
                squad=new String[]{"A.Strauss","Matt Prior","J.Trott","Ian Bell","Eoin Morgan","Ravi Bopara","Luke Wright","J.Tredwell","Tim Bresnan","G.Swann","C.Tremlett"};
                break;
            }
            case 2:{
                myCountry="India";
                squad=new String[]{"V.Sehwag","S.Tendulkar","G.Gambhir","Y.Pathan","Y.Singh","MS Dhoni","V.Kohli","H.Singh","Z.Khan","A.Nehra","M.Patel"};
                break;
            }
            case 3:{
                myCountry="New Zealand";
                squad=new String[]{"M.Guptill","B.McCullum","J.Ryder","Ross Taylor","K.Williamson","S.Styris","J.Franklin","N.McCullum","Jacob Oram","Tim Southee","H.Bennett"};
                break;
            }
            case 4:{
                myCountry="Pakistan";
                squad=new String[]{"K.Akmal","M.Hafeez","Asad Shafiq","Y.Khan","M.-ul-Haq","U.Akmal","S.Afridi","A.Razzaq","A.Rehman","Umar Gul","Wahab Riaz"};
                break;
            }
            case 5:{
                myCountry="South Africa";
                squad=new String[]{"H.Amla","G.Smith","J.Kallis","A.d.Villiers","J.Duminy","M.v.Wyk","J.Botha","F.d.Plessis","R.Peterson","D.Steyn","M.Morkel"};
                break;
            }
            case 6:{
                myCountry="Sri Lanka";
                squad=new String[]{"U.Tharanga","T.Dilshan","K.Sangakkara","M.J","A.Mathews","T.S","C.Silva","N.Kulasekara","L.Malinga","M.M","A.Mendis"};
                break;
            }
            case 7:{
                myCountry="West Indies";
                squad=new String[]{"C.Gayle","D.Smith","D.Sammy","D.Bravo","D.Thomas","R Sarwan","K.Pollard","A.Russell","S.Benn","K.Roach","D.Bishoo"};
                break;
            }
        }
    }
    /**
     * Each repaint re-applies full-screen mode, re-reads the size, clears the background and
     * advances tickCounter before drawing the current screen. Several cases also load or free
     * images, change screen or switch the display, so painting has side effects. The speed of the
     * timed phases depends on how often repaints arrive.
     */
    public final void paint(Graphics g) {
        setFullScreenMode(true);
        GameAssets.screenWidth = getWidth();
        GameAssets.screenHeight = getHeight();
        BaseCanvas.fillBackground(g);
        if (tickCounter < 2000) {
            tickCounter++;
        } else {
            tickCounter=0;
        }
        switch (screen) {
            case 101:
            	if (GameAssets.loadingImage == null) GameAssets.loadingImage = BaseCanvas.loadImage("/loading.png");

            	g.setColor(16777215);
                g.fillRect(0,0, GameAssets.screenWidth, GameAssets.screenHeight);
                g.drawImage(GameAssets.loadingImage, GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                // tickCounter is incremented before this test, so the first even value comes on
                // the second paint. stateTimer therefore rises by one every two frames.
                if (tickCounter % 2 == 0) stateTimer++;

                // The bar outline is 111 px wide, starting at the loading image's left edge. The
                // fill grows 5 px per step, so the last drawn step, 22, fills 110 px inside the
                // outline. Step 23 comes at tickCounter 46, about 46 frames after start; it skips
                // the bar and moves to the sound prompt.
                if (stateTimer <= 22) {
                    g.setColor(0);
                    g.drawRect(GameAssets.screenWidth / 2 - GameAssets.loadingImage.getWidth() / 2, GameAssets.screenHeight / 2 + GameAssets.loadingImage.getHeight() / 2 + this.loadBarGap, 111, 8);
                    g.setColor(16711680);
                    g.fillRect(GameAssets.screenWidth / 2 - GameAssets.loadingImage.getWidth() / 2 + 1, GameAssets.screenHeight / 2 + GameAssets.loadingImage.getHeight() / 2 + this.loadBarGap + 1, stateTimer * 5, 7);
                    return;
                }
                stateTimer=0;
                screen=102;
                return;
            case 102:
            	// The splash image is released as soon as the sound prompt shows, since no later
            	// screen draws it.
            	if (GameAssets.loadingImage!= null) GameAssets.loadingImage= null;

            	if (GameAssets.soundImage== null) GameAssets.soundImage= BaseCanvas.loadImage("/sound.png");

            	g.setColor(16777215);
            	g.fillRect(0,0,GameAssets.screenWidth, GameAssets.screenHeight);
            	g.drawImage(GameAssets.soundImage, GameAssets.screenWidth >>> 1, GameAssets.screenHeight >>> 1, Graphics.VCENTER | Graphics.HCENTER);
            	g.setColor(0);
            	// Black strip of footerHeight (18 px) behind the two soft-key labels. In
            	// keyPressed, the star group disables sound and the pound group enables it; both
            	// then go to the intro screen 103.
            	g.fillRect(0, GameAssets.screenHeight - this.footerHeight, GameAssets.screenWidth, this.footerHeight);
            	GMIDlet.fontBig.drawText(g, "Yes(*)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT );
            	GMIDlet.fontBig.drawText(g, "No(#)", 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
            	return;
            case 103:
            	// The sound-prompt image is released when the intro shows. OK on this screen leads
            	// to the main menu 104.
            	if (GameAssets.soundImage!= null) GameAssets.soundImage= null;

            	if (GameAssets.introImage== null) GameAssets.introImage= BaseCanvas.loadImage("/intro.png");

            	g.drawImage(GameAssets.introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	return;
            case 104:
            	if (GameAssets.introImage!= null) GameAssets.introImage= null;

            	// Main menu: seven rows starting at y 75, 23 px apart, with menuIndex highlighted.
            	loadMenuImages();
            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	drawMenuItems(g, GameData.mainMenuItems, menuIndex, GameAssets.screenWidth >>> 1, listY,listSpacing);
                return;
            case 105:
                // Frees the images of the screen that led here. Tiers 0 and 1 come from the level
                // list, so its boxes are dropped. Tier 2 comes through the team screens, so the
                // flags are dropped.
                switch (tier) {
                    case 0:
                    case 1:
                        unloadLevelImages();
                        break;
                    case 2:
                    	if (GameAssets.flagImages!= null) GameAssets.flagImages= null;

                    	System.gc();
                        break;
                }
                // The shared background used by screens 106, 114, 119 and 120 is also released,
                // leaving memory for the match images.
                if (GameAssets.backgroundImage!= null) GameAssets.backgroundImage= null;

                g.setColor(0);
            	g.fillRect(0,0, GameAssets.screenWidth, GameAssets.screenHeight);
            	GMIDlet.fontBig.drawText(g, "Loading...", GameAssets.screenWidth >>> 1, GameAssets.screenHeight >>> 1, Graphics.VCENTER | Graphics.HCENTER);
            	// Every paint here counts one frame. levelIntroShowing is public and is only ever
            	// set true in this class.
            	stateTimer++;
                levelIntroShowing = true;
                switch (tier) {
                    case 0:
                        // On frames with stateTimer 1 to 29, the match reset and every loader run
                        // again each frame. On frame 30 the display switches to the single-player
                        // match screen and the timer returns to 0.
                        if (stateTimer < 30) {
                            GMIDlet.matchScreen.resetMatch();
                            GMIDlet.matchScreen.loadPanelImages();
                            CricketGameScreen.loadWicketImages();
                            GMIDlet.matchScreen.loadShotImages();
                            GMIDlet.matchScreen.loadBallImage();
                            GMIDlet.matchScreen.loadBowlerImages();
                            GMIDlet.matchScreen.loadFielderImages();
                            GMIDlet.matchScreen.loadCelebrationImages();
                            return;
                        }
                        GMIDlet.display.setCurrent(GMIDlet.matchScreen);
                        stateTimer=0;
                        return;
                    case 1:
                    case 2:
                        // Same 30-frame timing as tier 0, but for the team match screen.
                        if (stateTimer < 30)
                        {
                            // a quick match picks a random pairing of two different teams
                            if (stateTimer==1 && tier==1) {
                                // Math.abs of a remainder by 56 gives 0 to 55, one value for each
                                // ordered pair of different teams (8 × 7). For case k, myTeam is k
                                // / 7 and oppTeam is k % 7, plus one when that value is not below
                                // myTeam, which skips the own team. Example: k = 23 gives myTeam
                                // 3, and 23 % 7 = 2 is below 3, so oppTeam is 2; k = 24 gives
                                // oppTeam 3 + 1 = 4.
                                switch (Math.abs(random.nextInt()%56)){
                                    case 0:{
                                        myTeam=0;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 1:{
                                        myTeam=0;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 2:{
                                        myTeam=0;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 3:{
                                        myTeam=0;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 4:{
                                        myTeam=0;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 5:{
                                        myTeam=0;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 6:{
                                        myTeam=0;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 7:{
                                        myTeam=1;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 8:{
                                        myTeam=1;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 9:{
                                        myTeam=1;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 10:{
                                        myTeam=1;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 11:{
                                        myTeam=1;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 12:{
                                        myTeam=1;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 13:{
                                        myTeam=1;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 14:{
                                        myTeam=2;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 15:{
                                        myTeam=2;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 16:{
                                        myTeam=2;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 17:{
                                        myTeam=2;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 18:{
                                        myTeam=2;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 19:{
                                        myTeam=2;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 20:{
                                        myTeam=2;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 21:{
                                        myTeam=3;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 22:{
                                        myTeam=3;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 23:{
                                        myTeam=3;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 24:{
                                        myTeam=3;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 25:{
                                        myTeam=3;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 26:{
                                        myTeam=3;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 27:{
                                        myTeam=3;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 28:{
                                        myTeam=4;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 29:{
                                        myTeam=4;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 30:{
                                        myTeam=4;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 31:{
                                        myTeam=4;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 32:{
                                        myTeam=4;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 33:{
                                        myTeam=4;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 34:{
                                        myTeam=4;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 35:{
                                        myTeam=5;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 36:{
                                        myTeam=5;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 37:{
                                        myTeam=5;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 38:{
                                        myTeam=5;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 39:{
                                        myTeam=5;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 40:{
                                        myTeam=5;
                                        oppTeam=6;
                                        break;
                                    }
                                    case 41:{
                                        myTeam=5;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 42:{
                                        myTeam=6;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 43:{
                                        myTeam=6;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 44:{
                                        myTeam=6;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 45:{
                                        myTeam=6;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 46:{
                                        myTeam=6;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 47:{
                                        myTeam=6;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 48:{
                                        myTeam=6;
                                        oppTeam=7;
                                        break;
                                    }
                                    case 49:{
                                        myTeam=7;
                                        oppTeam=0;
                                        break;
                                    }
                                    case 50:{
                                        myTeam=7;
                                        oppTeam=1;
                                        break;
                                    }
                                    case 51:{
                                        myTeam=7;
                                        oppTeam=2;
                                        break;
                                    }
                                    case 52:{
                                        myTeam=7;
                                        oppTeam=3;
                                        break;
                                    }
                                    case 53:{
                                        myTeam=7;
                                        oppTeam=4;
                                        break;
                                    }
                                    case 54:{
                                        myTeam=7;
                                        oppTeam=5;
                                        break;
                                    }
                                    case 55:{
                                        myTeam=7;
                                        oppTeam=6;
                                        break;
                                    }
                                }

                                // setTeam, called just below, assigns the same myCountry again and
                                // also fills the squad.
                                switch (myTeam){
                                    case 0:{
                                        myCountry="Australia";
                                        break;
                                    }
                                    case 1:{
                                        myCountry="England";
                                        break;
                                    }
                                    case 2:{
                                        myCountry="India";
                                        break;
                                    }
                                    case 3:{
                                        myCountry="New Zealand";
                                        break;
                                    }
                                    case 4:{
                                        myCountry="Pakistan";
                                        break;
                                    }
                                    case 5:{
                                        myCountry="South Africa";
                                        break;
                                    }
                                    case 6:{
                                        myCountry="Sri Lanka";
                                        break;
                                    }
                                    case 7:{
                                        myCountry="West Indies";
                                        break;
                                    }
                                }

                                // The opponent's country uses the same index order as myCountry.
                                switch (oppTeam){
                                    case 0:{
                                        oppCountry="Australia";
                                        break;
                                    }
                                    case 1:{
                                        oppCountry="England";
                                        break;
                                    }
                                    case 2:{
                                        oppCountry="India";
                                        break;
                                    }
                                    case 3:{
                                        oppCountry="New Zealand";
                                        break;
                                    }
                                    case 4:{
                                        oppCountry="Pakistan";
                                        break;
                                    }
                                    case 5:{
                                        oppCountry="South Africa";
                                        break;
                                    }
                                    case 6:{
                                        oppCountry="Sri Lanka";
                                        break;
                                    }
                                    case 7:{
                                        oppCountry="West Indies";
                                        break;
                                    }
                                }
                                setTeam();
                                // The printed number comes from a fresh nextInt call, so it is not
                                // the value that chose the pairing above.
                                System.out.println("Math.abs(random.nextInt()%56)="+Math.abs(random.nextInt()%56));
                                System.out.println("selectMyPerson="+myTeam);
                                System.out.println("myCountry="+myCountry);
                                System.out.println("oppCountry="+oppCountry);
                            }
                            // These calls run on every one of the 29 loading frames, not only the
                            // first.
                            GMIDlet.teamMatchScreen.resetMatch();
                            GMIDlet.teamMatchScreen.loadGameImages();
                            MatchScreen.loadWicketImages();
                            MatchScreen.loadBatterImages();
                            MatchScreen.loadBowlerImages();
                            return;
                        }
                        // After 30 frames the display switches to the team match. The timer is
                        // reset so the next loading screen starts from zero.
                        GMIDlet.display.setCurrent(GMIDlet.teamMatchScreen);
                        stateTimer=0;
                        break;
                }
                return;
            case 106:
            	// The lost-result image that screen 112 may have loaded is dropped on reaching the
            	// score screen.
            	if (GameAssets.lostImage != null) GameAssets.lostImage = null;

            	if(GameAssets.backgroundImage==null)GameAssets.backgroundImage=BaseCanvas.loadImage("/sbg.png");
            	g.drawImage(GameAssets.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	if (GameAssets.boxImage== null) GameAssets.boxImage= BaseCanvas.loadImage("/btn.png");
            	g.drawImage(GameAssets.boxImage, GameAssets.screenWidth >>> 1, (GameAssets.screenHeight >>> 1) - 25, Graphics.VCENTER | Graphics.HCENTER);
            	GMIDlet.fontBig.drawText(g, "Your Score", GameAssets.screenWidth >>> 1, (GameAssets.screenHeight >>> 1) - 25, Graphics.VCENTER | Graphics.HCENTER);

                // Digit images are loaded once, on first use. Leaving this screen by star or pound
                // frees them through releaseSceneImages.
                if(scoreDigits==null){
                    scoreDigits=new Image[10];
                    for (int i=0;i<scoreDigits.length;i++ ){
                        scoreDigits[i]=BaseCanvas.loadImage("/score/s"+i+".png");
                    }
                }
                // Splits the level score into decimal digits by subtracting the higher places and
                // dividing, then draws them left to right from x 60 at y 116, each one digit-width
                // apart. Example: 12345 gives 12345 / 10000 = 1, 2345 / 1000 = 2, 345 / 100 = 3,
                // 45 / 10 = 4 and 5.
                if (GameData.levelScores[selectedLevel] >= 10000) {
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel]) / 10000], 60, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 10000 * 10000) / 1000], 60 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 1000 * 1000) / 100], 60 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 100 * 100) / 10], 60 + (scoreDigits[0].getWidth() * 3), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 10 * 10)], 60 + (scoreDigits[0].getWidth() << 2), 116, Graphics.TOP | Graphics.LEFT);
                } else if ((GameData.levelScores[selectedLevel]) >= 1000 && (GameData.levelScores[selectedLevel]) < 10000) {
                    // Four-digit scores start further right, at x 82. Example: 2048 gives 2, then
                    // (2048 − 2000) / 100 = 0, then (2048 − 2000) / 10 = 4, then 8.
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel]) / 1000], 82, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 1000 * 1000) / 100], 82 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 100 * 100) / 10], 82 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - (GameData.levelScores[selectedLevel]) / 10 * 10)], 82 + (scoreDigits[0].getWidth() * 3), 116, Graphics.TOP | Graphics.LEFT);
                } else if (GameData.levelScores[selectedLevel] >= 100 && GameData.levelScores[selectedLevel] < 1000) {
                    // Three-digit scores start at x 96. Example: 305 gives 3, then 5 / 10 = 0,
                    // then 5.
                    g.drawImage(scoreDigits[GameData.levelScores[selectedLevel] / 100], 96, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - GameData.levelScores[selectedLevel] / 100 * 100) / 10], 96 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[GameData.levelScores[selectedLevel] - GameData.levelScores[selectedLevel] / 10 * 10], 96 + (scoreDigits[0].getWidth() << 1), 116, Graphics.TOP | Graphics.LEFT);
                } else if (GameData.levelScores[selectedLevel] >= 10 && GameData.levelScores[selectedLevel] < 100) {
                    // Two-digit scores start at x 117. Example: 47 gives 4 and 7.
                    g.drawImage(scoreDigits[GameData.levelScores[selectedLevel] / 10], 117, 116, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(scoreDigits[(GameData.levelScores[selectedLevel] - GameData.levelScores[selectedLevel] / 10 * 10)], 117 + scoreDigits[0].getWidth(), 116, Graphics.TOP | Graphics.LEFT);
                } else {
                    // Scores below 10 are drawn as one image centred horizontally, using the score
                    // itself as the array index.
                    g.drawImage(scoreDigits[GameData.levelScores[selectedLevel]], GameAssets.screenWidth / 2, 116, Graphics.TOP | Graphics.HCENTER);
                }
                // Star releases this screen's images and opens the submit prompt 115. Pound
                // releases them and returns to the main menu.
                GMIDlet.fontBig.drawText(g, "Submit(*)", 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
                GMIDlet.fontBig.drawText(g, "Menu(#)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 107:
            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	// Up and Down on this screen change PagedText.currentPage. Choosing the menu row
            	// resets it to 0 before entry.
            	PagedText.drawPagedText(g, "India's biggest street cricket game is now with you anytime anywhere. Get to your neighborhood pitch, time every shot to perfection and score runs. " +
                        "Just use the 4 and 6 buttons to hit elegant strokes on the leg side and off side. Mis-time a shot and you risk getting out. What are you waiting for? " +
                        "Start scoring now! For detailed terms & conditions and to experience the full Lane Masters PC game check out www.lane-masters.example", 70, 8, 18, 240, GMIDlet.fontBig, 23, 16777215);
            	g.setColor(0);
            	g.fillRect(0, GameAssets.screenHeight - GMIDlet.fontBig.getHeight(), GameAssets.screenWidth, GMIDlet.fontBig.getHeight());
            	GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 108:
            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	// Each pass draws two 22 px stripes of alternating colours, at 71 + 44i and 71 +
            	// 22(2i + 1). Three passes cover six rows, from y 71 to 203: the header plus the
            	// five ranks.
            	for(int i=0;i<3;i++){
            		g.setColor(4079166);
                	g.fillRect(GameAssets.screenWidth/2 - 92, 71 + 22*2*i, 184, 22);
                	g.setColor(2763306);
                	g.fillRect(GameAssets.screenWidth/2 - 92, 71 + 22*(1+2*i), 184, 22);
            	}
            	g.setColor(0);
            	// A 1 px black divider down the screen centre spans all six rows (132 px) and
            	// separates the rank and score columns.
            	g.fillRect(getWidth()/2,71,1,22*6);

            	// Text is centred 45 px either side of the divider. The header is at y 80, and
            	// rank i + 1 is at 80 + 22(i + 1), the middle of its stripe.
            	GMIDlet.fontBig.drawText(g, "Rank", GameAssets.screenWidth / 2 - 45, 80, Graphics.VCENTER | Graphics.HCENTER);
            	GMIDlet.fontBig.drawText(g, "Score", GameAssets.screenWidth / 2 + 45, 80, Graphics.VCENTER | Graphics.HCENTER);

                for (int i = 0; i < 5; i++) {
                	String scoreText;
                    if (highScores[i] == 0) {
                        scoreText = "---";
                    } else {
                    	scoreText = String.valueOf(highScores[i]);
                    }
                    GMIDlet.fontBig.drawText(g, String.valueOf(i+1), GameAssets.screenWidth / 2 - 45, 80 + 22 * (i + 1), Graphics.VCENTER | Graphics.HCENTER);
                    GMIDlet.fontBig.drawText(g, scoreText, GameAssets.screenWidth / 2 + 45, 80 + 22 * (i + 1), Graphics.VCENTER | Graphics.HCENTER);
                }

                g.setColor(0);
            	g.fillRect(0, GameAssets.screenHeight - GMIDlet.fontBig.getHeight(), GameAssets.screenWidth, GMIDlet.fontBig.getHeight());
            	GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 109:
            	// loadMenuImages already fills menuImage, so the check on the next line finds it
            	// set.
            	loadMenuImages();
            	if (GameAssets.menuImage== null) GameAssets.menuImage= BaseCanvas.loadImage("/menu.png");

            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	// Pause submenu: four rows at the same positions as the main menu. Row 2 is not
            	// relabelled here, because drawMenuItems does that only on screen 104.
            	drawMenuItems(g, GameData.subMenuItems, subMenuIndex, GameAssets.screenWidth >>> 1, listY, listSpacing);
                break;
            case 111:
                // Unloads the match images over several frames before routing. The timer is
                // checked before it is increased, so frames with stateTimer 0 to 29 unload (30
                // frames) and the following frame routes.
                switch (tier) {
                    case 0:
                        // Tier 0 frees the single-player images, through GameAssets fields and the
                        // match screen's static unload helpers. It then reloads the menu images,
                        // because screen 104 may come next.
                        if (stateTimer < 30) {
                            stateTimer++;
                            if (GameAssets.pitchImage!= null) GameAssets.pitchImage= null;

                            if (GameAssets.scoreBarImage!= null) GameAssets.scoreBarImage= null;

                            if (GameAssets.batsmanImage!= null) GameAssets.batsmanImage= null;

                            if (GameAssets.bowlerImage!= null) GameAssets.bowlerImage= null;

                            if (GameAssets.ballImage!= null) GameAssets.ballImage= null;

                            if (GameAssets.stumpsImage!= null) GameAssets.stumpsImage= null;

                            if (GameAssets.fielderImage!= null) GameAssets.fielderImage= null;

                            if (GameAssets.shotLeftImage!= null) GameAssets.shotLeftImage= null;

                            if (GameAssets.shotRightImage!= null) GameAssets.shotRightImage= null;

                            if (GameAssets.wicketImage!= null) GameAssets.wicketImage= null;

                            if (GameAssets.celebrationImage!= null) GameAssets.celebrationImage= null;
                            System.gc();
                            if (GameAssets.panelImage!= null) GameAssets.panelImage= null;
                            System.gc();
                            CricketGameScreen.unloadShotImages();
                            CricketGameScreen.unloadBallImage();
                            CricketGameScreen.unloadBowlerImages();
                            CricketGameScreen.unloadFielderImages();
                            CricketGameScreen.unloadCelebrationImages();
                            loadMenuImages();
                            break;
                        }
                        // Routing after unloading: pendingAction 1 returns to the main menu. Value
                        // 2 opens the next tier's list, with levelTier capped at 2. Anything else
                        // opens the score screen 106.
                        if(pendingAction==1){
                            screen = 104;
                        }else if(pendingAction==2){
                            // Cleared so that the next paint of screen 114 refills it with the new
                            // tier's names.
                            currentLevelNames=null;
                            if (levelTier < 2) {
                                levelTier++;
                            }
                            screen = 122;
                        }else{
                            screen = 106;
                        }
                        pendingAction=0;
                        stateTimer=0;
                        break;
                    case 1:
                    case 2:
                        // Tiers 1 and 2 free both the team-match images and the single-player
                        // images before the same routing.
                        if (stateTimer < 30) {
                            stateTimer++;
                        	if (GameAssets.teamBackgroundImage!= null) GameAssets.teamBackgroundImage= null;

                        	if (GameAssets.teamBatsmanImage!= null) GameAssets.teamBatsmanImage= null;

                        	if (GameAssets.teamBowlerImage!= null) GameAssets.teamBowlerImage= null;

                        	if (GameAssets.teamKeeperImage!= null) GameAssets.teamKeeperImage= null;

                        	if (GameAssets.teamFielderImage!= null) GameAssets.teamFielderImage= null;

                        	if (GameAssets.teamUmpireImage!= null) GameAssets.teamUmpireImage= null;

                        	if (GameAssets.teamCrowdImage!= null) GameAssets.teamCrowdImage= null;

                        	if (GameAssets.teamBallImage!= null) GameAssets.teamBallImage= null;

                        	if (GameAssets.teamRunImage!= null) GameAssets.teamRunImage= null;

                        	if (GameAssets.teamBoundaryImage!= null) GameAssets.teamBoundaryImage= null;

                        	if (GameAssets.teamSixImage!= null) GameAssets.teamSixImage= null;

                        	if (GameAssets.teamStumpsImage!= null) GameAssets.teamStumpsImage= null;

                        	if (GameAssets.teamOutImage!= null) GameAssets.teamOutImage= null;
                        	System.gc();
                        	if (GameAssets.teamPanelImage!= null) GameAssets.teamPanelImage= null;

                        	if (GameAssets.teamScoreImage!= null) GameAssets.teamScoreImage= null;

                        	if (GameAssets.teamFlagImage!= null) GameAssets.teamFlagImage= null;

                        	if (GameAssets.teamBannerImage!= null) GameAssets.teamBannerImage= null;
                        	System.gc();
                        	if (GameAssets.pitchImage!= null) GameAssets.pitchImage= null;

                        	if (GameAssets.scoreBarImage!= null) GameAssets.scoreBarImage= null;

                        	if (GameAssets.batsmanImage!= null) GameAssets.batsmanImage= null;

                        	if (GameAssets.bowlerImage!= null) GameAssets.bowlerImage= null;

                        	if (GameAssets.ballImage!= null) GameAssets.ballImage= null;

                        	if (GameAssets.stumpsImage!= null) GameAssets.stumpsImage= null;

                        	if (GameAssets.ballImage!= null) GameAssets.ballImage= null;

                        	if (GameAssets.fielderImage!= null) GameAssets.fielderImage= null;

                        	if (GameAssets.shotLeftImage!= null) GameAssets.shotLeftImage= null;

                        	if (GameAssets.shotRightImage!= null) GameAssets.shotRightImage= null;

                        	if (GameAssets.wicketImage!= null) GameAssets.wicketImage= null;

                        	if (GameAssets.celebrationImage!= null) GameAssets.celebrationImage= null;
                        	System.gc();
                        	if (GameAssets.panelImage!= null) GameAssets.panelImage= null;
                        	System.gc();
                            break;
                        }
                        if(pendingAction==1){
                            screen = 104;
                        }else if(pendingAction==2){
                            currentLevelNames=null;
                            if (levelTier < 2) {
                                levelTier++;
                            }
                            screen = 122;
                        }else{
                            screen = 106;
                        }
                        pendingAction=0;
                        stateTimer=0;
                        break;
                }

                // "Loading..." is drawn on every frame of this screen, including the frame that
                // routes.
                g.setColor(0);
            	g.fillRect(0,0, GameAssets.screenWidth, GameAssets.screenHeight);
            	GMIDlet.fontBig.drawText(g, "Loading...", GameAssets.screenWidth >>> 1, GameAssets.screenHeight >>> 1, Graphics.VCENTER | Graphics.HCENTER);
                return;
            case 112:
            	g.setColor(0);
            	g.fillRect(0, 0, getWidth(), getHeight());

            	// Result screen loaded on demand. OK moves on to the scorecard 113.
            	if(GameAssets.lostImage==null)GameAssets.lostImage=BaseCanvas.loadImage("/panel/lost.png");
            	g.drawImage(GameAssets.lostImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
                return;
            case 113:
            	// The scorecard itself is drawn by GMIDlet.scoreCardScreen. Pound leaves to screen
            	// 111, which unloads and routes.
            	GMIDlet.scoreCardScreen.drawScoreCard(g);

                // Scores from 50 to 99 add to midScoreCount, and 100 or more add to
                // highScoreCount. The counts run on every repaint of this screen and add to
                // earlier totals.
                for (int i = 0; i < 5; i++) {
                    if (GameData.matchScores[i] >= 50 && GameData.matchScores[i] < 100) {
                        midScoreCount++;
                    } else if (GameData.matchScores[i] >= 100) {
                    	highScoreCount++;
                    }
                }

                // One pass of neighbour swaps moves the largest of rankScores[0..4] to index 4;
                // the other entries are only partly ordered. Example: {30, 10, 50, 20, 40} becomes
                // {10, 30, 20, 40, 50}.
                for (int i = 0; i < 4; i++) {
                    if (GameData.rankScores[i] > GameData.rankScores[i + 1]) {
                        swapTemp = GameData.rankScores[i];
                        GameData.rankScores[i] = GameData.rankScores[i + 1];
                        GameData.rankScores[i + 1] = swapTemp;
                    } else {
                        // This branch only copies a value into swapTemp and leaves the array
                        // unchanged.
                        swapTemp = GameData.rankScores[i + 1];
                    }
                }
                return;
            case 114:
            	// Level list: the tier buttons and the menu background are freed, and the box
            	// images and the shared background are loaded.
            	if (GameAssets.levelButton0!= null) GameAssets.levelButton0= null;

            	if (GameAssets.levelButton1!= null) GameAssets.levelButton1= null;

            	if (GameAssets.levelButtonLock!= null) GameAssets.levelButtonLock= null;

            	System.gc();
            	if (GameAssets.menuImage!= null) GameAssets.menuImage= null;

            	if (GameAssets.boxLockedImage== null) GameAssets.boxLockedImage= BaseCanvas.loadImage("/select_level_lock.png");

            	if (GameAssets.boxImage== null) GameAssets.boxImage= BaseCanvas.loadImage("/select_level0.png");

            	if (GameAssets.boxSelectedImage== null) GameAssets.boxSelectedImage= BaseCanvas.loadImage("/select_level1.png");

            	if (GameAssets.backgroundImage== null) GameAssets.backgroundImage= BaseCanvas.loadImage("/sbg.png");
            	g.drawImage(GameAssets.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	// Tier 0 lists tier0Names, while tiers 1 and 2 both list levelTargets. They differ
            	// in the cursor used and the offset added: selectedLevel becomes cursor + 0, 7 or
            	// 16, so tier-1 cursor 2 gives level 9.
            	switch (this.levelTier) {
                    case 0:
                        this.visibleItems = 5;
                        this.currentLevelNames=GameData.tier0Names;
                        drawLevelList(g, this.visibleItems, GameData.tier0Names.length, this.tier0Cursor, GameAssets.screenWidth >>> 1, this.listTop, this.listItemHeight, GameData.tier0Names);
                        this.selectedLevel = this.tier0Cursor;
                        return;
                    case 1:
                        this.visibleItems = 5;
                        this.currentLevelNames=GameData.levelTargets;
                        drawLevelList(g, this.visibleItems, GameData.levelTargets.length, this.tier1Cursor, GameAssets.screenWidth >>> 1, this.listTop, this.listItemHeight, GameData.levelTargets);
                        this.selectedLevel = this.tier1Cursor + 7;
                        return;
                    case 2:
                        this.visibleItems = 5;
                        this.currentLevelNames=GameData.levelTargets;
                        drawLevelList(g, this.visibleItems, GameData.levelTargets.length, this.tier2Cursor, GameAssets.screenWidth >>> 1, this.listTop, this.listItemHeight, GameData.levelTargets);
                        this.selectedLevel = this.tier2Cursor + 16;
                        break;
                }
                return;
            case 115:
            	// Submit prompt: star shows GMIDlet.settings as the current displayable, and pound
            	// releases images and returns to the main menu.
            	if(GameAssets.backgroundImage==null)GameAssets.backgroundImage=BaseCanvas.loadImage("/sbg.png");
            	g.drawImage(GameAssets.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                PagedText.drawPagedText(g,"Submit your score to compete with gamers all around the globe." +
                        "(This feature will depend on carrier networks and handset compatibility.",90, 12, 18, 200, GMIDlet.fontBig, 20,16777215);
                GMIDlet.fontBig.drawText(g, "Yes(*)", 1, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
                GMIDlet.fontBig.drawText(g, "No(#)", GameAssets.screenWidth - 2, GameAssets.screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 117:
                // Global-score notice: star creates GMIDlet.highScoreScreen on first use and shows
                // it, and pound returns to the main menu.
                g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                PagedText.drawPagedText(g,"Retrieval of Global Scorecard depends on carrier network and handset compatibility.",100, 12, 18, 240, GMIDlet.fontBig, 20,16777215);
                g.setColor(0);
            	g.fillRect(0,GameAssets.screenHeight - GMIDlet.fontBig.getHeight(), GameAssets.screenWidth, GMIDlet.fontBig.getHeight());
            	GMIDlet.fontBig.drawText(g, "Submit(*)", 1, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
            	GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 119:
            	// Team selection: the level-box images are dropped and the arrow images loaded.
            	// Left and Right move myTeam between 0 and 7.
            	unloadLevelImages();
            	if (GameAssets.leftArrowImage== null) GameAssets.leftArrowImage= BaseCanvas.loadImage("/arr-l.png");

            	if (GameAssets.rightArrowImage== null) GameAssets.rightArrowImage= BaseCanvas.loadImage("/arr-r.png");
            	if (GameAssets.backgroundImage== null) GameAssets.backgroundImage= BaseCanvas.loadImage("/sbg.png");
            	g.drawImage(GameAssets.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                loadFlagImages();
                GMIDlet.fontBig.drawText(g, "SELECT YOUR TEAM",GameAssets.screenWidth  >>> 1, 80, Graphics.TOP | Graphics.HCENTER);
                g.drawImage(GameAssets.flagImages[myTeam], getWidth() / 2, 110, Graphics.TOP | Graphics.HCENTER);
                // The arrows are hidden at the two ends, team 0 and team 7, matching the limits
                // Left and Right enforce. Both use the width of flag 0 for spacing.
                if (myTeam != 0) g.drawImage(GameAssets.leftArrowImage, getWidth() / 2 - GameAssets.flagImages[0].getWidth() / 2 - GameAssets.leftArrowImage.getWidth(), 120, Graphics.TOP | Graphics.HCENTER);
                if (myTeam != 7) g.drawImage(GameAssets.rightArrowImage, getWidth() / 2 + GameAssets.flagImages[0].getWidth() / 2 + 30, 120, Graphics.TOP | Graphics.HCENTER);
                GMIDlet.fontBig.drawText(g, GameData.countryNames[myTeam], getWidth() / 2, 190, Graphics.TOP | Graphics.HCENTER);
                GMIDlet.fontBig.drawText(g, "Press OK", getWidth() / 2, getHeight() - 15, Graphics.VCENTER | Graphics.HCENTER);
                return;
            case 120:
                // The arrows are released once the matchup screen shows. resetMatch runs on every
                // paint of this screen.
                if (GameAssets.leftArrowImage!= null) GameAssets.leftArrowImage= null;

                if (GameAssets.rightArrowImage!= null) GameAssets.rightArrowImage= null;
                GMIDlet.matchScreen.resetMatch();
            	// This case does not load backgroundImage; it relies on screen 119 having left it
            	// loaded.
            	g.drawImage(GameAssets.backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);

            	// Draws opponents until one differs from myTeam. needOppPick is set true in the
            	// constructor and each time a team is chosen, so each choice draws a new opponent.
            	while (needOppPick) {
                    // The remainder by 8 gives 0 to 7. A draw equal to myTeam leaves needOppPick
                    // true and is retried, so later paints keep the same opponent until a new team
                    // is confirmed.
                    oppTeam = Math.abs(random.nextInt() % 8);
                	if (oppTeam != myTeam) needOppPick = false;
                }

            	// Always true once the loop above ends, so the matchup is drawn on every paint of
            	// this screen.
            	if(!needOppPick){
                    switch (oppTeam){
                        case 0:{
                            oppCountry="Australia";
                            break;
                        }
                        case 1:{
                            oppCountry="England";
                            break;
                        }
                        case 2:{
                            oppCountry="India";
                            break;
                        }
                        case 3:{
                            oppCountry="New Zealand";
                            break;
                        }
                        case 4:{
                            oppCountry="Pakistan";
                            break;
                        }
                        case 5:{
                            oppCountry="South Africa";
                            break;
                        }
                        case 6:{
                            oppCountry="Sri Lanka";
                            break;
                        }
                        case 7:{
                            oppCountry="West Indies";
                            break;
                        }
                    }
                	// Fills myCountry and the squad for the chosen team. Flags are reloaded if
                	// screen 105 had dropped them.
                	setTeam();
                	loadFlagImages();
                    // Team flag and name are placed 80 px left of centre, the opponent's 80 px
                    // right, with "VS" between. OK moves to the loading screen 105.
                    g.drawImage(GameAssets.flagImages[myTeam], getWidth() / 2 - 80, 90, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontBig.drawText(g, GameData.countryNames[myTeam], getWidth() / 2 - 80, 160, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontBig.drawText(g, "VS", getWidth() / 2, 115, Graphics.TOP | Graphics.HCENTER);
                    g.drawImage(GameAssets.flagImages[oppTeam], getWidth() / 2 + 80, 90, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontBig.drawText(g, GameData.countryNames[oppTeam], getWidth() / 2 + 80, 160, Graphics.TOP | Graphics.HCENTER);
                    GMIDlet.fontBig.drawText(g, "Press OK", getWidth() / 2, getHeight() - 15, Graphics.VCENTER | Graphics.HCENTER);

                    System.out.println("selectMyPerson=="+myTeam);
                    System.out.println("selectOppPerson=="+oppTeam);
                    return;
            	}
            	break;
            case 121:
            	// Text page like screen 107. Up and Down page through it, and pound releases
            	// images and returns to the main menu.
            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	PagedText.drawPagedText(g, "Did you know that Blowfish is a fatal delicacy? Now experience the same heart pounding but yet deliciously prepared menu of games @ www.blowfish-games.example. " +
                        "What r u waiting for? Get Hooked!", 70, 10, 18, 240, GMIDlet.fontBig, 23, 16777215);
            	g.setColor(0);
            	g.fillRect(0, GameAssets.screenHeight -GMIDlet.fontBig.getHeight(), GameAssets.screenWidth, GMIDlet.fontBig.getHeight());
            	GMIDlet.fontBig.drawText(g, "Back(#)", GameAssets.screenWidth, GameAssets.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
                return;
            case 122:
            	// Tier list: the menu button images are dropped before the three tier-button
            	// images are loaded, keeping only one set in memory.
            	if (GameAssets.buttonImage!= null) GameAssets.buttonImage= null;

            	if (GameAssets.selectedButtonImage!= null) GameAssets.selectedButtonImage= null;

            	System.gc();
            	if (GameAssets.levelButton0== null) GameAssets.levelButton0= BaseCanvas.loadImage("/btn_level0.png");

            	if (GameAssets.levelButton1== null) GameAssets.levelButton1= BaseCanvas.loadImage("/btn_level1.png");

            	if (GameAssets.levelButtonLock== null) GameAssets.levelButtonLock= BaseCanvas.loadImage("/btn_level_lock.png");

            	if (GameAssets.menuImage== null) GameAssets.menuImage= BaseCanvas.loadImage("/menu.png");
            	g.drawImage(GameAssets.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            	// Tiers are drawn from y 90, 40 px apart, with levelTier highlighted. OK opens
            	// screen 114 for that tier.
            	drawTierList(g, GameData.allLevelNames, this.levelTier, GameAssets.screenWidth / 2, 90, 40);
                return;
        }
    }

    /**
     * Drops the score screen's background, box and digit images, then requests collection. Called
     * when leaving screens 106, 115 or 121 by a soft key.
     */
    private void releaseSceneImages() {
        if (GameAssets.backgroundImage != null) {
            GameAssets.backgroundImage=null;
        }
        if (GameAssets.boxImage != null) {
            GameAssets.boxImage=null;
        }
        if (scoreDigits!= null) {
            scoreDigits=null;
        }
        System.gc();
    }

    /**
     * Sorts the key into one of seven groups, checked in order: up, down, left, right, OK, star
     * and pound. Each group accepts a navigation key, a letter key and a number key. Each handles
     * only the current screen and returns, so a key acts at most once.
     */
    public final void keyPressed(int keyCode) {
        //Up
        if (keyCode == KeyCodes.keyUp || keyCode == KeyCodes.keyT || keyCode == KeyCodes.key2) {
            switch (this.screen) {
                case 104:
                    // Main-menu selection wraps: Up from row 0 goes to row 6.
                    if (this.menuIndex > 0) {
                        this.menuIndex--;
                        return;
                    }
                    this.menuIndex = 6;
                    return;

                case 107:
                case 115:
                case 121:
                    // Text screens page backwards. The page is reset to 0 each time one of these
                    // screens is left or entered from the menu.
                    PagedText.currentPage--;
                    return;

                case 109:
                    // Submenu selection wraps: Up from row 0 goes to row 3.
                    if (this.subMenuIndex > 0) {
                        this.subMenuIndex--;
                        return;
                    }
                    this.subMenuIndex = 3;
                    return;

                case 114:
                    switch (this.levelTier) {
                        case 0:
                            if (this.tier0Cursor > 0) {
                                this.tier0Cursor--;
                                // The scroll offset drops while it is positive and cursor −
                                // |visible − unlocked| ≤ |visible − unlocked|. Example: visible 5
                                // and unlockedLevel 2 give 3, so moving the cursor from 6 to 5 (5
                                // − 3 = 2 ≤ 3) scrolls up when the offset is above 0.
                                if ((this.scrollOffset > 0)
                                        && ((this.tier0Cursor - Math.abs(this.visibleItems - this.unlockedLevel)) <= Math.abs(this.visibleItems - this.unlockedLevel))) {
                                    this.scrollOffset--;
                                }
                            }
                            return;
                        case 1:
                            if (this.tier1Cursor > 0) {
                                this.tier1Cursor--;
                                if ((this.scrollOffset > 0)
                                        && ((this.tier1Cursor - Math.abs(this.visibleItems - this.unlockedLevel)) <= Math.abs(this.visibleItems - this.unlockedLevel))) {
                                    this.scrollOffset--;
                                }
                            }
                            return;
                        case 2:
                            if (this.tier2Cursor > 0) {
                                this.tier2Cursor--;
                                if ((this.scrollOffset > 0)
                                        && ((this.tier2Cursor - Math.abs(this.visibleItems - this.unlockedLevel)) <= Math.abs(this.visibleItems - this.unlockedLevel))) {
                                    this.scrollOffset--;
                                }
                            }
                            return;
                    }
                    return;

                case 122:
                    // Up on the tier list moves to the previous tier, never below 0.
                    if (this.levelTier > 0) {
                        this.levelTier--;
                    }
                    break;
            }
            return;
        }

        //Down
        if (keyCode == KeyCodes.keyDown || keyCode == KeyCodes.keyB || keyCode == KeyCodes.key8) {
            switch (this.screen) {
                case 104:
                    if (this.menuIndex < 6) {
                        this.menuIndex++;
                        return;
                    }
                    this.menuIndex = 0;
                    return;

                case 107:
                case 115:
                case 121:
                    PagedText.currentPage++;
                    return;

                case 109:
                    if (this.subMenuIndex < 3) {
                        this.subMenuIndex++;
                        return;
                    }
                    this.subMenuIndex = 0;
                    return;
                case 114:
                    switch (this.levelTier) {
                        case 0:
                            // The cursor stops at the last name of the current tier's list, which
                            // screen 114's paint stored in currentLevelNames.
                            if (this.tier0Cursor < this.currentLevelNames.length - 1) {
                                this.tier0Cursor++;
                                // The first test reduces to scrollOffset ≤ unlockedLevel, and the
                                // second allows scrolling only once the cursor passes the visible
                                // rows. Example: visible 5, unlockedLevel 9, cursor moving from 4
                                // to 5 raises the offset from 0 to 1.
                                if ((this.scrollOffset + this.visibleItems - this.unlockedLevel < this.visibleItems + 1)
                                        && (this.tier0Cursor >= this.visibleItems)) {
                                    this.scrollOffset++;
                                }
                            }
                            return;
                        case 1:
                            if (this.tier1Cursor < this.currentLevelNames.length - 1) {
                                this.tier1Cursor++;
                                if ((this.scrollOffset + this.visibleItems - this.unlockedLevel < this.visibleItems + 1)
                                        && (this.tier1Cursor >= this.visibleItems)) {
                                    this.scrollOffset++;
                                }
                            }
                            return;
                        case 2:
                            if (this.tier2Cursor < this.currentLevelNames.length - 1) {
                                this.tier2Cursor++;
                                if ((this.scrollOffset + this.visibleItems - this.unlockedLevel < this.visibleItems + 1)
                                        && (this.tier2Cursor >= this.visibleItems)) {
                                    this.scrollOffset++;
                                }
                            }
                            return;
                    }
                    return;

                case 122:
                	System.out.println("level_lock=="+unlockedLevel);
                	System.out.println("selectIndex=="+levelTier);
                    // Down opens later tiers only as far as progress allows. unlockedLevel 7 to 16
                    // reaches tier 1, above 16 reaches tier 2, and below 7 keeps tier 0.
                    if (this.unlockedLevel > 6 && this.unlockedLevel < 17) {
                        if (this.levelTier < 1) {
                            this.levelTier++;
                        }
                    } else if (this.unlockedLevel > 16) {
                        if (this.levelTier < 2) {
                            this.levelTier++;
                        }
                    }
                    break;
            }
            return;
        }

        //Left
        if (keyCode == KeyCodes.keyLeft || keyCode == KeyCodes.keyF || keyCode == KeyCodes.key4) {
            switch (this.screen) {
            case 114:
                if (this.rowIndex > 0) {
                    this.rowIndex--;
                } else {
                    this.rowIndex = 2;
                }
            	break;
            case 119:
            	// Left and Right clamp myTeam to 0 to 7 without wrapping.
            	if (this.myTeam > 0) {
     	           this.myTeam--;
     	      	 }
            	break;
            }
            return;
        }

        //Right
        if (keyCode == KeyCodes.keyRight || keyCode == KeyCodes.keyH || keyCode == KeyCodes.key6) {
            switch (this.screen) {
            case 114:
              if (this.rowIndex < 2){
                  this.rowIndex++;
              }else{
                  this.rowIndex = 0;
              }
              break;
            case 119:
  	            if (this.myTeam < 7) {
  	               this.myTeam++;
  	             }
              break;
            }
            return;
        }

        //Ok
        if (keyCode == KeyCodes.keyFire || keyCode == KeyCodes.keyG || keyCode == KeyCodes.key5) {
            switch (this.screen) {
                // OK on the intro goes to the main menu.
                case 103:
                    this.screen = 104;
                    return;

                case 104:
                    switch (this.menuIndex) {
                        // Main-menu rows: 0 opens the tier list, 1 the text page from page 0, 2
                        // toggles sound, 3 the high scores, 4 the global-score notice, 5 the
                        // second text page, and 6 exits.
                        case 0:
                            this.screen = 122;
                            return;
                        case 1:
                        	PagedText.currentPage=0;
                            this.screen = 107;
                            return;
                        case 2:
                            // The sound flag is kept equal to the single-player match screen's
                            // musicEnabled.
                            if (this.soundEnabled) {
                            	this.soundEnabled = false;
                            	GMIDlet.matchScreen.musicEnabled=false;
                            } else {
                            	this.soundEnabled = true;
                            	GMIDlet.matchScreen.musicEnabled=true;
                            }
                            return;
                        case 3:
                            this.screen = 108;
                            return;
                        case 4:
                            this.screen = 117;
                            return;
                        case 5:
                            this.screen = 121;
                            return;
                        case 6:
                        	// Exit calls destroyApp and then notifyDestroyed, so the MIDlet's
                        	// cleanup runs before the application ends.
                        	GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            return;
                    }
                    return;

                case 109:
                    // Submenu rows: 0 resumes the match by showing its screen again without
                    // reloading. 1 replays through the loading screen 105, 2 goes to the unloading
                    // screen 111, and 3 exits.
                    switch (this.subMenuIndex) {
                        case 0:
                        	switch (this.tier) {
                             case 0:
                            	 // Resuming clears the match screen's flags so play continues
                            	 // instead of returning here at once.
                            	 GMIDlet.matchScreen.exiting = false;
                           	  	 GMIDlet.matchScreen.paused = false;
                           	  	 GMIDlet.display.setCurrent(GMIDlet.matchScreen);
                                 return;
                             case 1:
                             case 2:
                           	  	 // The team match screen is resumed the same way, with its own
                           	  	 // flags cleared.
                           	  	 GMIDlet.teamMatchScreen.exiting = false;
                           	  	 GMIDlet.teamMatchScreen.showingInfo = false;
                           	  	 GMIDlet.display.setCurrent(GMIDlet.teamMatchScreen);
                                 return;
                        	}
                            return;
                        case 1:
                            this.screen = 105;
                            GMIDlet.matchScreen.exiting=false;
                            return;
                        case 2:
                            GMIDlet.matchScreen.exiting=false;
                            this.screen = 111;
                            return;
                        case 3:
                        	GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            return;
                    }
                    return;
                case 112:
                	this.screen = 113;
                	return;
                case 114:
                    // Maps the global level to a tier and position: 0 to 6 give tier 0 and
                    // positions 0 to 6, 7 to 15 give tier 1 and 0 to 8, and 16 to 24 give tier 2
                    // and 0 to 8. A value outside 0 to 24 leaves tier and subIndex as they were.
                    switch (this.selectedLevel) {
                        case 0:
                            this.tier = 0;
                            this.subIndex = 0;
                            break;
                        case 1:
                            this.tier = 0;
                            this.subIndex = 1;
                            break;
                        case 2:
                            this.tier = 0;
                            this.subIndex = 2;
                            break;
                        case 3:
                            this.tier = 0;
                            this.subIndex = 3;
                            break;
                        case 4:
                            this.tier = 0;
                            this.subIndex = 4;
                            break;
                        case 5:
                            this.tier = 0;
                            this.subIndex = 5;
                            break;
                        case 6:
                            this.tier = 0;
                            this.subIndex = 6;
                            break;
                        case 7:
                            this.tier = 1;
                            this.subIndex = 0;
                            break;
                        case 8:
                            this.tier = 1;
                            this.subIndex = 1;
                            break;
                        case 9:
                            this.tier = 1;
                            this.subIndex = 2;
                            break;
                        case 10:
                            this.tier = 1;
                            this.subIndex = 3;
                            break;
                        case 11:
                            this.tier = 1;
                            this.subIndex = 4;
                            break;
                        case 12:
                            this.tier = 1;
                            this.subIndex = 5;
                            break;
                        case 13:
                            this.tier = 1;
                            this.subIndex = 6;
                            break;
                        case 14:
                            this.tier = 1;
                            this.subIndex = 7;
                            break;
                        case 15:
                            this.tier = 1;
                            this.subIndex = 8;
                            break;
                        case 16:
                            this.tier = 2;
                            this.subIndex = 0;
                            break;
                        case 17:
                            this.tier = 2;
                            this.subIndex = 1;
                            break;
                        case 18:
                            this.tier = 2;
                            this.subIndex = 2;
                            break;
                        case 19:
                            this.tier = 2;
                            this.subIndex = 3;
                            break;
                        case 20:
                            this.tier = 2;
                            this.subIndex = 4;
                            break;
                        case 21:
                            this.tier = 2;
                            this.subIndex = 5;
                            break;
                        case 22:
                            this.tier = 2;
                            this.subIndex = 6;
                            break;
                        case 23:
                            this.tier = 2;
                            this.subIndex = 7;
                            break;
                        case 24:
                            this.tier = 2;
                            this.subIndex = 8;
                            break;
                    }
                    // These assignments run even for a locked pick, although the screen then stays
                    // on the list.
                    switch (this.tier) {
                        case 0:
                        	this.matchTarget = GameData.tier0Names[this.subIndex];
                        	this.matchOvers = GameData.levelOvers[this.subIndex];
                        	this.matchWickets=GameData.levelWickets[this.subIndex];
                        	this.matchPoints=GameData.tier0Points[this.subIndex];
                            break;
                        // Tiers 1 and 2 read the same arrays by subIndex, so positions with the
                        // same index in the two tiers get the same target, overs, wickets and
                        // points.
                        case 1:
                        	this.matchTarget = GameData.levelTargets[this.subIndex];
                        	this.matchOvers = GameData.team1Overs[this.subIndex];
                        	this.matchWickets=GameData.team1Wickets[this.subIndex];
                        	this.matchPoints=GameData.tier12Points[this.subIndex];
                            break;
                        case 2:
                        	this.matchTarget = GameData.levelTargets[this.subIndex];
                        	this.matchOvers = GameData.team1Overs[this.subIndex];
                        	this.matchWickets=GameData.team1Wickets[this.subIndex];
                        	this.matchPoints=GameData.tier12Points[this.subIndex];
                            break;
                    }

                    // only unlocked levels can be started
                    if (this.selectedLevel < this.unlockedLevel + 1) {
                        // Tier 2 goes through team selection on screen 119 first. Tiers 0 and 1 go
                        // straight to loading, where tier 1 draws its teams at random. Example:
                        // with unlockedLevel 9, levels 0 to 9 start.
                        if (this.tier == 2) this.screen = 119;
                        else this.screen = 105;
                    }
                    return;
                case 119:
                	// Forces a fresh opponent draw on the first paint of the matchup screen.
                	this.needOppPick = true;
                	this.screen = 120;
                	return;
                case 120:
                	// Confirming the matchup starts the 30-frame loading of the team match.
                	this.screen = 105;
                	return;
                case 122:
                	// OK on the tier list opens that tier's level list, drawn from levelTier.
                	this.screen = 114;
                    break;
            }
            return;
        }

        //Star
        if (keyCode == KeyCodes.keySoftLeft || keyCode == KeyCodes.keyAuxR || keyCode == KEY_STAR) {
            switch (this.screen) {
                case 102:
                	// Star on the sound prompt turns sound off for the menus and the match screen,
                	// then shows the intro.
                	this.screen = 103;
                	System.out.println("-------------------STOP sound-------------");
                	this.soundEnabled=false;
                	GMIDlet.matchScreen.musicEnabled=false;
                    return;
                case 106:
                	// Score screen images are released before the submit prompt, whose page index
                	// starts at 0.
                	this.releaseSceneImages();
                	PagedText.currentPage=0;
                	this.screen = 115;
                    return;
                case 115:
                    // Star on the submit prompt hands the display to the settings screen.
                    GMIDlet.display.setCurrent(GMIDlet.settings);
                    return;
                case 117:
                	// The high-score screen is created once and reused on later visits.
                	if (GMIDlet.highScoreScreen == null) {
                  	  GMIDlet.highScoreScreen = new HighScore();
                    }
                    GMIDlet.display.setCurrent(GMIDlet.highScoreScreen);
                	break;
            }
            return;
        }

        //Pound
        if (keyCode == KeyCodes.keySoftRight || keyCode == KeyCodes.keyAuxS || keyCode == KEY_POUND) {
            switch (this.screen) {
                case 102:
                	// Pound on the sound prompt turns sound on for the menus and the match screen,
                	// then shows the intro.
                	this.screen = 103;
                	System.out.println("-------------------playintro-------------");
                	this.soundEnabled=true;
                	GMIDlet.matchScreen.musicEnabled=true;
                	return;
                case 106:
                case 115:
                case 121:
                    // Leaving these screens by pound frees the score screen's images and resets
                    // paging before the main menu.
                    this.releaseSceneImages();
                    PagedText.currentPage=0;
                	this.screen = 104;
                	return;
                case 107:
                case 108:
                case 117:
                    // These screens loaded no score images, so only the page index is reset.
                    PagedText.currentPage=0;
                	this.screen = 104;
                	return;
                case 113:
                	// Pound on the scorecard goes to the unloading screen 111, which routes on
                	// pendingAction.
                	this.screen = 111;
                	break;
            }
        }
    }

    /**
     * Draws a window of visible rows from a list of total names. While the cursor is within the
     * first rows, the list is unscrolled and the cursor row is highlighted. Past that, the last
     * row is highlighted and names shift so the cursor stays at the bottom. Rows past the tier's
     * last open level get the lock box and the locked font.
     */
    private void drawLevelList(Graphics g, int visible, int total, int cursor, int x, int y, int itemHeight, String[] names) {
        // the last open level as an index into this tier's list, whose first level is 0, 7 or 16
        int lastOpenInTier = this.unlockedLevel - (levelTier == 0 ? 0 : levelTier == 1 ? 7 : 16);
        // Background boxes: while the cursor is above the last visible row, its own row gets the
        // highlighted box. From the last row onward, the bottom row stays highlighted, because
        // scrolling keeps the cursor there.
        for (int i = 0; i < visible; i++) {
            if (cursor < visible - 1) {
                if (i == cursor) {
                    g.drawImage(GameAssets.boxSelectedImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxSelectedImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(GameAssets.boxImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                }
            } else {
                if (i == visible - 1) {
                    g.drawImage(GameAssets.boxSelectedImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxSelectedImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                } else {
                    g.drawImage(GameAssets.boxImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                }
            }
        }

        // Unscrolled case: names are drawn from index 0 and indexes above lastOpenInTier are
        // overdrawn as locked.
        if (cursor < visible) {
            // Names are drawn in the normal font first. Rows past the last open level are then
            // drawn again with the lock box and the other font on top.
            for (int i = 0; i < visible; i++) {
            	GMIDlet.fontSmall.drawText(g, names[i], x - 3 - 100, y + i * itemHeight, Graphics.LEFT | Graphics.TOP);

                if (i > lastOpenInTier) {
                    g.drawImage(GameAssets.boxLockedImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxLockedImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontBigGreen.drawText(g, names[i], x - 3 - 100, y + i * itemHeight, Graphics.LEFT | Graphics.TOP);
                }
            }
        } else if (cursor < total) {
            // list is scrolled: the cursor row stays at the bottom
            if (cursor > lastOpenInTier) {
                // In the scrolled view, lock boxes cover the visible slots from the one after the
                // last open level, shifted by scrollOffset, down to the bottom.
                for (int i = (lastOpenInTier - this.scrollOffset) + 1; i < visible; i++) {
                    g.drawImage(GameAssets.boxLockedImage, x, y + i * itemHeight + GMIDlet.fontBig.getHeight() / 2 - GameAssets.boxLockedImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                }
            }
            // Slot visible − 1 shows the cursor's name, and the other slots show the names just
            // above it. Example: visible 5 and cursor 6 show names 2 to 5 in slots 0 to 3 and name
            // 6 in slot 4, since i = 7 gives names[2] at slot 0.
            for (int i = cursor; i < cursor + visible; i++) {
                if (i == cursor) {
                	if(i>lastOpenInTier){
                		GMIDlet.fontBigGreen.drawText(g, names[i], x - 3 - 100, y + (visible - 1) * itemHeight, Graphics.LEFT | Graphics.TOP);
                	}else{
                		GMIDlet.fontSmall.drawText(g, names[i], x - 3 - 100, y + (visible - 1) * itemHeight, Graphics.LEFT | Graphics.TOP);
                	}
                } else {
                	// i − visible − 1 ≥ lastOpenInTier is the same as the name index i − visible
                	// being past the last open level, so the locked font matches the lock rule
                	// used for the cursor row.
                	if(i-visible-1>=lastOpenInTier){
                		GMIDlet.fontBigGreen.drawText(g, names[i - visible], x - 3 - 100, y + (i - cursor - 1) * itemHeight, Graphics.LEFT | Graphics.TOP);
                	}else{
                		GMIDlet.fontSmall.drawText(g, names[i - visible], x - 3 - 100, y + (i - cursor - 1) * itemHeight, Graphics.LEFT | Graphics.TOP);
                	}
                }
            }
        }

        // The scroll arrows below are drawn in this colour, one line per row of the triangle.
        g.setColor(16777215);

        // scroll arrows: down only at the top, up only at the end, both in between
        if (cursor < visible) {
            // The arrows sit at y + 18(visible − 1) + 79 to 87. With listTop 77 and visible 5,
            // this is about y 228 to 236, below the list.
            g.drawLine(GameAssets.screenWidth / 2 - 3,y + (18*(visible-1))+82 ,GameAssets.screenWidth / 2 + 3,y + (18*(visible-1))+82);
            g.drawLine(GameAssets.screenWidth / 2 - 2,y + (18*(visible-1))+83 ,GameAssets.screenWidth / 2 + 2,y + (18*(visible-1))+83);
            g.drawLine(GameAssets.screenWidth / 2 - 1,y + (18*(visible-1))+84 ,GameAssets.screenWidth / 2 + 1,y + (18*(visible-1))+84);
            g.drawLine(GameAssets.screenWidth / 2,y + (18*(visible-1))+85 ,GameAssets.screenWidth / 2,y + (18*(visible-1))+85);
        } else if (cursor >= total - 1) {
            g.drawLine(GameAssets.screenWidth / 2,y + (18*(visible-1))+81 ,GameAssets.screenWidth / 2,y + (18*(visible-1))+81);
            g.drawLine(GameAssets.screenWidth / 2-1,y + (18*(visible-1))+82 ,GameAssets.screenWidth / 2+1,y + (18*(visible-1))+82);
            g.drawLine(GameAssets.screenWidth / 2-2,y + (18*(visible-1))+83 ,GameAssets.screenWidth / 2+2,y + (18*(visible-1))+83);
            g.drawLine(GameAssets.screenWidth / 2-3,y + (18*(visible-1))+84 ,GameAssets.screenWidth / 2+3,y + (18*(visible-1))+84);
        } else {
            g.drawLine(GameAssets.screenWidth / 2,y + (18*(visible-1))+79 ,GameAssets.screenWidth / 2,y + (18*(visible-1))+79);
            g.drawLine(GameAssets.screenWidth / 2-1,y + (18*(visible-1))+80 ,GameAssets.screenWidth / 2+1,y + (18*(visible-1))+80);
            g.drawLine(GameAssets.screenWidth / 2-2,y + (18*(visible-1))+81 ,GameAssets.screenWidth / 2+2,y + (18*(visible-1))+81);
            g.drawLine(GameAssets.screenWidth / 2-3,y + (18*(visible-1))+82 ,GameAssets.screenWidth / 2+3,y + (18*(visible-1))+82);
            g.drawLine(GameAssets.screenWidth / 2-3,y + (18*(visible-1))+84 ,GameAssets.screenWidth / 2+3,y + (18*(visible-1))+84);
            g.drawLine(GameAssets.screenWidth / 2-2,y + (18*(visible-1))+85 ,GameAssets.screenWidth / 2+2,y + (18*(visible-1))+85);
            g.drawLine(GameAssets.screenWidth / 2-1,y + (18*(visible-1))+86 ,GameAssets.screenWidth / 2+1,y + (18*(visible-1))+86);
            g.drawLine(GameAssets.screenWidth / 2,y + (18*(visible-1))+87 ,GameAssets.screenWidth / 2,y + (18*(visible-1))+87);
        }
    }

    // tiers beyond the unlocked level are drawn with the lock button
    private void drawTierList(Graphics g,String[] items, int selected, int x, int y, int itemSpacing) {
        // Below level 7 only tier 0 is open: the highlighted row gets the lit button, and every
        // other row is drawn locked. The Down rule keeps levelTier at 0 in this range, so the
        // highlight can only be row 0.
        if (unlockedLevel < 7) {
            for (int i = 0; i < items.length; i++) {
                if(i==selected){
                	g.drawImage(GameAssets.levelButton1, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButton1.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontBig.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }else{
                    g.drawImage(GameAssets.levelButtonLock, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButtonLock.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontSmallGreen.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }
            }
            return;
        }
        // Above 16 all tiers are open: the highlighted row is lit and the others use the normal
        // button.
        if (unlockedLevel > 16) {
            for (int i = 0; i < items.length; i++) {
                if(i==selected){
                	g.drawImage(GameAssets.levelButton1, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButton1.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontBig.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }else{
                    g.drawImage(GameAssets.levelButton0, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButton0.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontSmallGreen.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }
            }
            return;
        }
        // From 7 to 16, tiers 0 and 1 are open and later tiers are locked. This matches the Down
        // rule that stops levelTier at 1 in this range.
        for (int i = 0; i < items.length; i++) {
            if (i < 2) {
                if(i==selected){
                	g.drawImage(GameAssets.levelButton1, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButton1.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontBig.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }else{
                    g.drawImage(GameAssets.levelButton0, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButton0.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                    GMIDlet.fontSmallGreen.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
                }
            } else {
                g.drawImage(GameAssets.levelButtonLock, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.levelButtonLock.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmallGreen.drawText(g, items[i], x - 3, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    /**
     * Each button image is centred on the middle of its text. Its top is the text top plus half
     * the font height, minus half the image height, plus 1. The highlighted row swaps both the
     * image and the font.
     */
    private void drawMenuItems(Graphics g, String[] items, int selected, int x, int y, int itemSpacing) {

        for (int i = 0; i < items.length; i++) {
            if(i==selected){
            	g.drawImage(GameAssets.selectedButtonImage, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.selectedButtonImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontSmallGreen.drawText(g, items[i], x, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
            }else{
                g.drawImage(GameAssets.buttonImage, x, y + i * itemSpacing + GMIDlet.fontBig.getHeight() / 2 - GameAssets.buttonImage.getHeight() / 2 + 1, Graphics.HCENTER | Graphics.TOP);
                GMIDlet.fontBig.drawText(g, items[i], x, y + i * itemSpacing, Graphics.HCENTER | Graphics.TOP);
            }

            // On the main menu, row 2's label is rewritten in the shared items array from
            // soundEnabled. Because this runs on every pass, the new label is in place before row
            // 2 is drawn in the same call.
            if(screen==104){
                if (soundEnabled) {
                    items[2] = "SOUND ON";
                } else {
                    items[2] = "SOUND OFF";
                }
            }
        }
    }

    /**
     * Empty override: showing the canvas triggers no work here.
     */
    protected final void showNotify() {
    }

    /**
     * Empty override: hiding the canvas triggers no work here.
     */
    protected final void hideNotify() {
    }
}
