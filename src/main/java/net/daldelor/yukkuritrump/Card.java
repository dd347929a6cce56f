/*
 * A playing card identified by a suit index (mark) and a rank (num). It maps that pair to an image
 * file name and, when built with the three-argument constructor, to a face sprite and a back
 * sprite. Suits 0-3 take ranks 1-13, suit 4 is the joker row, and row 5 holds the single back
 * image.
 */
package net.daldelor.yukkuritrump;

import org.andengine.entity.sprite.ButtonSprite;

public class Card {
	private int num = 0;
	private int mark = 0;
	/**
	 * Stays -1 until setPlayer is called.
	 */
	private int player = -1;
	private String[] markAr = {"S", "H", "C", "D", "Joker"};
	/**
	 * Slot 0 is empty so a rank indexes directly: num 1 gives "A" and num 13 gives "K".
	 */
	private String[] numAr = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	private int backImage;
	private int DAMY = 0;
	/**
	 * Rows 0-3 start with a placeholder so num 1-13 index directly. Row 4 has two entries, so
	 * jokers use num 0 or 1. Row 5 is the back image, read as image[5][0].
	 */
	private String[][] image = {
			{"DAMY", "s01.png","s02.png","s03.png","s04.png","s05.png","s06.png","s07.png","s08.png","s09.png","s10.png","s11.png","s12.png","s13.png"},
			{"DAMY", "h01.png","h02.png","h03.png","h04.png","h05.png","h06.png","h07.png","h08.png","h09.png","h10.png","h11.png","h12.png","h13.png"},
			{"DAMY", "c01.png","c02.png","c03.png","c04.png","c05.png","c06.png","c07.png","c08.png","c09.png","c10.png","c11.png","c12.png","c13.png"},
			{"DAMY", "d01.png","d02.png","d03.png","d04.png","d05.png","d06.png","d07.png","d08.png","d09.png","d10.png","d11.png","d12.png","d13.png"},
			{"joker.png","joker.png"},
			{"back.png"},
	};
	private ButtonSprite card;
	private ButtonSprite back;
	private MultiSceneActivity activity;

	/**
	 * Leaves both sprites null, and mark 0 with num 0 makes getTrump return the placeholder entry.
	 */
	Card(){}
	
	Card(MultiSceneActivity activity){
		this.activity = activity;
	}
	Card(MultiSceneActivity activity,int mark, int num){
		this.activity = activity;
		this.mark = mark;
		this.num = num;
		// Both button states use the same file, so the sprite looks the same whether pressed or
		// not. A mark or num outside the table throws ArrayIndexOutOfBoundsException here.
		card = this.activity.getResourceUtil().getButtonSprite(image[mark][num],image[mark][num]);
		back = this.activity.getResourceUtil().getButtonSprite(image[5][0],image[5][0]);
	}
	public String getTrump(int mark,int num){
		return this.image[mark][num];
	}
	public String getTrump(){
		return getTrump(mark,num);
	}
	@Override
	public String toString(){
		String str;
		// Jokers print only the joker name whatever num is. Other cards print suit letter, "の",
		// rank; for example, mark 1 and num 12 give "HのQ".
		if(this.mark == 4){
			str = markAr[4];
		}
		else{
			str = markAr[mark] + "の" + numAr[num];
		}
		return str;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getMark() {
		return mark;
	}
	public void setMark(int mark) {
		this.mark = mark;
	}
	public int getPlayer() {
		return player;
	}
	public void setPlayer(int player) {
		this.player = player;
	}
	public String[] getMarkAr() {
		return markAr;
	}
	public int getBackImage() {
		return backImage;
	}
	public void setBackImage(int backImage) {
		this.backImage = backImage;
	}
	public String[][] getImage() {
		return image;
	}
	public void setImage(String[][] image) {
		this.image = image;
	}
	public ButtonSprite getCard() {
		return card;
	}
	public void setCard(ButtonSprite card) {
		this.card = card;
	}
	public ButtonSprite getBack() {
		return back;
	}
	public void setBack(ButtonSprite back) {
		this.back = back;
	}
}
