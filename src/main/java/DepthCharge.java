/*
 * A side-scrolling game in which a ship drops depth charges on submarines, built as one MIDlet.
 * The outer class holds all shared state: positions, counters, images, sounds and the stored top
 * score. Nested canvases draw the loading, title and menu screens, the play field and the
 * game-over screen. A timer task fires every 80 ms and, depending on the screen field, calls
 * either the intro's scroll or the play canvas's scroll; each updates state and then requests a
 * repaint. Much of the per-frame logic (countdown, spawning, bomb motion and hit tests) runs
 * inside the paint methods. Inner classes for submarines, their bombs and the ship's charges read
 * and write the outer fields directly, so startApp must load images and fill the arrays before
 * play begins.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class DepthCharge extends MIDlet
{
	/**
	 * Display of this MIDlet; every screen change goes through setCurrent on it.
	 */
	Display display;
	Intro intro;
	GameCanvas gamecanvas;
	Gameover gameover;
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	public Image imgjoy,imggameover,imggameoverboat,imggameovername,imgintrobg,imgintroboat,imgintroname,m2w,imgloading;
	/**
	 * no is the highlighted menu item (1 to 7). gameend is 1 once a game has finished, which makes
	 * the next start reinitialise. game is 1 while a game is in progress and 0 after game over.
	 * score counts hit units, is capped at 125 and is shown multiplied by 10. w and h are the play
	 * canvas size.
	 */
	public int no,y,u,points,gameend,game,introcnt,score,w,h;
	public Image imgmenu;
	/**
	 * screen selects what the timer drives and what Intro paints: 0 loading, 1 title, 2 menu, 3 to
	 * 6 text pages, 7 exit, 10 play, 15 game over. fire is a latched menu selection that waits for
	 * the next timer tick. sound is 0 when sound is on.
	 */
	int screen,count,j,selectx,selecty,selectno,up,down,right,left,fire,sound=0;
	/**
	 * Name of the record store whose record 1 holds the top score as a single byte.
	 */
	static final String DBNAME = "DepthCharge";
	/**
	 * highscorecheck lets the game-over screen write the top score at most once; initialize_game
	 * sets it back to true.
	 */
	public boolean highscorecheck=true,highscoretext=false;

	
	/**
	 * xsky1/xsky2 and xsea1/xsea2 are the x positions of two side-by-side copies of the sky and
	 * sea images that are scrolled and re-wrapped to tile the strip.
	 */
	int xsky1;
	int xsky2;
	int xsea1;
	int xsea2;
	int ysea;
	int xchsky;
	int xchsea;
	/**
	 * dcounter counts forward scroll steps across the whole game. Levels start at 0, 500 and 1000,
	 * and 1500 ends the game. distancetravelled is the distance shown on screen, in steps of 50.
	 */
	int distancetravelled;
	int dcounter;
	/**
	 * Frames counted toward the next submarine spawn; paint compares it with a per-level
	 * threshold.
	 */
	int firecounter;
	int livesremained;
	/**
	 * Flags that light a fire at one of three spots on the ship; each is set by a hit in
	 * checkshipblast.
	 */
	int ffire1;
	int ffire2;
	int ffire3;
	/**
	 * pkey is 4 while LEFT is held (move ahead), 6 while RIGHT is held (move back) and -1
	 * otherwise; every moving object reads it to shift with the scroll.
	 */
	int pkey;
	int moveflag;
	/**
	 * bombno is the next slot in the ring of 10 charge pairs; whofired is the slot fired last,
	 * which paint watches to re-enable firing.
	 */
	int bombno;
	int whofired;
	int canfire;
	/**
	 * Coasting counters: releasing LEFT or RIGHT sets one to 10, and scrolling continues in that
	 * direction while it stays above 0.
	 */
	int stopcountera;
	int stopcounterb;
	/**
	 * createdno is the most recently spawned submarine. cancreate is 1 when another spawn is
	 * allowed; it returns to 1 once that submarine passes x 55 or is sunk.
	 */
	int createdno;
	int cancreate;
	int slowcnt=0;
	/**
	 * Countdown in painted frames; the HUD shows time/10 and the game ends at 0.
	 */
	int time;
	int create=0;
	int sfire=0;
	/**
	 * Frames until the next lightning flash, drawn from 100 to 174.
	 */
	int ltime;
	int level;
	/**
	 * Animation step of the route line on the level map.
	 */
	int cnt=0;
	/**
	 * Index of the submarine whose bomb took the last life; its explosion is played before game
	 * over.
	 */
	int sinkingsub=0;
	/**
	 * Depth charges left in the current level; each FIRE uses one for a pair of charges.
	 */
	int noofshipbomb;
	/**
	 * b and b1 are paired by index: one FIRE launches b[i] to the right of the ship's centre and
	 * b1[i] to the left.
	 */
	shipbomb[] b=new shipbomb[10];
	shipbomb[] b1=new shipbomb[10];
	submarine[] sub=new submarine[4];
   Image imgsky;
   Image imgsea;
    Image imgship;
    Image imgshipbomb1;
    Image imgshipbomb2;
    Image imgshipbomb3;
    Image submarine1;
    Image submarine2;
    Image submarine3;
    Image submarine4;
    Image vexp1;
    Image vexp2;
    Image vexp3;
    Image vexp4;
    Image vexp5;
    Image vexp6;
    Image exp1;
    Image exp2;
    Image exp3;
    Image exp4;
    Image exp5;
    Image exp6;
    Image imgfl1;
    Image imgfl2;
    Image light1;
    Image light2;
    Image imgmarinebomb1;
    Image imgmarinebomb2;
    Image imgmarinebomb3;
    Image imgmarinebomb4;
    Image imgport;
    Image fire1;
    Image fire2;
    Image imgtime;
    Image map;

   /**
    * Separate generators for the submarine index, bomb release position, bomb type, lightning
    * delay and submarine speed.
    */
   Random marineno=new Random();
   Random marinebombpos=new Random();
   Random marinebombno=new Random();
   Random lighttime=new Random();
   Random marinespeed=new Random();

	/**
	 * Counts play-canvas paints up to 2. scroll uses the value 2, together with the canvas not
	 * being shown, to pause automatically after a game has really been drawn.
	 */
	public int gamePaint;
	public boolean checkPause;
	/**
	 * When true, paint shows the level map instead of play, and movement and firing keys are
	 * ignored until 0 is pressed.
	 */
	boolean changelevel;

    /**
     * Scratch buffer shared by every loadSound call; each call copies the bytes it read into a new
     * array before the next load overwrites the buffer.
     */
    byte[] ringtonebuffer = new byte[1000];
    /**
     * These run as field initialisers, before the constructor body. loadSound returns null on
     * failure, and every play call sits inside a try/catch.
     */
    Sound intros = loadSound(this,"/intro.ott",ringtonebuffer);
    Sound gameovers = loadSound(this,"/over.ott",ringtonebuffer);
    Sound userhits = loadSound(this,"/hituser.ott",ringtonebuffer);
    Sound opponethits = loadSound(this,"/hitopp.ott",ringtonebuffer);

/*----------------- Constructor --------------------*/
	public DepthCharge()
	{
		// Intro's constructor loads the intro images, and GameCanvas's constructor records the
		// screen size into w and h.
		intro = new Intro(this);
		gamecanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}
/*---------- Show the Gameover Screen ---------*/
	public void End(){

		// A new Gameover is built each time; its constructor stops the effects, clears the
		// explosion counters and plays the game-over tune.
		gameover = new Gameover (this);
		display.setCurrent(gameover);
	}

/*------------ Method for Highscore ------------------*/
	public boolean HighScore(int hscore)
			{
				// Reads record 1, then deletes and recreates the store so that the new score
				// becomes the only record. The method returns true even when a
				// RecordStoreException was caught.
				RecordStore rs = null;

				try {

					byte[] data;

					// Create the record store and open it.
					rs = RecordStore.openRecordStore(DBNAME, true);
				   	try {
				   		data=rs.getRecord(1);
				   	}
				   	catch (InvalidRecordIDException ex){
				   		data=new byte[1];
				   		data[0]=0;
				   	}

				   	rs.closeRecordStore();

				rs = null;
				// Replace the stored score with the new one
				RecordStore.deleteRecordStore(DBNAME);
				rs = RecordStore.openRecordStore(DBNAME, true);
				   	data = new byte[1];
				   	// score is capped at 125 elsewhere, so the cast to a signed byte keeps the
				   	// value.
				   	data[0]=(byte)hscore;
				   		rs.addRecord(data, 0, data.length);
						rs.closeRecordStore();
				}catch (RecordStoreException ex) {}
					return true ;
			}

	/**
	 * Returns the byte in record 1; it returns 0 if the record is missing or the store cannot be
	 * opened.
	 */
	public byte HighScoreDisplayDB(){
				RecordStore rs = null;

				try {

					byte[] data;

					// Create the record store and open it.
					rs = RecordStore.openRecordStore(DBNAME, true);
				   	try {
				   		data=rs.getRecord(1);
				   	}
				   	catch (InvalidRecordIDException ex){
				   		data=new byte[1];
				   		data[0]=0;
				   	}


				   	rs.closeRecordStore();
				   	rs = null;

				   return data[0];
				}catch (RecordStoreException ex) {}
					return 0 ;
			}

