/*
 * Runs one level of a side-scrolling platformer. show builds the Box2D world, the tiled map, a
 * world stage and a HUD stage, and render advances all of them once per frame. Map object layers
 * 2, 3 and 4 become static ground boxes, sensor coins and dynamic pigs, and createPlayer adds the
 * king. Each body carries its actor or tile as user data, so render can copy positions and read
 * state flags. The world has zero gravity: render applies its own growing fall force and sets
 * velocities from flags such as isOnGround and isBlockedLeft. HUD touch handlers set the king's
 * movement flags, and collecting every coin ends the level.
 */
package app.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.Iterator;

import game.GameContactListener;
import game.PigGame;
import game.TextureName;
import k2.AttackButton;
import k2.BannerPanel;
import k2.CloseButton;
import k2.CoinActor;
import k2.DirectionButton;
import k2.FadeOverlay;
import k2.GroundTile;
import k2.HealthBar;
import k2.JumpButton;
import k2.KingActor;
import k2.PigActor;
import k2.ScaledGroup;
import k2.SwitchActor;

/**
 * One instance serves one level. Moving on or restarting builds a new GameScreen, LevelScreen or
 * CreditsScreen rather than resetting this one, and pause, resume and hide do nothing.
 */
public class GameScreen implements Screen {

	/**
	 * gameStage draws map-space actors through worldCamera. uiStage draws HUD controls through
	 * uiCamera, which is only positioned in show and never moved after, so HUD positions stay
	 * fixed on screen.
	 */
	Stage uiStage, gameStage; 
	ExtendViewport uiViewport,worldViewport;
	OrthographicCamera uiCamera, worldCamera;
	OrthogonalTiledMapRenderer mapRenderer;
	TiledMap map;
	TmxMapLoader mapLoader;
	World world;
	PigGame game;
	/**
	 * bossLabel is only created on level 6 and stays null otherwise, which is why every use of it
	 * sits behind a levelNumber check.
	 */
	Label coinsLabel,introLabel,testLabel, titleLabel,gameOverLabel,levelLabel,bossLabel;
	/**
	 * False shows the intro panel on entry. A restart after death passes false again, so the panel
	 * returns.
	 */
	Boolean menuSkipped = false;
	/**
	 * totalCoins counts the map's coins plus, on level 6, the coin made by spawnCoin. The level
	 * completes on the first frame the two counts are equal.
	 */
	int totalCoins, collectedCoins;
	JumpButton jumpButton;
	AttackButton attackButton;
	public int levelNumber;
	CloseButton menuCloseButton, endCloseButton;
	HealthBar healthBar;
	ScaledGroup pauseMenu;
	SwitchActor soundToggle;
	/**
	 * Index 0 is the right arrow and index 1 the left arrow. Both sit on the HUD stage.
	 */
	DirectionButton arrowButtons[];
	Texture blackTexture,whiteBackground,controllerTexture,buttonTextTexture,boxTexture,coinTexture,healthBarTexture,redBarTexture, extraTexture,audioOnTexture,audioOffTexture;
	FadeOverlay overlay;
	public KingActor player;
	/**
	 * coinBody and spawnedCoin hold the coin from the latest spawnCoin call. groundBodies and
	 * coinBodies are filled by loadGround and loadCoins.
	 */
	Body playerBody,coinBody,groundBodies[],coinBodies[];
	CoinActor coinHud, spawnedCoin;
	BannerPanel bannerPanel,gameOverBanner;
	SpriteBatch batch;
	ScaledGroup endGroup;
	/**
	 * Target of the world camera in world units. render eases the camera 30% of the remaining way
	 * towards it each frame.
	 */
	float cameraTargetY=0,cameraTargetX=0;
	/**
	 * gravity scales the hand-made fall force. levelDelay is the number of seconds between
	 * completing the level and switching screens, and elapsedTime counts them.
	 */
	float gravity=1500, elapsedTime=0, levelDelay=5, scrollSpeed=1000;
	Skin skin;
	String statusText="";
	/**
	 * endTriggered makes the game-over sequence run only once. levelComplete is never set back to
	 * false on this screen.
	 */
	Boolean touchActive = false,levelComplete=false,endTriggered=false;
	public Boolean bossDefeated = false;

	
	/**
	 * Leaves menuSkipped false and soundToggle null, so show displays the intro panel and creates
	 * a fresh sound switch.
	 */
	public GameScreen(PigGame game, int levelNumber) {
		this.game = game;
		this.levelNumber = levelNumber;
		
	}
	/**
	 * Lets a new screen keep the previous screen's sound switch object, and with it the current on
	 * or off choice.
	 */
	public GameScreen(PigGame game, int levelNumber, Boolean menuSkipped, SwitchActor soundToggle) {
		this.levelNumber=levelNumber;
		this.game=game;
		this.menuSkipped=menuSkipped;
		this.soundToggle=soundToggle;
	}
	/**
	 * Builds everything in order: textures and labels, then the world and map, cameras and stages,
	 * then ground, pigs, coins and the king, and last the input and the HUD panels. The loaders
	 * need map, world and gameStage to exist first. HUD positions are taken from
	 * worldCamera.viewportWidth and viewportHeight as they stand when show runs.
	 */
	@Override
	public void show() {
		redBarTexture = new Texture("red-bar.png");
		controllerTexture = new Texture("controller-spritesheet.png");
		blackTexture = new Texture("black.png");
		buttonTextTexture = new Texture("game-ui/ButtonsText/PremadeButtons_XWhiteOutline.png");
		audioOnTexture = new Texture("game-ui/Icons/Icon_Large_Audio_Grey.png");
		audioOffTexture = new Texture("game-ui/Icons/Icon_Large_AudioOff_Grey.png");
		coinTexture = new Texture("coins.png");
		whiteBackground = new Texture("white-bg.png");
		healthBarTexture = new Texture("health-bar.png");
		arrowButtons = new DirectionButton[2];
		int screenWidth = Gdx.app.getGraphics().getWidth();
		int screenHeight = Gdx.app.getGraphics().getHeight();
		boxTexture = new Texture("game-ui/BoxesBanners/Box_Blue_Rounded.png");
		arrowButtons[0] = new DirectionButton(130,20,100f,100f,new TextureName(new Texture("controller-spritesheet.png"),"right"));
		arrowButtons[1] = new DirectionButton(30,20,100f,100f,new TextureName(new Texture("controller-spritesheet.png"),"left"));
		skin = new Skin(Gdx.files.internal("skins/outSkins/labelSkin.json"));
		testLabel = new Label("test", skin);
		testLabel.setPosition(100, 100);
		testLabel.setFontScale(1f);
		testLabel.setColor(Color.WHITE);
		coinsLabel = new Label("Coins Remaining: ", skin);
		if(levelNumber==6){
			bossLabel = new Label("Boss Pig", skin);
			bossLabel.setColor(Color.GOLD);
		}
		
		
		
		// Zero gravity means nothing falls on its own. render adds a downward force to airborne
		// bodies, and the true flag lets resting bodies sleep.
		world = new World(new Vector2(0,0),true);
		// The listener receives this screen, so it can reach player, the pigs' actors and the
		// other fields here.
		world.setContactListener(new GameContactListener(this));
		mapLoader = new TmxMapLoader();
		// Only levels 1 to 6 load a map. Any other number leaves map null, and the renderer setup
		// and loadGround then throw a NullPointerException.
		if(levelNumber==1){
			map=mapLoader.load("maps/levelone.tmx");
		}
		else if(levelNumber==2){
			map=mapLoader.load("maps/leveltwo.tmx");
		}
		else if(levelNumber==3){
			map=mapLoader.load("maps/levelthree.tmx");
		}
		else if(levelNumber==4){
			map=mapLoader.load("maps/levelfour.tmx");
		}
		else if(levelNumber==5){
			map=mapLoader.load("maps/levelsix.tmx");
		}
		else if(levelNumber==6){
			map=mapLoader.load("maps/levelfive.tmx");
		}
		mapRenderer = new OrthogonalTiledMapRenderer(map);
		batch = new SpriteBatch();
		worldCamera = new OrthographicCamera();
		uiCamera= new OrthographicCamera();
		// Both viewports show at least 800 by 400 world units and stretch the longer side to match
		// the window's aspect ratio.
		worldViewport=new ExtendViewport(800,400,worldCamera);
		uiViewport=new ExtendViewport(800,400,uiCamera);
		// Places each camera so its lower-left corner sits 10 units left of the world origin.
		worldCamera.position.set(worldCamera.viewportWidth/2 - 10, (worldCamera.viewportHeight/2), 0);
		uiCamera.position.set(uiCamera.viewportWidth/2 - 10, (uiCamera.viewportHeight/2), 0);
		cameraTargetX = 0+worldCamera.viewportWidth/2;
		cameraTargetY = worldCamera.viewportHeight/2;
		
		// The world stage and the HUD stage share one SpriteBatch, which dispose frees once.
		gameStage = new Stage(worldViewport,batch);
		if(this.levelNumber==6){
			// The boss level gets one extra coin far off the map, and spawnCoin counts it in
			// totalCoins. The level can only complete once that coin is collected, which becomes
			// possible when render moves it onto the dead boss.
			spawnCoin(-9999,-9999);
		}
		// Jump and attack buttons sit 120 and 210 units in from the viewport's right edge, 100 by
		// 100 each.
		jumpButton = new JumpButton(worldCamera.viewportWidth-120,20, 100f, 100f,controllerTexture);
		attackButton = new AttackButton(worldCamera.viewportWidth-210,25, 100f, 100f,controllerTexture);
		uiStage = new Stage(uiViewport,batch);
		Array<TextureName> barNames = new Array<TextureName>();
		barNames.add(new TextureName(whiteBackground,"white"));
		barNames.add(new TextureName(healthBarTexture,"life"));
		barNames.add(new TextureName(redBarTexture, "red"));
		uiStage.addActor(jumpButton);
		uiStage.addActor(attackButton);
		uiStage.addActor(arrowButtons[0]);
		uiStage.addActor(arrowButtons[1]);
		introLabel = new Label("Your mission is to collect all the stolen coins on each level. But in order to do that, you might "+
		"have to defeat the pig guards as well in each level. Goodluck on your mission!",skin);
		introLabel.setFontScale(1.5f);
		introLabel.setColor(Color.WHITE);
		introLabel.setWrap(true);
		gameOverLabel = new Label("Game Over",skin);
		gameOverLabel.setFontScale(1.5f);
		gameOverLabel.setColor(Color.WHITE);
		gameOverLabel.setWrap(true);
		if(levelNumber==6){
			levelLabel = new Label("Final Level",skin);
		}
		else{
			levelLabel = new Label("Level "+levelNumber,skin);
		}
		levelLabel.setFontScale(.9f);
		levelLabel.setColor(Color.WHITE);
		levelLabel.setWrap(true);
		// Level and coin labels start at 72% of the viewport width, 30 and 60 units below the top.
		levelLabel.setPosition(worldCamera.viewportWidth*.72f, worldCamera.viewportHeight-30);
		titleLabel = new Label("King and Pigs",skin);
		titleLabel.setFontScale(.9f);
		titleLabel.setColor(Color.WHITE);
		titleLabel.setWrap(true);
		titleLabel.setPosition(30, worldCamera.viewportHeight-30);
		// The 300 by 20 health bar is placed 10 units above the title label's origin.
		healthBar = new HealthBar(titleLabel.getX(),titleLabel.getY()+10,300,20,barNames);
		coinsLabel.setFontScale(.9f);
		coinsLabel.setColor(Color.WHITE);
		coinsLabel.setWrap(true);
		coinsLabel.setPosition(worldCamera.viewportWidth*.72f, worldCamera.viewportHeight-60);
		// The HUD coin icon sits 200 right of and 5 below the coin label. Its isFixed is true,
		// while spawnCoin sets false on its coin.
		coinHud = new CoinActor(coinsLabel.getX()+200,coinsLabel.getY()-5,30,30,coinTexture);
		coinHud.isFixed=true;
		// Ground, pigs, coins and then the king are created before the listener below. That
		// listener dereferences player and playerBody on any touch, so both must exist before
		// input is enabled.
		loadGround();
		loadPigs();
		loadCoins();
		createPlayer();
		// Only the HUD stage receives input. Actors on gameStage get no touches.
		Gdx.input.setInputProcessor(uiStage);
		Array<TextureName> soundSwitchNames = new Array<TextureName>();		
		soundSwitchNames.add(new TextureName(audioOnTexture,"on"));
		soundSwitchNames.add(new TextureName(audioOffTexture,"off"));
		// A switch passed in by the previous screen is reused as is, keeping its isOn state. Only
		// a fresh screen builds a new one.
		if(soundToggle==null){
			soundToggle = new SwitchActor(30,worldCamera.viewportHeight*.5f,40f,40f,soundSwitchNames);
		}
		// A single listener on the whole HUD stage dispatches by the type of the touched actor, so
		// any new HUD control needs its own branch here.
		uiStage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				touchActive = true;
					if(event.getTarget() instanceof SwitchActor){
						soundToggle.opacity=1;
					}
					// A right press sets the moving and facing flags towards the right. The left
					// branch below mirrors it with isFlipped true.
					if(event.getTarget() instanceof DirectionButton && ((DirectionButton) event.getTarget()).direction == "right"){
						// isFacingRight records the last direction pressed and decides knockback
						// and which side a swing hits.
						player.isMovingRight=true;
						player.isFacingRight=true;
						player.isFlipped=false;
						player.isMovingLeft=false;
						player.facingRight=false;

					}
					if(event.getTarget() instanceof DirectionButton && ((DirectionButton) event.getTarget()).direction == "left"){
						player.isMovingRight=false;
						player.isFacingRight=false;
						player.isFlipped=true;
						player.isMovingLeft = true;
						player.facingRight=false;
						
					}						
					// A pressed arrow drops to scale 0.5, and touchUp sets it to 0.8.
					if(event.getTarget() instanceof DirectionButton){
						((DirectionButton) event.getTarget()).setButtonScale(.5f);
					}
					// A jump can only start from the ground. isRising then drives the upward push
					// each frame.
					if(event.getTarget() instanceof JumpButton && player.isOnGround){
						player.isRising=true;
						player.jumpStartY = playerBody.getPosition().y;
						jumpButton.scale=1f;
					}
					// isAttacking is set even while a swing is already running. render then
					// advances the swing through updateAttack.
					if(event.getTarget() instanceof AttackButton){
						// the fire sound plays once, as the swing starts
						if(soundToggle.isOn && !player.isAttacking && !player.deathFinished){
							game.fireSound.play();
						}
						player.isAttacking=true;
						attackButton.scale=1f;
					}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				if(event.getTarget() instanceof JumpButton){
					jumpButton.scale =.5f;
					player.isRising=false;
					player.speed=0;
					player.jumpStartY=0;
				}
				// Each release flips isOn. The opacity, raised to 1 on press, drops back to 0.5.
				if(event.getTarget() instanceof SwitchActor){
					soundToggle.opacity = .5f;
					if(soundToggle.isOn){
						soundToggle.isOn = false;
					}
					else{
						soundToggle.isOn=true;
					}
					
				}
				// After the king's death finishes, a close button restarts from level 1. Otherwise
				// it slides the intro panel to 500 units above the top over half a second and
				// hides the overlay.
				if(event.getTarget() instanceof CloseButton){
					if(player.deathFinished){
					game.bossMusic.stop();
					// menuSkipped false brings the intro panel back, and passing soundToggle keeps
					// the sound setting.
					game.setScreen(new GameScreen(game,1,false,soundToggle));
					}
					else{
					// Once true, render sets scrollSpeed to 10 instead of 0.
					menuSkipped=true;
					MoveToAction menuAction = new MoveToAction();
					menuAction.setDuration(.5f);
					menuAction.setInterpolation(Interpolation.fade);
					menuAction.setPosition(pauseMenu.getX(), worldCamera.viewportHeight +500);
					overlay.setVisible(false);
					pauseMenu.addAction(menuAction);
					}
					
				}
				if(event.getTarget() instanceof AttackButton){
					attackButton.scale=.5f;
				}
				// Releasing an arrow clears only its own direction flag. isFacingRight and
				// isFlipped keep their values, so the king keeps facing that way.
				if(event.getTarget() instanceof DirectionButton){
					((DirectionButton) event.getTarget()).setButtonScale(.8f);
					if(event.getTarget() instanceof DirectionButton && ((DirectionButton) event.getTarget()).direction == "left"){
						player.isMovingLeft=false;
					}
					if(event.getTarget() instanceof DirectionButton && ((DirectionButton) event.getTarget()).direction == "right"){
						player.isMovingRight=false;
					}
				}
			}
		});
		uiStage.addActor(titleLabel);
		uiStage.addActor(levelLabel);
		uiStage.addActor(soundToggle);
		uiStage.addActor(coinsLabel);
		uiStage.addActor(coinHud);
		uiStage.addActor(healthBar);

		// Banners cover 80% of the viewport on each axis, centered. An 800 by 400 viewport gives a
		// 640 by 320 banner at (80, 40).
		float bannerWidth = worldCamera.viewportWidth * .8f;
		float bannerHeight = worldCamera.viewportHeight * .8f;
		float bannerX = worldCamera.viewportWidth * 0.5f - bannerWidth * 0.5f;
		float bannerY = worldCamera.viewportHeight*0.5f - bannerHeight * 0.5f;
		// Text boxes are 80% of the banner width and start 80 units right of the banner's left
		// edge, using the banner's full height with centered text.
		introLabel.setWidth(bannerWidth*.8f);
		introLabel.setHeight(bannerHeight);
		introLabel.setPosition(bannerX+80, bannerY);
		introLabel.setAlignment(Align.center);
		gameOverLabel.setWidth(bannerWidth*.8f);
		gameOverLabel.setHeight(bannerHeight);
		gameOverLabel.setPosition(bannerX+80, bannerY);
		gameOverLabel.setAlignment(Align.center);

		bannerPanel = new BannerPanel(bannerX, bannerY, bannerWidth, bannerHeight, boxTexture);
		gameOverBanner = new BannerPanel(bannerX, bannerY, bannerWidth, bannerHeight, boxTexture);
		overlay = new FadeOverlay(0, 0, worldCamera.viewportWidth, worldCamera.viewportHeight, blackTexture);
		// Close buttons sit 40 units in from the banner's top-right corner, so the 60-unit button
		// overhangs the corner by 20.
		menuCloseButton = new CloseButton(bannerX + bannerWidth - 40, bannerY + bannerHeight - 40, 60, 60, buttonTextTexture);
		endCloseButton = new CloseButton(bannerX + bannerWidth - 40, bannerY + bannerHeight - 40, 60, 60, buttonTextTexture);
		// The overlay is added before the panels, so it draws above the controls and labels but
		// below the intro and game-over groups.
		uiStage.addActor(overlay);
		// When the menu is skipped, pauseMenu stays null and menuCloseButton is never added to the
		// stage.
		if(!menuSkipped){
		pauseMenu = new ScaledGroup(0, 0, worldCamera.viewportWidth, worldCamera.viewportHeight);
		pauseMenu.addActor(bannerPanel);
		pauseMenu.addActor(introLabel);
		pauseMenu.addActor(menuCloseButton);
		uiStage.addActor(pauseMenu);
		overlay.setVisible(true);
		}
		else{
			overlay.setVisible(false);
		}
		// The game-over group waits hidden 500 units above the top. render makes it visible and
		// slides it to (0, 0) when the king's death finishes.
		endGroup = new ScaledGroup(0, worldCamera.viewportHeight + 500, worldCamera.viewportWidth, worldCamera.viewportHeight);
		endGroup.addActor(gameOverBanner);
		endGroup.addActor(gameOverLabel);
		endGroup.addActor(endCloseButton);
		endGroup.setVisible(false);
		uiStage.addActor(endGroup);
		// The boss label lives on the world stage, so it scrolls with the map. render moves it
		// over the shielded pig each frame.
		if(levelNumber==6){
			bossLabel.setPosition(0,0);
			gameStage.addActor(bossLabel);
		}
	}



	/**
	 * Each frame steps physics, then handles the level end, music and the king's fall, animation
	 * and movement. It then draws the map, updates every body in one pass, clears the one-frame
	 * swing flag, eases the camera and draws both stages. Velocities set here take effect on the
	 * next frame's world.step, while actor positions copied from bodies are drawn in this frame.
	 */
	@Override
	public void render(float delta) {
		
		// Uses Gdx.graphics' delta rather than the argument for animations and timers. The physics
		// step itself is fixed at 1/60 second.
		float deltaTime = Gdx.graphics.getDeltaTime();
		stepPhysics(deltaTime);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// After levelDelay seconds the level number goes up: 7 opens the credits, and anything
		// lower opens LevelScreen for that level. The rest of this frame still runs after
		// setScreen.
		if(levelComplete && elapsedTime >= levelDelay){
			levelNumber++;
			if(levelNumber==7){
				game.setScreen(new CreditsScreen(game,soundToggle));
			}
			else{
			game.setScreen(new LevelScreen(levelNumber,game,soundToggle));
			}
			if(game.kingsMusic.isPlaying()){
				game.kingsMusic.stop();
			}
			if(game.bossMusic.isPlaying()){
				game.bossMusic.stop();
			}
		}
		else if(levelComplete){
			elapsedTime+=deltaTime;
		}
		// For example, 8 coins with 8 collected gives 0 and completes the level.
		if((totalCoins-collectedCoins)==0 && !levelComplete){
			levelComplete = true;
		}
		// scrollSpeed is 0 until the intro panel is closed, and 10 after.
		if(!menuSkipped){
			scrollSpeed=0;
		}
		else{
			scrollSpeed=10;
		}
		// Runs once when the death animation finishes. It stops both tracks, hides the health bar,
		// shows the overlay and slides the game-over group to (0, 0) over half a second.
		if(player.deathFinished && !endTriggered){
			endTriggered = true;
			game.kingsMusic.stop();
			game.bossMusic.stop();
			healthBar.setVisible(false);
			MoveToAction menuAction = new MoveToAction();
			menuAction.setDuration(.5f);
			menuAction.setInterpolation(Interpolation.fade);
			menuAction.setPosition(0, 0);
			overlay.setVisible(true);
			endGroup.setVisible(true);
			endGroup.addAction(menuAction);
		}
		coinsLabel.setText("Coins Remaining: "+(totalCoins-collectedCoins));
		// Levels 1 to 4 loop kingsMusic and levels 5 and 6 loop bossMusic, at half volume. With
		// sound off, or once the game-over sequence has started, both tracks are paused.
		if(soundToggle.isOn && !endTriggered){
			if(levelNumber<5){
				if(!soundToggle.isOn){
					if(game.kingsMusic.isPlaying()){
						game.kingsMusic.pause();
					}
				}
				else{
					if(!game.kingsMusic.isPlaying()){
						game.kingsMusic.play();
						game.kingsMusic.setVolume(.5f);
						game.kingsMusic.setLooping(true);
					}
				}
			}
			else{
				if(!game.bossMusic.isPlaying()){
					if(!soundToggle.isOn){
						if(game.bossMusic.isPlaying()){
							game.bossMusic.pause();
						}
					}
					else{
						if(!game.bossMusic.isPlaying()){
							game.bossMusic.play();
							game.bossMusic.setVolume(.5f);
							game.bossMusic.setLooping(true);
						}
					}
				}
			}
		}
		else{
			if(game.kingsMusic.isPlaying()){
				game.kingsMusic.pause();
			}
			if(game.bossMusic.isPlaying()){
				game.bossMusic.pause();
			}
		}
		String tilePositionMessage;
		String spawnPositionMessage;
		if(player.isMovingRight){
			tilePositionMessage = "moving right";
		}
		else{
			tilePositionMessage = "not moving right";
		}
		if(player.isOnGround){
			spawnPositionMessage =  " ma in ground";
		}
		else{
			spawnPositionMessage =  "not in ground";
		}
		String positionMessage = tilePositionMessage + spawnPositionMessage;
		boolean playerMoving = player.isRising;
		// while airborne, gravity grows with the time spent falling
		if(!player.isOnGround){
			// fallTime grows by deltaTime plus 0.04 per frame, about 0.057 at 60 fps. After ten
			// frames t is about 0.57 and the force is -(1500 × 0.32) / 2, about -240.
			float force = -((gravity*(player.fallTime*player.fallTime))/2);
			player.fallTime+= (deltaTime +.04);
			Vector2 playerForce = new Vector2(0,force);
			playerBody.applyForceToCenter(playerForce, true);
		}
		else{
			// On the ground the fall time restarts at 0 and vertical speed is zeroed. Because the
			// king's fixtures are all sensors, this is what holds him on the ground.
			player.fallTime = 0;
			playerBody.setLinearVelocity(playerBody.getLinearVelocity().x, 0);
		}
		// Animation priority is attack, then walk or jump while a direction is held, then idle.
		// Rising with no direction held advances none of them.
		if(player.isAttacking && !player.deathFinished){
			player.updateAttack(deltaTime);
			// Turning sound off mid-swing stops the fire sound.
			if(!soundToggle.isOn){
				game.fireSound.stop();
			}
		}
		else if(player.isMovingRight || (player.isMovingLeft && !player.deathFinished)){
			
			
			if(player.isOnGround){
				player.updateWalk(deltaTime);
			}
			else{
				player.updateJump(deltaTime);
			}}
			else if (!player.isRising && !player.deathFinished) {
				player.updateIdle(deltaTime);
			}
			// Once the death animation has finished, the bar is pinned at zero every frame.
			if(player.deathFinished){
				healthBar.setHealth(0);
			}
			// Holding a direction applies an impulse of 100 per frame that way, and the speed is
			// clamped to 100 units per second.
			if(player.isMovingLeft || player.isMovingRight){
				if(player.isMovingLeft && !player.deathFinished){
					playerBody.applyLinearImpulse(new Vector2(-100f,0),playerBody.getWorldCenter(),true);
					if(playerBody.getLinearVelocity().x<=-100f){
						playerBody.setLinearVelocity(-100, playerBody.getLinearVelocity().y);
					}
				}
				if(player.isMovingRight && !player.deathFinished){
					playerBody.applyLinearImpulse(new Vector2(100,0),playerBody.getWorldCenter(),true);
					if(playerBody.getLinearVelocity().x>=100f){
						playerBody.setLinearVelocity(100,playerBody.getLinearVelocity().y);
					}
				}
			}
			else{
				if(player.isOnGround){
					if(!player.isRising){
						player.jumpStartY = 0;
						player.speed=0;
						playerBody.setLinearVelocity(0,0);
					}
				}
			}

			// While rising, an upward impulse of 2000 is applied each frame and vertical speed is
			// capped at 225. The king climbs at most 225 units per second until release or
			// hitsCeiling.
			if(player.isRising && !player.deathFinished){
				if(!player.hitsCeiling){
					playerBody.applyLinearImpulse(new Vector2(0,2000),playerBody.getWorldCenter(), true);
					if(playerBody.getLinearVelocity().y>=225){
						playerBody.setLinearVelocity(playerBody.getLinearVelocity().x,225);
					}
				}
				else{
					player.isRising = false;
					player.speed=0;
					player.jumpStartY=0;
				}
			}
			// hitsCeiling cancels the jump above and forces a fall of 100 units per second.
			// Horizontal speed is kept only while a direction is held.
			if(player.hitsCeiling){
				if(player.isMovingLeft || player.isMovingRight){
					playerBody.setLinearVelocity(playerBody.getLinearVelocity().x, -100);
				}
				else{
					playerBody.setLinearVelocity(0, -100);
				}

			}
			// isBlockedRight blocks motion while facing right and isBlockedLeft while facing
			// left (isFlipped). On the ground the body stops unless jumping; in the air
			// only horizontal speed is cleared.
			if(player.isBlockedLeft || player.isBlockedRight){
				if(player.isOnGround){
					if(player.isBlockedRight && player.isFacingRight){
						if(!player.isRising){
						playerBody.setLinearVelocity(0,0);
						}
					}
					if(player.isBlockedLeft && player.isFlipped){
						if(!player.isRising){
							playerBody.setLinearVelocity(0,0);
						}
					}
				}
				else{
					playerBody.setLinearVelocity(0,playerBody.getLinearVelocity().y);
				}

			}
			
			
			
			player.setPosition(playerBody.getPosition().x, playerBody.getPosition().y);
			
			// The map is drawn before either stage, so actors appear over the tiles.
			mapRenderer.setView(worldCamera);
			mapRenderer.render();
			if(levelComplete){
				if(levelNumber==6){
					try{
					bossLabel.setVisible(false);
					}
					catch(NullPointerException n){

					}
				}
			}
			// getBodies fills a fresh Array, so destroying bodies inside the loop does not disturb
			// this iteration. Each body is tested as a coin and then, separately, as a pig.
			Array<Body> bodies = new Array<Body>();
			world.getBodies(bodies);
			Iterator itr = bodies.iterator();
			Body currentBody;
			while(itr.hasNext()){
				currentBody = (Body)itr.next();
				if(currentBody.getUserData() instanceof CoinActor){
					// collected coins glide towards the coin icon of the HUD
					if(((CoinActor)currentBody.getUserData()).isHoming){
						// Each frame the coin moves 10% of the way to the icon. A coin at (100,
						// 100) with the icon at (500, 300) goes to (140, 120), then (176, 138).
						Vector2 coinPosition = new Vector2(((CoinActor)currentBody.getUserData()).getX(),((CoinActor)currentBody.getUserData()).getY());
						// Converts the icon's HUD position to world coordinates by adding the
						// world camera's lower-left corner.
						Vector2 iconPosition = new Vector2(coinHud.getX()+worldCamera.position.x - worldCamera.viewportWidth/2,coinHud.getY()+worldCamera.position.y - worldCamera.viewportHeight/2);
						coinPosition.scl(.9f);
						iconPosition.scl(.1f);
						coinPosition.add(iconPosition);
						((CoinActor)currentBody.getUserData()).setPosition(coinPosition.x, coinPosition.y);
						// After collectDuration seconds of homing, the actor leaves the stage and
						// its body is destroyed.
						if(((CoinActor)currentBody.getUserData()).collectTimer >= ((CoinActor)currentBody.getUserData()).collectDuration){
							((CoinActor)currentBody.getUserData()).isDone=true;
							((CoinActor)currentBody.getUserData()).isHoming = false;
							((CoinActor)currentBody.getUserData()).remove();
							world.destroyBody(currentBody);
						}
						else{
							((CoinActor)currentBody.getUserData()).collectTimer += deltaTime;
						}
					}
					try{
						// A coin is counted on the first frame it has active false while not
						// homing. Setting isHoming keeps it from being counted again while it
						// flies.
						if(!((CoinActor)currentBody.getUserData()).active){
							if(!((CoinActor)currentBody.getUserData()).isHoming){
								collectedCoins++;
								if(soundToggle.isOn){
								game.coinSound.play();
								}
								else{
									game.coinSound.stop();
								}
								if(!((CoinActor)currentBody.getUserData()).isHoming){
									((CoinActor)currentBody.getUserData()).isHoming = true;
								}
							}
						}
						else{
							((CoinActor)currentBody.getUserData()).updateCollect(deltaTime);
						}
					}
					catch(Exception e){

					}
				}
				// Once the level is complete, every pig's actor and body are removed during this
				// pass.
				if(levelComplete){
					if(currentBody.getUserData() instanceof PigActor){
						((PigActor)currentBody.getUserData()).remove();
						world.destroyBody(currentBody);
					}
				}
				else{
					if(currentBody.getUserData() instanceof PigActor){
						((PigActor)currentBody.getUserData()).setPosition(currentBody.getPosition().x, currentBody.getPosition().y);
						// Keeps the boss label above the shielded pig: 60 up, and 30 or 40 left
						// depending on which way it faces.
						if(levelNumber==6){
							if(((PigActor)currentBody.getUserData()).hasShield){
								if(((PigActor)currentBody.getUserData()).isFlipped){
									bossLabel.setPosition(((PigActor)currentBody.getUserData()).getX()-30, ((PigActor)currentBody.getUserData()).getY()+60);
								}
								else{
									bossLabel.setPosition(((PigActor)currentBody.getUserData()).getX()-40, ((PigActor)currentBody.getUserData()).getY()+60);
								}
							}
						}
						// Pigs walk towards the king with an impulse of 5 per frame, clamped at 20
						// units per second, unless dying, attacking or hit.
						if((playerBody.getPosition().x < currentBody.getPosition().x) && !((PigActor)currentBody.getUserData()).isDying && !((PigActor)currentBody.getUserData()).attackActive && !((PigActor)currentBody.getUserData()).isHit){
							currentBody.applyLinearImpulse(new Vector2(-5,0),currentBody.getWorldCenter(),true);
							if(currentBody.getLinearVelocity().x<=-20){
								if(((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(-20, 0);
								}
								else{
									currentBody.setLinearVelocity(-20, currentBody.getLinearVelocity().y );
								}
							}
							else{
								if(!((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(currentBody.getLinearVelocity().x,currentBody.getLinearVelocity().y);
								}
							}
							((PigActor)currentBody.getUserData()).updateWalk(deltaTime);
							((PigActor)currentBody.getUserData()).isFlipped = true;
							((PigActor)currentBody.getUserData()).facingRight = false;
							if(((PigActor)currentBody.getUserData()).isBlockedLeft){
								if(((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(0,0);
								}
							}
						}
						// Mirror of the branch above for a king on the right. A pig at exactly the
						// king's x is driven by neither branch.
						if(playerBody.getPosition().x > currentBody.getPosition().x && !((PigActor)currentBody.getUserData()).isDying && !((PigActor)currentBody.getUserData()).attackActive && !((PigActor)currentBody.getUserData()).isHit) {
							currentBody.applyLinearImpulse(new Vector2(5,0),currentBody.getWorldCenter(),true);
							((PigActor)currentBody.getUserData()).updateWalk(deltaTime);
							((PigActor)currentBody.getUserData()).isFlipped = false;
							((PigActor)currentBody.getUserData()).facingRight= true;
							if(((PigActor)currentBody.getUserData()).isBlockedRight){
								if(((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(0,0);
								}
							}
							if(currentBody.getLinearVelocity().x>=20){
								if(((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(20, 0);
								}
								else{
									currentBody.setLinearVelocity(20, currentBody.getLinearVelocity().y);
								}
							}
							else{
								if(!((PigActor)currentBody.getUserData()).isOnGround){
									currentBody.setLinearVelocity(currentBody.getLinearVelocity().x,currentBody.getLinearVelocity().y);
								}
							}
						}

						// Reach is a box of 40 units on each axis around the king's center. For
						// example, a pig 30 to the right and 35 above is in reach.
						float pigDistanceX = Math.abs(currentBody.getPosition().x-playerBody.getPosition().x);
						float pigDistanceY = Math.abs(currentBody.getPosition().y-playerBody.getPosition().y);
						if(pigDistanceX<=40 && pigDistanceY<=40){
							// reachTime holds the seconds spent within 40 units on both axes.
							// When it reaches hitDelay the pig attacks and the timer restarts from
							// 0. With hitDelay 1 at 60 fps that is about 60 frames in reach.
							if(((PigActor)currentBody.getUserData()).reachTime>=((PigActor)currentBody.getUserData()).hitDelay && !((PigActor)currentBody.getUserData()).isAttacking){
								((PigActor)currentBody.getUserData()).reachTime = 0;

								((PigActor)currentBody.getUserData()).attackActive=true;
								((PigActor)currentBody.getUserData()).isAttacking=true;
								if(soundToggle.isOn){
									game.attackSound.play();
								}
							}
							else{
								((PigActor)currentBody.getUserData()).reachTime+=deltaTime; 
							}
						}
						// Each finished pig attack lowers the king's health by that pig's
						// attackDamage, and the bar follows.
						if(((PigActor)currentBody.getUserData()).attackDone){
							if(player.isInFrontOfPig){
								player.health -=((PigActor)currentBody.getUserData()).attackDamage;
								// the hurt sound plays as the hurt state starts, not on every frame of it
								if(soundToggle.isOn && !player.isHurt){
									game.hurtSound.play();
								}
								player.isHurt = true;
								healthBar.setHealth(player.health);
							}
						}
						// While alive and hurt, the hurt animation runs unless the king is
						// swinging. On levels 5 and 6 each frame also pushes him 10 against his
						// facing direction and 5 up, and horizontal speed is zeroed if that side
						// is blocked.
						if(player.health>0 && player.isHurt){
							if(!player.isAttacking){
								player.updateHurt(deltaTime);
								if(levelNumber>=5){
									if(player.isFacingRight){
										playerBody.applyLinearImpulse(new Vector2(-10f,5f),playerBody.getWorldCenter(), true);
										if(player.isBlockedLeft){
											playerBody.setLinearVelocity(0,playerBody.getLinearVelocity().y);
										}
									}
									else{
										playerBody.applyLinearImpulse(new Vector2(10f,5f),playerBody.getWorldCenter(), true);
										if(player.isBlockedRight){
											playerBody.setLinearVelocity(0,playerBody.getLinearVelocity().y);
										}
									}
								}
							}
							if(!soundToggle.isOn){
								game.hurtSound.stop();
							}
						}
						else if(player.health<=0 && !player.isDead){
							player.isDead=true;
						}
						if(player.isDead){
							player.updateDead(deltaTime);
						}
						// A swing lands when the pig is in reach, an attack has just finished and
						// the king faces the pig: isFacingRight true with the pig to the right, or
						// false with it to the left. A level 5 pig starting at 400 health loses
						// attackDamage per hit.
						if(((PigActor)currentBody.getUserData()).isInKingReach && player.attackFinished && ((player.isFacingRight && playerBody.getPosition().x < currentBody.getPosition().x) || (!player.isFacingRight && playerBody.getPosition().x > currentBody.getPosition().x)) ){
							((PigActor)currentBody.getUserData()).health -= player.attackDamage;
							((PigActor)currentBody.getUserData()).isHit=true;
						}
						// Once health is at or below zero the pig turns to dying. That
						// plays its death animation and sound and keeps it out of the chase code
						// above.
						if(((PigActor)currentBody.getUserData()).health > 0 && ((PigActor)currentBody.getUserData()).isHit){
							((PigActor)currentBody.getUserData()).updateHit(deltaTime);
						}
						else if(((PigActor)currentBody.getUserData()).health <=0){
							if(!((PigActor)currentBody.getUserData()).isDying){
								((PigActor)currentBody.getUserData()).isDying=true;
								if(soundToggle.isOn){
									game.deathSound.play();
								}
							}
						}
						// The pig's attack animation advances every frame while isAttacking is
						// set, and turning sound off stops the attack sound mid-swing.
						if(((PigActor)currentBody.getUserData()).isAttacking){
							((PigActor)currentBody.getUserData()).updateAttack(deltaTime);
							if(!soundToggle.isOn){
								game.attackSound.stop();
							}
						}
						if(((PigActor)currentBody.getUserData()).isDying){
							((PigActor)currentBody.getUserData()).updateDead(deltaTime);
							if(!soundToggle.isOn){
								game.deathSound.stop();
							}
						}
						// When a pig's death animation ends, its actor and body are removed. For
						// the shielded boss this happens only once, behind bossDefeated, together
						// with the coin move.
						if(((PigActor)currentBody.getUserData()).deathFinished){
							if(((PigActor)currentBody.getUserData()).hasShield){
								bossLabel.setVisible(false);
								// the boss drops the last coin where it died
								if(!bossDefeated){
									bossDefeated = true;
									// Moves the coin body to the boss's center and its 30 by 30
									// actor 15 left and 15 down, so the picture covers the body's
									// 15-unit half box.
									coinBody.setTransform(currentBody.getPosition().x,currentBody.getPosition().y,0);
									spawnedCoin.setPosition(currentBody.getPosition().x-15,currentBody.getPosition().y-15);
									((PigActor)currentBody.getUserData()).remove();
									world.destroyBody(currentBody);
								}
							}
							else{
								((PigActor)currentBody.getUserData()).remove();
								world.destroyBody(currentBody);
							}
						}
					try{
						// A grounded pig's vertical speed is zeroed each frame, since its sensor
						// fixtures get no push back from the ground boxes.
						if(((PigActor)currentBody.getUserData()).isOnGround){
							currentBody.setLinearVelocity(currentBody.getLinearVelocity().x, 0);
							
							((PigActor)currentBody.getUserData()).fallTime=0;
						}
						else{
							// Pigs fall the same growing way as the king, with fallTime gaining
							// deltaTime plus 0.05 per frame. Pigs on the ground have it reset and
							// their vertical speed held at 0.
							float pigFall = -((gravity*(((PigActor)currentBody.getUserData()).fallTime*((PigActor)currentBody.getUserData()).fallTime))/2);
							currentBody.applyForceToCenter(new Vector2(0,pigFall), true);
							((PigActor)currentBody.getUserData()).fallTime+=(deltaTime +.05);
						}
					}
					catch(Exception e){

					}
				}
			}
			}
			// A finished swing is applied to every pig in the pass above and then cleared, so one
			// swing hits each pig in reach once.
			if(player.attackFinished){
				player.attackFinished=false;
			}
			// Camera bounds in world units. With an 800 by 400 viewport, xBoundary is 390 and
			// farRight is 1600 - 400 + 16 = 1216. yBoundary is 800 - 200 = 600, or 620 on level 6,
			// and highBoundary is 200.
			int xBoundary = (int)((worldCamera.viewportWidth/2)) - 10;
			int yBoundary = (800 - (int)(worldCamera.viewportHeight/2));
			if(levelNumber==6){
				yBoundary = (800 - (int)(worldCamera.viewportHeight/2))+20;
			}
			int highBoundary = (int)(worldCamera.viewportHeight/2);
			int farRight = (1600 - (int)(worldCamera.viewportWidth/2)) + 16;
			Boolean moveCamera = false;
			// With that viewport, a king at x 500 targets 500, at x 1300 targets 1216 and at x 300
			// targets 400. Vertically, y 250 targets 250 and y 700 targets 600.
			if(playerBody.getPosition().x > worldCamera.viewportWidth/2){
				moveCamera=true;
				if(playerBody.getPosition().x < farRight && playerBody.getPosition().x > xBoundary){
					cameraTargetX = playerBody.getPosition().x ;
				}
				else{
					cameraTargetX = farRight;
				}

			}
			else{
				cameraTargetX = (worldCamera.viewportWidth/2);
			}
			if(playerBody.getPosition().y > worldCamera.viewportHeight/2){
				moveCamera=true;
				if(playerBody.getPosition().y < yBoundary && playerBody.getPosition().y > highBoundary){
					cameraTargetY = playerBody.getPosition().y ;
				}
				else{
					cameraTargetY = yBoundary;
				}
			}
			else{
				cameraTargetY = (worldCamera.viewportHeight/2);
			}

			// The camera eases only while the king is right of or above the half viewport.
			// Otherwise it stays where it last stopped.
			if(moveCamera){
				// ease the camera towards its target
				Vector3 position = worldCamera.position;
				Vector3 targetPosition = new Vector3(cameraTargetX, cameraTargetY,0);
				position.scl(.7f);
				targetPosition.scl(.3f);
				position.add(targetPosition);
				worldCamera.position.set(position);
			}
			// Each stage acts before it draws. gameStage comes first, so the HUD is drawn on top.
			gameStage.act(deltaTime);
			gameStage.draw();
			
			uiStage.act(deltaTime);
			uiStage.draw();
	}



	/**
	 * Turns layer 3 rectangles into static sensor boxes centered on each rectangle, each with a
	 * CoinActor at the rectangle's corner as user data. A 20 by 20 rectangle at (100, 200) gives a
	 * body at (110, 210) with half extents 10. totalCoins is added to rather than set, so the
	 * level 6 spawned coin stays counted. Each shape can be disposed after createFixture because
	 * the fixture keeps its own copy.
	 */
	public void loadCoins(){
		map.getLayers().iterator();
		Array<RectangleMapObject> coinObjects = map.getLayers().get(3).getObjects().getByType(RectangleMapObject.class);
		int coinCount = coinObjects.size;
		totalCoins += coinCount;
		float centerX[] = new float[coinCount];
		float centerY[] = new float[coinCount];
		float halfHeight[] = new float[coinCount];
		float halfWidth[] = new float[coinCount];
		coinBodies = new Body[coinCount];
		String names[] = new String[coinCount];
		PolygonShape shapes[] = new PolygonShape[coinCount];
		FixtureDef fixtureDefs[] = new FixtureDef[coinCount];
		BodyDef bodyDefs[] = new BodyDef[coinCount];
		int index = 0;
		for(RectangleMapObject object : coinObjects){
			String name = object.getName();
			Rectangle rect = object.getRectangle();
			halfWidth[index] = rect.width/2;
			halfHeight[index] = rect.height/2;
			centerX[index] = rect.getX() + rect.width/2;
			centerY[index] = rect.getY() + rect.height/2;
			names[index] = name;
			shapes[index] = new PolygonShape();
			bodyDefs[index] = new BodyDef();
			fixtureDefs[index] = new FixtureDef();
			shapes[index].setAsBox(halfWidth[index], halfHeight[index]);
			bodyDefs[index].type = BodyDef.BodyType.StaticBody;
			bodyDefs[index].position.set(centerX[index], centerY[index]);
			fixtureDefs[index].shape = shapes[index];
			fixtureDefs[index].isSensor = true;
			coinBodies[index] = world.createBody(bodyDefs[index]);
			coinBodies[index].createFixture(fixtureDefs[index]);
			shapes[index].dispose();
			CoinActor coin = new CoinActor(rect.getX(), rect.getY(), rect.width, rect.height, coinTexture);
			coinBodies[index].setUserData(coin);
			gameStage.addActor(coin);
			index++;
		}
	}
	/**
	 * Turns layer 2 rectangles into solid static boxes centered on each rectangle. Each box's user
	 * data is a GroundTile holding its index in map order, center, right edge, width and half
	 * sizes, for code that reads ground contacts.
	 */
	public void loadGround(){
		map.getLayers().iterator();
		Array<RectangleMapObject> groundObjects = map.getLayers().get(2).getObjects().getByType(RectangleMapObject.class);
		int groundCount = groundObjects.size;
		float centerX[] = new float[groundCount];
		float centerY[] = new float[groundCount];
		float halfHeight[] = new float[groundCount];
		float halfWidth[] = new float[groundCount];
		groundBodies = new Body[groundCount];
		String names[] = new String[groundCount];
		PolygonShape shapes[] = new PolygonShape[groundCount];
		FixtureDef fixtureDefs[] = new FixtureDef[groundCount];
		BodyDef bodyDefs[] = new BodyDef[groundCount];
		int index = 0;
		for(RectangleMapObject object : groundObjects){
			String name = object.getName();
			Rectangle rect = object.getRectangle();
			halfWidth[index] = rect.width/2;
			halfHeight[index] = rect.height/2;
			centerX[index] = rect.getX() + rect.width/2;
			centerY[index] = rect.getY() + rect.height/2;
			names[index] = name;
			shapes[index] = new PolygonShape();
			bodyDefs[index] = new BodyDef();
			fixtureDefs[index] = new FixtureDef();
			shapes[index].setAsBox(halfWidth[index], halfHeight[index]);
			bodyDefs[index].type = BodyDef.BodyType.StaticBody;
			bodyDefs[index].position.set(centerX[index], centerY[index]);
			fixtureDefs[index].shape = shapes[index];
			groundBodies[index] = world.createBody(bodyDefs[index]);
			groundBodies[index].createFixture(fixtureDefs[index]);
			shapes[index].dispose();
			GroundTile tile = new GroundTile("ground", index);
			tile.centerX = centerX[index];
			tile.centerY = centerY[index];
			tile.rightX = rect.getX() + rect.width;
			tile.tileWidth = rect.width;
			tile.halfHeight = halfHeight[index];
			tile.setHalfWidth(halfWidth[index]);
			tile.setHalfHeight(halfHeight[index]);
			groundBodies[index].setUserData(tile);
			index++;
		}
	}
	/**
	 * Creates the king as a dynamic body at (30, 60) with a radius-10 sensor circle and four
	 * sensor edges 30 units from the center. The edges are tagged head, bottom, right and left
	 * through fixture user data. Because every fixture is a sensor, Box2D never pushes the king
	 * out of the ground, so render's velocity code does that from the flags. The 100 by 100 actor
	 * is placed from the body's position each frame.
	 */
	public void createPlayer(){
		Shape playerShape = new CircleShape();
		playerShape.setRadius(10);
		BodyDef playerDef = new BodyDef();
		playerDef.type = BodyDef.BodyType.DynamicBody;
		playerDef.position.set(30, 60);
		FixtureDef playerFixture = new FixtureDef();
		playerFixture.shape = playerShape;
		playerFixture.isSensor = true;
		Array<TextureName> kingNames = new Array<TextureName>();
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Idle (78x58).png"),"king-idle"));
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Run (78x58).png"),"king-walk"));
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Jump (78x58).png"),"king-jump"));
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Attack (78x58).png"),"king-attack"));
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Hit (78x58).png"),"king-hurt"));
		kingNames.add(new TextureName(new Texture("Sprites/01-King Human/Dead (78x58).png"),"king-dead"));
		player = new KingActor(0, 0, 100f, 100f, kingNames);
		playerBody = world.createBody(playerDef);
		playerBody.createFixture(playerFixture);
		playerShape.dispose();
		playerBody.setUserData(player);
		// edge sensors on each side of the king
		EdgeShape headShape = new EdgeShape();
		headShape.set(new Vector2(-10, 30), new Vector2(10, 30));
		FixtureDef headFixture = new FixtureDef();
		headFixture.shape = headShape;
		headFixture.isSensor = true;
		playerBody.createFixture(headFixture).setUserData("head");
		headShape.dispose();
		EdgeShape bottomShape = new EdgeShape();
		FixtureDef bottomFixture = new FixtureDef();
		bottomShape.set(new Vector2(-10, -30), new Vector2(10, -30));
		bottomFixture.shape = bottomShape;
		bottomFixture.isSensor = true;
		playerBody.createFixture(bottomFixture).setUserData("bottom");
		bottomShape.dispose();
		EdgeShape rightShape = new EdgeShape();
		FixtureDef rightFixture = new FixtureDef();
		// The side edges span y from -13 to 13, shorter than the head and bottom edges, which span
		// x from -10 to 10.
		rightShape.set(new Vector2(30, -13), new Vector2(30, 13));
		rightFixture.shape = rightShape;
		rightFixture.isSensor = true;
		playerBody.createFixture(rightFixture).setUserData("right");
		rightShape.dispose();
		EdgeShape leftShape = new EdgeShape();
		FixtureDef leftFixture = new FixtureDef();
		leftShape.set(new Vector2(-30, 13), new Vector2(-30, -13));
		leftFixture.shape = leftShape;
		leftFixture.isSensor = true;
		playerBody.createFixture(leftFixture).setUserData("left");
		leftShape.dispose();
		gameStage.addActor(player);
	}
	/**
	 * Turns layer 4 rectangles into dynamic sensor boxes centered on each rectangle, each with
	 * edge sensors tagged headPig, bottomPig, rightPig and leftPig, 20 and 15 units from the
	 * center. One list of sprite textures is loaded per call and shared by every pig. Per-level
	 * health and hitDelay values are set before the actor becomes the body's user data.
	 */
	public void loadPigs(){
		map.getLayers().iterator();
		Array<RectangleMapObject> pigObjects = map.getLayers().get(4).getObjects().getByType(RectangleMapObject.class);
		Array<TextureName> pigNames = new Array<TextureName>();
		pigNames.add(new TextureName(new Texture("Sprites/03-Pig/Idle (34x28).png"),"pig-idle"));
		pigNames.add(new TextureName(new Texture("Sprites/03-Pig/Run (34x28).png"),"pig-walk"));
		pigNames.add(new TextureName(new Texture("Sprites/03-Pig/Hit (34x28).png"),"pig-hit"));
		pigNames.add(new TextureName(new Texture("Sprites/03-Pig/Dead (34x28).png"),"pig-dead"));
		pigNames.add(new TextureName(new Texture("Sprites/03-Pig/Attack (34x28).png"),"pig-attack"));
		// Physics boxes are 30 by 30 below level 6 and 60 by 60 on level 6, while each actor
		// starts at 60 by 60.
		float pigWidth = levelNumber < 6 ? 30 : 60;
		float pigHeight = levelNumber < 6 ? 30 : 60;
		int index = 0;
		for(RectangleMapObject object : pigObjects){
			PolygonShape pigShape = new PolygonShape();
			pigShape.setAsBox(pigWidth/2, pigHeight/2);
			BodyDef pigDef = new BodyDef();
			pigDef.type = BodyDef.BodyType.DynamicBody;
			Rectangle rect = object.getRectangle();
			float centerX = rect.getX() + rect.width/2;
			float centerY = rect.getY() + rect.height/2;
			pigDef.position.set(new Vector2(centerX, centerY));
			FixtureDef pigFixture = new FixtureDef();
			pigFixture.shape = pigShape;
			pigFixture.isSensor = true;
			Body pigBody = world.createBody(pigDef);
			pigBody.createFixture(pigFixture);
			pigShape.dispose();
			PigActor pig = new PigActor(pigBody.getPosition().x, pigBody.getPosition().y, 60f, 60f, pigNames);
			// the last pig of level five and six is the strongest one
			if(levelNumber==5 && index == pigObjects.size-1){
				pig.health = 5000;
				pig.initialHealth = 5000;
			}
			else if(levelNumber==5){
				pig.hitDelay = 1;
				pig.initialHealth = 400;
				pig.health = 400;
			}
			else if(levelNumber==6){
				// On level 6 the last pig is shielded, sized 120 by 120 and given 2000 health, and
				// the others get 450. All of them attack after 1 second in reach.
				float pigHealth;
				if(index == pigObjects.size-1){
					pig.hasShield = true;
					pig.setWidth(120);
					pig.setHeight(120);
					pig.hitDelay = 1;
					pigHealth = 2000;
				}
				else{
					pig.hitDelay = 1;
					pigHealth = 450;
				}
				pig.initialHealth = pigHealth;
				pig.health = pigHealth;
			}
			pigBody.setUserData(pig);
			EdgeShape headShape = new EdgeShape();
			headShape.set(new Vector2(-10, 20), new Vector2(10, 20));
			FixtureDef headFixture = new FixtureDef();
			headFixture.shape = headShape;
			headFixture.isSensor = true;
			pigBody.createFixture(headFixture).setUserData("headPig");
			headShape.dispose();
			EdgeShape bottomShape = new EdgeShape();
			FixtureDef bottomFixture = new FixtureDef();
			bottomShape.set(new Vector2(-10, -15), new Vector2(10, -15));
			bottomFixture.shape = bottomShape;
			bottomFixture.isSensor = true;
			pigBody.createFixture(bottomFixture).setUserData("bottomPig");
			bottomShape.dispose();
			EdgeShape rightShape = new EdgeShape();
			FixtureDef rightFixture = new FixtureDef();
			rightShape.set(new Vector2(20, -10), new Vector2(20, 10));
			rightFixture.shape = rightShape;
			rightFixture.isSensor = true;
			pigBody.createFixture(rightFixture).setUserData("rightPig");
			rightShape.dispose();
			EdgeShape leftShape = new EdgeShape();
			FixtureDef leftFixture = new FixtureDef();
			leftShape.set(new Vector2(-20, 10), new Vector2(-20, -10));
			leftFixture.shape = leftShape;
			leftFixture.isSensor = true;
			pigBody.createFixture(leftFixture).setUserData("leftPig");
			leftShape.dispose();
			gameStage.addActor(pig);
			index++;
		}
	}
	/**
	 * Makes a static 30 by 30 sensor coin whose body sits 5 units above the given point, with the
	 * actor placed 15 left of and below the body center. For (-9999, -9999) the body is at (-9999,
	 * -9994). Each call replaces coinBody and spawnedCoin, so only the latest coin can be moved by
	 * the boss code.
	 */
	public void spawnCoin(float x, float y){
		BodyDef coinDef = new BodyDef();
		coinDef.type = BodyDef.BodyType.StaticBody;
		coinDef.position.set(new Vector2(x, y+5));
		PolygonShape coinShape = new PolygonShape();
		coinShape.setAsBox(15, 15);
		coinBody = world.createBody(coinDef);
		FixtureDef coinFixture = new FixtureDef();
		coinFixture.isSensor = true;
		coinFixture.shape = coinShape;
		coinBody.createFixture(coinFixture);
		coinShape.dispose();
		CoinActor coin = new CoinActor(coinBody.getPosition().x-15, coinBody.getPosition().y-15, 30, 30, coinTexture);
		spawnedCoin = coin;
		coin.isFixed = false;
		coinBody.setUserData(coin);
		gameStage.addActor(spawnedCoin);
		totalCoins++;
	}
	/**
	 * Advances the world by a fixed 1/60 second, with 6 velocity and 2 position iterations,
	 * whatever deltaTime is. World time therefore follows the frame count, not the clock. Both
	 * cameras are then updated so the draws use their current positions.
	 */
	public void stepPhysics(float deltaTime){
		world.step(1/60f, 6, 2);
		worldCamera.update();
		uiCamera.update();
	}
	/**
	 * Updating the ExtendViewports recomputes the cameras' viewport sizes without moving them.
	 * render's camera bounds read those sizes every frame.
	 */
	@Override
	public void resize(int width, int height) {
		worldViewport.update(width, height);
		uiViewport.update(width,height);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	

	/**
	 * Frees the world stage, the shared batch and the textures listed here. extraTexture is freed
	 * only when it has been set.
	 */
	@Override
	public void dispose() {
		gameStage.dispose();
		if(extraTexture!=null){
			extraTexture.dispose();
		}
		batch.dispose();
		audioOnTexture.dispose();
		buttonTextTexture.dispose();
		boxTexture.dispose();
		controllerTexture.dispose();
		healthBarTexture.dispose();
		blackTexture.dispose();
		whiteBackground.dispose();
	}



}
