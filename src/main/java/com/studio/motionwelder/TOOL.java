/*
 * Static helpers that build animation players from an asset folder, load single textures, convert
 * ints to and from four big-endian bytes, and destroy texture arrays. create_player builds the
 * name vector ResourceLoader expects, get_sprite_data feeds it to MSpriteLoader with per-clip
 * splitting on, and the result is wrapped in an MSimpleAnimationPlayer.
 */
package com.studio.motionwelder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import loon.action.sprite.SpriteBatch;
import loon.core.graphics.LImage;
import loon.core.graphics.opengl.LTexture;

public class TOOL 
{
	private static ResourceLoader tool_resourceloader;
	
	/**
	 * Returns null when loading throws; the error and the sprite name are printed.
	 */
	public static MSpriteData get_sprite_data(Vector vector)
	{
		MSpriteData data = null;
		try{
			// Element 0 of the vector is both the asset opened by MSpriteLoader and the name
			// ResourceLoader checks each clip against.
			tool_resourceloader = new ResourceLoader(vector);
			data = MSpriteLoader.loadMSprite(vector.elementAt(0).toString(),true,tool_resourceloader);
		}catch(Exception me){
			me.printStackTrace();
			System.out.println("load sprite "+vector.elementAt(0).toString()+"error");
		}
		// The loader is dropped after one load, so each call builds a new one.
		tool_resourceloader = null;
		System.gc();		
		return data;
	}
	
	public static LTexture create_img(String dir)
	{
		 LTexture img = null;
		 LImage tempImg;
        try {
           // The given path is appended directly to "assets", so it needs its own leading
           // separator.
           tempImg = LImage.createImage("assets" + dir);
           img = new LTexture(tempImg);
           
        }catch(Exception me) {
        	System.out.println("create LTexture error" + dir);
           me.printStackTrace();
        }
        return img;		
	}
	public static void draw_num( int score, SpriteBatch g, int x, int y)
    {
    }	
	
	public static MSimpleAnimationPlayer create_player(String dir, int x, int y)
	{
		Vector anim_vector = new Vector();
		try{
			// Element 0 has no "assets/" prefix because it is opened through the Activity's assets
			// rather than as an image.
			anim_vector.addElement(dir + "/1.anu");
    	
			// Adds 30 paths, so image id n maps to element n + 1, file n + 1: image 0 is
			// "assets/dir/1.png".
			for(int i = 1; i < 31; i++)
			{
				String filename = "assets/" + dir + "/" +i + ".png";
				anim_vector.addElement(filename);
			}
			return new 
	  	   MSimpleAnimationPlayer(get_sprite_data(anim_vector), x, y);	
    	
		}catch(Exception me){
			System.out.println("create player error " + dir);
			me.printStackTrace();
		}
		return null;		
	}	

	public static MSimpleAnimationPlayer create_player(String dir, int x, int y, String style)
	{
    	              
        // Any style other than "jpg", null included, returns null without loading anything.
        if("jpg".equals(style))
        {
        	Vector anim_vector = new Vector();
        	try{
        		anim_vector.addElement(dir + "/1.anu");
    	
        		for(int i = 1; i < 31; i++)
        		{
        			String filename = "assets/" + dir + "/" +i + ".jpg";
        			anim_vector.addElement(filename);
        		}
        		return new 
        	  	   MSimpleAnimationPlayer(TOOL.get_sprite_data(anim_vector), x, y);	
    	
        	}catch(Exception me){
        		System.out.println("create player error " + dir);
        		me.printStackTrace();
        	}
        }
      
		return null;		
	}
	
	public static void drawRegion(SpriteBatch g, LTexture img, int x, int y, int x_at_img, int y_at_img, int width, int height)
	{
	}

	/**
	 * DataOutputStream writes big-endian, so 258 becomes {0, 0, 1, 2}.
	 */
	public static byte[] int_to_byte(int i){
		ByteArrayOutputStream boutput = null;
		DataOutputStream doutput = null;
		byte []cc = null;
		try{
			boutput = new ByteArrayOutputStream();
			doutput = new DataOutputStream(boutput);
			doutput.writeInt(i);
			cc = boutput.toByteArray();
		}catch(Exception me)	{
			me.printStackTrace();
			System.out.println("error in TOOL.int to byte");
			// On failure four zero bytes are returned instead of null.
			cc = new byte[4];
		}
		return cc;
	}
	
	/**
	 * Reads the first four bytes big-endian; fewer than four bytes makes readInt fail, and 0 is
	 * returned.
	 */
	public static int byte_to_int(byte[] b){
		ByteArrayInputStream bintput = null;
		DataInputStream dis = null;
		int i;
		try{
			bintput = new ByteArrayInputStream(b);
			dis = new DataInputStream(bintput);
			i = dis.readInt();
		}catch(Exception e){
			System.out.println("error in TOOL.byte to int");
			i = 0;
		}
		return i;
	}
	/**
	 * Destroys every non-null texture, skipping null rows; any exception is printed rather than
	 * thrown.
	 */
	public static void clean_LTexture(LTexture[][] l){
		try{
			if(l!=null)
			for(int i = 0; i < l.length; i++){
				if(l[i]!=null)
				for(int j = 0; j < l[i].length; j++){
					if(l[i][j]!=null){
						l[i][j]. destroy(true);
					}
				}
			}
			System.gc();
		}catch(Exception me){
			System.out.println("clean ltexture error");
			me.printStackTrace();
		}
	}
}