/*-------------Application Management Methods --------------------*/

    /* Load All Images when Game Start*/
	public void startApp(){
		if (display.getCurrent()!=null){return;}	// resumed after pauseApp: the game goes on
		// All play images load in one try block, so an exception leaves every image after the
		// failing one null.
		try
			{
			//game playing images
		    	
		    	imgship=Image.createImage( "/boat.gif" );
		    	imgport=Image.createImage( "/port.gif" );
		    	imgtime=Image.createImage( "/time.png" );
		    	imgshipbomb1=Image.createImage( "/um1.gif" );
		    	imgshipbomb2=Image.createImage( "/um2.gif" );
		    	imgshipbomb3=Image.createImage( "/um3.gif" );
		    	imgmarinebomb1=Image.createImage( "/m1.gif" );
		    	imgmarinebomb3=Image.createImage( "/m3.gif" );
		    	imgmarinebomb4=Image.createImage( "/m4.gif" );
		    	submarine1=Image.createImage( "/sub1.gif" );
		    	submarine2=Image.createImage( "/sub2.gif" );
		    	submarine3=Image.createImage( "/sub3.gif" );
		    	submarine4=Image.createImage( "/sub4.gif" );
		    	imgfl1=Image.createImage( "/fl1.gif" );
		    	imgfl2=Image.createImage( "/fl2.gif" );
		    	fire1=Image.createImage( "/fire1.gif" );
		    	fire2=Image.createImage( "/fire2.gif" );
		    	light1=Image.createImage( "/light1.png" );
		    	light2=Image.createImage( "/light2.png" );
		    	vexp1=Image.createImage( "/vexp1.gif" );
		    	vexp2=Image.createImage( "/vexp1.gif" );
		    	vexp3=Image.createImage( "/vexp3.gif" );
		    	vexp4=Image.createImage( "/vexp4.gif" );
		    	vexp5=Image.createImage( "/vexp5.gif" );
		    	vexp6=Image.createImage( "/vexp6.gif" );
		    	exp1=Image.createImage( "/exp1.gif" );
		    	exp2=Image.createImage( "/exp2.gif" );
		    	exp3=Image.createImage( "/exp3.gif" );
		    	exp4=Image.createImage( "/exp4.gif" );
		    	exp5=Image.createImage( "/exp5.gif" );
		    	exp6=Image.createImage( "/exp6.gif" );
		    	map						=			Image.createImage("/map.gif");	
		    	imgjoy					= 			Image.createImage("/joystick.png");
		        imgloading			 	= 			Image.createImage("/loading.gif");
		        imgsky=Image.createImage("/bg2.gif");
		        imgsea=Image.createImage("/bg1.gif");
		        //intro images
		        imgmenu=Image.createImage("/menuname.gif");
		        m2w=Image.createImage("/m2w.gif");

		        imggameoverboat			= 			Image.createImage("/gameoverboat.gif");
		        imggameovername			= 			Image.createImage("/gameover.gif");
		    }

		    catch( Exception e )
		    {

		    }
		// Resets the menu: the pointer starts on item 1 at y 55, and the rows are 15 pixels apart.
		screen=0;
		count = 0;
		up=0;
		down=0;
		fire=0;
		sound=0;
		selectx=25;
		selecty=55;
		selectno=1;
		no=1;
		// Every 80 ms the mover calls either the intro's or the play canvas's scroll, depending on
		// screen.
		FieldMover mover = new FieldMover(this);
		Timer timer = new Timer();
		timer.schedule(mover, 0, 80);
		display.setCurrent(intro);

        // These are built only after the images load, because the submarine constructor picks its
        // sprite from submarine1..4 and the shipbomb constructor reads the sky height.
        for (int i = 0; i<4; i++) {
	        sub[i]=new submarine(i);
        }
        for (int i = 0; i<10; i++) {
	        b[i]=new shipbomb();
	        b1[i]=new shipbomb();
        }
		// Needs imgsky, which is loaded above, to place the sea.
		initialize_game();
	}

	public void pauseApp (){

	}

	public void destroyApp(boolean unconditional){
	}

