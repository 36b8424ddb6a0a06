/*
 * Each test starts a fresh MIDlet, sends key events through the host's display access, and polls
 * the game's fields with waitFor until the expected state appears. The helpers build on one
 * another in order: menu waits for the title and opens the menu, levelMap fires into the level
 * map, play leaves the map with key 0, and pause freezes the running game. The last tests work on
 * a paused game. They set positions and counters directly and call the game's own collision and
 * drawing methods, checking each box edge a pixel inside and a pixel outside. The game's threads
 * and the test read and write the same fields, which is why every check after a key press waits
 * instead of reading once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.sound.Sound;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays DepthCharge in MicroEmulator's headless host: the host starts the MIDlet,
 * keys go in through the host, and the tests read the game's own fields.
 */
public class DepthChargeTest
{
	/**
	 * The soft keys arrive from the host as the negative codes -6 and -7, and 48 is the character
	 * code of '0', the key that leaves the level map in play().
	 */
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, KEY_0 = 48;
	DepthCharge game;

	@Before
	public void launch()
	{
		// The system class loader flag keeps the MIDlet on the test's own class path, so the cast
		// to DepthCharge on the next line can succeed.
		Headless.main(new String[] {"--usesystemclassloader", "DepthCharge"});
		game = (DepthCharge) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Checks the condition every 5 ms and fails with "waiting for " plus the label once 15 seconds
	 * pass, so a stuck game ends the test instead of hanging it.
	 */
	void waitFor(String what, BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean())
		{
			assertTrue("waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
	}

	int code(int action)
	{
		// Asks the game's intro canvas which key code it binds to a game action, so the presses
		// match the codes the game itself compares against.
		return game.intro.getKeyCode(action);
	}

	/**
	 * Sends a press and its release together; tests that need a key held down call keyPressed and
	 * keyReleased themselves.
	 */
	void press(int keyCode)
	{
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
	}

	void menu() throws InterruptedException
	{
		// Screen 1 is the title and screen 2 the menu, and FIRE moves from one to the other.
		waitFor("title", () -> game.screen == 1);
		press(code(Canvas.FIRE));
		waitFor("menu", () -> game.screen == 2);
	}

	void select(int item) throws InterruptedException
	{
		// Presses DOWN once and waits for the item number to change before the next press, so no
		// press is sent before the game has taken the last one.
		while (game.no != item)
		{
			int from = game.no;
			press(code(Canvas.DOWN));
			waitFor("menu item " + item, () -> game.no != from);
		}
	}

	void levelMap() throws InterruptedException
	{
		press(code(Canvas.FIRE));
		// The map only counts as up once the game canvas is shown and changelevel is set.
		waitFor("level map", () -> game.gamecanvas.isShown() && game.changelevel);
	}

	void play() throws InterruptedException
	{
		levelMap();
		press(KEY_0);
		waitFor("level", () -> !game.changelevel);
	}

	void pause() throws InterruptedException
	{
		press(SOFT_RIGHT);
		waitFor("pause", () -> game.checkPause);
		Thread.sleep(100); // lets a frame already under way end
	}

	/** A running game, paused so that only the test moves its pieces. */
	void pausedGame() throws InterruptedException
	{
		menu();
		play();
		pause();
	}

	/** Puts submarine 0 under the right-hand depth charge, drops a pair and waits for the hit. */
	void sinkSubmarine() throws InterruptedException
	{
		// bombcreated 1 and scounter 1 make submarine 0 live at half the screen width plus 8. The
		// wait then reads scounter 0 as the sign that it sank.
		DepthCharge.submarine sub = game.sub[0];
		sub.bombcreated = 1;
		sub.x = game.w / 2 + 8;
		sub.scounter = 1;
		press(code(Canvas.FIRE));
		waitFor("submarine sunk", () -> sub.scounter == 0);
	}

	/**
	 * The game starts on screen 0 and moves to screen 1 without any key, and by then the intro
	 * ringtone is playing.
	 */
	@Test
	public void launchRunsTheLoadingBarIntoTheTitleWithItsRingtone() throws Exception
	{
		assertEquals(0, game.screen);
		waitFor("title", () -> game.screen == 1);
		assertEquals(Sound.SOUND_PLAYING, game.intros.getState());
	}

	/**
	 * UP from item 1 wraps to item 7, and DOWN from 7 wraps back to 1. Each pair maps a menu item
	 * to the screen it opens: item 2 to 3, item 3 to 4, item 6 to 6. FIRE on that screen returns
	 * to the menu.
	 */
	@Test
	public void menuWrapsAndOpensItsPages() throws Exception
	{
		menu();
		press(code(Canvas.UP));
		waitFor("Up from Start2play to Exit", () -> game.no == 7);
		press(code(Canvas.DOWN));
		waitFor("Down from Exit to Start2play", () -> game.no == 1);
		for (int[] page : new int[][] {{2, 3}, {3, 4}, {6, 6}})
		{
			select(page[0]);
			press(code(Canvas.FIRE));
			waitFor("page " + page[1], () -> game.screen == page[1]);
			press(code(Canvas.FIRE));
			waitFor("back to the menu", () -> game.screen == 2);
		}
	}

	/**
	 * FIRE on item 4 switches sound between 0 (on) and 1 (off). Three presses leave it at 1, so
	 * sinking a submarine afterwards leaves the hit sound stopped.
	 */
	@Test
	public void soundSwitchSilencesHits() throws Exception
	{
		menu();
		select(4);
		press(code(Canvas.FIRE));
		waitFor("sound off", () -> game.sound == 1);
		press(code(Canvas.FIRE));
		waitFor("sound on", () -> game.sound == 0);
		press(code(Canvas.FIRE));
		waitFor("sound off", () -> game.sound == 1);
		select(1);
		play();
		sinkSubmarine();
		assertEquals(Sound.SOUND_STOPPED, game.opponethits.getState());
	}

	/**
	 * Holding LEFT raises distancetravelled and holding RIGHT lowers dcounter below 40. The loop
	 * then crosses two ports in turn: each crossing raises the level, refills the charges from 24
	 * to 25 and sets the first ten charges back to -1.
	 */
	@Test
	public void voyageMovesAheadAndBackAndChangesLevel() throws Exception
	{
		menu();
		play();
		display().keyPressed(code(Canvas.LEFT));
		waitFor("distance rises", () -> game.distancetravelled == 1);
		display().keyReleased(code(Canvas.LEFT));
		display().keyPressed(code(Canvas.RIGHT));
		waitFor("moves back", () -> game.dcounter < 40);
		display().keyReleased(code(Canvas.RIGHT));
		waitFor("ship stops", () -> game.stopcounterb == 0);
		assertTrue("the clock counts down", game.time < 1800);
		for (int level = 2; level <= 3; level++)
		{
			waitFor("ready to fire", () -> game.canfire == 1);
			press(code(Canvas.FIRE));
			waitFor("a pair dropped", () -> game.noofshipbomb == 24);
			// Level 2 gives 499 and level 3 gives 999, so a single tick with LEFT held crosses the
			// port.
			game.dcounter = level * 500 - 501; // a tick before the next port
			display().keyPressed(code(Canvas.LEFT));
			waitFor("next level's map", () -> game.changelevel);
			assertEquals(level, game.level);
			assertEquals(25, game.noofshipbomb);
			for (int i = 0; i < 10; i++)
				assertEquals("charges cleared", -1, game.b[i].scounter);
			display().keyReleased(code(Canvas.LEFT));
			press(KEY_0);
			waitFor("level " + level, () -> !game.changelevel);
		}
	}

	/**
	 * FIRE on the level map uses no charge, so the count is still 25 in the level. One press then
	 * uses one count yet sets both b[0] and b1[0] live. Presses are ignored while paused and when
	 * the count is 0.
	 */
	@Test
	public void depthChargesDropInPairsWhenAllowedAndScoreHits() throws Exception
	{
		menu();
		levelMap();
		press(code(Canvas.FIRE)); // none on the map
		press(KEY_0);
		waitFor("level", () -> !game.changelevel);
		assertEquals(25, game.noofshipbomb);
		press(code(Canvas.FIRE));
		waitFor("a charge used", () -> game.noofshipbomb == 24);
		assertTrue("a pair", game.b[0].scounter != -1 && game.b1[0].scounter != -1);
		waitFor("ready to fire", () -> game.canfire == 1);
		pause();
		press(code(Canvas.FIRE)); // none while paused
		press(SOFT_RIGHT);
		waitFor("resume", () -> !game.checkPause);
		assertEquals(24, game.noofshipbomb);
		game.noofshipbomb = 0;
		press(code(Canvas.FIRE)); // none left
		pause();
		assertEquals(-1, game.b[1].scounter);
		assertEquals(0, game.noofshipbomb);
		game.noofshipbomb = 25;
		press(SOFT_RIGHT);

		sinkSubmarine();
		// Sinking one submarine adds 2 to the score.
		assertEquals(2, game.score);
		assertEquals(Sound.SOUND_PLAYING, game.opponethits.getState());

		// A pair is dropped first, and then bomb 1 of submarine 1 is placed right under it.
		// Destroying the bomb raises the score from 2 to 3.
		DepthCharge.marinebomb bomb = game.sub[1].m1;
		press(code(Canvas.FIRE));
		bomb.no = 2;
		bomb.x = game.w / 2 + 17;
		bomb.y = 170;
		bomb.mcounter = 7; // rising straight up under the right-hand charge
		waitFor("bomb destroyed", () -> bomb.mcounter == 0);
		assertEquals(3, game.score);
	}

	@Test
	public void submarineReleasesABombThatCostsALifeBesideTheShip() throws Exception
	{
		menu();
		play();
		// A tick with LEFT held carries 49 to the first mile, which the wait reads as
		// distancetravelled 1.
		game.dcounter = 49; // a tick before the first mile, where submarines come in
		display().keyPressed(code(Canvas.LEFT));
		waitFor("first mile", () -> game.distancetravelled == 1);
		display().keyReleased(code(Canvas.LEFT));
		waitFor("a submarine comes in", () -> game.sub[game.createdno].scounter > 0);
		DepthCharge.marinebomb bomb = game.sub[game.createdno].m1;
		waitFor("its bomb released", () -> bomb.mcounter > 0);
		waitFor("ship stops", () -> game.stopcountera == 0);
		pause();
		// The bomb is moved to the ship's middle column and set rising, and the game then resumes.
		// The hit costs one of the three lives and lights exactly one of the three fire flags.
		bomb.x = game.w / 2;
		bomb.y = game.imgsky.getHeight() + 28; // a step below the surface
		bomb.mcounter = 7;
		press(SOFT_RIGHT);
		waitFor("a life lost", () -> game.livesremained == 2);
		assertEquals("ship on fire", 1, game.ffire1 + game.ffire2 + game.ffire3);
		assertEquals(Sound.SOUND_PLAYING, game.userhits.getState());
	}

	/**
	 * While paused, the clock does not move for 400 ms. The left soft key opens the menu with game
	 * 1, which the assertion names Continue2play, and FIRE returns to the same game. A pauseApp
	 * followed by startApp leaves the game running too.
	 */
	@Test
	public void softKeysPauseAndLeaveForTheMenuThenContinue() throws Exception
	{
		pausedGame();
		int time = game.time;
		Thread.sleep(400);
		assertEquals("the clock stops", time, game.time);
		press(SOFT_RIGHT);
		waitFor("the clock runs again", () -> game.time < time);
		press(SOFT_LEFT);
		waitFor("menu", () -> game.screen == 2);
		assertEquals("Continue2play offered", 1, game.game);
		int left = game.time;
		press(code(Canvas.FIRE));
		waitFor("the same game goes on", () -> game.gamecanvas.isShown() && game.time < left);
		MIDletBridge.getMIDletAccess(game).pauseApp(); // the phone pauses the MIDlet, then resumes it
		MIDletBridge.getMIDletAccess(game).startApp();
		int resumed = game.time;
		waitFor("the same game goes on after a resume", () -> game.gamecanvas.isShown() && game.time < resumed);
	}

	/**
	 * The game ends on screen 15 in three ways: when the clock runs out, when dcounter reaches the
	 * far port, and when no lives remain. Only the first game, scoring 5, stores its score. The
	 * later games score 0 and leave the stored best at 5.
	 */
	@Test
	public void gameEndsOnLivesClockOrPortKeepsTheBestScoreAndPlaysAgain() throws Exception
	{
		menu();
		play();
		game.score = 5;
		game.time = 1; // the clock's last tick
		waitFor("Game over", () -> game.screen == 15);
		waitFor("score stored", () -> !game.highscorecheck);
		assertEquals(5, game.HighScoreDisplayDB());
		playAgain();
		// One tick with LEFT held carries 1499 past 1500, the far port.
		game.dcounter = 1499; // a tick from the far port
		display().keyPressed(code(Canvas.LEFT));
		waitFor("Game over", () -> game.screen == 15);
		display().keyReleased(code(Canvas.LEFT));
		playAgain();
		game.livesremained = 0;
		waitFor("Game over", () -> game.screen == 15);
		game.checkPause = true; // as scroll() leaves it when it sees the game hidden as it ends
		playAgain();
		assertEquals("a lower score is not stored", 5, game.HighScoreDisplayDB());
	}

	void playAgain() throws InterruptedException
	{
		// FIRE on the game-over screen opens the menu with game 0, Play Again. The map then shows
		// a reset game: 3 lives, clock 1800, level 1, score 0.
		press(code(Canvas.FIRE));
		waitFor("menu", () -> game.screen == 2);
		assertEquals("Play Again offered", 0, game.game);
		levelMap();
		assertEquals(3, game.livesremained);
		assertEquals(1800, game.time);
		assertEquals(1, game.level);
		assertEquals(0, game.score);
		press(KEY_0);
		waitFor("the new game runs", () -> game.time < 1800);
	}

	@Test
	public void topScoreShowsTheStoredBest() throws Exception
	{
		// Item 5 opens screen 5. The stored best it reads back is 0 here, because this launch has
		// played no game.
		menu();
		select(5);
		press(code(Canvas.FIRE));
		waitFor("Top Score", () -> game.screen == 5);
		assertEquals(0, game.HighScoreDisplayDB());
	}

	@Test
	public void exitEndsTheMidlet() throws Exception
	{
		// Item 7 is Exit; the test passes once the bridge's current MIDlet is no longer this one.
		menu();
		select(7);
		press(code(Canvas.FIRE));
		waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != game);
	}

	// The rules the jobs rest on. The placeholder art sets the boxes: a depth charge
	// is 10 x 18, a submarine 30 x 12, and a submarine's bomb counts 8 around its centre.

	boolean sinks(DepthCharge.shipbomb charge, int x, int y)
	{
		// Fixes submarine 0 live at x 100 and places the charge live at the given point. It runs a
		// single collision pass, then sets the charge back to -1 so it cannot hit in a later
		// frame. The submarine counts as sunk when its scounter has dropped to 0.
		DepthCharge.submarine sub = game.sub[0];
		sub.x = 100;
		sub.scounter = 1;
		charge.scounter = 1;
		charge.x = x;
		charge.y = y;
		game.checkmarineblast();
		charge.scounter = -1;
		return sub.scounter == 0;
	}

	/**
	 * The submarine spans x 100 to 130, and a charge at x 130 still touches it while one at 131
	 * misses, so edges count as touching. The right-hand charge reaches down 13 instead of 18, so
	 * it touches from top minus 13 but not from top minus 14. A sink from 124 stops at 125, not
	 * 126.
	 */
	@Test
	public void chargeSinksASubmarineOnlyWhenTheirBoxesMeet() throws Exception
	{
		pausedGame();
		int top = game.sub[0].y;
		assertTrue("corner on corner", sinks(game.b[0], 130, top + 12));
		assertFalse("a pixel to the right", sinks(game.b[0], 131, top + 12));
		assertTrue("bottom edge on top edge", sinks(game.b[0], 90, top - 13));
		assertFalse("the right-hand charge's box is 5 shorter", sinks(game.b[0], 90, top - 14));
		assertTrue("the left-hand charge's is not", sinks(game.b1[0], 90, top - 18));
		game.score = 124;
		sinks(game.b[0], 100, top);
		assertEquals("score tops out", 125, game.score);
	}

	boolean stopsBomb(Graphics g, int x, int y)
	{
		// drawshipbomb both moves the charge and checks it against the bomb. The check therefore
		// sees the charge one step lower, at y 100, and the bomb counts as stopped when its
		// mcounter is 0.
		DepthCharge.marinebomb bomb = game.sub[0].m1;
		bomb.mcounter = 1;
		bomb.x = x;
		bomb.y = y;
		DepthCharge.shipbomb charge = game.b[0];
		charge.scounter = 0;
		charge.x = 100;
		charge.y = 95; // 100 once it sinks a step
		charge.drawshipbomb(g);
		return bomb.mcounter == 0;
	}

	/**
	 * Each corner is tested a pixel inside and a pixel outside. Two bombs are stopped, and
	 * starting from the new game's score of 0 they bring it to 2.
	 */
	@Test
	public void chargeStopsABombOnlyWhenTheirBoxesMeet() throws Exception
	{
		pausedGame();
		Graphics g = Image.createImage(game.w, game.h).getGraphics();
		assertTrue("corner at the top left", stopsBomb(g, 88, 97));
		assertFalse("a pixel to the left", stopsBomb(g, 87, 97));
		assertFalse("a pixel above", stopsBomb(g, 88, 96));
		assertTrue("corner at the bottom", stopsBomb(g, 110 + 8, 118 + 8));
		assertFalse("a pixel below", stopsBomb(g, 118, 127));
		assertEquals(2, game.score);
	}

	boolean surfaces(int j, int x, int y)
	{
		// The result is true when a single check removed a life. The bomb's mcounter is set back
		// to 0 afterwards so it cannot hit again.
		DepthCharge.marinebomb bomb = game.sub[j].m1;
		int lives = game.livesremained;
		bomb.mcounter = 1;
		bomb.x = x;
		bomb.y = y;
		game.checkshipblast();
		bomb.mcounter = 0;
		return game.livesremained < lives;
	}

	/**
	 * At the surface row, imgsky's height plus 34, a bomb hits from mid minus 29 to mid plus 30
	 * and misses one pixel beyond either end or one row deeper. The left, right and middle hits
	 * each set their own fire flag. No hit counts while changelevel is set.
	 */
	@Test
	public void surfacingBombHitsOnlyBesideTheShip() throws Exception
	{
		pausedGame();
		int mid = game.w / 2, surface = game.imgsky.getHeight() + 34;
		assertFalse("left of the ship", surfaces(0, mid - 30, surface));
		assertFalse("right of the ship", surfaces(0, mid + 31, surface));
		assertFalse("still deep", surfaces(0, mid, surface + 1));
		assertTrue(surfaces(0, mid - 29, surface));
		assertEquals("left fire", 1, game.ffire1);
		assertTrue(surfaces(1, mid + 30, surface));
		assertEquals("right fire", 1, game.ffire3);
		game.changelevel = true;
		assertFalse("not on the level map", surfaces(0, mid, surface));
		game.changelevel = false;
		assertTrue(surfaces(2, mid, surface));
		assertEquals("middle fire", 1, game.ffire2);
		assertEquals("the last life lost by bomb 2", 2, game.sinkingsub);
	}
}
