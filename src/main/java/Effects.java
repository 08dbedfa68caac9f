import javax.microedition.lcdui.Graphics;

// // // // // // // // //
// Manages the frame-based visual effects that overlay the
// on-field action.
// // // // // // // // //
public final class Effects implements GameData {
    /** The current frame to increment to */
    private int frameTick;
    
    /** The index of the current effect */
    public int stage;
    
    /** The anchor alignment settings for the images */
    private int anchor = Graphics.TOP | Graphics.LEFT;
    
    public boolean batsmanActive;
    
    private int overFrame;
    private int wicketFrame;
    
    public boolean overAnimating;
    public boolean wicketAnimating;
    private int overFrameCount;
    private int wicketFrameCount;
    
    private int gotBallFrame;
    private boolean gotBallShown;
    
    private int fieldingFrame;
    private boolean fieldingShown;
    
    public boolean leftBallActive;
    public boolean rightBallActive;
    public boolean centreActive; //center wicket
    
    /**
     * Draws the staged effect frames and advances the stage.
     * @param g The {@link Graphics} context.
     */
    public final void drawBowler(Graphics g) {
        // Stage bands choose the frame: below 16 is frame 0 with the batsman active, 16 to 17 is
        // frame 0 without him, 18 to 19 is frame 1, 20 to 21 is frame 2, and 22 or more is frame
        // 3.
        if (stage < 16) {
            batsmanActive = true;
            g.drawImage(GameAssets.bowlerImages[0], 173, 25, anchor);
        }
        else if (stage < 18) {
            batsmanActive = false;
            g.drawImage(GameAssets.bowlerImages[0], 173, 25, anchor);
        }
        else if (stage < 20) {
            
            // This runs on every draw while stage is 19, so a ball faced is counted on each of
            // those frames, to the non-striker when the strike has been swapped.
            if (stage == 19) {
                if (GMIDlet.matchScreen.strikeSwapped) {
                    GameData.batterBallsFaced[GMIDlet.matchScreen.nonStrikerIndex]++;
                }
                else {
                    GameData.batterBallsFaced[GMIDlet.matchScreen.strikerIndex]++;
                }
            }
            g.drawImage(GameAssets.bowlerImages[1], 178, 24, anchor);
        }
        else if (stage < 22) {
            g.drawImage(GameAssets.bowlerImages[2], 178, 10, anchor);
        }
        else {
            g.drawImage(GameAssets.bowlerImages[3], 165, 33, anchor);
        }
        
        // frameTick never resets outside reset(), so the first 10 calls only count; after that
        // stage rises by one per call until it stops at 24.
        if (stage < 24) {
            if (frameTick < 10) {
                frameTick++;
            }
            else {
                stage++;
            }
        }
    } // end of drawBowler
    
    
    /**
     * Draws the overlay animations whose flags have been set by
     * {@link CricketGameScreen}.
     * @param g The {@link Graphics} context.
     */
    public final void drawFielders(Graphics g) {
        // When a ball animation is active it replaces the over indicator for this frame, and the
        // right ball wins if both flags are set.
        if (rightBallActive || leftBallActive) {
            if (rightBallActive) {
                // countWicket is called on every frame while the flag stays set, not once per
                // event.
                GMIDlet.matchScreen.countWicket();
                gotBallShown = true;
                drawFielderGotBall(g, 30, 9, 36, 0);
                
            }
            else if (leftBallActive) {
                fieldingShown = true;
                drawFielderFielding(g, 81, -34, 69, -6);
            }
        }
        else {
            g.drawImage(GameAssets.fielderHappyImages[overFrame], 0, 35, anchor);
        }
        
        // The centre wicket animation replaces the static wicket frame while it runs; it shares
        // gotBallFrame and gotBallShown with the right-ball throw.
        if (!centreActive) {
            g.drawImage(GameAssets.fielderHappyAltImages[wicketFrame],  276, 22, anchor);
        }
        else if ( centreActive) {
            GMIDlet.matchScreen.countWicket();
            gotBallShown = true;
            drawFielderGotBallAlt(g, 16, 286, 22, 176);
            
        }
        
        if  (overAnimating) {
            if (overFrame < 2) {
                // The over indicator steps one frame on every 8th match frame; once overFrameCount
                // reaches 2 (frame 2 shown) the cycle stops at frame 0.
                if ((overFrameCount < 2) && (GMIDlet.matchScreen.frameCount % 8 == 0)) {
                    overFrameCount++;
                    overFrame++;
                }
            }
            else {
                if (overFrameCount ==2) {
                    overAnimating=false;
                }
                overFrame = 0;
            }
        }
        
        if (wicketAnimating) {
            if  (wicketFrame < 2) {
                // Same cycle as the over indicator, but paced every 14th match frame.
                if ((wicketFrameCount < 2) && (GMIDlet.matchScreen.frameCount % 14 ==
                        0)) {
                    wicketFrameCount++;
                    wicketFrame++;
                }
            }
            else {
                if (wicketFrameCount ==2) {
                    wicketAnimating=false;
                }
                wicketFrame = 0;
            }
        }
        
    }//end of draw overlays
    
   
    /**
     * Resets all attributes that are modified during the
     * effects drawing procedure.
     */
    public final void reset() {
        // Puts every stage, counter and flag back to its start value, so the next delivery's
        // effects begin from frame 0.
        stage = 0;
        frameTick = 0;
        overFrame = 0;
        wicketFrame = 0;
        overAnimating = false;
        wicketAnimating = false;
        overFrameCount = 0;
        wicketFrameCount = 0;
        gotBallFrame = 0;
        gotBallShown = false;
        fieldingFrame = 0;
        fieldingShown = false;
        rightBallActive = false;
        centreActive = false;
        leftBallActive = false;
        
    }//end of reset
    
