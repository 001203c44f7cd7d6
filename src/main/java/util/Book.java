/*
 * Holds one comic's catalog data: Android resource ids for its cover, title, description and
 * status text, the sid index that Alabout uses to pick the purchase message, and its list of
 * episodes.
 */
package util;

import java.util.List;

public class Book {
	/**
	 * Books.addBooks sets this to 4 for every book.
	 */
	private int shidu;
	private int sid;
	private int zt;
	private int bookId;
	private int about;
	/**
	 * cover, title and about hold resource ids looked up by name, not text; an id of 0 means the
	 * lookup found no match.
	 */
	private int cover;
	private int title;
	private int author;
	/**
	 * Stores the list reference it is given; Books passes its own static list, so changes made
	 * through either reference show in both.
	 */
	private List<Cartoon> cartoonlist;
	
	

	public int getShidu() {
		return shidu;
	}
	public void setShidu(int shidu) {
		this.shidu = shidu;
	}
	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public int getZt() {
		return zt;
	}
	public void setZt(int zt) {
		this.zt = zt;
	}
	public int getBookId() {
		return bookId;
	}
	public void setBookId(int bookId) {
		this.bookId = bookId;
	}
	public int getAbout() {
		return about;
	}
	public void setAbout(int about) {
		this.about = about;
	}
	public int getCover() {
		return cover;
	}
	public void setCover(int cover) {
		this.cover = cover;
	}
	
	public int getTitle() {
		return title;
	}
	public void setTitle(int title) {
		this.title = title;
	}
	
	public int getAuthor() {
		return author;
	}
	public void setAuthor(int author) {
		this.author = author;
	}
	public List<Cartoon> getCartoonlist() {
		return cartoonlist;
	}
	public void setCartoonlist(List<Cartoon> cartoonlist) {
		this.cartoonlist = cartoonlist;
	}
	

}
