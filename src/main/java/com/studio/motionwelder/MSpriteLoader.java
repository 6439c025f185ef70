/*
 * Parses a binary sprite asset, opened through the Activity held by sdk, into an MSpriteData.
 * Sections are read strictly in stream order: animation table, frame table, frame pool, image
 * clips, then the ellipse, line, rectangle, rounded-rectangle and positioner clip pools. Image
 * loading is handed to the supplied MSpriteImageLoader, either once per whole image or once per
 * clip when splitImageClips is set. In both modes the orientation passed to the loader is gathered
 * by scanning the frame pool, so that section must already be read when the image section starts.
 * The tables are attached to the result only after the whole stream has been read and closed.
 */
package com.studio.motionwelder;

import java.io.DataInputStream;
import java.io.InputStream;

import loon.core.graphics.opengl.LTexture;

public class MSpriteLoader {
	
	
	/**
	 * Returns null without reading anything when no sdk instance exists; any read or loader
	 * failure reaches the caller after the stream is closed.
	 */
	public static MSpriteData loadMSprite(String spriteName, 
			boolean splitImageClips, 
			MSpriteImageLoader imageloader ) throws Exception {
		 
			// Checked before anything is read, since every image in the image section goes through
			// the loader.
			if(imageloader == null) throw 
				new IllegalArgumentException("Image Loader cannot be null");
            
			// The same flag also picks, per image, between loadImageClip and loadImage further
			// down.
			MSpriteData data = new MSpriteData(splitImageClips);
              DataInputStream dstrm = null;
              int noOfAnimation, i;
              short totalNoOfFrame, noOfFrameInPool, noOfClips;
              byte noOfImages;
              int noOfClipsInThisImage;
              int noOfImagesClips;
              int totalNumberOfClips, noOfEllipseClip , noOfLineClip, noOfRectangleClip;
              int noOfRoundedRectangleClip, noOfPositionerRectangleClip;
              short[]  animationTable,  frameTable,  
              			framePoolTable,  frameTableIndex, 
              			imageClipPool,   imageIndex;
              int[] ellipseClipPool, lineClipPool, rectangleClipPool, roundedRectangleClipPool;
              short[] positionerRectangleClipPool;
              byte imageId;
              byte orientationUsedInStudio;
              int framePoolClipNumber;
              
              LTexture[][] imageArrayForClips;

            		  System.out.println("start open the stream");
            		  // With no registered sdk there is no Activity to open assets from, so the
            		  // method falls through and returns null.
            		  if(sdk.get_instance() == null){
            			  System.out.println("context is null in MSpriteLoader");
            			  data = null;
            		  }else{
            			  InputStream in = sdk.get_instance().get_act().getAssets().open(spriteName);
            			  dstrm = new DataInputStream(in);
                        
            			  System.out.println("have open the stream");
            			  try {
                              // The leading short and string are read only to move the stream past
                              // them; their values are discarded.
                              dstrm.readShort();
                              dstrm.readUTF();
                              // The count is a single signed byte from the stream.
                              noOfAnimation = dstrm.readByte();
                              
                              //<read animation table>
              				animationTable = new short[noOfAnimation << 1];
              				
                              // Two shorts per animation, so animation 3 occupies slots 6 and 7.
                              for(i = 0; i < noOfAnimation; i++) 
                              {
                                  animationTable[i << 1]  =  dstrm.readShort();
                                  animationTable[(i << 1) + 1]  =  dstrm.readShort();
                              }
                              System.out.println("have read animation table");
                              //</read animation table>
                              //<read frame table>
                              totalNoOfFrame = dstrm.readShort();
                              // Four slots per frame; slot 1 comes from a single byte widened to
                              // short, the others from shorts.
                              frameTable = new short[totalNoOfFrame << 2];
                              
                              for(i = 0; i < totalNoOfFrame; i++) 
                              {
                            	  
                                  frameTable[i << 2] = dstrm.readShort() ;
                                  frameTable[(i << 2) + 1] = dstrm.readByte();
                                  frameTable[(i << 2) + 2] = dstrm.readShort() ;
                                  frameTable[(i << 2) + 3] = dstrm.readShort() ;
                                  
                              }
                              //</read frame table>
                              //<read frame pool table>
                              framePoolClipNumber = dstrm.readShort();//4 values per clip
                              // The stream gives the count of values, four per clip, so 40 values
                              // mean 10 clips; this clip count bounds both orientation scans
                              // below.
                              totalNumberOfClips = framePoolClipNumber >> 2;
                              framePoolTable = new short[framePoolClipNumber];
                              // Write cursor into framePoolTable that runs on across all frames
                              // rather than restarting per frame.
                              short index = 0;
                              noOfFrameInPool = dstrm.readShort();
                              // Two entries per frame: the offset of its first value and the
                              // offset of its last value, inclusive.
                              frameTableIndex = new short[ noOfFrameInPool << 1];
                              for(i = 0; i < noOfFrameInPool; i++) 
                              {
                                  frameTableIndex[(i << 1)] = index; 
                                  noOfClips = dstrm.readShort();
                                  for(int j = 0; j < noOfClips; j++)
                                  {
                                      framePoolTable[index++] = dstrm.readShort();
                                      framePoolTable[index++] = dstrm.readShort();
                                      framePoolTable[index++] = dstrm.readShort();
                                      // The fourth value is the flag byte later decoded into an
                                      // image id (bits 3 to 7) and orientation bits (bits 0 to 2).
                                      framePoolTable[index++] = dstrm.readByte();
                                  }
                                  // A frame with two clips starting at offset 8 leaves index at
                                  // 16, so 15 is stored; a frame with no clips stores its start
                                  // minus one.
                                  frameTableIndex[(i << 1)+1] = (short)(index-1);
                              }
                              //</read frame pool table>
                              //<read clip section>
                              //<read clip pool table>
                              //noOfImagesClips is the clip number in all the images
                              noOfImagesClips = dstrm.readShort();
                              noOfImages = dstrm.readByte();
                              imageClipPool = new short[noOfImagesClips<< 2] ; 
                              // Running total of clips in earlier images, which makes imageIndex a
                              // prefix sum: images with 3 and 5 clips give imageIndex {0, 3}.
                              short noOfClipsRead = 0;
                              index = 0;
                              imageIndex = new short[noOfImages];
                              for(i = 0; i < noOfImages; i++)
                              {
                            	  short x,y,w,h;
                                  // Set before this image's clips are counted, so it is the global
                                  // number of this image's first clip.
                                  imageIndex[i] = noOfClipsRead;
                                  noOfClipsInThisImage = dstrm.readShort();
                                  // A new array per image; only the split branch fills its rows,
                                  // one row per clip.
                                  imageArrayForClips = 
                                      new LTexture[noOfClipsInThisImage][];

                                  //noOfClipsInThisImage is the subimage clip number in the ith image
                                  for(int j = 0; j < noOfClipsInThisImage; j++) 
                                  {
                                      // index is not reset per image, so global clip c always has
                                      // its x at 4c, with y, w and h after it.
                                      imageClipPool[index++] = x = dstrm.readShort();
                                      imageClipPool[index++] = y = dstrm.readShort();
                                      imageClipPool[index++] = w = dstrm.readShort();
                                      imageClipPool[index++] = h = dstrm.readShort();
                                      
                                      if(splitImageClips)
                                      {
                                          /*
                                           find the orientation used in the Studio:
                                           for every frame clip that uses this image clip,
                                           OR together the orientation flags
                                           */
                                          orientationUsedInStudio = 0; //init
                                          // Every frame-pool clip is checked, since any frame may
                                          // reuse this image clip.
                                          for(int k = 0; k < totalNumberOfClips; k++)
                                          {
                                              framePoolClipNumber = 
                                                  k << 2;
                                              int clipIndex = 
                                                  framePoolTable[framePoolClipNumber];
                                              int flag =
                                                  framePoolTable[framePoolClipNumber + 3];
                                              // For example a flag of 0x0A gives image id (0x08 >>
                                              // 3) = 1.
                                              imageId = (byte)((flag & 0xf8) >> 3);
                                              // Turns the global clip number into a position
                                              // within its image: with imageIndex {0, 3}, global
                                              // clip 4 in image 1 becomes 1, comparable with j.
                                              clipIndex -= imageIndex[imageId];//index of the clip within its image
                                              //x-y-w-h hasn't been used, since if two clip have the same flp parameter,the same ejite index,  they should have the same x y width height
                                              if((clipIndex  == j) && ((flag & 1) == 0) && (imageId == i)) {
                                            	  
                                                  // The low three bits are ORed over every matching
                                                  // use; entries with bit 0 set never contribute.
                                                  orientationUsedInStudio |= flag & 7;//get the orientation
                                              }
                                          }
                                          // Bit 0 is always clear in the collected value, so the
                                          // shift drops it: flag 0x0A yields 2 here and 1 is
                                          // passed to the loader.
                                          imageArrayForClips[j] = 
                                              imageloader.loadImageClip(spriteName, 
                                              i, x, y, w, h, orientationUsedInStudio>>1);
                                          
                                      }
                                      
                                  }//for j
                                  // Updated only after the clip loop so the next image's
                                  // imageIndex entry starts after all of this image's clips.
                                  noOfClipsRead = (short)(noOfClipsRead + noOfClipsInThisImage);
                                  if(!splitImageClips)
                                  {
                                      orientationUsedInStudio = 0; //init
                                      // Same scan without the clip match, so the orientation is
                                      // the union over every clip that uses image i.
                                      for(int k = 0; k < totalNumberOfClips; k++) 
                                      {
                                          framePoolClipNumber =                                         k << 2;
                                          int flag =
                                              framePoolTable[framePoolClipNumber +3];
                                          imageId = (byte)((flag & 0xf8) >> 3);
                                          
                                          if((flag & 1) == 0 && imageId == i)
                                          {
                                              orientationUsedInStudio |= flag & 7;
                                          }
                                      } 
                                      // In this mode each element is whatever loadImage returns
                                      // for the whole image, while the split branch adds an
                                      // LTexture[][]; the element type of imageVector therefore
                                      // depends on the mode.
                                      data.imageVector.addElement(
                                          imageloader.loadImage(spriteName, i, orientationUsedInStudio>>1));
                                      data.img_length ++;
                                  }
                                  else
                                  {
                                      /*
                                       * imageArrayForClips was filled clip by clip above
                                       */
                                      data.imageVector.addElement(imageArrayForClips);
                                      data.img_length ++;
                                  }
                              }//for i
                              //</read clip section>
                              //<EllipseClip>
                              noOfEllipseClip = dstrm.readShort();
                              // Five ints per ellipse; the four shorts are sign-extended into
                              // ints.
                              ellipseClipPool = new int[ noOfEllipseClip*5];//data:x,y,w,h,argb
                              for(i = 0; i < noOfEllipseClip; i++) 
                              {
                                  ellipseClipPool[i * 5] = dstrm.readShort();
                          		  ellipseClipPool[i * 5 +1] = dstrm.readShort();
                          		  ellipseClipPool[i * 5 + 2] = dstrm.readShort();
                          		  ellipseClipPool[i * 5 + 3] = dstrm.readShort();
                          		  // The colour is read as a full int, unlike the coordinates.
                          		  ellipseClipPool[i * 5 + 4] = dstrm.readInt();
                              }
                              //</EllipseClip>
                              //<LineClip>
                              noOfLineClip = dstrm.readShort();
                              // Three ints per line: two sign-extended shorts, then the colour
                              // int.
                              lineClipPool = new int[noOfLineClip *3];//data:x,y,argb
                              for(i = 0; i < noOfLineClip; i++)
                              {
                            	  lineClipPool[i * 3]  = dstrm.readShort();
                            	  lineClipPool[i * 3 +1]  = dstrm.readShort();
                            	  lineClipPool[i * 3+ 2]  = dstrm.readInt();
                                  
                              }
                              //</LineClip>
                              //<RectangleClip>
                              noOfRectangleClip = dstrm.readShort();
                              // Same three-int layout as the line pool.
                              rectangleClipPool = new int[noOfRectangleClip * 3];//data:x,y,argb
                              for(i = 0; i < noOfRectangleClip; i++) 
                              {
                            	  rectangleClipPool[i * 3]  = dstrm.readShort();
                            	  rectangleClipPool[i * 3 + 1] = dstrm.readShort();
                            	  rectangleClipPool[i * 3 + 2] = dstrm.readInt();
                              }
                              //</RectangleClip>
                              //<RoundedRectangleClip>
                              noOfRoundedRectangleClip = dstrm.readShort();
                              // Same five-int layout as the ellipse pool.
                              roundedRectangleClipPool = new int[noOfRoundedRectangleClip*5];//data:x,y,w,h, argb
                              
                              for(i = 0; i < noOfRoundedRectangleClip; i++) 
                              {
                            	  roundedRectangleClipPool[i*5] =  dstrm.readShort();
                            	  roundedRectangleClipPool[i*5 + 1]=  dstrm.readShort();
                            	  roundedRectangleClipPool[i*5 + 2]=  dstrm.readShort();
                            	  roundedRectangleClipPool[i*5 + 3] =  dstrm.readShort();
                            	  roundedRectangleClipPool[i*5 + 4] =  dstrm.readInt();
                              }
                              //</RoundedRectangleClip>
                              //<PositionerRectangleClip>
                              noOfPositionerRectangleClip = dstrm.readShort();
                              // Two shorts per positioner, so positioner i sits at 2i and 2i + 1.
                              positionerRectangleClipPool = new short[noOfPositionerRectangleClip <<1];//data:x,y, 
                              for(i = 0; i < noOfPositionerRectangleClip; i++) 
                              {
                            	  positionerRectangleClipPool[i * 2] = dstrm.readShort();
                            	  positionerRectangleClipPool[i * 2 + 1] = dstrm.readShort();
                            	  
                              }
                              
                              //</PositionerRectangleClip>
                              //</read clip section>

                          } catch(Exception e) 
                          {
                              // Rethrown unchanged; the finally block still closes the stream
                              // first.
                              throw(e);
                          }finally
                          {
                              // dstrm is assigned before the try, so the opened stream is closed
                              // on success and on failure.
                              if(dstrm != null) 
                              {
                                  
                                  dstrm.close();
                                  
                              }
                          }
              			
              			  // Reached only after a full, successful read, so a failed load never
              			  // hands back partly filled data.
              			  data.animationTable = animationTable;
                          data.frameTable = frameTable;
                          data.frameTableIndex = frameTableIndex;
                          data.framePoolTable = framePoolTable;
                          data.imageClipPool = imageClipPool;
                          data.ellipseClipPool = ellipseClipPool;
                          data.lineClipPool = lineClipPool;
                          data.rectangleClipPool = rectangleClipPool;
                          data.roundedRectangleClipPool = roundedRectangleClipPool;
                          data.positionerRectangleClipPool = positionerRectangleClipPool;
                          data.imageIndexTable = imageIndex;            			  
            		  }//end of else
            		  
              
                      // Null only when no sdk instance was registered; otherwise every table has
                      // been set.
                      return data;
	  } 
}
