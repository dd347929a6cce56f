/*
 * Holds one character's id, name and four image file names, filled from one row of the Character
 * table.
 */
package net.daldelor.yukkuritrump;

public class Characters {
	private int id;
	private String name;
	private String[] img = new String[4]; 
	Characters(int id,String name, String img0, String img1, String img2, String img3){
		this.id = id;
		this.name = name;
		this.img[0] = img0;
		this.img[1] = img1;
		this.img[2] = img2;
		this.img[3] = img3;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String[] getImg() {
		return img;
	}
	public String getImg(int i) {
		// Any index at or past the array length falls back to image 0, but a negative index still
		// throws.
		if(i>=img.length){
			i=0;
		}
		return img[i];
	}
	public void setImg(String[] img) {
		this.img = img;
	}
}
