/*
 * Sevens for four seats: init lays each suit's 7, deals the rest in turn so that seat 0, the
 * player, shown as buttons, gets every fourth card, and starts a half-second timer for the
 * computer seats. Player taps and the timer both go through play and pass, which call next to move
 * to the next seat still in. The game ends on an empty hand or when one seat is left in.
 */
package net.daldelor.yukkuritrump;

import android.util.Log;
import android.view.KeyEvent;
import java.util.ArrayList;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;

/** Sevens: a card goes next to one of its suit; the fourth pass puts a seat out. */
public class SevensScene extends KeyListenScene implements ButtonSprite.OnClickListener {
	// By mark and num; columns 0 and 14 stay empty.
	Card[][] table = new Card[4][15];
	ArrayList<ArrayList<Card>> hands = new ArrayList<ArrayList<Card>>();
	int[] passes = new int[4];
	int turn;
	int winner = -1;
	private ButtonSprite btnPass;
	// A computer seat plays its first playable card, or passes.
	private TimerHandler cpuHandler = new TimerHandler(0.5f, true, h -> {
		if (winner < 0 && turn != 0) {
			hands.get(turn).stream().filter(this::isPlayable).findFirst().ifPresentOrElse(this::play, this::pass);
		}
	});

	public SevensScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}
	@Override
	public void init() {
		setSeats();
		Library library = new Library(getBaseActivity());
		library.removeCard(4, 0);
		library.removeCard(4, 1);
		for (int mark = 0; mark < 4; mark++) {
			lay(library.drawCard(mark, 7));
			hands.add(new ArrayList<Card>());
		}
		library.shuffleLibrary();
		Card card;
		for (int i = 0; (card = library.drawCard()) != null; i++) {
			hands.get(i % 4).add(card);
			if (i % 4 == 0) {
				// The player's k-th card goes to x 20 + 44k, so the 12th sits at 504, left of the
				// pass button at 580.
				addButton(card.getCard(), 20 + i / 4 * 44, 380);
			}
		}
		btnPass = getBaseActivity().getResourceUtil().getButtonSprite("btn_pass.png", "btn_pass.png");
		addButton(btnPass, 580, 390);
		registerUpdateHandler(cpuHandler);
	}
	private void addButton(ButtonSprite button, float x, float y) {
		button.setPosition(x, y);
		button.setOnClickListener(this);
		attachChild(button);
		registerTouchArea(button);
	}
	boolean isPlayable(Card card) {
		// With the 7 and 12 of mark 0 down, its 6, 8, 11 and 13 are playable and its 9 is not.
		return table[card.getMark()][card.getNum() - 1] != null || table[card.getMark()][card.getNum() + 1] != null;
	}
	private void lay(Card card) {
		card.getCard().detachSelf();
		// x = num * 44 - 24, so a 7 sits at 284; rows are 66 apart by mark.
		card.getCard().setPosition(card.getNum() * 44 - 24, 20 + card.getMark() * 66);
		attachChild(card.getCard());
		table[card.getMark()][card.getNum()] = card;
	}
	void play(Card card) {
		hands.get(turn).remove(card);
		lay(card);
		Log.v("game log", "seat " + turn + " plays " + card);
		if (hands.get(turn).isEmpty()) {
			winner = showResult(turn);
		} else {
			next();
		}
	}
	void pass() {
		Log.v("game log", "seat " + turn + " passes " + ++passes[turn]);
		if (passes[turn] > 3) {
			hands.get(turn).forEach(this::lay);
			hands.get(turn).clear();
		}
		next();
	}
	private void next() {
		int in = 0;
		for (int p : passes) {
			in += p > 3 ? 0 : 1;
		}
		do {
			turn = (turn + 1) % 4;
		} while (passes[turn] > 3);
		// The loop has landed on the only seat left in, so that seat wins.
		if (in == 1) {
			winner = showResult(turn);
		}
		// Gives the next computer seat a full half second.
		cpuHandler.reset();
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (winner < 0 && turn == 0) {
			hands.get(0).stream().filter(card -> card.getCard() == pButtonSprite && isPlayable(card)).findFirst().ifPresent(this::play);
			if (pButtonSprite == btnPass) {
				pass();
			}
		}
	}
	@Override
	public void prepareSoundAndMusic() {
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		return false;
	}
}
