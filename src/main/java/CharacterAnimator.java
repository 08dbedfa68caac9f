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
			g.drawImage(GameAssets.umpire[spritePos], 124, 69, xOffset);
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
		if(GMIDlet.matchScreen.deliveryReleased && flagBAlt)
		{
			activ = false;
			if(mFrame < 2)
			{
				// This check repeats on every draw while mFrame < 2, so startMusic may be called
				// more than once per delivery.
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.spriteB[0], 132, 69, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 137, 186, xOffset);
				g.drawImage(GameAssets.spriteB[1], 136, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 138, 183, xOffset);
				g.drawImage(GameAssets.spriteB[2], 136, 67, xOffset);
				// wicketFallen is set during mFrame 4–5 here. Other reactions set it on their own
				// frames.
				GMIDlet.matchScreen.wicketFallen = true;
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 135, 184, xOffset);
				g.drawImage(GameAssets.spriteB[3], 136, 41, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses instead of four, so advancing stops at 9. wicketFallen is set during mFrame
	 * 6–7.
	 */
	public final void drawSpriteC(Graphics g)
	{
		if(GMIDlet.matchScreen.deliveryReleased && flagC)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 128, 195, xOffset);
				g.drawImage(GameAssets.spriteC[0], 134, 66, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 142, 185, xOffset);
				g.drawImage(GameAssets.spriteC[1], 127, 64, xOffset);
			} else
			if(mFrame < 6)
			{
				g.drawImage(GameAssets.shadow, 145, 183, xOffset);
				g.drawImage(GameAssets.spriteC[2], 134, 66, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 146, 181, xOffset);
				g.drawImage(GameAssets.spriteC[3], 136, 43, xOffset);
				GMIDlet.matchScreen.wicketFallen = true;
			} else
			if(mFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 146, 180, xOffset);
				g.drawImage(GameAssets.spriteC[4], 135, 64, xOffset);
			}
			if(mFrame < 9)
				advanceFrame();
		}
	}

	/**
	 * Gated on shotPlayed rather than deliveryReleased. Otherwise it follows the same four-pose
	 * timing, with wicketFallen set during mFrame 4–5.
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
				g.drawImage(GameAssets.spriteD[0], 133, 67, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 196, xOffset);
				g.drawImage(GameAssets.spriteD[1], 138, 60, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 127, 197, xOffset);
				g.drawImage(GameAssets.spriteD[2], 136, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 125, 196, xOffset);
				g.drawImage(GameAssets.spriteD[3], 134, 61, xOffset);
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
				g.drawImage(GameAssets.spriteG[0], 131, 69, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.spriteG[1], 134, 65, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.spriteG[2], 137, 67, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.spriteG[3], 138, 50, xOffset);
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
				g.drawImage(GameAssets.spriteE[0], 133, 67, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 124, 195, xOffset);
				g.drawImage(GameAssets.spriteE[1], 125, 62, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 122, 188, xOffset);
				g.drawImage(GameAssets.spriteE[2], 120, 62, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 120, 191, xOffset);
				g.drawImage(GameAssets.spriteE[3], 120, 59, xOffset);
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
				g.drawImage(GameAssets.spriteH[0], 134, 76, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 120, 188, xOffset);
				g.drawImage(GameAssets.spriteH[1], 116, 62, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 116, 188, xOffset);
				g.drawImage(GameAssets.spriteH[2], 114, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 114, 189, xOffset);
				g.drawImage(GameAssets.spriteH[3], 105, 46, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	public final void drawSpriteJ(Graphics g)
	{
		if(GMIDlet.matchScreen.deliveryReleased && flagJ)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.spriteJ[0], 130, 68, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 107, 187, xOffset);
				g.drawImage(GameAssets.spriteJ[1], 71, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 107, 189, xOffset);
				g.drawImage(GameAssets.spriteJ[2], 106, 62, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 106, 190, xOffset);
				g.drawImage(GameAssets.spriteJ[3], 106, 37, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	/**
	 * Has five poses, holding at mFrame 9, and sets wicketFallen during mFrame 4–5.
	 */
	public final void drawSpriteK(Graphics g)
	{
		if(GMIDlet.matchScreen.deliveryReleased && flagK)
		{
			activ = false;
			if(mFrame < 2)
			{
				if(GMIDlet.matchScreen.musicEnabled && (GMIDlet.matchScreen.ballResult > 0 || GMIDlet.matchScreen.ballResult == -8))
					GMIDlet.matchScreen.startMusic();
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.spriteK[0], 134, 77, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 140, 181, xOffset);
				g.drawImage(GameAssets.spriteK[1], 141, 75, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 104, 180, xOffset);
				g.drawImage(GameAssets.spriteK[2], 140, 75, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 148, 184, xOffset);
				g.drawImage(GameAssets.spriteK[3], 140, 97, xOffset);
			} else
			if(mFrame < 10)
			{
				g.drawImage(GameAssets.shadow, 149, 183, xOffset);
				g.drawImage(GameAssets.spriteK[4], 139, 94, xOffset);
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
				g.drawImage(GameAssets.spriteF[0], 132, 66, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 127, 191, xOffset);
				g.drawImage(GameAssets.spriteF[1], 126, 61, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 122, 187, xOffset);
				g.drawImage(GameAssets.spriteF[2], 121, 61, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 119, 186, xOffset);
				g.drawImage(GameAssets.spriteF[3], 116, 50, xOffset);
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
				g.drawImage(GameAssets.spriteI[0], 131, 77, xOffset);
			} else
			if(mFrame < 4)
			{
				g.drawImage(GameAssets.shadow, 129, 195, xOffset);
				g.drawImage(GameAssets.spriteI[1], 140, 90, xOffset);
			} else
			if(mFrame < 6)
			{
				GMIDlet.matchScreen.wicketFallen = true;
				g.drawImage(GameAssets.shadow, 127, 195, xOffset);
				g.drawImage(GameAssets.spriteI[2], 80, 83, xOffset);
			} else
			if(mFrame < 8)
			{
				g.drawImage(GameAssets.shadow, 126, 195, xOffset);
				g.drawImage(GameAssets.spriteI[3], 122, 85, xOffset);
			}
			if(mFrame < 7)
				advanceFrame();
		}
	}

	// steps the animation every frame or every second frame, depending on the game settings
	private void advanceFrame()
	{
		switch(GMIDlet.gameSetup.matchType)
		{
		// For matchType 0 with 2–5 overs, the animation steps on even frameCount only.
		case 0:
			switch(GMIDlet.gameSetup.overs)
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
			switch(GMIDlet.gameSetup.overs)
			{
			case 2:
			case 3:
			case 4:
				// In the overs listed in each case, the animation steps every frame. In all other
				// overs it steps every second frame.
				if(GMIDlet.matchScreen.overNumber == 0)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 5:
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 4)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 10:
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 4 || GMIDlet.matchScreen.overNumber == 8)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 20:
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 4 || GMIDlet.matchScreen.overNumber == 8 || GMIDlet.matchScreen.overNumber == 12 || GMIDlet.matchScreen.overNumber == 16)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			}
			break;
		case 2:
			switch(GMIDlet.gameSetup.overs)
			{
			case 2:
			case 3:
			case 4:
				if(GMIDlet.matchScreen.overNumber == 0)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 5:
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 4)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 10:
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 4 || GMIDlet.matchScreen.overNumber == 8)
					mFrame++;
				else
				if(GMIDlet.matchScreen.frameCount % 2 == 0)
					mFrame++;
				break;
			case 20:
				// For matchType 2 with 20 overs, only overs 0, 12 and 16 step every frame.
				if(GMIDlet.matchScreen.overNumber == 0 || GMIDlet.matchScreen.overNumber == 12 || GMIDlet.matchScreen.overNumber == 16)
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