/*---------------------- Custom Method ----------------------*/

	public void drawbg(Graphics g1)
	{
		// The sky starts at y 20, below the black HUD strip that paint draws over the top 20
		// pixels.
		g1.drawImage(imgsky,xsky1,20,Graphics.LEFT | Graphics.TOP);
		g1.drawImage(imgsky,xsky2,20,Graphics.LEFT | Graphics.TOP);
		g1.drawImage(imgsea,xsea1,ysea,Graphics.LEFT | Graphics.TOP);
		g1.drawImage(imgsea,xsea2,ysea,Graphics.LEFT | Graphics.TOP);
	}
    /*---------------- Initialize Game Parameter-------------- */
	public void initialize_game()
		    {
		    	// The second copy of each strip starts 176 pixels to the left. movebgahead and
		    	// movebgback re-wrap the copies by the actual image width as they scroll.
		    	xsky1=0;
		        xsea1=0;
		        xsky2=-176;
		        xsea2=-176;
		        // The sea starts right under the sky, which itself starts at y 20.
		        ysea=imgsky.getHeight()+20;
		        distancetravelled=0;
		        dcounter=0;
		        firecounter=0;
		        livesremained=3;
		        pkey=-1;
		        moveflag=0;
		        bombno=0;
		        whofired=0;
		        canfire=1;
		        stopcountera=0;
		        stopcounterb=0;
		        cancreate=1;
		        time=1800;
		        ffire1=0;
		        ffire2=0;
		        ffire3=0;
		        score=0;
		        // nextInt()%75 gives -74..74; taking the absolute value and adding 100 gives
		        // 100..174 frames until the lightning.
		        ltime=lighttime.nextInt()%75;
		        	if (ltime<0)
		        	{
		        		ltime=-ltime;
		        	}
		        	ltime=ltime+100;
		        level=1;
		        cnt=0;
		        changelevel=true;
		        sinkingsub=0;
		        highscorecheck=true;
		        checkPause=false;
		        noofshipbomb=25;

	}
	/**
	 * Scrolls both strips right: the sky moves 2 px and the sea 4 px per tick, for parallax. A
	 * copy that moves past the image width jumps to one width left of the other copy. For example,
	 * with width 176, xsky1 reaching 176 becomes xsky2-176.
	 */
	public void movebgahead()
	{
	    xsky1+=2;xsky2+=2;
		if (xsky1>=imgsky.getWidth()){xsky1=xsky2-imgsky.getWidth();}
		if (xsky2>=imgsky.getWidth()){xsky2=xsky1-imgsky.getWidth();}
		xsea1+=4;xsea2+=4;
		if (xsea1>=imgsea.getWidth()){xsea1=xsea2-imgsea.getWidth();}
		if (xsea2>=imgsea.getWidth()){xsea2=xsea1-imgsea.getWidth();}
		dcounter++;
		// The distance changes only on multiples of 50; dcounter 250 gives distance 5.
		if (dcounter%50==0)
			distancetravelled=dcounter/50;
		// Start of level 2 or 3: shows the map, stops motion, idles every submarine, bomb and
		// charge slot, and refills 25 charges.
		if ((dcounter==500)||(dcounter==1000))
		{

			changelevel=true;
			level++;
			pkey=-1;
			stopcountera=0;
			stopcounterb=0;
			cnt=0;
			cancreate=1;
			noofshipbomb=25;
			for (int j=0;j<4;j++)
			{
				sub[j].scounter=0;
				sub[j].m1.mcounter=0;
				sub[j].m1.ecounter=0;
			}
			for (int j=0;j<10;j++)
			{
				b[j].scounter=-1;
				b[j].ecounter=0;
				b1[j].scounter=-1;
				b1[j].ecounter=0;
			}
		}
		// Reaching 1500 leaves distancetravelled at 30, which selects the success message on the
		// game-over screen.
		if (dcounter==1500)
		{
			gameend=1;
			End();
		}
		if (stopcountera>0)
			stopcountera--;
	}
	/**
	 * Mirror of movebgahead for moving back. A copy that moves past minus the width jumps to one
	 * width right of the other copy.
	 */
	public void movebgback()
	{
		xsky1-=2;xsky2-=2;
		if (xsky1<=-imgsky.getWidth()){xsky1=xsky2+imgsky.getWidth();}
		if (xsky2<=-imgsky.getWidth()){xsky2=xsky1+imgsky.getWidth();}
		xsea1-=4;xsea2-=4;
		if (xsea1<=-imgsea.getWidth()){xsea1=xsea2+imgsea.getWidth();}
		if (xsea2<=-imgsea.getWidth()){xsea2=xsea1+imgsea.getWidth();}
		dcounter--;
		// Going back shows one step less; dcounter 200 gives (200-50)/50 = 3. Below 50 this would
		// go negative, so the value is clamped to 0.
		if (dcounter%50==0)
			distancetravelled=(dcounter-50)/50;
		if (distancetravelled<0)
			distancetravelled=0;
		if (stopcounterb>0)
			stopcounterb--;
	}
	/**
	 * Picks a random submarine 0..3 and launches it only if it is idle and no other fresh spawn is
	 * pending. On a refusal firecounter drops by one, so paint's increment brings it back to the
	 * threshold next frame and the spawn is retried.
	 */
	public void createsubmarine(){
	    int no1,no2=0;
	    no1=marineno.nextInt()%4;
	    	if (no1<0)
	    		no1=-no1;
			if ((sub[no1].scounter==0)&&(cancreate==1))
			{
				sub[no1].x=-30;
				sub[no1].scounter=1;
				firecounter=0;
				createdno=no1;
				cancreate=0;
				// Submarines 2 and 3 can carry bomb types 1 to 3; submarines 0 and 1 carry only
				// types 2 or 3.
				if (no1>=2)//For submarine 2&3
				{
					no2=marinebombno.nextInt()%3;
					if (no2<0)
						no2=-no2;
					sub[no1].m1.no=no2+1;
				}
				else //For submarine 0&1
				{
					no2=marinebombno.nextInt()%2;
					if (no2<0)
						no2=-no2;
					sub[no1].m1.no=no2+2;
				}
				// The release x depends on the bomb type: type 1 at 100..129, type 2 at 20..54 and
				// type 3 at 10..44, before the sign fix below.
				if (sub[no1].m1.no==1)
				{
					no2=marinebombpos.nextInt()%30;
				}
				else
				if (sub[no1].m1.no==2)
				{
					no2=marinebombpos.nextInt()%35;
				}
				else
				if (sub[no1].m1.no==3)
				{
					no2=marinebombpos.nextInt()%35;
				}
				if (no2<0)
					no2=-no2;
				if (sub[no1].m1.no==1)
				{
					sub[no1].m1.xref=no2+100;
				}
				else
				if (sub[no1].m1.no==2)
				{
					sub[no1].m1.xref=no2+20;
				}
				else
				if (sub[no1].m1.no==3)
				{
					sub[no1].m1.xref=no2+10;
				}
				// nextInt()%2 is -1, 0 or 1, so the speed is 5, 6 or 7 pixels per frame.
				sub[no1].xch=marinespeed.nextInt()%2;
				sub[no1].xch+=6;

				// Lets this submarine release one bomb on this pass.
				sub[no1].bombcreated=0;
			}
			else
			firecounter--;
	}
	/**
	 * A rising submarine bomb hits the ship when its x lies within w/2-30..w/2+30 and it has
	 * reached the surface line, except while the level map is up. Each hit costs a life; at zero
	 * lives, the index is kept so paint can play that bomb's explosion before ending.
	 */
	public void checkshipblast()
	{
	    for (int j=0;j<4;j++)
			if ((sub[j].m1.x>w/2-30) && (sub[j].m1.x<w/2+31) && (sub[j].m1.y<=imgsky.getHeight()+34)
			 && (sub[j].m1.mcounter!=0) && (!changelevel))
			 	{
	 			livesremained--;
	 			changelevel=false;
				if (livesremained<=0)
				{
					sinkingsub=j;
					livesremained=0;
				}
			 	// Clears the bomb so that the same bomb cannot hit again on a later frame.
			 	sub[j].m1.mcounter=0;
			 	// The hit position picks a fire spot: left of w/2-10, middle up to w/2+10, or
			 	// right. With w 176, a bomb at x 80 lights the middle one.
			 	if (sub[j].m1.x<w/2-10) ffire1=1;
				else
					if (sub[j].m1.x<w/2+10) ffire2=1;
					else ffire3=1;
				try
				{
					// All four sounds are stopped first so that the hit sound can start.
					if (sound==0)
					{
					intros.stop();
		    		gameovers.stop();
		    		userhits.stop();
		    		opponethits.stop();
		    		userhits.play(1);
		    		}
		    	}
		    	catch(Exception e)
		    	{}
			 	}

	}
	/**
	 * For each falling charge, tests its four corners against every active submarine's image
	 * rectangle. The top charge's box is 5 px shorter than its image, while the lower b1 test uses
	 * the full height. The method returns after the first hit, so at most one submarine sinks per
	 * tick.
	 */
	public void checkmarineblast(){
	for (int j=0;j<10;j++)
		{
		if (b[j].scounter!=-1){
		int w1=imgshipbomb1.getWidth();
		int h1=imgshipbomb1.getHeight()-5;
		for (int k = 0; k<4; k++) {
			if (sub[k].scounter>0){
				int w2=sub[k].imgsub.getWidth();
				int h2=sub[k].imgsub.getHeight();
			if (
			(((b[j].x>=sub[k].x)&&(b[j].x<=sub[k].x+w2)&&(b[j].y>=sub[k].y)&&(b[j].y<=sub[k].y+h2))
			||((b[j].x+w1>=sub[k].x)&&(b[j].x+w1<=sub[k].x+w2)&&(b[j].y>=sub[k].y)&&(b[j].y<=sub[k].y+h2))
			||((b[j].x+w1>=sub[k].x)&&(b[j].x+w1<=sub[k].x+w2)&&(b[j].y+h1>=sub[k].y)&&(b[j].y+h1<=sub[k].y+h2))
			||((b[j].x>=sub[k].x)&&(b[j].x<=sub[k].x+w2)&&(b[j].y+h1>=sub[k].y)&&(b[j].y+h1<=sub[k].y+h2))))
			{
	 			// The charge becomes an explosion at its position, the submarine goes idle, and
	 			// the score rises by 2 up to the 125 cap.
	 			b[j].scounter=-1;
	  			b[j].ecounter=1;
	  			b[j].ex=b[j].x+5;
	  			b[j].ey=b[j].y;
	  			sub[k].scounter=0;
	  			score+=2;
				if (score>=125)
					score=125;
	  			// Sinking the newest spawn allows the next spawn at once, instead of waiting for
	  			// that submarine to pass x 55.
	  			if (k==createdno)
	  			{
	  				cancreate=1;
					sub[k].x=-30;
	  			}
				try
					{
						if (sound==0)
						{
						intros.stop();
		    			gameovers.stop();
		    			userhits.stop();
		    			opponethits.stop();
		    			opponethits.play(1);
		    			}
		    		}
		    	catch(Exception e)
		    		{}
				return;
			}
		}}}

		if (b1[j].scounter!=-1){
		int w2=imgshipbomb1.getWidth();
		int h2=imgshipbomb1.getHeight();
		for (int k = 0; k<4; k++) {
			if (sub[k].scounter>0){
				int w3=sub[k].imgsub.getWidth();
				int h3=sub[k].imgsub.getHeight();
				if (
			(((b1[j].x>=sub[k].x)&&(b1[j].x<=sub[k].x+w3)&&(b1[j].y>=sub[k].y)&&(b1[j].y<=sub[k].y+h3))
			||((b1[j].x+w2>=sub[k].x)&&(b1[j].x+w2<=sub[k].x+w3)&&(b1[j].y>=sub[k].y)&&(b1[j].y<=sub[k].y+h3))
			||((b1[j].x+w2>=sub[k].x)&&(b1[j].x+w2<=sub[k].x+w3)&&(b1[j].y+h2>=sub[k].y)&&(b1[j].y+h2<=sub[k].y+h3))
			||((b1[j].x>=sub[k].x)&&(b1[j].x<=sub[k].x+w3)&&(b1[j].y+h2>=sub[k].y)&&(b1[j].y+h2<=sub[k].y+h3))))
			{
	   			b1[j].scounter=-1;
	  			b1[j].ecounter=1;
	  			b1[j].ex=b1[j].x+5;
	  			b1[j].ey=b1[j].y;
	  			sub[k].scounter=0;
	  			score+=2;
				if (score>=125)
					score=125;
	  			if (k==createdno)
	  			{
	  				cancreate=1;
					sub[k].x=-30;
	  			}
				try
					{
						if (sound==0)
						{
						intros.stop();
		    			gameovers.stop();
		    			userhits.stop();
		    			opponethits.stop();
		    			opponethits.play(1);
		    			}
		    		}
		    	catch(Exception e)
		    		{}
				return;
			    }}}}
		}
	}
	// Reads a ringtone resource into a Nokia Sound object
	public static Sound loadSound(MIDlet midlet, String path, byte[] buffer)
		    {
		        // One read call fills the buffer with at most 1000 bytes; the data array is sized
		        // to the byte count actually returned. Any exception, including a missing
		        // resource, yields null.
		        try
		        {
		            DataInputStream stream = new DataInputStream(midlet.getClass().getResourceAsStream(path));
		            byte[] data = new byte[stream.read(buffer)];
		            System.arraycopy(buffer, 0, data, 0, data.length);
		            Sound snd = new Sound(data, 1);
		            stream.close();
		            return snd;
		        }
		        catch (Exception e)
		        {
		            e.printStackTrace();
		        }
		        return null;
		    }