    /* Three-frame animations: the first frame at (x2, y2), later frames at (x1, y1). */
    private void drawFielderGotBall(Graphics g, int y1, int x1, int y2, int x2) {
        if (gotBallShown) {
            int xpos = 0;
            int ypos = 0;
            
            if (gotBallFrame == 0) {
                xpos = x2;
                ypos = y2;
            }
            else if (gotBallFrame >= 1) {
                xpos = x1;
                ypos = y1;
            }
            
            g.drawImage(GameAssets.fielderGotBallImages[gotBallFrame], xpos, ypos, anchor);
            
            if (gotBallFrame < 2) {
                gotBallFrame++;
            }
        }
    } //drawFielderGotBall ends
    
    
    private void drawFielderFielding(Graphics g, int y1, int x1, int y2, int x2) {
        if (fieldingShown) {
            int xpos = 0;
            int ypos = 0;
            
            if (fieldingFrame == 0) {
                xpos = x2;
                ypos = y2;
            }
            else if (fieldingFrame >= 1) {
                xpos = x1;
                ypos = y1;
            }
            
            g.drawImage(GameAssets.fielderFieldingImages[fieldingFrame], xpos, ypos, anchor);
            
            // The alternate throw only advances on even match frames, so it plays at half the
            // speed of the other two.
            if ((fieldingFrame < 2)  && (GMIDlet.matchScreen.frameCount % 2 == 0)) {
                fieldingFrame++;
            }
        }
    }//drawFielderFielding Ends
    
    private void drawFielderGotBallAlt(Graphics g, int y1, int x1, int y2, int x2) {
        if (gotBallShown) {
            int xpos = 0;
            int ypos = 0;
            
            if (gotBallFrame == 0) {
                xpos = x2;
                ypos = y2;
            }
            else if (gotBallFrame >= 1) {
                xpos = x1;
                ypos = y1;
            }
            
            g.drawImage(GameAssets.fielderGotBallAltImages[gotBallFrame], xpos, ypos, anchor);
            
            if (gotBallFrame < 2) {
                gotBallFrame++;
            }
        }
    }//drawFielderGotBallAlt ends
}
