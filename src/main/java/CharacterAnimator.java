import javax.microedition.lcdui.Graphics;

/**
 * Draws the umpire's idle pose or one reaction animation. The public flags choose which reaction
 * runs, and reset() must run before the next delivery.
 */
public final class CharacterAnimator
{

	/**
	 * xOffset is passed as the drawImage anchor. 20 is TOP|LEFT.
	 */
	public CharacterAnimator()
	{
		activ = true;
		xOffset = 20;
	}

	/**
	 * Drawn only while activ is true. Any reaction sets activ to false, which hides the idle pose
	 * until reset().
	 */
	public final void drawIdle(Graphics g)
	{
		if(activ)
		{
			g.drawImage(GameAssets.shadow, 126, 195, xOffset);
			g.drawImage(GameAssets.batterInitImages[spritePos], 124, 69, xOffset);
			// bob the idle frame up and down every eighth frame
			if(spritePos < 2 && !flag)
			{
				// spritePos moves 0→1→2 and back to 0, changing once every 8 frames. flag records
				// the current direction.
				if(GMIDlet.matchScreen.frameCount % 8 == 0)
					spritePos++;
			} else
			{
				flag = true;
			}
			if(spritePos > 0 && flag)
			{
				if(GMIDlet.matchScreen.frameCount % 8 == 0)
					spritePos--;
			} else
			{
				flag = false;
			}
		}
	}

