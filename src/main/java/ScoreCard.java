/*
 * Draws two match overlays from shared match state. drawOverBalls stores the current ball result
 * in the match screen's ballHistory and then draws the six ball slots of the over. drawScoreCard
 * draws the five-row batting table, followed by the over, runs and wickets line. Both read
 * GMIDlet.matchScreen and the inherited GameData arrays, and load shared GameAssets images the
 * first time they are needed. drawOverBalls writes history on every call, so whatever ballResult
 * holds at that moment is recorded.
 */
import javax.microedition.lcdui.Graphics;

// // // // // // // // //
// Extends BaseCanvas to display the full scorecard of the
// current innings in a tabular layout.
// // // // // // // // //
public final class ScoreCard extends  BaseCanvas implements GameData{
    
    
    /**
     * Records the current ball result and draws the ball slots
     * of the over with the results so far.
     * @param g The {@link Graphics} context.
     * @param number The number of balls bowled in the over.
     */
    public final void drawOverBalls(Graphics g, int number) {
        // The result is stored at index number, but the loop below draws only indexes below
        // number. So with number 0, slot 0 is written and nothing is drawn; that result first
        // appears on a later call with number 1.
        if (number == 0) {
            GMIDlet.matchScreen.ballHistory[0] = GMIDlet.matchScreen.ballResult;
        }
        else if (number == 1) {
            GMIDlet.matchScreen.ballHistory[1] = GMIDlet.matchScreen.ballResult;
        }
        else if (number == 2) {
            GMIDlet.matchScreen.ballHistory[2] = GMIDlet.matchScreen.ballResult;
        }
        else if (number == 3) {
            GMIDlet.matchScreen.ballHistory[3] = GMIDlet.matchScreen.ballResult;
        }
        else if (number == 4) {
            GMIDlet.matchScreen.ballHistory[4] = GMIDlet.matchScreen.ballResult;
        }
        else if (number == 5) {
            GMIDlet.matchScreen.ballHistory[5] = GMIDlet.matchScreen.ballResult;
        }
        //draw six slots
        for (int i = 0; i < 6; ++i) {
            // All six background slots are drawn, whatever number is, starting at x 92 and spaced
            // one image width apart.
            g.drawImage(GameAssets.ballBgImage, 92+GameAssets.ballBgImage.getWidth()*i,
                        216, Graphics.TOP | Graphics.LEFT);
        }
       
        // Only the first number slots get a marker; with number 3, slots 0 to 2 are marked and
        // slots 3 to 5 stay empty.
        for (int i = 0; i < number; ++i) {
            final int history = GMIDlet.matchScreen.ballHistory[i];
        
            // For example, with a 20-pixel slot image, slot 2 gives xpos 92 + 40 + 5 = 137.
            final int xpos = 92+GameAssets.ballBgImage.getWidth()*i+5;
            final int ypos = 220;
            
            // History 0 uses image 0, shifted one pixel further left than the others. Values 1 to
            // 4 use the image of the same index, 6 uses image 5 and -8 uses image 6. Any other
            // value, such as 5, draws no marker.
            if (history == 0) {
                g.drawImage(GameAssets.ballImages[0], xpos-3, ypos-1, Graphics.TOP | Graphics.LEFT);
            }
            else if ((history > 0) && (history < 5)) {
                g.drawImage(GameAssets.ballImages[history], xpos-2, ypos-1, Graphics.TOP | Graphics.LEFT);
            }
            else if (history == 6) {
                g.drawImage(GameAssets.ballImages[5], xpos-2, ypos-1, Graphics.TOP | Graphics.LEFT);
            }
            else if (history == -8) {
                g.drawImage(GameAssets.ballImages[6], xpos-2, ypos-1, Graphics.TOP | Graphics.LEFT);
            }
        }
       
    }//end draw ballhistory
    
