/*
 * Plays an animated image from a class-path resource on a canvas placed inside the given parent.
 * The constructor loads every frame and builds the composite and canvas. Started as a thread, run
 * queues one frame-drawing task on the UI thread every 250 ms until shutdown clears the loop flag.
 * Frames wrap from last back to first.
 */
package com.dravera.ie.pssethernet.gui.dialogs;

import images.ImageGetter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ImageAnimator extends Thread
{

   /**
    * Loop flag for run: true from construction until shutdown is called.
    */
   private boolean   _visible;
   private Canvas    _imageCanvas;
   private Composite _composite;
   private Image     _image;
   private ImageLoader _loader;
   private String    _imageLocation;
   /**
    * Index of the last frame drawn. It is changed only inside tasks run on the UI thread.
    */
   private int       _imageNumber = 0;

   private Shell     _win;
   private Shell     _parent;

   public ImageAnimator ( Shell parent, String location )
   {
       _parent = parent;

       //Create a dummy win for now
       _win = new Shell( _parent, SWT.NULL );

       //Set visible status
       _visible = true;

       //Set the imageLocation
       _imageLocation = location;

       //Set up the image loader
       _loader = new ImageLoader();
       // The path is resolved relative to ImageGetter, and every frame lands in _loader.data. At
       // least one frame is needed, because frame 0 is read next.
       _loader.load ( ImageGetter.class.getResourceAsStream( _imageLocation ));

       //Create an image from the first frame
       _image = new Image ( _parent.getDisplay(), _loader.data[0] );

       //Create the composite to hold the graphic
       _composite = new Composite ( parent, SWT.NONE );
       GridLayout layout = new GridLayout();
       _composite.setLayout ( layout );
       GridData data = new GridData();
       data.horizontalAlignment = GridData.CENTER ;
       data.grabExcessHorizontalSpace = true;
       data.grabExcessVerticalSpace = true;
       data.widthHint = 300;
       _composite.setLayoutData (data);

       //Create the canvas on which to put the animation
       data = new GridData();
       data.horizontalAlignment = GridData.CENTER ;
       data.grabExcessHorizontalSpace = true;
       data.grabExcessVerticalSpace = true;
       data.widthHint = 250;
       _imageCanvas = new Canvas( _composite, SWT.NONE );
       _imageCanvas.setLayoutData( data );
   }


   public void shutdown()
   {
       //Stop the animation loop
       _visible = false;
   }


   public void run()
   {
      while (  _visible  )
      {
          _parent.getDisplay().asyncExec ( new Runnable() {
             public void run()
             {
                 // With four frames the index runs 1, 2, 3, 0, 1 and so on. Frame 0 is shown only
                 // after the first full cycle.
                 if ( _imageNumber == _loader.data.length - 1 )
                    _imageNumber = 0;
                 else
                    _imageNumber++;

                 ImageData nextFrameData = _loader.data[_imageNumber];

                 // Each frame image is created and disposed within the same task, so no image
                 // handles build up. The frame is drawn at its own x and y offset.
                 Image frameImage = new Image (_win.getDisplay(), nextFrameData);
                 GC gc = new GC( _imageCanvas );
                 gc.drawImage (frameImage, nextFrameData.x, nextFrameData.y);
                 gc.dispose();
                 frameImage.dispose();

             }
         } );

         try
         {
            // A 250 ms pause gives about four frames per second. After shutdown, the loop stops
            // once the current pause ends.
            Thread.sleep( 250 );
         }
         catch (InterruptedException e)
         {
            // An interrupt does not stop the loop; only shutdown does.
            e.printStackTrace();
         }

      }
    }
}
