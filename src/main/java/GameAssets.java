/*
 * Gathers the screen size and the game's images in static fields, so the canvases read and replace
 * the same references without passing them between screens or creating an instance. The class only
 * stores; loading goes through BaseCanvas.loadImage, which reports a failed resource and returns
 * null, so a null field can mean not loaded yet, dropped, or failed to load. Dropping a screen's
 * images means assigning null, which leaves them to the garbage collector once no other reference
 * holds them.
 */
import javax.microedition.lcdui.Image;

// // // // // // // // //
// Shared images of every screen, loaded on first use by the
// screen that needs them and dropped (set to null) when it is
// left, and the screen size read by the canvases.
// // // // // // // // //
public final class GameAssets {

    /**
     * Size in pixels that BaseCanvas.fillBackground clears before a frame; until assigned both are
     * 0, and a 0 width or height makes that fill draw nothing, so they must be set before the
     * first frame is painted.
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Single images, each null until a screen stores one; because a failed load also stores null,
     * code reading one of these cannot tell a missing resource from one not loaded yet.
     */
    public static Image background;
    public static Image backgroundImage;
    public static Image ballBackground;
    public static Image ballBgImage;
    public static Image ballImage;
    public static Image batsmanImage;
    public static Image batterFlag;
    public static Image battingStance;
    public static Image boardImageA;
    public static Image boardImageB;
    public static Image boardImageC;
    public static Image boardImageD;
    public static Image bottomPanel;
    public static Image bottomPanelImage;
    public static Image bowlerFlag;
    public static Image bowlerImage;
    public static Image boxImage;
    public static Image boxLockedImage;
    public static Image boxSelectedImage;
    public static Image buttonImage;
    public static Image celebrationImage;
    public static Image fielderImage;
    public static Image greenBackground;
    public static Image greenBackground2;
    public static Image introImage;
    public static Image labelIcon;
    public static Image leftArrowImage;
    public static Image levelButton0;
    public static Image levelButton1;
    public static Image levelButtonLock;
    public static Image loadingImage;
    public static Image lostImage;
    public static Image menuBackground;
    public static Image menuImage;
    public static Image panelDarkImage;
    public static Image panelImage;
    public static Image panelLightImage;
    public static Image panelRedImage;
    public static Image pitchImage;
    public static Image pointer;
    public static Image popImage;
    public static Image popupImage;
    public static Image redBackground;
    public static Image resultImage;
    public static Image rightArrowImage;
    public static Image scoreBackground;
    public static Image scoreBarImage;
    public static Image selectedButtonImage;
    public static Image shadow;
    public static Image shotLeftImage;
    public static Image shotRightImage;
    public static Image soundImage;
    public static Image stumpsImage;
    public static Image teamBackgroundImage;
    public static Image teamBallImage;
    public static Image teamBannerImage;
    public static Image teamBatsmanImage;
    public static Image teamBoundaryImage;
    public static Image teamBowlerImage;
    public static Image teamCrowdImage;
    public static Image teamFielderImage;
    public static Image teamFlagImage;
    public static Image teamKeeperImage;
    public static Image teamOutImage;
    public static Image teamPanelImage;
    public static Image teamRunImage;
    public static Image teamScoreImage;
    public static Image teamSixImage;
    public static Image teamStumpsImage;
    public static Image teamUmpireImage;
    public static Image topPanel;
    public static Image topPanelImage;
    public static Image wicketImage;
    public static Image wonImage;

    /**
     * Animation frame sequences, indexed by frame; an array is null until built, and an entry
     * filled by loadImage is null when its resource failed, so a frame count taken from length
     * does not prove every frame can be drawn.
     */
    public static Image[] ballImages;
    public static Image[] batterInitImages;
    public static Image[] bowlerImages;
    public static Image[] coverDrive2Images;
    public static Image[] coverDriveImages;
    public static Image[] fielderFieldingImages;
    public static Image[] fielderGotBallAltImages;
    public static Image[] fielderGotBallImages;
    public static Image[] fielderHappyAltImages;
    public static Image[] fielderHappyImages;
    public static Image[] fieldingImages;
    public static Image[] flagImages;
    public static Image[] gotBallImages;
    public static Image[] happyImages;
    public static Image[] hookImages;
    public static Image[] initImages;
    public static Image[] messageImages;
    public static Image[] midwicketImages;
    public static Image[] midwicketPullImages;
    public static Image[] midwicketSixImages;
    public static Image[] outcomeImages;
    public static Image[] squareCutImages;
    public static Image[] squareDriveImages;
    public static Image[] squarePullImages;
    public static Image[] sweepImages;
    public static Image[] wicketImages;
}
