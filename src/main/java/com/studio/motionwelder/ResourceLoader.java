/*
 * Supplies sprite textures from a Vector whose element 0 is the sprite name and element n + 1 is
 * the path of image n. Only loadImageClip produces textures; the whole-image loadImage returns an
 * array of three null entries. A static getInstance lazily creates one shared instance built
 * without a vector.
 */
package com.studio.motionwelder;

import java.util.Vector;

import loon.core.graphics.LImage;
import loon.core.graphics.opengl.LTexture;

public class ResourceLoader implements MSpriteImageLoader{
    private static ResourceLoader resourceLoader;
    
	/**
	 * Element 0 is matched against the requested sprite name, and element imageId + 1 gives the
	 * image path.
	 */
	private Vector anim_vector;


	public ResourceLoader(Vector animation_vector) {
		anim_vector = animation_vector;
	}
	public ResourceLoader(){
	}
    
    /**
     * The instance it creates uses the no-argument constructor, so its anim_vector is null.
     */
    public static ResourceLoader getInstance(){
    	if(resourceLoader == null){
    		resourceLoader = new ResourceLoader();
    		return resourceLoader;
    	}else{
    		return resourceLoader;
    	}
    }

	@Override
	public LTexture[] loadImage(String spriteName, int imageId, int orientationUsedInStudio) {
		// Always three null slots; no image is read.
		return new LTexture[3];
	}
	@Override
	/*int x is the x value in the image
	*/
	public LTexture[] loadImageClip(String spriteName, int imageId, int x, int y, int w, int h, int orientationUsedInStudio) {
		boolean doYouNeedHFlippedSpriteInYourgame = false;		
		boolean doYouNeedVFlippedSpriteInYourgame = false;
		LImage img_temp;
		//read anim_vector[0]: the sprite name;
		//this should not happen since the method TOOL.get_sprite_data will make sure that
		//only ResoureLoader will be open in the if, which spriteName will always equals
		//anim_vector[0]
		LTexture[] image = null;
		// A sprite name that does not match element 0 gets null instead of textures.
		if(spriteName.equals(anim_vector.elementAt(0))){
			LImage baseImage = null;
			//read anim_vector[imageId+1]: the image file of the sprite
			baseImage = loadImage(anim_vector.elementAt(imageId+1).toString());
			if(orientationUsedInStudio == 1)
				doYouNeedHFlippedSpriteInYourgame = false;
			image = new LTexture[3];
			// A clip covering the whole image wraps it directly; otherwise a w by h region at x, y
			// is cut out with transform 0.
			if(w==baseImage.getWidth() && h==baseImage.getHeight()){
				image[0] = new LTexture(baseImage);
			}else{
				try {
					// If cutting fails the error is printed and slot 0 stays null.
					img_temp = LImage.createImage(baseImage, x, y, w, h, 0);
					image[0] = new LTexture(img_temp);
				}catch(Exception e){
					e.printStackTrace();
				}
			}		
			// Both flags are false on every path through the code, so slots 1 and 2 of the
			// returned array stay null.
			if(doYouNeedHFlippedSpriteInYourgame && baseImage!=null){
				try {
				img_temp =LImage.createImage(baseImage, x, y, w, h, 2);
				image[1] = new LTexture(img_temp);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			if (doYouNeedVFlippedSpriteInYourgame) {
				try {
				img_temp = LImage.createImage(baseImage, x, y, w, h, 1);
				image[2] = new LTexture(img_temp);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			System.gc();
		    return image;
		}else{
		    System.gc();
			return null;
		}
	}
	/**
	 * Returns null after printing the stack trace when the image cannot be created.
	 */
	public static LImage loadImage(String img_name){
		LImage image = null;
		try {
			 image = LImage.createImage(img_name);
		 }
		 catch(Exception me){
			 me.printStackTrace();
		 }
		 return image;
	}
	public void clean_img(){
	}
}
