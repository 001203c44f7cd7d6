/*
 * Builds a non-cancelable purchase confirmation dialog whose message is chosen by the index sid.
 */
package util;

import android.app.AlertDialog;
import android.content.Context;

public class Alabout {
	/**
	 * A single static field that each call overwrites.
	 */
	private static String message;
	
	/**
	 * sid values 0 to 6 each map to their own message; any other value, such as the 7 that Books
	 * gives its fourth book, falls to the default.
	 */
	private static String message(int sid){
		switch(sid){
		case 0:message="您将以15元购买整部漫画";break;
		case 1:message="您将以6元购买整部漫画";break;
		case 2:message="您将以2元购买整部漫画";break;
		case 3:message="您将以10元购买整部漫画";break;
		case 4:message="您将以4元购买整部漫画";break;
		case 5:message="您将以12元购买整部漫画";break;
		case 6:message="您将以0.1元购买第一集进行试读";break;
		default : message="您将以20元购买所有漫画";break;
		}
		return message;
		
	}
	public static AlertDialog.Builder alDia(Context context,int sid){
		AlertDialog.Builder alDia = new AlertDialog.Builder(context);
		alDia.setTitle("购买信息").setMessage(message(sid)).setCancelable(false);
		return alDia;
	}
	
	
}