/*------------- Bomb fired by a submarine ------------*/
	public class marinebomb
	{
		/**
		 * mcounter is 0 when the bomb is idle and otherwise the step of its rising animation.
		 * ecounter is the explosion frame, with 0 meaning none. no is the bomb type (1 to 3),
		 * which picks the draw method. xref is the x at which the submarine releases the bomb.
		 */
		int x;
		int y;
		int mcounter=0;
		int ecounter=0;
		int ex;
		int ey;
		int no;
		int scounter=0;
		int xref;

		/**
		 * The bomb rises while it is below the sky height + 27. Each step moves it by the size of
		 * the sprite it draws: first sideways, then up and to the right, and after step 6 straight
		 * up.
		 */
		public void drawmarinebomb2(Graphics g)
		{
			if (y>imgsky.getHeight()+27)
			{
				switch (mcounter)
				{
					case 1:
						g.drawImage(imgmarinebomb1,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 2:
						x+=imgmarinebomb1.getWidth();
						g.drawImage(imgmarinebomb1,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 3:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 4:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 5:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb3.getHeight();
						g.drawImage(imgmarinebomb3,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 6:
						x+=imgmarinebomb3.getWidth();
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					default:
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
				}
				mcounter++;
				// Objects shift 3 px left while the ship moves ahead and 3 px right while it moves
				// back. The move-back shift uses the same level limits as scroll, so an object
				// only shifts when the background does.
				if ((pkey!=4)&&(stopcountera<=0))
				{
					if (((pkey==6)||(stopcounterb>0))&&((dcounter>0)&&(level==1)||(dcounter>501)&&(level==2)||(dcounter>1001)&&(level==3)))
						x+=3;
				}
				else
					x-=3;
			}
			else
			{
				// Bomb reached the surface
				if (ecounter==0)
				{
					ecounter=1;
					ex=x+5;
					ey=y-10;
				}
				// Runs before mcounter is cleared, because checkshipblast ignores bombs whose
				// mcounter is 0. The bomb is then parked at y 210.
				checkshipblast();
				mcounter=0;
				y=210;
			}
		}

		/**
		 * Same motion as drawmarinebomb2, but the bomb climbs from step 2 on and uses the smaller
		 * sprite first.
		 */
		public void drawmarinebomb3(Graphics g)
		{
			if (y>imgsky.getHeight()+27)
			{
				switch (mcounter)
				{
					case 1:
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 2:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 3:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 4:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 5:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb3.getHeight();
						g.drawImage(imgmarinebomb3,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 6:
						x+=imgmarinebomb3.getWidth();
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					default:
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
				}
				mcounter++;
				if ((pkey!=4)&&(stopcountera<=0))
				{
					if (((pkey==6)||(stopcounterb>0))&&((dcounter>0)&&(level==1)||(dcounter>501)&&(level==2)||(dcounter>1001)&&(level==3)))
						x+=3;
				}
				else
					x-=3;
			}
			else
			{
				// Bomb reached the surface
				if (ecounter==0)
				{
					ecounter=1;
					ex=x+5;
					ey=y-10;
				}
				checkshipblast();
				mcounter=0;
				y=210;
			}
		}

		/**
		 * mcounter advances by 2, so the visited steps are 1, 3, 5, 7, 9 and 11. Steps 1 and 3
		 * move right and up; steps 5 to 11 move left with horizontally flipped sprites through
		 * DirectGraphics; from 13 on the default case moves right and up again.
		 */
		public void drawmarinebomb1(Graphics g)
		{
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			if (y>imgsky.getHeight()+27)
			{
				// Zig-zag path: odd steps only, mirrored images on the way back
				switch (mcounter)
				{
					case 1:
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 2:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 3:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb3.getHeight();
						g.drawImage(imgmarinebomb3,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 4:
						x+=imgmarinebomb3.getWidth();
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					case 5:
						x-=imgmarinebomb4.getWidth();
						y-=imgmarinebomb3.getHeight();
						dg.drawImage(imgmarinebomb3,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 6:
						x-=imgmarinebomb3.getWidth();
						y-=imgmarinebomb2.getHeight();
						dg.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 7:
						x-=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						dg.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 8:
						x-=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						dg.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 9:
						x-=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getHeight();
						dg.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 10:
						x-=imgmarinebomb2.getWidth();
						y-=imgmarinebomb3.getHeight();
						dg.drawImage(imgmarinebomb3,x,y,Graphics.HCENTER | Graphics.VCENTER,DirectGraphics.FLIP_HORIZONTAL);
						break;
					case 11:
						x-=imgmarinebomb3.getWidth();
						y-=imgmarinebomb4.getHeight();
						g.drawImage(imgmarinebomb4,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
					default:
						x+=imgmarinebomb2.getWidth();
						y-=imgmarinebomb2.getWidth();
						g.drawImage(imgmarinebomb2,x,y,Graphics.HCENTER | Graphics.VCENTER);
						break;
				}
				mcounter+=2;
				if ((pkey!=4)&&(stopcountera<=0))
				{
					if (((pkey==6)||(stopcounterb>0))&&((dcounter>0)&&(level==1)||(dcounter>501)&&(level==2)||(dcounter>1001)&&(level==3)))
						x+=3;
				}
				else
					x-=3;
			}
			else
			{
				// Bomb reached the surface
				if (ecounter==0)
				{
					ecounter=1;
					ex=x+5;
					ey=y-10;
				}
				checkshipblast();
				mcounter=0;
				y=210;
			}
		}

		/**
		 * Six images, each shown for two frames (ecounter 1..12). At 13 the counter returns to 0
		 * and nothing is drawn, which paint reads as no explosion.
		 */
		public void showshipexplosion(Graphics g)
		{
			if (ecounter<3)
				g.drawImage(exp1,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<5)
				g.drawImage(exp2,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<7)
				g.drawImage(exp3,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<9)
				g.drawImage(exp4,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<11)
				g.drawImage(exp5,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			{
				if (ecounter>=13)
				{
					ecounter=0;
					return;
				}
				g.drawImage(exp6,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			}
			if ((pkey!=4)&&(stopcountera<=0))
			{
				if ((pkey==6)||(stopcounterb>0))
					ex-=3;
			}
			else
				ex+=3;
			ecounter++;
		}
	}

/*------------- Enemy submarine ------------*/
	public class submarine
	{
		/**
		 * scounter is 0 when the submarine is idle; otherwise it counts frames and alternates the
		 * propeller flame images. xch is the forward speed. no selects the sprite and sets y =
		 * 160+(no-1)*10, which gives rows 150, 160, 170 and 180.
		 */
		int x;
		int y;
		int no;
		int xch;
		int scounter=0;
		int bombcreated=0;
		Image imgsub;
		marinebomb m1=new marinebomb();

		public submarine(int no)
		{
			x=-30;
			y=160+(no-1)*10;
			this.no=no;
			xch=5;
			switch (this.no)
			{
				case 0:
					imgsub=submarine1;
					break;
				case 1:
					imgsub=submarine2;
					break;
				case 2:
					imgsub=submarine3;
					break;
				case 3:
					imgsub=submarine4;
					break;
				default:
					break;
			}
		}

		public void drawsubmarine(Graphics g)
		{
			g.drawImage(imgsub,x,y,Graphics.LEFT | Graphics.TOP);
			if (scounter%2==0)
				g.drawImage(imgfl1,x-imgfl1.getWidth()-3,y+8,Graphics.LEFT | Graphics.TOP);
			else
				g.drawImage(imgfl2,x-imgfl2.getWidth()-3,y+8,Graphics.LEFT | Graphics.TOP);
			scounter++;
			// Submarines start moving only 50 steps into each level (dcounter above 50, 550 or
			// 1050), so early spawns wait off screen at x -30.
			if ((dcounter>50)&&(level==1)||(dcounter>550)&&(level==2)||(dcounter>1050)&&(level==3))
				x+=xch;
			// Shifts 4 px, the same as the sea, so submarines move with the water while the ship
			// scrolls.
			if ((pkey!=4)&&(stopcountera<=0))
			{
				if (((pkey==6)||(stopcounterb>0))&&((dcounter>0)&&(level==1)||(dcounter>501)&&(level==2)||(dcounter>1001)&&(level==3)))
					x-=4;
			}
			else
				x+=4;
			// Release the bomb once the submarine passes its firing position
			if ((x>m1.xref)&&(m1.mcounter<=0)&&(m1.ecounter<=0)&&(scounter!=0)&&(bombcreated==0))
			{
				m1.mcounter=1;
				m1.x=x;
				m1.y=y;
				bombcreated=1;
			}
			// Past x 190 the submarine goes idle and returns to the left edge for a later spawn.
			if (x>190)
			{
				scounter=0;
				x=-30;
			}
		}
	}

/*------------- Depth charge dropped by the ship ------------*/
	public class shipbomb
	{
		/**
		 * scounter is -1 when the charge is idle and otherwise cycles 0..3 to pick its sprite.
		 * ecounter is the explosion frame.
		 */
		int x=110;
		int y;
		int scounter;
		int ecounter;
		int ex;
		int ey;

		public shipbomb()
		{
			y=imgsky.getHeight()+15;
			scounter=-1;
			ecounter=0;
		}

		/**
		 * The charge falls 5 px per frame until y 170 and shifts 4 px with the scroll. FIRE starts
		 * it at scounter 1, so the sprites run 1, 2, 3, 2 and then repeat.
		 */
		public void drawshipbomb(Graphics g)
		{
			if (y<170)
			{
				if (scounter==0)
				{
					g.drawImage(imgshipbomb2,x,y,Graphics.LEFT | Graphics.TOP);
					scounter++;
				}
				else
				if (scounter==1)
				{
					g.drawImage(imgshipbomb1,x,y,Graphics.LEFT | Graphics.TOP);
					scounter++;
				}
				else
				if (scounter==2)
				{
					g.drawImage(imgshipbomb2,x,y,Graphics.LEFT | Graphics.TOP);
					scounter++;
				}
				else
				if (scounter==3)
				{
					g.drawImage(imgshipbomb3,x,y,Graphics.LEFT | Graphics.TOP);
					scounter=0;
				}
				y+=5;
				if ((pkey!=4)&&(stopcountera<=0))
				{
					if (((pkey==6)||(stopcounterb>0))&&((dcounter>0)&&(level==1)||(dcounter>501)&&(level==2)||(dcounter>1001)&&(level==3)))
						x-=4;
				}
				else
					x+=4;
				int w1=imgshipbomb1.getWidth();
				int h1=imgshipbomb1.getHeight();
				// Check for a hit on a submarine bomb
				for (j=0;j<4;j++)
				{
					marinebomb m=sub[j].m1;
					if ((m.mcounter>0)
					 && (((m.x-8>=x-4)&&(m.x-8<=x+w1)&&(m.y-8>=y+5)&&(m.y-8<=y+h1))
					 ||((m.x-8>=x-4)&&(m.x-8<=x+w1)&&(m.y+8>=y+5)&&(m.y+8<=y+h1))
					 ||((m.x+8>=x-4)&&(m.x+8<=x+w1)&&(m.y-8>=y+5)&&(m.y-8<=y+h1))
					 ||((m.x>=x-4)&&(m.x<=x+w1)&&(m.y>=y+5)&&(m.y<=y+h1))
					 ||((m.x+8>=x-4)&&(m.x+8<=x+w1)&&(m.y+8>=y+5)&&(m.y+8<=y+h1))))
					{
						scounter=-1;
						ecounter=1;
						ex=x+5;
						ey=y;
						score++;
						if (score>=125)
							score=125;
						m.mcounter=0;
						try
						{
							if (sound==0)
							{
							intros.stop();
							gameovers.stop();
							userhits.stop();
							opponethits.stop();
							opponethits.play(1);
							}
						}
						catch(Exception e)
						{}
						return;
					}
				}
			}
			else
			{
				// At the bottom the charge explodes 7 px above its last position and its slot is
				// freed.
				if (ecounter==0)
				{
					ecounter=1;
					ex=x+5;
					ey=y-7;
				}
				scounter=-1;
			}
		}

		/**
		 * Five images over ecounter 1..10; the counter resets at 11. Unlike the surface explosion,
		 * this one shifts 4 px, matching the sea.
		 */
		public void showmarineexplosion(Graphics g)
		{
			if (ecounter<3)
				g.drawImage(vexp1,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<5)
				g.drawImage(vexp3,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<7)
				g.drawImage(vexp4,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			if (ecounter<9)
				g.drawImage(vexp5,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			else
			{
				if (ecounter>=11)
				{
					ecounter=0;
					return;
				}
				g.drawImage(vexp6,ex,ey,Graphics.HCENTER | Graphics.VCENTER);
			}
			if ((pkey!=4)&&(stopcountera<=0))
			{
				if ((pkey==6)||(stopcounterb>0))
					ex-=4;
			}
			else
				ex+=4;
			ecounter++;
		}
	}

/*--------------- Canvas Class For Game Screen-------------*/
	public static class GameCanvas extends FullCanvas {

		private final DepthCharge app;
			public GameCanvas (DepthCharge app)
				{
					this.app=app;
					app.highscorecheck=true;
					app.highscoretext=false;
					app.w=getWidth();
					app.h=getHeight();
				}
			/**
			 * Runs every timer tick while screen is 10. Moving ahead is refused at dcounter 1500.
			 * Moving back is refused at the current level's start (0, 501 or 1001), so the ship
			 * cannot go back past the level's port. When no movement applies, the key and coasting
			 * state are cleared.
			 */
			public void scroll ()
				{
					if (!app.checkPause)
		            {
			 			if (((app.pkey==4)||(app.stopcountera>0))&&(app.dcounter<1500))
						{
						 app.movebgahead();
						}
						else
						 if (((app.pkey==6)||(app.stopcounterb>0))&&((app.dcounter>0)&&(app.level==1)||(app.dcounter>501)&&(app.level==2)||(app.dcounter>1001)&&(app.level==3)))
						{
						 app.movebgback();
						}
						else
						{
						app.pkey=-1;
						app.stopcounterb=0;
						app.stopcountera=0;
						}
						app.checkmarineblast();
					}
					// Repaints even when paused, so that the PAUSED text is drawn.
					repaint();
					if (!app.gamecanvas.isShown()&&app.gamePaint==2){app.checkPause=true;}
				}
			public void paint(Graphics g)
			{
			if (!app.checkPause)
            {
				// Marks a game in progress, so the menu offers to continue it.
				app.game=1;
				DirectGraphics dg = DirectUtils.getDirectGraphics(g);
				// With no lives left, the ship burns until the fatal bomb's explosion finishes
				// (its ecounter returns to 0), and then the game-over screen is shown.
				if  (app.livesremained<=0)
				{
					app.drawbg(g);
					g.drawImage(app.imgship, app.w/2, app.imgsky.getHeight()-app.imgship.getHeight()+22,Graphics.HCENTER | Graphics.TOP);
					Image img1;
					if (app.sfire==0)
					{
						img1=app.fire1;
						app.sfire=1;
					}
					else
					{
						img1=app.fire2;
						app.sfire=0;
					}
					if (app.ffire1==1)
						g.drawImage(img1, app.w/2-27, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
					if (app.ffire2==1)
						g.drawImage(img1, app.w/2-8, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
					if (app.ffire3==1)
						g.drawImage(img1, app.w/2+12, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
					if (app.sub[app.sinkingsub].m1.ecounter>0)
					{
						app.sub[app.sinkingsub].m1.showshipexplosion(g);
						return;
					}
					app.gameend=1;
					app.End();
				}
				// Level map: a red dot marks each port, finished legs are drawn in green, and the
				// current leg grows one pixel per paint. For level 1, step i plots to (21+i,
				// 2(21+i)+25), so cnt 32 reaches (53,131) next to the dot at (49,131); cnt then
				// wraps to 0.
				if (app.changelevel)
				{
					app.cnt++;
	            	 g.setColor(0,0,0);
	       		 	g.fillRect(0,0,app.w,app.h);
	            	 g.drawImage(app.map,0,0,Graphics.LEFT | Graphics.TOP);
	            	 g.setColor(255,255,255);
	                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	                 g.drawString("Press 0 To Continue", app.w/2, app.h-14, Graphics.HCENTER | Graphics.TOP);
	            	 g.setColor(0,0,0);
	                 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
	                 // The score is drawn twice: a black shadow 2 px down and right, then yellow
	                 // on top.
	                 g.drawString("Score "+app.score*10,app.w/2+2,7,Graphics.HCENTER | Graphics.TOP);
	                 g.setColor(255,255,0);
	                 g.drawString("Score "+app.score*10,app.w/2,5,Graphics.HCENTER | Graphics.TOP);
	                 g.setColor(0,0,0);
	                 if (app.level==1)
	                 {
	                 	g.setColor(0,0,0);
	                 	g.drawLine(54,133,127,62);
	                 	g.drawLine(127,62,167,140);
	                 }
	                 if (app.level==2)
	                 {
	                 	g.setColor(0,210,40);
	                 	g.drawLine(21,67,54,133);
	                 	g.setColor(0,0,0);
	                 	g.drawLine(127,62,167,140);
	                 }
	                 if (app.level==3)
	                 {
	                 	g.setColor(0,210,40);
	                 	g.drawLine(21,67,54,133);
	                 	g.drawLine(54,133,127,62);
	                 }
	                g.setColor(255,0,0);
	                g.fillArc(16,62,10,10,0,360);
	                 g.fillArc(49,131,10,10,0,360);
	                 g.fillArc(123,62,10,10,0,360);
	                 g.fillArc(165,140,10,10,0,360);
	                 // Animate the route of the current level
	                 if (app.level==1)
	                 {
	                 	if (app.cnt>=33)
	                 		app.cnt=0;
	                 for (int i=0; i<=app.cnt; i++) {
							g.drawLine(21,67,21+i,(2*(21+i))+(25));
					}
	                 }
	                 else
	                 	if (app.level==2)
	                 	{
	                 		if (app.cnt>=73)
	                 			app.cnt=0;
						for (int i=0; i<=app.cnt; i++) {
								g.drawLine(54,133,54+i,(133-i));
						}
	                 	}
	                 else
	                 	{
	                 		if (app.cnt>=51)
	                 			app.cnt=0;
						for (int i=0; i<=app.cnt; i++) {
								g.drawLine(127,62,127+i,(2*(127+i))-192);
						}
	                 	}
					return;

		            }
				// The countdown is tied to paints, not to wall time.
				app.time--;
				if (app.time ==0){
					app.gameend=1;
					app.End();
				}
				// Spawn timing grows only in each level's distance window (1..8, 11..18 and
				// 21..28) and resets to 0 elsewhere. The first matching test sets the interval: 65
				// frames in level 1, 40 in level 2 and 30 in level 3.
				if (((app.distancetravelled>0)&&(app.distancetravelled<9)&&(app.level==1))
				 || ((app.distancetravelled>10)&&(app.distancetravelled<19)&&(app.level==2))
				 || ((app.distancetravelled>20)&&(app.distancetravelled<29)&&(app.level==3)))
					app.firecounter++;
				else
					app.firecounter=0;
				if ((app.distancetravelled<10)&&(app.firecounter==65))
				{
					app.createsubmarine();
				}
				else
				if ((app.distancetravelled<20)&&(app.firecounter==40))
				{
					app.createsubmarine();
				}
				else
				if ((app.distancetravelled<29)&&(app.firecounter==30))
				{
					app.createsubmarine();
				}
				app.drawbg(g);
				// At a level start the port slides right from x 70. Near a level end a flipped
				// port comes in from the left: at dcounter 450, x is -150, and at 499 it is -3.
				if ((app.dcounter>=0)&&(app.dcounter<50))
				{
					g.drawImage(app.imgport,70+app.dcounter*3,41,Graphics.LEFT | Graphics.TOP);
				}
				if ((app.dcounter>=450)&&(app.dcounter<500))
				{
					dg.drawImage(app.imgport,0-(500-app.dcounter)*3,41,Graphics.LEFT | Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
				}
				if ((app.dcounter>=500)&&(app.dcounter<550))
				{
					g.drawImage(app.imgport,70+(app.dcounter-500)*3,41,Graphics.LEFT | Graphics.TOP);
				}
				if ((app.dcounter>=950)&&(app.dcounter<1000))
				{
					dg.drawImage(app.imgport,0-(1000-app.dcounter)*3,41,Graphics.LEFT | Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
				}
				if ((app.dcounter>=1000)&&(app.dcounter<1050))
				{
					g.drawImage(app.imgport,70+(app.dcounter-1000)*3,41,Graphics.LEFT | Graphics.TOP);
				}
				if (app.dcounter>=1450)
				{
					dg.drawImage(app.imgport,0-(1500-app.dcounter)*3,41,Graphics.LEFT | Graphics.TOP,DirectGraphics.FLIP_HORIZONTAL);
				}
				g.drawImage(app.imgship, app.w/2, app.imgsky.getHeight()-app.imgship.getHeight()+22,Graphics.HCENTER | Graphics.TOP);
				Image img1;
				// The two fire images alternate each frame to flicker.
				if (app.sfire==0)
				{
					img1=app.fire1;
					app.sfire=1;
				}
				else
				{
					img1=app.fire2;
					app.sfire=0;
				}
				if (app.ffire1==1)
					g.drawImage(img1, app.w/2-27, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
				if (app.ffire2==1)
					g.drawImage(img1, app.w/2-8, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
				if (app.ffire3==1)
					g.drawImage(img1, app.w/2+12, app.imgsky.getHeight()-app.imgship.getHeight()+20,Graphics.LEFT | Graphics.TOP);
				// The bolt images show when ltime is 2 and 1. At 0 the play area flashes white and
				// a new delay of 100..174 frames is drawn.
				app.ltime--;
				if (app.ltime==2)
					g.drawImage(app.light1,app.w/2,20,Graphics.HCENTER | Graphics.TOP);
				else
				if (app.ltime==1)
					g.drawImage(app.light2,app.w/2,20,Graphics.HCENTER | Graphics.TOP);
				else
				if (app.ltime==0)
				{
      				g.setColor(255,255,255);
           			g.fillRect(0,20,app.w,app.h-20);
          			app.ltime=app.lighttime.nextInt()%75;
					if (app.ltime<0)
						app.ltime=-app.ltime;
					app.ltime=app.ltime+100;
				}
				for (int i=0;i<10;i++)
				{
					if (app.b[i].scounter!=-1)
							app.b[i].drawshipbomb(g);
				if (app.b[i].ecounter>0)
					app.b[i].showmarineexplosion(g);
					if (app.b1[i].scounter!=-1)
							app.b1[i].drawshipbomb(g);
				if (app.b1[i].ecounter>0)
					app.b1[i].showmarineexplosion(g);

				}
				// Firing is re-enabled when the last charge fired lies below the sky height + 10.
				// FIRE launches charges at + 12, so this holds on the next paint.
				if ((app.b[app.whofired].y)>app.imgsky.getHeight()+10)
					app.canfire=1;
				for (int i=0;i<4;i++)
				{
					if (app.sub[i].scounter>0)
						app.sub[i].drawsubmarine(g);
					// The bomb type chosen at spawn selects which rising path is drawn.
					if (app.sub[i].m1.mcounter>0)
					{
						if (app.sub[i].m1.no==1)
							app.sub[i].m1.drawmarinebomb1(g);
						else
						if (app.sub[i].m1.no==2)
							app.sub[i].m1.drawmarinebomb2(g);
						else
						if (app.sub[i].m1.no==3)
							app.sub[i].m1.drawmarinebomb3(g);
					}
					if (app.sub[i].m1.ecounter>0)
						app.sub[i].m1.showshipexplosion(g);
				}
				// Allows the next spawn once the newest submarine has moved past x 55.
				if (app.sub[app.createdno].x>55)
					app.cancreate=1;
     			// The HUD is drawn last, so the black strip covers anything that scrolled into the
     			// top 20 pixels.
     			g.setColor(0,0,0);
      			g.fillRect(0,0,app.w,20);
				g.setColor(255,255,255);
          		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Dist "+app.distancetravelled, 5, 5, Graphics.LEFT | Graphics.TOP);
				g.drawImage(app.imgtime,app.w/2-19,1,Graphics.LEFT | Graphics.TOP);
				g.drawString(""+app.time/10, app.w/2, 5, Graphics.LEFT | Graphics.TOP);
				g.drawString("Lives "+app.livesremained, app.w/2+50, 5, Graphics.LEFT | Graphics.TOP);
				app.gamePaint++;
				if (app.gamePaint>=2){app.gamePaint = 2;}
			}
			else
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("PAUSED", app.w/2, (app.h/2)-5, Graphics.HCENTER | Graphics.TOP);
			}
			}

			/**
			 * LEFT and RIGHT start moving and cancel coasting. FIRE launches a pair of charges
			 * from the slot at bombno, but only if that slot is idle, firing is enabled and
			 * charges remain; it then advances the ring, wrapping at 10. Movement and firing are
			 * ignored on the map and while paused.
			 */
			public void keyPressed(int keyCode) {
			switch (this.getGameAction(keyCode)) {

				case UP:
 					app.u = 1;
					break;

				case LEFT:
					if ((!app.changelevel)&&(!app.checkPause))
					{
		 				app.pkey=4;
		 				app.stopcountera=0;
		 				app.stopcounterb=0;
		 			}
		 			break;

				case RIGHT:
			 			if ((!app.changelevel)&&(!app.checkPause))
			 			{
							app.pkey=6;
			 				app.stopcounterb=0;
			 				app.stopcountera=0;
						}
					break;

				case DOWN:
					break;

				case FIRE:
				if ((!app.changelevel)&&(!app.checkPause))
				{
				if ((app.b[app.bombno].scounter==-1)&&(app.canfire==1)&&(app.noofshipbomb>0)){
					app.noofshipbomb--;
					app.b[app.bombno].scounter=1;
					app.b[app.bombno].y=app.imgsky.getHeight()+12;
					app.b[app.bombno].x=app.w/2+12;
					app.b1[app.bombno].scounter=1;
					app.b1[app.bombno].y=app.imgsky.getHeight()+12;
					app.b1[app.bombno].x=app.w/2-23;
					app.whofired=app.bombno;
				app.bombno++;
					app.canfire=0;
					if (app.bombno>=10)
						app.bombno=0;
					}
				}
		            break;

		            default:
				  // left soft key
				  if ((keyCode==-6)&&(!app.checkPause))
		          {
		            	    app.screen = 2;
		            	 	app.display.setCurrent(app.intro);
				  }
				  else
				  if (keyCode==KEY_NUM0)
				  {
				  	if (!app.checkPause){
				  	if (app.changelevel)
				  		app.changelevel=false;
				  	}
				  }
				  // right soft key toggles pause
				  if (keyCode == -7) {app.checkPause =!app.checkPause;}
			    }
		}

		/**
		 * Releasing LEFT or RIGHT keeps the ship coasting for 10 more ticks in that direction.
		 */
		public void keyReleased(int keyCode) {
			switch (this.getGameAction(keyCode)) {

				case UP:
			 		app.u = 0;
			 		break;
				case LEFT:
 					if (!app.changelevel){
 						app.pkey=-1;
						app.stopcountera=10;}
					break;

				case RIGHT:
					if (!app.changelevel)
					{
			 			app.pkey=-1;
			 			app.stopcounterb=10;
			 		}
	 				break;

				default:
				break;
			}
		}
	}

/*---------------- Dispaly Canvas for gameover screen ---------------*/
	public static class Gameover extends FullCanvas{

		private final DepthCharge app;
			public Gameover (DepthCharge app)
			{
				this.app = app;
				// Screen 15 makes the timer run the intro's scroll instead of the play scroll, so
				// the play state stops advancing. game 0 makes the menu offer Play Again.
				app.screen=15;
				app.gameend=1;
				app.game=0;
				for (int i = 0; i<4; i++) {
			        app.sub[i].m1.ecounter=0;
				}
				for (int i = 0; i<10; i++) {
			        app.b[i].ecounter=0;
			        app.b1[i].ecounter=0;
				}
				try
				{
					if (app.sound==0)
					{
					app.intros.stop();
		    		app.gameovers.stop();
		    		app.userhits.stop();
		    		app.opponethits.stop();
		    		app.gameovers.play(1);
		    		}
		    	}
		    	catch(Exception e)
		    	{}
			}

			public void paint(Graphics g) {

				// Writes the score only when it beats the stored one, and at most once per game
				// because highscorecheck is then cleared.
				if ((app.score>app.HighScoreDisplayDB())&&(app.highscorecheck))
				{
					app.HighScore(app.score);
					app.highscoretext=app.HighScore(app.score);
					app.highscorecheck=false;
				}
                g.setColor(0,0,0);
                g.fillRect(0,0,app.w,app.h);
                g.drawImage(app.imgsky,0,20,Graphics.LEFT | Graphics.TOP);
                g.drawImage(app.imgsea,0,71,Graphics.LEFT | Graphics.TOP);
                g.drawImage(app.imggameoverboat, 0,20,Graphics.LEFT | Graphics.TOP );
	        	g.drawImage(app.imggameovername, 25, 60, Graphics.LEFT | Graphics.TOP);
	        	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD ,Font.SIZE_SMALL));
			        // Only finishing the run (dcounter 1500, distance 30) gives the success
			        // message; losing all lives or running out of time gives the other one.
			        if (app.distancetravelled>=30)
		        	{
		        		g.setColor(0,0,0);
		        		g.drawString("That was a good", app.w/2, 150, Graphics.HCENTER | Graphics.TOP);
		        		g.drawString("mission Captain!", app.w/2, 165, Graphics.HCENTER | Graphics.TOP);
		        		g.setColor(255,255,255);
		        		g.drawString("That was a good", app.w/2+2, 152, Graphics.HCENTER | Graphics.TOP);
		        		g.drawString("mission Captain!", app.w/2+2, 167, Graphics.HCENTER | Graphics.TOP);
		  		 }
		        	else
		        	{
		        		g.setColor(0,0,0);
		        		g.drawString("Kaboom! You are ", app.w/2, 150, Graphics.HCENTER | Graphics.TOP);
		        		g.drawString("Fish Food!", app.w/2, 165, Graphics.HCENTER | Graphics.TOP);
		        		g.setColor(255,255,255);
		        		g.drawString("Kaboom! You are ", app.w/2+2, 152, Graphics.HCENTER | Graphics.TOP);
		        		g.drawString("Fish Food!", app.w/2+2, 167, Graphics.HCENTER | Graphics.TOP);
		        	}

	    		 	g.setColor(255,255,255);
	          		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("Score "+app.score*10, 70, 3, Graphics.LEFT | Graphics.TOP);
			}

		/**
		 * FIRE or the left soft key returns to the menu and clears gamePaint, so the auto-pause
		 * test starts again next game.
		 */
		public void keyPressed(int keyCode) {
	        switch(getGameAction(keyCode))
	        	{
	            case FIRE:
	            	          app.gamePaint = 0;
	            	          app.screen = 2;
	      		              app.display.setCurrent(app.intro);
	            	          break;

		      default:
		      // left soft key
		      if (keyCode == -6)	{
		      		app.gamePaint = 0;
		      		app.screen = 2;
	            	app.display.setCurrent(app.intro);
		      }
		      break;

	            }
			 }
		}

/*------------- TimerTask Class For Scroll Game -------------*/
	static class FieldMover extends TimerTask
    {
    	private final DepthCharge app;
    	FieldMover (DepthCharge app)
		{
			this.app = app;

		}

		/**
		 * The screen value decides which scroll runs, so only one of the two canvases is advanced
		 * on each tick.
		 */
		public void run()
		{
			if (app.screen==10){app.gamecanvas.scroll ();}
			else app.intro.scroll();
		}
	}

/*--------- Display Canvas for Intro Screen ---------------- */
	public static class Intro extends FullCanvas {

		private final DepthCharge app;
			public Intro (DepthCharge app)
			{
				this.app =app;
				// imgmarinebomb2 is loaded here, not in startApp; it serves both as the menu
				// pointer and as a submarine bomb sprite.
				try{
           			app.imgintrobg 		= Image.createImage("/introbg.gif");
           			app.imgintroboat 	= Image.createImage("/introboat.gif");
           			app.imgintroname 	= Image.createImage("/introname.gif");
           			app.imgmarinebomb2=Image.createImage( "/m2.gif" );
        		}	catch(IOException e){ }
         	}

	    		/**
	    		 * Draws the view chosen by screen. The scroll method changes screen, so each
	    		 * screen change takes effect at the next repaint.
	    		 */
	    		public void paint (Graphics g)
			{
				    app.count ++;

		        if(app.screen==0 ){
		        	 		// The loading bar grows 5 px per paint. After 21 paints it spans 105
		        	 		// px, the full red frame; the title screen then appears and the intro
		        	 		// tune plays once.
		        	 		g.drawImage(app.imgloading, 0, 0, Graphics.LEFT | Graphics.TOP);
						app.j++;
						g.setColor(255,0,0);
	       					g.fillRect(39,162,105,8);
						g.setColor(0,0,0);
		          		g.fillRect(39,162,app.count*5,8);
	          			app.j  = 0;
	        			if (app.count >20){

		           			app.screen=1;
		           			app.count = 0;
		           			app.j = 0;
		           			app.intros.play(1);
	       				}
				}

				else if(app.screen == 1){

		        			app.imgloading = null;
	      					g.drawImage(app.imgintrobg, 0, 0, Graphics.LEFT | Graphics.TOP);
		           		g.drawImage(app.imgintroboat, 25, 30, Graphics.LEFT | Graphics.TOP );
		         			g.drawImage(app.imgintroname, 0, 0, Graphics.LEFT | Graphics.TOP);
	          				g.setColor(0,0,0);
						g.fillRect(39,162,105,8);
		           		g.setColor(255,255,255);
		             	app.introcnt++;
		             	// The joystick hint is hidden on every fifth frame, so it blinks while
		             	// introcnt cycles 0..10.
		             	if(app.introcnt%5 != 0){
                	   			g.drawImage(app.imgjoy, 42,162, Graphics.LEFT | Graphics.TOP);
		             	}

		             	if(app.introcnt > 10){
                			app.introcnt = 0;
	  		     	}
					// j set to 5 tells scroll that a FIRE on the title screen opens the menu.
					app.j  = 5;
		     		}

	     			else if(app.screen == 2){

					// The title images are released once the menu appears; the title screen is not
					// shown again.
					app.imgintroboat = null;
	     	          		app.imgintroname = null;
	        	     		g.setColor(0,0,0);
		            		g.fillRect(0,0,app.w,app.h);
		            		g.drawImage(app.imgmenu, 2, 0, Graphics.LEFT | Graphics.TOP);
		            		g.drawImage(app.m2w,app.w/2,app.h-15,Graphics.HCENTER | Graphics.TOP);
		            		g.drawImage(app.imgmarinebomb2,25,app.selecty,Graphics.LEFT | Graphics.TOP);
		            		g.setColor(255,255,255);
		            		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

					// The first item reads Continue2play while a game is in progress. After a game
					// over it reads Play Again; before any game it reads Start2play.
					if(app.gameend==1){
						if(app.game==1){
      							if(app.no ==1){g.setColor(0xF30A14);}
      							else{g.setColor(0xFFCC00);}
          						g.drawString("Continue2play",50,55,Graphics.LEFT | Graphics.TOP);
          					}
						else{
      							if(app.no ==1){g.setColor(0xF30A14);}
      							else{g.setColor(0xFFCC00);}
		      					g.drawString("Play Again",50,55,Graphics.LEFT | Graphics.TOP);
	         				}
	     				}

	     				if(app.gameend!=1){
						if(app.game==1){
      							if(app.no ==1){g.setColor(0xF30A14);}
	      						else{g.setColor(0xFFCC00);}
          						g.drawString("Continue2play",50,55,Graphics.LEFT | Graphics.TOP);
		     				}

            					else{
              						if(app.no ==1){g.setColor(0xF30A14);}
	      						else{g.setColor(0xFFCC00);}
          						g.drawString("Start2play",50,55,Graphics.LEFT | Graphics.TOP);
	       					}
	     	       		}

          				// The selected item is drawn red and the others yellow.
          				if(app.no ==2)
          				{
              					g.setColor(0xF30A14);
          					g.drawString("Game2play",50,70,Graphics.LEFT | Graphics.TOP);
						}
          				else
          				{
              					g.setColor(0xFFCC00);
          					g.drawString("Game2play",50,70,Graphics.LEFT | Graphics.TOP);
          	   			}

		       			if(app.no ==3)
						{
              						g.setColor(0xF30A14);
          						g.drawString("How2play",50,85,Graphics.LEFT | Graphics.TOP);
	     		    		}
	        				else
						{
	       	   					g.setColor(0xFFCC00);
		      					g.drawString("How2play",50,85,Graphics.LEFT | Graphics.TOP);
	         				}

		            		if(app.no ==4)
		            		{
		           			g.setColor(0xF30A14);
						if(app.sound == 0){g.drawString("Sound(on)",50,100,Graphics.LEFT | Graphics.TOP);}
						else{g.drawString("Sound(off)",50,100,Graphics.LEFT | Graphics.TOP);}
		         		}

		            		else
		            		{
		               		g.setColor(0xFFCC00);
						if(app.sound == 0){g.drawString("Sound(on)",50,100,Graphics.LEFT | Graphics.TOP);}
						else{g.drawString("Sound(off)",50,100,Graphics.LEFT | Graphics.TOP);}
	             		}

		         		if(app.no ==5)
		           		{
              						g.setColor(0xF30A14);
          						g.drawString("Top Score",50,115,Graphics.LEFT | Graphics.TOP);}
          					else
						{
              						g.setColor(0xFFCC00);
          						g.drawString("Top Score",50,115,Graphics.LEFT | Graphics.TOP);}

          					if(app.no ==6)
						{
              						g.setColor(0xF30A14);
          						g.drawString("About",50,130,Graphics.LEFT | Graphics.TOP);}
          					else
						{
              						g.setColor(0xFFCC00);
          						g.drawString("About",50,130,Graphics.LEFT | Graphics.TOP);
	     	     				}

	        				if(app.no ==7)
	      					{
		        	      			g.setColor(0xF30A14);
			          			g.drawString("Exit",50,145,Graphics.LEFT | Graphics.TOP);
		          			}
		        			else
		          			{
		        	      			g.setColor(0xFFCC00);
			          			g.drawString("Exit",50,145,Graphics.LEFT | Graphics.TOP);
	     					}
	     	  	     	}

 				else if(app.screen == 3){
		        			g.setColor(0,0,0);
      						g.fillRect(0,0,app.w,app.h);
          					g.drawImage(app.imgmenu, 2, 0, Graphics.LEFT | Graphics.TOP);
						g.drawImage(app.m2w,app.w/2,app.h-15,Graphics.HCENTER | Graphics.TOP);
          					g.setColor(255,255,255);
          					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
          					g.drawString("Game2play ",getWidth()/2,40, Graphics.HCENTER | Graphics.TOP);
          					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		          			g.drawString("Captain a warship carrying vital",5,60,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("documents from 1 port to the ",5,72,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("other in the Black Sea.Enemy ",5,84,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("subs will try and stop you,and ",5,96,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("you only have limited Depth ",5,108,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("Charges to blow them to bits.",5,120,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("Pilot your ship and win the war!",5,132,Graphics.LEFT | Graphics.TOP);

          			 }
			     	else if(app.screen == 4){
      						g.setColor(0,0,0);
          					g.fillRect(0,0,app.w,app.h);
          					g.drawImage(app.imgmenu, 2, 0, Graphics.LEFT | Graphics.TOP);
						g.drawImage(app.m2w,app.w/2,app.h-15,Graphics.HCENTER | Graphics.TOP);
          					g.setColor(255,255,255);
		      					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
          					g.drawString("How2play",getWidth()/2,40, Graphics.HCENTER | Graphics.TOP);
          					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		          			g.drawString("Left : Move ahead",5,60,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("Right : Move back",5,72,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("Fire : Release Depth Charges",5,84,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("You only have 3 lives and ",5,96,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("for each level 25 Depth Charges",5,108,Graphics.LEFT | Graphics.TOP);
			        }
	      			else if(app.screen == 5){
					g.setColor(0,0,0);
	         				g.fillRect(0,0,app.w,app.h);
 	        				g.drawImage(app.imgmenu, 2, 0, Graphics.LEFT | Graphics.TOP);
	         				g.drawImage(app.m2w,app.w/2,app.h-15,Graphics.HCENTER | Graphics.TOP);
		         			g.setColor(255,255,255);
              					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              					g.drawString("You Scored:",getWidth()/2,50, Graphics.HCENTER | Graphics.TOP);
	 					// Shows the stored top score multiplied by 10, the same scale as the
	 					// in-game score.
	 					g.drawString(""+app.HighScoreDisplayDB()*10+" Points",getWidth()/2,65, Graphics.HCENTER | Graphics.TOP);
	          		}

   		      	else if(app.screen == 6){
					g.setColor(0,0,0);
         				g.fillRect(0,0,app.w,app.h);
 	        				g.drawImage(app.imgmenu, 2, 0, Graphics.LEFT | Graphics.TOP);
	         				g.drawImage(app.m2w,app.w/2,app.h-15,Graphics.HCENTER | Graphics.TOP);
		         			g.setColor(255,255,255);
              					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
              					g.drawString("About",getWidth()/2,40, Graphics.HCENTER | Graphics.TOP);
              					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		          			g.drawString("Copyright \u00a9 Seaworks Games Ltd.",5,60,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("For any enquiries, send an email ",5,72,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("to support@seaworks.example.",5,84,Graphics.LEFT | Graphics.TOP);
		          			g.drawString("Visit us at www.seaworks.example",5,96,Graphics.LEFT | Graphics.TOP);
	          		}
          			// If select Exit in Menu Screen
		  		if(app.screen == 7){

          				app.destroyApp(false);
	   	 			app.notifyDestroyed();
		 		}

	     			else if(app.screen == 10){
					app.gamePaint = 0;
					if (app.gameend==1)
					{
						app.initialize_game();
						for (int i = 0; i<4; i++) {
	   				        	app.sub[i].scounter=0;
	   				        	app.sub[i].m1.mcounter=0;
	        						app.sub[i].m1.ecounter=0;
	   					}
						for (int i = 0; i<10; i++) {
			        				app.b[i].scounter=-1;
			        				app.b[i].ecounter=0;
				        			app.b1[i].scounter=-1;
	        						app.b1[i].ecounter=0;
		   				}
	   					app.gameend=0;
	   				}
	        			app.display.setCurrent(app.gamecanvas);
		       }

		 }
           /**
            * Acts on the FIRE latched by keyPressed at the next timer tick: from the menu it opens
            * the item's screen, and a second FIRE on that screen returns to the menu. The sound
            * item toggles sound in place. Exit sets screen 7 and leaves fire set.
            */
           public void scroll (){

	      	 if(app.fire == 1 && app.j  == 5){
           		app.screen = 2;
           		app.j  = 0;
           		app.fire = 0;
	        } else if(app.fire == 1 && app.screen == 2 && app.no ==1){
           		app.screen = 10;
	   		app.fire = 0;
           	} else if(app.fire == 1 && app.screen == 2 && app.no ==2){
           		app.screen = 3;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 3 && app.no ==2){
           		app.screen = 2;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 2 && app.no ==3){
           		app.screen = 4;
	   		app.fire = 0;
	       } else if(app.fire == 1 && app.screen == 4 && app.no ==3){
           		app.screen = 2;
	   		app.fire = 0;
	       } else if(app.fire == 1 && app.screen == 2 && app.no ==4 && app.sound == 0){
           		app.sound = 1;
	   		app.fire = 0;
	       } else if(app.fire == 1 && app.screen == 2 && app.no ==4 && app.sound == 1){
           		app.sound = 0;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 2 && app.no ==5){
           		app.screen = 5;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 5 && app.no ==5){
           		app.screen = 2;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 2 && app.no ==6){
           		app.screen = 6;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 6 && app.no ==6){
           		app.screen = 2;
	   		app.fire = 0;
	      } else if(app.fire == 1 && app.screen == 2 && app.no ==7){
           		app.screen = 7;
	  	}

	   	repaint();

		}

           /**
            * UP and DOWN move the selection on the menu only, wrapping between items 1 and 7 and
            * moving the pointer 15 px per row. For example, UP on item 1 gives no 0, which wraps
            * to item 7 at y 145. FIRE or the left soft key latches a selection.
            */
           public void keyPressed(int keyCode)
            {
				  switch(getGameAction(keyCode))
				  {
				      case  UP:
				            if(app.screen == 2){
				        		if(app.selectno>1){app.selectno--;app.selecty=app.selecty-15;}
					           	if(app.selectno<=1){app.selectno=1;}
				                   		app.no--;
				                   	if(app.no < 1){app.fire=0;app.selecty=145;app.selectno=7;app.no=7;}
				    		}
				    	break;

				      case  DOWN:
				            if(app.screen == 2){
	                               			if(app.selectno<=6){app.selectno++;app.selecty=app.selecty+15;}
				                   		app.no++;
				            if(app.no >7){app.fire=0;app.selecty=55;app.selectno=1;app.no=1;}
				    }
				       break;

				      case FIRE:
				      if(app.fire == 0){
				           		app.fire = 1;
				    		}
				        break;

				       default:
				             // left soft key
				             if(keyCode == -6 && app.fire == 0){
				           		app.fire = 1;
				    		}
				             break;
				    }
		}
}

}