    public final void drawScoreCard( Graphics g){
        // The image is loaded only when menuBackground is null, so if another screen has already
        // set that shared field, its image is drawn here instead.
        if (GameAssets.menuBackground == null) {
            GameAssets.menuBackground = BaseCanvas.loadImage("/sbg.png");
        }//if ends
        
        if (GameAssets.buttonImage == null) {
            GameAssets.buttonImage = BaseCanvas.loadImage("/btn.png");
        }//if ends
        g.drawImage(GameAssets.menuBackground, 0,0,Graphics.TOP | Graphics.LEFT);
        
        g.setColor(0);
        g.fillRect(0, 70, getWidth(),147);
        g.drawImage(GameAssets.buttonImage, getWidth()/2, 81, Graphics.HCENTER | Graphics.TOP);
        GMIDlet.fontBig.drawText(g,"SCORECARD" , getWidth()/2 , 70 , Graphics.HCENTER | Graphics.TOP);
        
        // Draw Striker Player Name Bar
        if (GMIDlet.matchScreen.strikerIndex < 5) {			
			if (GameAssets.panelDarkImage == null) {
				GameAssets.panelDarkImage = BaseCanvas.loadImage("/panel/1gbg2.png");
			}
                        
			// Bars are tiled across the width using integer division, so a strip narrower than one
			// tile at the right edge stays uncovered. Each row sits at 112 + index * 17; index 2
			// gives y 146.
			for (int i = 0; i < getWidth() / GameAssets.panelDarkImage.getWidth(); ++i) {
				g.drawImage(GameAssets.panelDarkImage, 2 + (i * GameAssets.panelDarkImage.getWidth()), 112+GMIDlet.matchScreen.strikerIndex*17, Graphics.TOP | Graphics.LEFT);
			}
		}
        // Draw Non Striker Player Name Bar
        if (GMIDlet.matchScreen.nonStrikerIndex < 5) {			
			if (GameAssets.panelDarkImage == null) {
				GameAssets.panelDarkImage = BaseCanvas.loadImage("/panel/1gbg2.png");
			}
                        
			for (int i = 0; i < getWidth() / GameAssets.panelDarkImage.getWidth(); ++i) {
				g.drawImage(GameAssets.panelDarkImage, 2 + (i * GameAssets.panelDarkImage.getWidth()), 112+GMIDlet.matchScreen.nonStrikerIndex*17, Graphics.TOP | Graphics.LEFT);
			}
		}
        // Draw Other Player Name Bar
        for (int i = 0; i < 5; i++) {
        	// Every row from 0 to 4 that is neither batting index gets the light bar, so each row
        	// ends up with one bar colour.
        	if (i!=GMIDlet.matchScreen.strikerIndex && i!=GMIDlet.matchScreen.nonStrikerIndex) {
		        if (GameAssets.panelLightImage == null) {
			        GameAssets.panelLightImage = BaseCanvas.loadImage("/panel/1gbg.png");
		        }
		
		        for (int j = 0; j < getWidth() / GameAssets.panelLightImage.getWidth(); ++j) {
			        g.drawImage(GameAssets.panelLightImage, 2 + (j * GameAssets.panelLightImage.getWidth()), 112+i*17, Graphics.TOP | Graphics.LEFT);
		        }            
	        }
        }
        
        g.setColor(0xFFFFFF);
        //Draw Player Stats
        for (int i = 0; i < 5; i++) {
        	// Rows at either batting index show BAT. For the others, a batterActive value of 0
        	// shows OUT and any other value shows DNB.
        	if(i==GMIDlet.matchScreen.strikerIndex || i==GMIDlet.matchScreen.nonStrikerIndex) {
        		GMIDlet.fontSmall.drawText(g, "BAT", 90, 112+i*17+2 ,Graphics.TOP | Graphics.LEFT);
        	}
        	else {
        		if (batterActive[i] == 0) {
            		GMIDlet.fontSmall.drawText(g, "OUT", 90, 112+i*17+2 ,Graphics.TOP | Graphics.LEFT);
            	}
            	else {
            		GMIDlet.fontSmall.drawText(g, "DNB", 90, 112+i*17+2 ,Graphics.TOP | Graphics.LEFT);
            	}
        	}
        	
        	// The separator line is drawn at each row's top edge, and the text is placed 2 pixels
        	// below it.
        	g.drawLine(2, 112+i*17, getWidth()-4, 112+i*17);
        	
        	// Name, score, balls faced, fours and sixes are placed at fixed x positions that line
        	// up with the header labels drawn further down.
        	GMIDlet.fontSmall.drawText(g, batterNames[i], 4, 112+i*17+2 ,Graphics.TOP | Graphics.LEFT);
        	GMIDlet.fontSmall.drawText(g, String.valueOf(batterScore[i]), 147, 112+i*17+2 ,Graphics.TOP | Graphics.LEFT);
        	GMIDlet.fontSmall.drawText(g, String.valueOf(batterBallsFaced[i]), 184, 112+i*17+2,Graphics.TOP | Graphics.LEFT);
        	GMIDlet.fontSmall.drawText(g, String.valueOf(batterFours[i]), 243, 112+i*17+2,Graphics.TOP | Graphics.LEFT);
        	GMIDlet.fontSmall.drawText(g, String.valueOf(batterSixes[i]), 285, 112+i*17+2,Graphics.TOP | Graphics.LEFT);
        }
        
        // The outline is 85 pixels tall, which is exactly five rows of 17.
        g.drawRect(2, 112, getWidth()-4, 85);
       
        // Draw the red header
        if (GameAssets.panelRedImage == null) {
	        GameAssets.panelRedImage = BaseCanvas.loadImage("/panel/1rbg.png");
        }
        
        // The red header strip starts at y 91, above the table's first row at 112, and is tiled
        // from x 0 rather than 2.
        for (int i = 0; i < getWidth() / GameAssets.panelRedImage.getWidth(); ++i) {
	        g.drawImage(GameAssets.panelRedImage, i * GameAssets.panelRedImage.getWidth(), 91, Graphics.TOP | Graphics.LEFT);
        }
                
        GMIDlet.fontSmall.drawText(g, "YOUR TEAM", 3, 94, Graphics.TOP | Graphics.LEFT);
        
        g.drawLine(127, 112, 127, 112+85);
        g.drawLine(206, 112, 206, 112+85);
        
        GMIDlet.fontSmall.drawText(g, headers[0], 106, 94 ,Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, headers[1], 146, 94 ,Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, headers[2], 183, 94,Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, headers[3], 240, 94,Graphics.TOP | Graphics.LEFT);
        GMIDlet.fontSmall.drawText(g, headers[4], 277, 94,Graphics.TOP | Graphics.LEFT);
        
        //Draw overs
        GMIDlet.fontSmallRed.drawText(g,"OVER "+ GMIDlet.matchScreen.oversBowled+"."+GMIDlet.matchScreen.ballsInOver+" ("+GMIDlet.menuScreen.matchOvers+" OVERS)  " , 4, getHeight() - 38+0, Graphics.TOP | Graphics.LEFT);        
        //Runs and wickets text
        GMIDlet.fontSmallRed.drawText(g,"   "+GMIDlet.matchScreen.runs+" / "+GMIDlet.matchScreen.wicketCount, 140, getHeight() - 38+0, Graphics.TOP | Graphics.LEFT);
        
        // The won flag chooses the bottom-right label; both labels name the # key.
        if(GMIDlet.matchScreen.won ==true) {
        	GMIDlet.fontBig.drawText(g, "Next Level(#)", getWidth() -2, getHeight() -2,Graphics.BOTTOM | Graphics.RIGHT);	
        }else{
        	GMIDlet.fontBig.drawText(g, "Continue(#)", getWidth() -2, getHeight() -2,Graphics.BOTTOM | Graphics.RIGHT);
        }
        
    }
}