	/**
	 * Gated on flagBAlt, not flagB. Each pose lasts two mFrame steps. Advancing stops at 7, so the
	 * last pose holds until reset().
	 */
	public final void drawSpriteB(Graphics g)
	{
		if(GMIDlet.matchScreen.swingPressedAlt && flagBAlt)
		{
			activ = false;
			if(mFrame < 2)
			{
				// This check repeats on every draw while mFrame < 2, so startMusic may be called
				// more than once per delivery.
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.coverDriveImages[0], 132, 69, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 137, 186, xOffset);
				g.drawImage(GameAssets.coverDriveImages[1], 136, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 138, 183, xOffset);
				g.drawImage(GameAssets.coverDriveImages[2], 136, 67, xOffset);
				// hitActive is set during mFrame 4–5 here. Other reactions set it on their own
				// frames.
				GMIDlet.matchScreen.hitActive = true;
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 135, 184, xOffset);
				g.drawImage(GameAssets.coverDriveImages[3], 136, 41, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses instead of four, so advancing stops at 9. hitActive is set during mFrame
	 * 6–7.
	 */
	public final void drawSpriteC(Graphics g)
	{
		if(GMIDlet.matchScreen.swingPressedAlt && flagC)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 128, 195, xOffset);
				g.drawImage(GameAssets.coverDrive2Images[0], 134, 66, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 142, 185, xOffset);
				g.drawImage(GameAssets.coverDrive2Images[1], 127, 64, xOffset);
			} else
			if(mFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 145, 183, xOffset);
				g.drawImage(GameAssets.coverDrive2Images[2], 134, 66, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 146, 181, xOffset);
				g.drawImage(GameAssets.coverDrive2Images[3], 136, 43, xOffset);
				GMIDlet.matchScreen.hitActive = true;
			} else
			if(mFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 146, 180, xOffset);
				g.drawImage(GameAssets.coverDrive2Images[4], 135, 64, xOffset);
			}
			if(mFrame < 9)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed rather than swingPressedAlt. Otherwise it follows the same four-pose
	 * timing, with hitActive set during mFrame 4–5.
	 */
	public final void drawSpriteD(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagD)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 128, 196, xOffset);
				g.drawImage(GameAssets.hookImages[0], 133, 67, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 196, xOffset);
				g.drawImage(GameAssets.hookImages[1], 138, 60, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 127, 197, xOffset);
				g.drawImage(GameAssets.hookImages[2], 136, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 125, 196, xOffset);
				g.drawImage(GameAssets.hookImages[3], 134, 61, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteG(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagG)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.midwicketImages[0], 131, 69, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.midwicketImages[1], 134, 65, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.midwicketImages[2], 137, 67, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.midwicketImages[3], 138, 50, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteE(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagE)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.midwicketPullImages[0], 133, 67, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 124, 195, xOffset);
				g.drawImage(GameAssets.midwicketPullImages[1], 125, 62, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 122, 188, xOffset);
				g.drawImage(GameAssets.midwicketPullImages[2], 120, 62, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 120, 191, xOffset);
				g.drawImage(GameAssets.midwicketPullImages[3], 120, 59, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteH(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagH)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.midwicketSixImages[0], 134, 76, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 120, 188, xOffset);
				g.drawImage(GameAssets.midwicketSixImages[1], 116, 62, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 116, 188, xOffset);
				g.drawImage(GameAssets.midwicketSixImages[2], 114, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 114, 189, xOffset);
				g.drawImage(GameAssets.midwicketSixImages[3], 105, 46, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteJ(Graphics g)
	{
		if(GMIDlet.matchScreen.swingPressedAlt && flagJ)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.squareCutImages[0], 130, 68, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 107, 187, xOffset);
				g.drawImage(GameAssets.squareCutImages[1], 71, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 107, 189, xOffset);
				g.drawImage(GameAssets.squareCutImages[2], 106, 62, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 106, 190, xOffset);
				g.drawImage(GameAssets.squareCutImages[3], 106, 37, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses, holding at mFrame 9, and sets hitActive during mFrame 4–5.
	 */
	public final void drawSpriteK(Graphics g)
	{
		if(GMIDlet.matchScreen.swingPressedAlt && flagK)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.squareDriveImages[0], 134, 77, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 140, 181, xOffset);
				g.drawImage(GameAssets.squareDriveImages[1], 141, 75, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 104, 180, xOffset);
				g.drawImage(GameAssets.squareDriveImages[2], 140, 75, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 148, 184, xOffset);
				g.drawImage(GameAssets.squareDriveImages[3], 140, 97, xOffset);
			} else
			if(mFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 149, 183, xOffset);
				g.drawImage(GameAssets.squareDriveImages[4], 139, 94, xOffset);
			}
			if(mFrame < 9)
				advanceFrame();
		}
	}

	public final void drawSpriteF(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagF)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.squarePullImages[0], 132, 66, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 127, 191, xOffset);
				g.drawImage(GameAssets.squarePullImages[1], 126, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 122, 187, xOffset);
				g.drawImage(GameAssets.squarePullImages[2], 121, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 119, 186, xOffset);
				g.drawImage(GameAssets.squarePullImages[3], 116, 50, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteI(Graphics g)
	{
		if(GMIDlet.matchScreen.shotPlayed && flagI)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 125, 195, xOffset);
				g.drawImage(GameAssets.sweepImages[0], 131, 77, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.sweepImages[1], 140, 90, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.hitActive = true;
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.sweepImages[2], 80, 83, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.sweepImages[3], 122, 85, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	// steps the animation every frame or every second frame, depending on the game settings
	private void advanceFrame()
	{
		switch(GMIDlet.menuScreen.tier)
		{
		// For tier 0 with 2–5 overs, the animation steps on even frameCount only.
		case 0:
			switch(GMIDlet.menuScreen.myPlayerRating)
			{
			case 2:
			case 3:
			case 4:
			case 5:
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			}
			break;
		case 1:
			switch(GMIDlet.menuScreen.myPlayerRating)
			{
			case 2:
			case 3:
			case 4:
				// In the overs listed in each case, the animation steps every frame. In all other
				// overs it steps every second frame.
				if(GMIDlet.matchScreen.oversBowled == 0)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 5:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 10:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 20:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8 || GMIDlet.matchScreen.oversBowled == 12 || GMIDlet.matchScreen.oversBowled == 16)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			}
			break;
		case 2:
			switch(GMIDlet.menuScreen.myPlayerRating)
			{
			case 2:
			case 3:
			case 4:
				if(GMIDlet.matchScreen.oversBowled == 0)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 5:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 10:
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 4 || GMIDlet.matchScreen.oversBowled == 8)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 20:
				// For tier 2 with 20 overs, only overs 0, 12 and 16 step every frame.
				if(GMIDlet.matchScreen.oversBowled == 0 || GMIDlet.matchScreen.oversBowled == 12 || GMIDlet.matchScreen.oversBowled == 16)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			}
			break;
		}
	}

	/**
	 * Clears every reaction selector and rewinds both the idle and the reaction animation. mFrame
	 * otherwise keeps its last value, so a new reaction would start on its final pose.
	 */
	public final void reset()
	{
		flagD = false;
		flagB = false;
		flagF = false;
		flagSpareD = false;
		flagG = false;
		flagSpareF = false;
		flagE = false;
		flagSpareH = false;
		flagH = false;
		flagSpareJ = false;
		flagI = false;
		flagSpareL = false;
		flagBAlt = false;
		flagSpareN = false;
		flagC = false;
		flagSpareP = false;
		flagJ = false;
		flagSpareR = false;
		flagK = false;
		flagSpareT = false;
		spritePos = 0;
		flag = false;
		mFrame = 0;
		activ = true;
	}

	private int spritePos;
	private int mFrame;
	private boolean flag;
	private boolean activ;
	public boolean flagD;
	public boolean flagB;
	public boolean flagF;
	public boolean flagSpareD;
	public boolean flagG;
	public boolean flagSpareF;
	public boolean flagE;
	public boolean flagSpareH;
	public boolean flagH;
	public boolean flagSpareJ;
	public boolean flagI;
	public boolean flagSpareL;
	public boolean flagBAlt;
	public boolean flagSpareN;
	public boolean flagC;
	public boolean flagSpareP;
	public boolean flagJ;
	public boolean flagSpareR;
	public boolean flagK;
	public boolean flagSpareT;
	private int xOffset;
}
