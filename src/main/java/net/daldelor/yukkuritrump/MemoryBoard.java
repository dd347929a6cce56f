/*
 * State of a memory (matching) game table: player count, a turn counter whose remainder picks the
 * current player, the cards laid out, and a game-over flag. Matched cards are replaced by null, so
 * the remaining cards keep their positions.
 */
package net.daldelor.yukkuritrump;

import java.util.LinkedList;

public class MemoryBoard {
	private int player = 1; //プレイヤーの数
	private int maxPass = 3;	//パスの上限
	private int turn = 0;	//現在処理中のプレイヤーのターン
	private LinkedList<Card> Cards = new LinkedList<Card>();	//場に残っているカード０を含める
	private boolean gameClear = false; //ゲームが終了したか
	
	MemoryBoard(){}
	
	MemoryBoard(int n){
		this.setPlayer(n);
	}
	public boolean isGameSet(){
		return gameClear;
	}
	/**
	 * カードの除去(合っていた場合)
	 * @param RemoveCards
	 */
	public void removeCards(Card[] RemoveCards){
		for(int i = 0; i < RemoveCards.length; i++){
			for(int j = 0; j < this.Cards.size(); j++){
				// The null check skips already-cleared slots. Matching by mark and num clears
				// every slot that holds that value.
				if((this.Cards.get(j)!=null)&&(RemoveCards[i].getMark() == this.Cards.get(j).getMark() && RemoveCards[i].getNum() == this.Cards.get(j).getNum())){
					this.Cards.set(j,null);
				}
			}
		}
	}
	/**
	 * プレイヤーの数
	 * @return
	 */
	public int getPlayer() {
		return player;
	}
	public int getNowPlayer(){
		// For example, turn 7 with 3 players gives player 1. A player count of 0 throws
		// ArithmeticException.
		return turn % player;
	}
	public void setPlayer(int player) {
		this.player = player;
	}
	public int getMaxPass() {
		return maxPass;
	}
	public void setMaxPass(int maxPass) {
		this.maxPass = maxPass;
	}
	public int getTurn() {
		return turn;
	}
	public void setTurn(int turn) {
		this.turn = turn;
	}
	public void turnAdd(){
		// The counter only grows, and getNowPlayer and isPlayerTurn wrap it by the player count.
		this.turn++;
	}
	public boolean isPlayerTurn(int n){
		return (this.turn % this.player == n);
	}
	public LinkedList<Card> getCards() {
		return Cards;
	}
	public Card getCards(int index) {
		return Cards.get(index);
	}
	public void setCards(LinkedList<Card> Cards) {
		this.Cards = Cards;
	}
	public void setCards(Card Card,int index) {
		this.Cards.set(index,Card);
	}
	public void setGameClear(boolean gameClear) {
		this.gameClear = gameClear;
	}
}
