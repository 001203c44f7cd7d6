/*
 * Builds the static in-memory catalog. addBooks first fills six episode lists with asset image
 * paths, then creates six Book entries, looks up their resources by numbered name and pairs each
 * with a sid and one episode list. Callers must run addBooks with a Context before reading books,
 * and each call replaces all lists with new ones. Image paths follow the form
 * folder/episode/page.jpg, with both numbers counting from 1.
 */
package util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Books {
	public static List <Book> books;
	private static List <Cartoon> cartoons1;
	private static List <Cartoon> cartoons2;
	private static List <Cartoon> cartoons3;
	private static List <Cartoon> cartoons4;
	private static List <Cartoon> cartoons5;
	private static List <Cartoon> cartoons6;
	/**
	 * Set to 3 by addBooks and stays 0 until then.
	 */
	private static int zhengbu;
	
	public static int getZhengbu() {
		return zhengbu;
	}
	
	public static void addBooks(Context context){
		// The episode lists must exist before the loop below, which stores references to them in
		// the books.
		loadCartoon();
		zhengbu=3;
		books=new ArrayList<Book>();
		for(int i=0;i<6;i++){
			Book book=new Book();
			book.setBookId(i+1);
			// Resource names are built from the 1-based index, so i = 2 gives shu3, name3,
			// jianjie3 and zhuangtai3; a missing name yields id 0.
			book.setCover(context.getResources().getIdentifier("shu"+(i+1), "drawable", context.getPackageName()));
			book.setTitle(context.getResources().getIdentifier("name"+(i+1), "string", context.getPackageName()));
			book.setAbout(context.getResources().getIdentifier("jianjie"+(i+1), "string", context.getPackageName()));
			book.setZt(context.getResources().getIdentifier("zhuangtai"+(i+1), "string", context.getPackageName()));
			book.setShidu(4);
			// Books 1 to 6 get sid values 2, 1, 6, 7, 5 and 0; Alabout has no case for 7, so book
			// 4 shows the default message.
			if(i==0){
				book.setSid(2);
				book.setCartoonlist(cartoons1);
			}
			else if(i==1){
				book.setSid(1);
				book.setCartoonlist(cartoons2);
			}
			else if(i==2){
				book.setSid(6);
				book.setCartoonlist(cartoons3);
			}
			else if(i==3){
				book.setSid(7);
				book.setCartoonlist(cartoons4);
			}
			else if(i==4){
				book.setSid(5);
				book.setCartoonlist(cartoons5);
			}
			else if(i==5){
				book.setSid(0);
				book.setCartoonlist(cartoons6);
			}
			books.add(book);
		}
	}
	
	private static void loadCartoon(){
	// New lists on each call, so calling addBooks again does not add the episodes twice.
	cartoons1=new ArrayList <Cartoon>();
	cartoons2=new ArrayList <Cartoon>();
	cartoons3=new ArrayList <Cartoon>();
	cartoons4=new ArrayList <Cartoon>();
	cartoons5=new ArrayList <Cartoon>();
	cartoons6=new ArrayList <Cartoon>();
	
	
	// 18 episodes: the first has 9 pages, episodes 14 and 15 have 7, and all others have 8; for
	// example episode 1, page 9 is ghym/1/9.jpg.
	for(int i=0;i<18;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
	if(i==0){
		String image[]=new String[9];
		for(int j=0;j<image.length;j++){
			image[j]="ghym/"+(i+1)+"/"+(j+1)+".jpg";
		}
		cartoon.setImage(image);
	   }
	    else if(i==13||i==14){
	    	String image[]=new String[7];
		for(int j=0;j<image.length;j++){
			image[j]="ghym/"+(i+1)+"/"+(j+1)+".jpg";
		}
		cartoon.setImage(image);	
	}else{
		String image[]=new String[8];
		for(int j=0;j<image.length;j++){
			image[j]="ghym/"+(i+1)+"/"+(j+1)+".jpg";
		}
		cartoon.setImage(image);
	}
	cartoons1.add(cartoon);
	}
	
	// 8 episodes with page counts 8, 8, 6, 6, 5, 6, 5 and 4 in order.
	for(int i=0;i<8;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
		if(i==0||i==1){
			String image[]=new String[8];
			for(int j=0;j<image.length;j++){
				image[j]="mwjj/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else if(i==7){
			String image[]=new String[4];
			for(int j=0;j<image.length;j++){
				image[j]="mwjj/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else if(i==6||i==4){
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="mwjj/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else{
			String image[]=new String[6];
			for(int j=0;j<image.length;j++){
				image[j]="mwjj/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}
		cartoons2.add(cartoon);
		}
	
	// 5 episodes: the first has 6 pages and the rest have 5.
	for(int i=0;i<5;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
		if(i==0){
			String image[]=new String[6];
			for(int j=0;j<image.length;j++){
				image[j]="shls/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else{
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="shls/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}
		cartoons3.add(cartoon);
		}
	
	for(int i=0;i<12;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
		// The bitwise | on booleans evaluates every test but gives the same result as ||: episodes
		// 7 to 10 get 4 pages and the other eight get 5.
		if(i==9|i==6|i==8|i==7){
			String image[]=new String[4];
			for(int j=0;j<image.length;j++){
				image[j]="shts/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);		
		}else{
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="shts/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);	
		}
		cartoons4.add(cartoon);
		}
	
	for(int i=0;i<5;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
		// Episode 1 has 6 pages; the i == 4 branch and the else both give 5, so episodes 2 to 5
		// all have 5 pages.
		if(i==0){
			String image[]=new String[6];
			for(int j=0;j<image.length;j++){
				image[j]="xzbx/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else if(i==4){
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="xzbx/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else{
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="xzbx/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}
		cartoons5.add(cartoon);
		}
	
	// 17 episodes: episode 13 has 4 pages, episodes 3 and 12 have 5, episodes 1, 9, 15, 16 and 17
	// have 7, and the other nine have 6.
	for(int i=0;i<17;i++){
		Cartoon cartoon=new Cartoon();
		cartoon.setEpisode(i+1);
		if(i==12){
			String image[]=new String[4];
			for(int j=0;j<image.length;j++){
				image[j]="zmsh/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else if(i==11|i==2){
			String image[]=new String[5];
			for(int j=0;j<image.length;j++){
				image[j]="zmsh/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else if(i==0|i==8|i==14|i==15|i==16){
			String image[]=new String[7];
			for(int j=0;j<image.length;j++){
				image[j]="zmsh/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}else{
			String image[]=new String[6];
			for(int j=0;j<image.length;j++){
				image[j]="zmsh/"+(i+1)+"/"+(j+1)+".jpg";
			}
			cartoon.setImage(image);
		}
		cartoons6.add(cartoon);
		}
	}

}
